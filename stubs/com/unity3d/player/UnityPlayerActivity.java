// Stand-in for Unity's UnityPlayerActivity: an empty Activity that makes itself Unity's current
// activity when created. The Unity engine and its game view are not here.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
	}
}
