package com.qq.e.ads.interstitial;

/** Stand-in for the QQ ad SDK's interstitial listener. */
public interface InterstitialADListener {
	void onNoAD(int code);

	void onADReceive();

	void onADOpened();

	void onADLeftApplication();

	void onADExposure();

	void onADClosed();

	void onADClicked();
}
