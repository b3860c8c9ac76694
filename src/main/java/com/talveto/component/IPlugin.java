/*
 * Contract each plugin meets: a name, optional user-centre and pay services, and hooks for the
 * activity's lifecycle and exit.
 */
package com.talveto.component;

import com.talveto.component.pay.IPaySpi;
import com.talveto.component.usercenter.IUserCenterSpi;

/**
 * 插件接口
 */
public interface IPlugin {
	String getName();

	IUserCenterSpi getUserCenter();

	IPaySpi getPay();

	void init();

	void onResume();

	void onPause();

	void onDestroy();

	Boolean onExit();
}
