/*
 * Named payment service that pays an order and reports the outcome.
 */
package com.talveto.component.pay;

public interface IPaySpi {
	void pay(PayInfo info, IPayCallback callback);

	String getName();
}
