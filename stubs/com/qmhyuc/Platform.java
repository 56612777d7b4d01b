// Stand-in for the QuickSDK: holds the notifiers; whoever plays the service answers through them.
package com.qmhyuc;

import com.qmhyuc.notifier.ExitNotifier;
import com.qmhyuc.notifier.InitNotifier;
import com.qmhyuc.notifier.LoginNotifier;
import com.qmhyuc.notifier.LogoutNotifier;
import com.qmhyuc.notifier.PayNotifier;
import com.qmhyuc.notifier.SwitchAccountNotifier;

/**
 * Keeps one notifier per kind of answer in a single shared instance; each setter replaces the
 * stored notifier and returns that instance so calls can chain.
 */
public class Platform {
	private static final Platform INSTANCE = new Platform();

	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static Platform getInstance() {
		return INSTANCE;
	}

	public Platform setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
		return this;
	}

	public Platform setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
		return this;
	}

	public Platform setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
		return this;
	}

	public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
		return this;
	}

	public Platform setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
		return this;
	}

	public Platform setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
		return this;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}
}
