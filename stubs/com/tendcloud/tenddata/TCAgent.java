package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the TalkingData analytics SDK (a service, not rebuilt): logs what it is told. */
public class TCAgent {

	/**
	 * Only logs here; the real agent reports to TalkingData.
	 */
	public static void init(Context context, String appId, String channel) {
		Log.i("TCAgent", "init " + appId + " " + channel);
	}

	public static void onResume(Activity activity) {
		Log.i("TCAgent", "onResume " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		Log.i("TCAgent", "onPause " + activity.getLocalClassName());
	}
}
