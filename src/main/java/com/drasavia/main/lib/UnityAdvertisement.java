package com.drasavia.main.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the no-ads flag in the app's SharedPreferences, so a no-ads purchase outlives the process
 * and the next Ads.init creates no ads.
 */
public class UnityAdvertisement {
	private static final String PREFERENCES_FILE = "UnityAdvertisement";
	private static final String NO_AD_KEY = "IsNoAd";
	private static SharedPreferences mPreferences = null;

	public static void init(MainActivity mActivity) {
		mPreferences = mActivity.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
	}

	public static boolean isNoAd() {
		return mPreferences.getBoolean(NO_AD_KEY, false);
	}

	public static void recordIsNoAd(boolean isNoAd) {
		// commit, not apply: Back ends the process at once, and the flag must be on disk by then.
		mPreferences.edit().putBoolean(NO_AD_KEY, isNoAd).commit();
	}
}
