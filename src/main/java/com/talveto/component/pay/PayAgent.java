/*
 * Singleton that turns the native "pay" call into an order for the registered pay service and
 * replies with its outcome.
 */
package com.talveto.component.pay;

import com.talveto.component.jni.NativeAsyncCallback;
import com.talveto.component.jni.NativeAsyncListener;
import com.talveto.component.jni.NativeInvoker;

import org.json.JSONObject;

/**
 * 支付代理, native 调用 "pay"
 */
public class PayAgent {

	private static PayAgent INSTANCE = new PayAgent();

	private IPaySpi spi;

	public static PayAgent getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before native sends pay; a second call replaces both the service and the listener.
	 */
	public void init(IPaySpi paySpi) {
		spi = paySpi;
		NativeInvoker.getInstance().addAsyncListener("pay", new NativeAsyncListener() {
			@Override
			public void onInvoke(JSONObject json, final NativeAsyncCallback callback) {
				// When the call gives no count, the order is for 1 item.
				PayInfo info = new PayInfo(json.optString("tradeId"), json.optString("productId"), json.optInt("count", 1));
				spi.pay(info, new IPayCallback() {
					@Override
					public void callback(boolean success, String code, String message) {
						callback.onInvoke(NativeInvoker.result(success, code, message));
					}
				});
			}
		});
	}
}
