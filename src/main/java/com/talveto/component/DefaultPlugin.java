/*
 * Base plugin that offers no user centre or pay service, ignores every lifecycle call and declines
 * exit; subclasses still have to supply getName.
 */
package com.talveto.component;

import com.talveto.component.pay.IPaySpi;
import com.talveto.component.usercenter.IUserCenterSpi;

/**
 * 插件默认实现
 */
public abstract class DefaultPlugin implements IPlugin {

	public IUserCenterSpi getUserCenter() {
		return null;
	}

	public IPaySpi getPay() {
		return null;
	}

	public void init() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public Boolean onExit() {
		return false;
	}
}
