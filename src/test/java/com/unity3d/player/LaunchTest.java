/*
 * Starts the app the way the launcher would under Robolectric and checks the result. The activity
 * that starts must be QuickActivity, and it must build a UnityPlayer that receives the "unity"
 * extra. That player must sit in the content view with focus, the QuickSDK must be initialised and
 * told of onCreate, and a pay notifier must be registered. The launch and log helpers are shared
 * with the other player tests. launch returns a resumed, focused activity. log returns what a tag
 * logged, because UnityPlayer and the QuickSDK classes here report only through Log.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.dalrerix.plugin.QuickActivity;
import com.qmhyuc.Platform;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start: launches the app the way the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/** Starts the manifest's MAIN/LAUNCHER activity through create, start, resume and window focus. */
	static UnityPlayerActivity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the activity the manifest declares as MAIN/LAUNCHER; with none the intent is
		// null and the next line throws.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		intent.putExtra("unity", "-force-gles");
		// The class comes from the resolved component, so the test follows whatever the manifest
		// names; asSubclass throws ClassCastException if it is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		System.out.println("Launching " + type.getName());
		// setup() runs create, start, postCreate, resume and visible before focus is given; the
		// cast fails if the launcher activity does not extend UnityPlayerActivity.
		return (UnityPlayerActivity) Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
	}

	static List<String> log(String tag) {
		List<String> lines = new ArrayList<>();
		// Messages come back in the order logged, counting from the last ShadowLog.clear().
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void launcherStartsQuickActivityWithThePlayerAndTheSdk() throws Exception {
		UnityPlayerActivity activity = launch();
		assertSame(QuickActivity.class, activity.getClass());
		assertEquals("-force-gles", activity.getIntent().getStringExtra("unity"));
		assertTrue(log(UnityPlayer.TAG).contains("command line: -force-gles"));
		assertEquals(android.R.id.content, ((View) activity.mUnityPlayer.getParent()).getId());
		assertTrue(activity.mUnityPlayer.isFocused());
		// Sdk.init calls the init notifier's onSuccess before it returns, so this message is
		// already sent when launch returns.
		assertTrue(log(UnityPlayer.TAG).contains("UnitySendMessage QuickManager.Message 初始化成功"));
		assertEquals(List.of("init YOUR_PRODUCT_CODE YOUR_PRODUCT_KEY", "onCreate " + QuickActivity.class.getName()), log("QuickSDK"));
		// The pay notifier is checked because SdkAnswersTest calls through it.
		assertTrue(Platform.getInstance().getPayNotifier() != null);
	}
}
