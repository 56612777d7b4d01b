// Stand-in for the QuickSDK: the callbacks of one of its answers.
package com.qmhyuc.notifier;

public interface PayNotifier {
	void onSuccess(String orderId, String extension, String info);

	void onCancel(String orderId);

	void onFailed(String orderId, String msg, String trace);
}
