// Stand-in for the QuickSDK: the callbacks of one of its answers.
package com.qmhyuc.notifier;

import com.qmhyuc.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String msg, String trace);
}
