// Stand-in for the QuickSDK: it signs nobody in; login only logs that it was asked for.
package com.qmhyuc;

import android.app.Activity;
import android.util.Log;

public class User {
	private static final User INSTANCE = new User();

	public static User getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		Log.d(Sdk.TAG, "login asked by " + activity.getClass().getName());
	}
}
