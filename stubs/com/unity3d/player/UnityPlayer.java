// Stand-in for Unity's UnityPlayer: only the member the project reads. The Unity engine is not here.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	/** The activity that hosts the game, set by UnityPlayerActivity when it is created. */
	public static Activity currentActivity;
}
