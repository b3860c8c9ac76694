/*
 * Carries one JSON reply from a Java handler back to native.
 */
package com.talveto.component.jni;

import org.json.JSONObject;

public interface NativeAsyncCallback {
	void onInvoke(JSONObject json);
}
