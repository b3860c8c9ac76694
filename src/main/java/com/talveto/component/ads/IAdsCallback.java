/*
 * Receives the outcome of an ads operation: success flag, code and message.
 */
package com.talveto.component.ads;

public interface IAdsCallback {
	void callback(boolean success, String code, String message);
}
