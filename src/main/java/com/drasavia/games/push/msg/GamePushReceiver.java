/*
 * Holds the state that game code queries through static methods. The context comes lazily from
 * UnityPlayer.currentActivity, and a SharedPreferences file named GAME_PUSH_FILE is opened from
 * that context. A quit flag is read by MainActivity's back-key handler. A connectivity check goes
 * through ConnectivityManager. Most other members only log their own name and either do nothing or
 * return a fixed value. onReceive also only logs, so broadcasts delivered to this receiver produce
 * a log line and nothing else.
 */
package com.drasavia.games.push.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class GamePushReceiver extends BroadcastReceiver{
	
	public final static String TAG = "crazyGamePushReceiver";
	final static boolean mDebug = true;
	public static final String ACTION_MYSELF_HALFHOUR = "com.drasavia.gamepush.halfHour";
	public static final String ACTION_BOOT_COMPLETED = 
			"android.intent.action.BOOT_COMPLETED";
	public static final String ACTION_NETWORK_CHANGE = 
			"android.net.conn.CONNECTIVITY_CHANGE";
	final static String NOTIFICATION_CLEARED_KEY = "NotificationCleared";
	public final static int DELAY_TIME = 30;
	
	final static String DELETE_NOTIFICATION_ACTION = 
			"com.drasavia.gamepush.DELETE_NOTIFICATION_ACTION";
	
	public final static String GAME_PUSH_FILE = "gamePushFile";
	public final static String ALARM_TIME_START= "AlarmTimeStarted";
	
	public static Context mContext = null;
	/**
	 * Caches the first non-null currentActivity and never refreshes it, so later calls keep
	 * returning that activity. While no activity exists it returns null, and the next call tries
	 * again.
	 */
	static Context getContext() {
		if (mContext == null) {
			mContext = UnityPlayer.currentActivity;
		}
		return mContext;
	}
	public static SharedPreferences mSharedPreferences = null;
	static SharedPreferences getPreferences() {
		// Called for its side effect of filling mContext. If that is still null, this returns
		// null, and the preferences are opened on a later call once a context exists.
		getContext();
		if (mSharedPreferences == null && mContext != null) {
			mSharedPreferences = mContext.getSharedPreferences(
					GAME_PUSH_FILE, Context.MODE_PRIVATE );
		}
		return mSharedPreferences;
	}
	
	enum PushType {
		DISCOUNT,
		HEALTH,
		LUCKY_ROLL,
		UNLOCK_STAGE
	};	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "onReceive");
	}
	
	public void repeatTask() {
		Log.d(TAG, "repeatTask");
	}		
	
	public boolean haveDiscountInfo() {
		Log.d(TAG, "haveDiscountInfo");
		return false;
	}
	
	/**
	 * Always returns false, the same as the instance method above.
	 */
	public static boolean HaveDiscountInfo() {
		Log.d(TAG, "HaveDiscountInfo");
		return false;
	}
	
	public static void notifyUser(Context context, int lucky, PushType pushType) {		
		Log.d(TAG, "notifyUser");
	}
	
	/**
	 * True only while Unity has no current activity.
	 */
	public static boolean GameIsKilled() {
		Log.d(TAG, "GameIsKilled");
		return UnityPlayer.currentActivity == null;
	}
	/**
	 * Always true, whatever state the activity is in.
	 */
	public static boolean GameIsRunning() {
		Log.d(TAG, "GameIsRunning");
		return true;
	}	
	
	/**
	 * The argument is ignored, and the result is simply the current wall-clock time in
	 * milliseconds, as it is in GetCountdownTime too.
	 */
	public static long GetRecordTime (int type) {
		Log.d(TAG, "GetRecordTime");
		return System.currentTimeMillis();
	}	
	public static long GetCountdownTime(int RecordType) {
		Log.d(TAG, "GetCountdownTime");
		return System.currentTimeMillis();
	}
	public static void StartCountdown(int Countdowntype) {
		Log.d(TAG, "StartCountdown");
	}
	
	// Health
	public static int GetHealthCount() {
		Log.d(TAG, "GetHealthCount");
		// Always reports 5. The setters below do not change this value.
		return 5;
	}
	
	/**
	 * Starts true, so the back key ends the process until AllowGameQuit(false) is called.
	 * MainActivity.onKeyDown reads it through IsAllowGameQuit.
	 */
	private static boolean mAllowGameQuit = true;
	public static boolean IsAllowGameQuit() {
		Log.d(TAG, "IsAllowGameQuit");
		return mAllowGameQuit;
	}
	public static void AllowGameQuit(boolean bRequest) {
		Log.d(TAG, "AllowGameQuit");
		mAllowGameQuit = bRequest;
	}
	
	public static void ConsumeHealth(int value) {
		Log.d(TAG, "ConsumeHealth");
	}
	public static void AddHealth(int value) {
		Log.d(TAG, "AddHealth");
	}
	public static void SetHealthCount(int value) {
		Log.d(TAG, "SetHealthCount");
	}
	// Health --

	public static void CleanPushRecordTime(int pushLevel) {
		Log.d(TAG, "CleanPushRecordTime");
	}
	public static void CleanHealthPushRecordTime() {
		Log.d(TAG, "CleanHealthPushRecordTime");
	}
	
	// Levels
	public static void SetStageIdx(int stageIdx) {
		Log.d(TAG, "SetStageIdx");
	}
	// Levels --
	
	public static void debugPrint(String tag, String message) {
		Log.d(TAG, "debugPrint");
	}
	
	public static void cleanNotificationFlag() {
		Log.d(TAG, "cleanNotificationFlag");
	}	
	
	public static boolean IsConnectToNet() {
		 Log.d(TAG, "IsConnectToNet");	
		 boolean netSataus = false;		 
		 // Ensures mContext is resolved before it is dereferenced below.
		 getContext();
		 ConnectivityManager cwjManager = null;
	        try {
	        	// If mContext is still null, this call throws a NullPointerException. The catch
	        	// then reports the device as offline instead of letting the exception escape.
	        	cwjManager = (ConnectivityManager)mContext.getSystemService( Context.CONNECTIVITY_SERVICE );
				NetworkInfo info = cwjManager.getActiveNetworkInfo();
	            // Online means there is an active network and it reports itself available. Having
	            // no active network (info == null) counts as offline.
	            if (info != null && info.isAvailable()) {
	               netSataus = true;
	            } else {
	            	netSataus = false;
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	            netSataus = false;
	        }
	     return netSataus;
	}	
	
	public boolean isUserFreeTime(PushType type) {
		Log.d(TAG, "isUserFreeTime");
		return false;
		}
	/**
	 * Always 1. SetConsumeLevel does not store its argument.
	 */
	public static int GetConsumeLevel() {
		Log.d(TAG, "GetConsumeLevel");
		return 1;
	}
	public static void SetConsumeLevel(int level) {
		Log.d(TAG, "SetConsumeLevel");
	}	
	public static void RecordIsMoneyPlayer(boolean isMoney) {		
		Log.d(TAG, "RecordIsMoneyPlayer");
	}	
}
