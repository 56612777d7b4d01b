/*
 * Checks that UnityPlayerActivity forwards Android lifecycle calls and input events to its
 * UnityPlayer and reacts to the player's own lifecycle events. Each test launches a fresh activity
 * and clears the log, then compares the exact ordered list of UnityPlayer log lines. A forward
 * that is extra, missing or out of order therefore fails the test.
 */
package com.unity3d.player;

import static com.unity3d.player.LaunchTest.launch;
import static com.unity3d.player.LaunchTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** What the activity hands on to the Unity player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	@Test
	public void lifecycleReachesThePlayer() throws Exception {
		UnityPlayerActivity activity = launch();
		// Drops what was logged during launch, such as the command line and the first focus
		// change, so only the calls below are compared.
		ShadowLog.clear();
		Intent intent = new Intent("open");
		activity.onNewIntent(intent);
		// onNewIntent must also call setIntent, or getIntent would still return the launch intent.
		assertSame(intent, activity.getIntent());
		activity.onPause();
		activity.onResume();
		activity.onLowMemory();
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		// Only RUNNING_CRITICAL is expected to reach the player: the list holds lowMemory twice,
		// for onLowMemory and that level, and nothing for RUNNING_LOW.
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		// A fresh default Configuration prints the same as this one, which lets the expected line
		// be built from a new instance.
		activity.onConfigurationChanged(new Configuration());
		activity.onWindowFocusChanged(false);
		activity.onDestroy();
		assertEquals(List.of("newIntent " + intent, "pause", "resume", "lowMemory", "lowMemory",
				"configurationChanged " + new Configuration(), "windowFocusChanged false", "destroy"), log(UnityPlayer.TAG));
	}

	@Test
	public void inputReachesThePlayer() throws Exception {
		UnityPlayerActivity activity = launch();
		ShadowLog.clear();
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
		// This constructor builds an ACTION_MULTIPLE event carrying the characters "ab", so down,
		// up and multiple are each covered.
		KeyEvent multiple = new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0);
		// A one-pointer ACTION_DOWN at x 1, y 2 with both times 0 and no meta state.
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
		// Every call returns true because the player's injectEvent returns true and the activity
		// is expected to hand that result back.
		assertTrue(activity.dispatchKeyEvent(down));
		assertTrue(activity.dispatchKeyEvent(up));
		assertTrue(activity.dispatchKeyEvent(multiple));
		assertTrue(activity.onTouchEvent(touch));
		// The same touch goes through both entry points, so two identical injectEvent lines are
		// expected.
		assertTrue(activity.onGenericMotionEvent(touch));
		assertEquals(List.of("injectEvent " + down, "injectEvent " + up, "injectEvent " + multiple,
				"injectEvent " + touch, "injectEvent " + touch), log(UnityPlayer.TAG));
	}

	@Test
	public void playerEventsMoveTheTaskBackOrKillTheProcess() throws Exception {
		UnityPlayerActivity activity = launch();
		// Unloading must only move the task back, leaving the process alive until the player
		// quits.
		activity.onUnityPlayerUnloaded();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		activity.onUnityPlayerQuitted();
		// ShadowProcess records the kill of this pid instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
