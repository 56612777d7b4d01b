/*
 * Hosts the Unity player as the activity's content view and connects it to an external SDK through
 * callback notifiers. onCreate builds the player, registers every notifier and only then
 * initializes the SDK, so the handlers exist before init can report. The notifiers forward results
 * to Unity objects with UnitySendMessage and retry init or login on failure. A FailFlag in the
 * private "base" preferences links login and init: a failed login sets it, and the next successful
 * init reads it, logs in again and clears it. The remaining lifecycle, memory, focus and input
 * methods pass through to the player.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.qmhyuc.Platform;
import com.qmhyuc.Sdk;
import com.qmhyuc.User;
import com.qmhyuc.entity.UserInfo;
import com.qmhyuc.notifier.ExitNotifier;
import com.qmhyuc.notifier.InitNotifier;
import com.qmhyuc.notifier.LoginNotifier;
import com.qmhyuc.notifier.LogoutNotifier;
import com.qmhyuc.notifier.PayNotifier;
import com.qmhyuc.notifier.SwitchAccountNotifier;

import org.json.JSONObject;

public class UnityPlayerActivity extends Activity implements
        IUnityPlayerLifecycleEvents {
	protected UnityPlayer mUnityPlayer;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The player reads its command line from the intent's "unity" extra.
		getIntent().putExtra("unity", updateUnityCommandLineArguments(getIntent().getStringExtra("unity")));
		// The activity is passed both as context and as the lifecycle listener that receives
		// onUnityPlayerUnloaded and onUnityPlayerQuitted below.
		mUnityPlayer = new UnityPlayer(this, this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		// Registered before init so that init and login results have a handler to reach.
		initQkNotifiers();
		Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
		Sdk.getInstance().onCreate(this);
	}

	private void initQkNotifiers() {
		Platform.getInstance()
				.setInitNotifier(new InitNotifier() {// 初始化回调

					@Override
					public void onSuccess() {
						UnityPlayer
								.UnitySendMessage("QuickManager",
										"Message", "初始化成功");

						Log.d("MyMainActivity", "初始化成功");
						SharedPreferences preferences = getSharedPreferences(
								"base", MODE_PRIVATE);
						// Example: a login fails and sets the flag to true, then init reruns; this
						// success reads true, calls login, and the next line resets the flag.
						boolean failFlag = preferences.getBoolean("FailFlag",
								false);
						if (failFlag) {// 上次登录失败
							User.getInstance().login(UnityPlayerActivity.this);// 登录
						}
						// Cleared after every successful init, whether or not login was retried,
						// so one recorded failure causes one automatic login.
						preferences.edit().putBoolean("FailFlag", false).apply();
					}

					@Override
					public void onFailed(String msg, String trace) {
						UnityPlayer.UnitySendMessage("QuickManager", "Message",
								"初始化失败");
						Log.d("MyMainActivity", "初始化失败,msg=" + msg + ",trace="
								+ trace);
						// 初始化失败，需要重新初始化
						Sdk.getInstance().init(UnityPlayerActivity.this,
								"YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
						Sdk.getInstance().onCreate(UnityPlayerActivity.this);
					}
				})
				.setLoginNotifier(new LoginNotifier() {// 登录回调

					@Override
					public void onSuccess(UserInfo userInfo) {
						// A null userInfo is ignored, so Unity receives nothing for that login.
						if (userInfo != null) {
							// 拼接登录成功的信息
							JSONObject jsonObject = new JSONObject();
							try {
								// UID, user name and token reach Unity as UserId, Username and
								// Code, while key and ClientId are always sent as empty strings.
								jsonObject.put("UserId", userInfo.getUID());
								jsonObject.put("Username",
										userInfo.getUserName());
								jsonObject.put("Code", userInfo.getToken());
								jsonObject.put("LoginType", "Quick");
								jsonObject.put("key", "");
								jsonObject.put("ClientId", "");
								// 将信息传给U3D
								UnityPlayer
										.UnitySendMessage("JavaManager",
												"OnChannelLoginSuccess",
												jsonObject.toString());
								// The same JSON text also goes to the "Manager" object.
								UnityPlayer.UnitySendMessage("Manager",
										"Message", jsonObject.toString());
								Log.d("MyMainActivity", "登录成功,安卓回调给Unity参数="
										+ jsonObject.toString());
							} catch (Exception e) {
								// If a put throws, neither Unity message is sent and the login is
								// only logged as a stack trace.
								e.printStackTrace();
							}

						}
					}

					@Override
					public void onCancel() {
						UnityPlayer
								.UnitySendMessage("QuickManager", "Message",
										"取消登录");
						Log.d("MyMainActivity", "取消登录");
						// Cancelling starts login again at once.
						User.getInstance().login(UnityPlayerActivity.this);
					}

					@Override
					public void onFailed(String msg, String trace) {
						// 标记失败状态，初始化成功后会再次登录
						SharedPreferences preferences = getSharedPreferences(
								"base", MODE_PRIVATE);
						// Set before the init below, so the InitNotifier's success path finds it
						// true; apply updates the in-memory preferences immediately and writes to
						// disk later.
						preferences.edit().putBoolean("FailFlag", true).apply();
						// 账号登录失败 或者其他错误
						UnityPlayer
								.UnitySendMessage("QuickManager", "Message",
										"登录失败,message=" + msg);
						Log.d("MyMainActivity", "登录失败,msg=" + msg + ",trace="
								+ trace);
						Sdk.getInstance().init(UnityPlayerActivity.this,
								"YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
						Sdk.getInstance().onCreate(UnityPlayerActivity.this);
					}
				})
				.setLogoutNotifier(new LogoutNotifier() {// 注销回调
					@Override
					public void onSuccess() {
						UnityPlayer.UnitySendMessage("QuickManager",
								"Message", "注销成功");
						// A successful logout goes straight back to the login flow.
						User.getInstance().login(UnityPlayerActivity.this);
						Log.d("MyMainActivity", "注销成功");
					}

					@Override
					public void onFailed(String msg, String trace) {
						UnityPlayer
								.UnitySendMessage("QuickManager", "Message",
										"注销失败");
						Log.d("MyMainActivity", "注销失败");
					}
				})
				.setSwitchAccountNotifier(new SwitchAccountNotifier() {// 切换帐户回调
					// Account-switch results are not forwarded to Unity.
					@Override
					public void onSuccess(UserInfo userInfo) {
					}

					@Override
					public void onCancel() {
					}

					@Override
					public void onFailed(String msg, String trace) {
					}
				})
				.setPayNotifier(new PayNotifier() {// 支付回调
							@Override
							public void onSuccess(String orderId,
									String extension, String info) {
								// 支付成功
								try {
									JSONObject jsonObject = new JSONObject();
									// The SDK order id becomes sdkOrderID and the extension string
									// becomes cpOrderID; the info argument is not forwarded.
									jsonObject.put("sdkOrderID", orderId);
									jsonObject.put("cpOrderID", extension);
									UnityPlayer.UnitySendMessage("JavaManager",
											"OnPaySuccess",
											jsonObject.toString());

								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							// Cancelled and failed payments send nothing to Unity.
							@Override
							public void onCancel(String orderId) {
							}

							@Override
							public void onFailed(String orderId, String msg,
									String trace) {
							}
						})
				.setExitNotifier(new ExitNotifier() {// 退出回调
					@Override
					public void onSuccess() {
						// 确定退出
						UnityPlayerActivity.this.finish();
					}

					@Override
					public void onFailed(String msg, String trace) {
					}
				});
	}
        public void onUnityPlayerUnloaded() {
		// The task goes to the background rather than finishing, so the activity stays alive after
		// Unity unloads.
		moveTaskToBack(true);
	}

	public void onUnityPlayerQuitted() {
        // Ends the whole app process once the player reports it has quit.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

	protected void onNewIntent(Intent intent) {
		// Stored so later getIntent calls see the new intent, not the launch intent.
		setIntent(intent);
		mUnityPlayer.newIntent(intent);
	}

	protected void onDestroy() {
        // The player is destroyed before the activity's own teardown.
        mUnityPlayer.destroy();
		super.onDestroy();
	}

	protected void onPause() {
		super.onPause();
        mUnityPlayer.pause();
	}

	protected void onResume() {
		super.onResume();
        mUnityPlayer.resume();
	}

	public void onLowMemory() {
		super.onLowMemory();
        mUnityPlayer.lowMemory();
	}

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level triggers a low-memory call; every other level is
        // ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events go straight to the player; other actions take the normal dispatch
		// path, which reaches onKeyDown and onKeyUp, and those also forward to the player.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	protected String updateUnityCommandLineArguments(String cmdLine) {
		// Returns the argument unchanged; a subclass can override it to change what is stored in
		// the "unity" extra before the player is created.
		return cmdLine;
	}
}
