/*
 * Singleton that only stores the user-centre service and registers no native call.
 */
package com.talveto.component.usercenter;

public class UserCenterAgent {

	private static UserCenterAgent INSTANCE = new UserCenterAgent();

	private IUserCenterSpi spi;

	public static UserCenterAgent getInstance() {
		return INSTANCE;
	}

	public void init(IUserCenterSpi spi) {
		this.spi = spi;
	}
}
