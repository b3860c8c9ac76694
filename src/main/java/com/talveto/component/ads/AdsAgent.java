/*
 * Singleton that answers the native "showAds" call: it asks the registered ads service to show an
 * ad and sends the outcome back as a success, code and message reply.
 */
package com.talveto.component.ads;

import com.talveto.component.jni.NativeAsyncCallback;
import com.talveto.component.jni.NativeAsyncListener;
import com.talveto.component.jni.NativeInvoker;

import org.json.JSONObject;

/**
 * 广告代理, native 调用 "showAds"
 */
public class AdsAgent {

	private static AdsAgent INSTANCE = new AdsAgent();

	private IAdsSpi spi;

	public static AdsAgent getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before native sends showAds, since only then is the listener registered; a second
	 * call replaces both the service and the listener. The call's JSON arguments are ignored.
	 */
	public void init(IAdsSpi adsSpi) {
		spi = adsSpi;
		NativeInvoker.getInstance().addAsyncListener("showAds", new NativeAsyncListener() {
			@Override
			public void onInvoke(JSONObject json, final NativeAsyncCallback callback) {
				spi.showAds(new IAdsCallback() {
					@Override
					public void callback(boolean success, String code, String message) {
						callback.onInvoke(NativeInvoker.result(success, code, message));
					}
				});
			}
		});
	}
}
