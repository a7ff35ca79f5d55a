/*
 * Receives game events as static calls and writes each event with its arguments to the log under
 * one tag. PassLevel also asks Ads to show an interstitial, so passing a level is the point where
 * interstitials appear. init stores the activity but returns true even when it is null.
 * SetLogEnabled and both onProfileSignIn overloads do nothing.
 */
package com.drasavia.main.lib;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GameDataAnalytics {
	static Activity mContext = null;
	static String TAG = "crazyGameDataAnalytics";
	/**
	 * Always returns true. A null activity is only logged as an error.
	 */
	public static boolean init(Activity context) {
		mContext = context;
		if (mContext==null) {
			Log.e(TAG, "GameDataAnalytics: context is null!!");
		}
		return true;
	}
	public static void SetLogEnabled(boolean bEnable) {		
	}
	
	
    public static void OnEvent(String id) {
    	Log.d(TAG, "OnEvent, " + id);
    }

    public static void OnEvent(String id, HashMap<String, String> map) {
    	// The map is printed through toString, so a null map throws a NullPointerException.
    	// OnEventValue behaves the same way with its attributes.
    	Log.d(TAG, "OnEvent, " + id + ", " + map.toString());
    }
    
    public static void OnEventValue(String id,Map<String, Object> attributes, int value) {
    	Log.d(TAG, "OnEventValue, " + id + ", " + attributes.toString() +", " + value);
    }
    
    public static void SetPlayerLevel(int level) {
    	Log.d(TAG, "SetPlayerLevel, " + level);
    }

    public static void BuyPropByCoin(String propName, int propCount, double coupon) {
    	Log.d(TAG, "BuyPropByCoin, " + propName + ", " + propCount + ", " + coupon);
    }

    public static void UseProp(String propName, int propCount, int propLevel) {
    	Log.d(TAG, "UseProp, " + propName + ", " + propCount + ", " + propLevel);
    }

    public static void PassLevel(String level) {
    	Log.d(TAG, "PassLevel, " + level);
    	// Shows a waiting interstitial, or starts loading one if none is ready. Nothing happens if
    	// ads are off.
    	Ads.displayInterstitial();
    }

    public static void FailLevel(String level) {
    	Log.d(TAG, "FailLevel, " + level);
    }

    public static void EntryLevel(String level) {
    	Log.d(TAG, "EntryLevel, " + level);
    }

    public static void UserPay(double payCount, double coupon, int platform) {
    	Log.d(TAG, "UserPay, " + payCount + ", " + coupon + ", " + platform);
    }

    public static void UserPayProp(double payCount, String propName, int propCount, double coupon, int platform) {
    	Log.d(TAG, "UserPayProp, " + payCount + ", " + propName + ", " + propCount + ", " + coupon + ", " + platform);
    }

    public static void ExtraBonus(double couponBonus, int platform) {
    	Log.d(TAG, "ExtraBonus, " + couponBonus + ", " + platform);
    }

    public static void ExtraBonus(String propName, int propCount, double virtualCurrency, int platform) {
    	Log.d(TAG, "ExtraBonus, " + propName + ", " + propCount + ", " + virtualCurrency + ", " + platform);
    }

    public static void OnUserEvent(String Id) {
    	Log.d(TAG, "OnUserEvent, " + Id);
    }

    public static void onProfileSignIn(String ID) {
    	
    }

    public static void onProfileSignIn(String Provider, String ID) {
    	    	
    }
}
