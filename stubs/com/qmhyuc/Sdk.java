// Stand-in for the QuickSDK: with no server to check the product, init answers success.
package com.qmhyuc;

import android.app.Activity;
import android.util.Log;

public class Sdk {
	static final String TAG = "QuickSDK";
	private static final Sdk INSTANCE = new Sdk();

	public static Sdk getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String productCode, String productKey) {
		Log.d(TAG, "init " + productCode + " " + productKey);
		Platform.getInstance().getInitNotifier().onSuccess();
	}

	public void onCreate(Activity activity) {
		Log.d(TAG, "onCreate " + activity.getClass().getName());
	}
}
