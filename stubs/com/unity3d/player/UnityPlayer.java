// Stand-in for the Unity engine's player: no game runs; it logs what it is told and sent.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	static final String TAG = "UnityPlayer";

	/**
	 * Ignores events; Unity's player calls it on unloading and quitting.
	 */
	public UnityPlayer(Context context, IUnityPlayerLifecycleEvents events) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		Log.d(TAG, "command line: " + ((Activity) context).getIntent().getStringExtra("unity"));
	}

	/**
	 * Only logs; Unity delivers it to that game object's method.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.d(TAG, "UnitySendMessage " + gameObject + "." + method + " " + message);
	}

	public void newIntent(Intent intent) {
		Log.d(TAG, "newIntent " + intent);
	}

	public void destroy() {
		Log.d(TAG, "destroy");
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void resume() {
		Log.d(TAG, "resume");
	}

	public void lowMemory() {
		Log.d(TAG, "lowMemory");
	}

	public void configurationChanged(Configuration newConfig) {
		Log.d(TAG, "configurationChanged " + newConfig);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.d(TAG, "windowFocusChanged " + hasFocus);
	}

	public boolean injectEvent(InputEvent event) {
		Log.d(TAG, "injectEvent " + event);
		return true;
	}
}
