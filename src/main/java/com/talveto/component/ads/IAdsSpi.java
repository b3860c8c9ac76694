/*
 * Ads service a plugin supplies: setup, ads, push and reward checks.
 */
package com.talveto.component.ads;

public interface IAdsSpi {
	void init();

	void showAds(IAdsCallback cb);

	void showPush(IAdsCallback cb);

	void checkRewards(IAdsCallback cb);
}
