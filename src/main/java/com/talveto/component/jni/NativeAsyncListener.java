/*
 * Handles one named native call, given its JSON arguments and reply callback.
 */
package com.talveto.component.jni;

import org.json.JSONObject;

public interface NativeAsyncListener {
	void onInvoke(JSONObject json, NativeAsyncCallback callback);
}
