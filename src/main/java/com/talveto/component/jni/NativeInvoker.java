/*
 * Routes named calls from native code to registered Java listeners and carries their replies back.
 * Each call runs on the main thread, and the reply is queued on the GL view's thread, where
 * nativeCallback hands native the JSON text along with the caller's callbackId.
 */
package com.talveto.component.jni;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * native 与 Java 之间的调用
 */
public class NativeInvoker {

	private static NativeInvoker INSTANCE = new NativeInvoker();

	private GLSurfaceView glView;

	/**
	 * Keyed by call name; registering the same name again replaces the earlier listener.
	 */
	private Map<String, NativeAsyncListener> listeners = new HashMap<String, NativeAsyncListener>();

	public static NativeInvoker getInstance() {
		return INSTANCE;
	}

	public void initWithGLView(GLSurfaceView glView) {
		this.glView = glView;
	}

	public void addAsyncListener(String name, NativeAsyncListener listener) {
		listeners.put(name, listener);
	}

	/**
	 * 回传 native 的结果
	 */
	public static JSONObject result(boolean success, String code, String message) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("success", success);
		map.put("code", code);
		map.put("message", message);
		return new JSONObject(map);
	}

	/**
	 * native 调用 Java, 结果经 callbackId 回传 native
	 */
	public static void invoke(final String name, final String args, final int callbackId) {
		// An unknown name is only logged, and the caller never gets a reply.
		final NativeAsyncListener listener = INSTANCE.listeners.get(name);
		if (listener == null) {
			Log.e("SECOM", "listener [" + name + "] not found.");
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					// Args must be the text of a JSON object, for example "{}" when there are no
					// arguments; anything else is logged and never reaches the listener.
					listener.onInvoke(new JSONObject(args), new NativeAsyncCallback() {
						@Override
						public void onInvoke(final JSONObject json) {
							// Needs initWithGLView to have run. Each time a listener calls this
							// callback, another nativeCallback with the same id is queued.
							INSTANCE.glView.queueEvent(new Runnable() {
								@Override
								public void run() {
									nativeCallback(callbackId, json.toString());
								}
							});
						}
					});
				} catch (JSONException e) {
					Log.e("SECOM", "listener [" + name + "] args error.", e);
				}
			}
		});
	}

	private static native void nativeCallback(int callbackId, String json);
}
