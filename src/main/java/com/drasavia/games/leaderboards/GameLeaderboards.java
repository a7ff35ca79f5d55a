/*
 * Keeps per-activity state for leaderboards and achievements. onCreate stores the activity as the
 * context and publishes this instance through a static field, which getLeaderboardsObj returns.
 * Most other methods only write a debug log line. isPrime tests a number by trial division.
 * incrementAchievements posts a message to mHandler, and does nothing while that handler is null.
 */
package com.drasavia.games.leaderboards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class GameLeaderboards{
	protected boolean mDebugLog = false;
	boolean isDebug = false;
	private static final String TAG = "crazyGameLeaderboards";
	final int RC_RESOLVE = 5000, RC_UNUSED = 5001;
	/**
	 * Client selectors are bit flags, so they can be combined with bitwise OR; CLIENT_ALL sets the
	 * low four bits and so includes 0x01, 0x02 and 0x04.
	 */
	public static final int CLIENT_GAMES = 0x01;
	public static final int CLIENT_PLUS  = 0x02;
	public static final int CLIENT_APPSTATE = 0x04;
	public static final int CLIENT_ALL = 0x0F;
	/**
	 * Games alone is requested unless this field is changed.
	 */
	protected int mRequestedClients = CLIENT_GAMES;
	private Dialog mExitDialog = null; 
	/**
	 * Holds the last instance whose onCreate ran, so a later onCreate on another instance replaces
	 * it.
	 */
	private static GameLeaderboards mSelfObj = null;
	
	//store the context where we create this Obj
	private Context mContext = null;

	private SharedPreferences mSecureUserData = null;

	private Handler mHandler;

	// Message codes handled by mHandler, distinct powers of two
	private static final int BEGAIN_SIG_IN_MSG = 1;
	private static final int BEGAIN_SIG_IN_AND_RECORD_MSG = 2;
	private static final int START_SHOW_LEADERBOARDS_MSG = 4;
	private static final int START_PUSH_LEADERBOARDS_MSG = 8;
	private static final int START_PUSH_ACHIEVEMENTS_MSG = 16;
	private static final int LOAD_LOACL_DATA_MSG = 32;
	private static final int START_SHOW_ACHIEVEMENTS_MSG = 64;
	private static final int START_UNLOCK_ACHIEVEMENTS_MSG = 128;
	private static final int START_INCREMENT_ACHIEVEMENTS_MSG = 256;

	// Pending requests to show the leaderboard or the achievements
	private boolean mRequsetShowLeaderboard = false , mRequsetShowAchievement = false;

	public static final String RECORD_SIG_IN_KEY = "UserRecordedSigIn";

	public static final String  LEET_ACHIEVEMENT_KEY = "LeetAchievement";
	public static final String  ARROGANT_ACHIEVEMENT_KEY = "ArrogantAchievement";
	public static final String  HUMBLE_ACHIEVEMENT_KEY = "HumbleAchievement";
	public static final String  BORED_STEPS_KEY = "BoredSteps";
	public static final String BEST_SCORE_KEY = "BestScore";
	public static final String PRIME_ACHIEVEMENT_KEY = "PrimeAchievement";

	// Get the instance registered in onCreate
	public static Object getLeaderboardsObj()
	{
		// Returns null until some instance's onCreate has run, and the result is typed Object, so
		// callers must cast.
		return mSelfObj;
	}

	public GameLeaderboards() {
	}

	/**
	 * The client argument is ignored, so mRequestedClients keeps its CLIENT_GAMES default.
	 */
	public GameLeaderboards(int client) {
	}

	public void onCreate(Bundle savedInstanceState, Activity activity) {
		Log.d(TAG, "onCreate:=============>exe 1");
		// An Activity is stored as the context, so this object keeps a reference to that activity
		// while it is held.
		mContext = activity;
		mSelfObj = this;
	}

	public void onActivityResult(int requestCode, int responseCode,
	                             Intent intent) {
	}

	/**
	 * Call this method from your Activity's onStop().
	 */
	public void onStop() {
		Log.d(TAG, "onStop");
	}

	/*
	 * Call this method from your Activity's onStart().
	 * @param activity
	 */
	public void onStart(Activity activity) {
		Log.d(TAG, "onStart");
	}

	public void showAchievementRequested() {
		Log.d(TAG, "showAchievementRequested");
	}

	public void unlockAchievement(final String id)
	{
		Log.d(TAG, "unlockAchievement");
	}

	public void incrementalAchievement(final String achiviementName, int steps)
	{
		Log.d(TAG, "incrementalAchievement");
	}


	protected void reconnectClient() {
		Log.d(TAG, "reconnectClient");
	}

	public void updateLeaderboards(final int finalScore) {
		Log.d(TAG, "updateLeaderboards:==========>called");
	}

	public void updateAchievements(int dozedSheep)
	{
		Log.d(TAG, "updateAchievements:==========>called");
	}

    public boolean isPrime(int n) {
	    Log.d(TAG, "isPrime");
        // Zero and one are excluded here because the loop below would not run for them and they
        // would fall through to true.
        if (n==0 || n==1) return false;

        // Trial division up to n/2: for n=9 it tries 2 and then 3, finds 9%3==0 and returns false;
        // for n=2 or 3 the loop is empty and the result is true.
        for(int i=2;i<=n/2;i++)
        {
            if(n%i==0)
                return false;
        }
        return true;
    }

	public void unlockAchievements(String toastMsg)
	{
		Log.d(TAG, "unlockAchievements");
	}

	public void onShowLeaderboardsRequested() {
		Log.d(TAG, "onShowLeaderboardsRequested");
	}

	public void onSignInSucceeded() {
		Log.d(TAG, "onSignInSucceeded");
	}

	public void onSignInFailed() {
	    Log.d(TAG, "onSignInFailed");
	}

	public void pushLeaderboards(Context activity) {
		Log.d(TAG, "pushLeaderboards");
	}

	public void pushAchievements(Context activity) {
		Log.d(TAG, "pushAchievements");
	}

	public void incrementAchievements(String pAchievementId, int incvalue) {
		Log.d(TAG, "incrementAchievements");
		// With no handler, the request is dropped without notice.
		if (mHandler == null) {
			return;
		}
		// Clearing queued increments first leaves only the newest one, so calls with 1 and then 3
		// before the first is handled leave just 3 queued.
		mHandler.removeMessages(START_INCREMENT_ACHIEVEMENTS_MSG);
		// The step count travels in arg1 and the achievement id in obj, while arg2 is fixed at 0.
		mHandler.obtainMessage(START_INCREMENT_ACHIEVEMENTS_MSG, incvalue, 0, pAchievementId).sendToTarget();
	}

    public void achievementToast(final String achievement, final Context context)
    {
        Log.d(TAG, "achievementToast");
    }
}
