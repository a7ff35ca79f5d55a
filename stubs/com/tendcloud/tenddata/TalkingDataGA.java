// Stand-in for the TalkingData analytics SDK: writes what it is handed to the log and sends nothing.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
	static final String TAG = "TalkingDataGA";
	private static final String PREFS_FILE = "TalkingDataGA";
	private static final String DEVICE_ID_KEY = "DeviceId";

	public static void init(Context context, String appId, String channelId) {
		Log.d(TAG, "init, appId=" + appId + ", channel=" + channelId);
	}

	/** A random id made on first call and kept in the app's preferences: stable for this install. */
	public static String getDeviceId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		String deviceId = preferences.getString(DEVICE_ID_KEY, null);
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			preferences.edit().putString(DEVICE_ID_KEY, deviceId).commit();
		}
		return deviceId;
	}

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		Log.d(TAG, "onEvent, " + eventId + ", " + eventData);
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause, " + activity.getClass().getSimpleName());
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume, " + activity.getClass().getSimpleName());
	}
}
