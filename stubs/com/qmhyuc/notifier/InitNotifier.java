// Stand-in for the QuickSDK: the callbacks of one of its answers.
package com.qmhyuc.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String msg, String trace);
}
