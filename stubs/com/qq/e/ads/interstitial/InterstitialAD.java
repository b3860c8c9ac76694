package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Stand-in for the QQ ad SDK's interstitial (an ad service, not rebuilt): no ad without an app id
 * and a position id; show opens, exposes and closes at once.
 */
public class InterstitialAD {

	private String appId;

	private String posId;

	private InterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.appId = appId;
		this.posId = posId;
	}

	public void setADListener(InterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
			listener.onNoAD(4001);
		} else {
			listener.onADReceive();
		}
	}

	/**
	 * Fires opened, exposure and closed at once, whereas the real SDK first shows an ad.
	 */
	public void show() {
		listener.onADOpened();
		listener.onADExposure();
		listener.onADClosed();
	}
}
