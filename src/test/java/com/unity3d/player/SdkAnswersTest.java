/*
 * Calls the notifiers the launched activity registered on the Platform singleton, as the QuickSDK
 * would, and checks what reaches the game. sent() keeps the UnitySendMessage lines without their
 * prefix, as "Object.method message". logins() counts the "login asked" lines that User.login
 * writes. Each test launches first so the notifiers belong to its own activity. Each test clears
 * the log before acting, so both helpers count only what that act caused.
 */
package com.unity3d.player;

import static com.unity3d.player.LaunchTest.launch;
import static com.unity3d.player.LaunchTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.qmhyuc.Platform;
import com.qmhyuc.entity.UserInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the QuickSDK's part through the notifiers that the launched activity registered. */
@RunWith(RobolectricTestRunner.class)
public class SdkAnswersTest {
	private static final Platform SDK = Platform.getInstance();

	private static List<String> sent() {
		// 17 is the length of "UnitySendMessage ", so "UnitySendMessage QuickManager.Message
		// 初始化成功" becomes "QuickManager.Message 初始化成功".
		return log(UnityPlayer.TAG).stream().filter(line -> line.startsWith("UnitySendMessage ")).map(line -> line.substring(17)).toList();
	}

	private static long logins() {
		return log("QuickSDK").stream().filter(line -> line.startsWith("login asked")).count();
	}

	@Test
	public void initSuccessRetriesAFailedLoginOnceAndFailureInitialisesAgain() throws Exception {
		UnityPlayerActivity activity = launch();
		SharedPreferences base = activity.getSharedPreferences("base", 0);
		// The flag is set after launch, so the init success during launch did not see it; the
		// first call below does.
		base.edit().putBoolean("FailFlag", true).apply();
		SDK.getInitNotifier().onSuccess();
		SDK.getInitNotifier().onSuccess();
		// The first success reads the flag, clears it and asks for one login; the second finds it
		// false and asks for none.
		assertEquals(1, logins());
		assertFalse(base.getBoolean("FailFlag", true));

		ShadowLog.clear();
		SDK.getInitNotifier().onFailed("no network", "trace");
		// Initialised again, the stand-in answers with success.
		assertEquals(List.of("QuickManager.Message 初始化失败", "QuickManager.Message 初始化成功"), sent());
	}

	@Test
	public void loginAnswers() throws Exception {
		UnityPlayerActivity activity = launch();
		ShadowLog.clear();
		UserInfo user = new UserInfo();
		user.setUID("7");
		user.setUserName("ann");
		user.setToken("tok");
		SDK.getLoginNotifier().onSuccess(user);
		// A null user sends nothing: the expected list holds only the two messages from the first
		// call.
		SDK.getLoginNotifier().onSuccess(null);
		// UserId takes the UID, Username the user name and Code the token; LoginType is fixed to
		// Quick, and key and ClientId are empty.
		String json = "{\"UserId\":\"7\",\"Username\":\"ann\",\"Code\":\"tok\",\"LoginType\":\"Quick\",\"key\":\"\",\"ClientId\":\"\"}";
		// One success sends the same JSON twice, first to JavaManager.OnChannelLoginSuccess and
		// then to Manager.Message.
		assertEquals(List.of("JavaManager.OnChannelLoginSuccess " + json, "Manager.Message " + json), sent());

		ShadowLog.clear();
		SDK.getLoginNotifier().onCancel();
		assertEquals(List.of("QuickManager.Message 取消登录"), sent());
		// The log was cleared just before, so the single login request counted here comes from
		// onCancel itself.
		assertEquals(1, logins());

		// The stand-in's init answers at once, so the stored FailFlag is read and cleared by its success.
		ShadowLog.clear();
		SDK.getLoginNotifier().onFailed("bad password", "trace");
		// The failure message is appended after "登录失败,message=", so "bad password" gives the first
		// entry.
		assertEquals(List.of("QuickManager.Message 登录失败,message=bad password", "QuickManager.Message 初始化成功"), sent());
		assertEquals(1, logins());
		assertFalse(activity.getSharedPreferences("base", 0).getBoolean("FailFlag", true));
	}

	@Test
	public void logoutAnswers() throws Exception {
		launch();
		ShadowLog.clear();
		SDK.getLogoutNotifier().onSuccess();
		// After the log is cleared, a successful logout asks for exactly one new login.
		assertEquals(1, logins());
		SDK.getLogoutNotifier().onFailed("busy", "trace");
		assertEquals(List.of("QuickManager.Message 注销成功", "QuickManager.Message 注销失败"), sent());
		// A failed logout adds no request, so the count stays at the one from the success.
		assertEquals(1, logins());
	}

	@Test
	public void paySuccessTellsTheGameBothOrderIds() throws Exception {
		launch();
		ShadowLog.clear();
		SDK.getPayNotifier().onSuccess("sdk-1", "cp-1", "info");
		// The SDK order ID comes from the first argument and the cp order ID from the second; the
		// third, info, is not sent.
		assertEquals(List.of("JavaManager.OnPaySuccess {\"sdkOrderID\":\"sdk-1\",\"cpOrderID\":\"cp-1\"}"), sent());
	}

	@Test
	public void exitSuccessFinishesTheActivity() throws Exception {
		UnityPlayerActivity activity = launch();
		SDK.getExitNotifier().onSuccess();
		// An exit success must end the activity with finish().
		assertTrue(activity.isFinishing());
	}
}
