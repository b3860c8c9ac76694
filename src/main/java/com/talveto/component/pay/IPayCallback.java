/*
 * Receives the outcome of a payment: success flag, code and message.
 */
package com.talveto.component.pay;

public interface IPayCallback {
	void callback(boolean success, String code, String message);
}
