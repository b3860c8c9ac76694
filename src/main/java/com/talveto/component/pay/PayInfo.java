/*
 * Order handed to a pay service, holding trade id, product id and item count.
 */
package com.talveto.component.pay;

public class PayInfo {

	private String tradeId;

	private String productId;

	private int count;

	/**
	 * PayAgent builds this with a count of 1 when the call gives none.
	 */
	public PayInfo(String tradeId, String productId, int count) {
		this.tradeId = tradeId;
		this.productId = productId;
		this.count = count;
	}

	public String getTradeId() {
		return tradeId;
	}

	public String getProductId() {
		return productId;
	}

	public int getCount() {
		return count;
	}
}
