// Stand-in for the billing library: no store is reached and nothing is ever paid. A message to the
// billing handler buys the good at index msg.what, and the good is answered payResult(false).
package com.googleplay.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class Store {
	private static final String TAG = "BillingStore";
	private final Goods[] mGoods;
	private final Handler mBillingHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			Goods goods = mGoods[msg.what];
			Log.d(TAG, "purchase " + goods.sku + ": no store here, unpaid");
			goods.payResult(false);
		}
	};

	public Store(String base64EncodedPublicKey, Goods[] goods) {
		mGoods = goods;
	}

	public Handler getBillingHandler() {
		return mBillingHandler;
	}

	public void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}

	/** Claims no activity result. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void onDestroy() {
		Log.d(TAG, "onDestroy");
	}
}
