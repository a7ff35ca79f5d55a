// Stand-in for the billing library: a good to sell, told the outcome of its purchase.
package com.googleplay.billing;

public abstract class Goods {
	public final String sku;

	public Goods(String _sku_id) {
		sku = _sku_id;
	}

	public abstract void payResult(boolean _result);
}
