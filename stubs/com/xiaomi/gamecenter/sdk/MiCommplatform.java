package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Stand-in for the Xiaomi game-centre SDK (sign-in and billing services, not rebuilt):
 * login succeeds once Init has been given the app info; pay always answers unpaid (-18003).
 */
public class MiCommplatform {

	private static MiCommplatform INSTANCE = new MiCommplatform();

	private static boolean PAID = false;

	private MiAppInfo appInfo;

	public static void Init(Context context, MiAppInfo appInfo) {
		INSTANCE.appInfo = appInfo;
	}

	public static MiCommplatform getInstance() {
		return INSTANCE;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(appInfo == null ? -1 : 0, new MiAccountInfo());
	}

	public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
		// Answers at once, with 0 only when PAID is set and -18003 otherwise; the real SDK runs a
		// purchase flow.
		listener.finishPayProcess(PAID ? 0 : -18003);
	}
}
