/*
 * Answers the native "getPlatformInfo" call with a JSON object of device model, Android release,
 * package name and app version name, all read again from the given activity each time the call
 * arrives.
 */
package com.talveto.component.common;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.util.Log;

import com.talveto.component.jni.NativeAsyncCallback;
import com.talveto.component.jni.NativeAsyncListener;
import com.talveto.component.jni.NativeInvoker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 平台信息, native 调用 "getPlatformInfo"
 */
public class AndroidPlatformInfo {

	public static void init(final Activity c) {
		NativeInvoker.getInstance().addAsyncListener("getPlatformInfo", new NativeAsyncListener() {
			@Override
			public void onInvoke(JSONObject json, NativeAsyncCallback callback) {
				Map<String, Object> info = new HashMap<String, Object>();
				info.put("model", Build.MODEL);
				info.put("osVersion", Build.VERSION.RELEASE);
				info.put("packageName", c.getPackageName());
				// If the package manager cannot find this package, the failure is only logged and
				// the reply still goes out with the other three keys.
				try {
					info.put("versionName", c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName);
				} catch (NameNotFoundException e) {
					Log.e("SECOM", "package info not found.", e);
				}
				callback.onInvoke(new JSONObject(info));
			}
		});
	}
}
