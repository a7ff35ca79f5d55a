package com.drasavia.main.lib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.KeyEvent;

import com.drasavia.games.push.msg.GamePushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/**
 * The start, not part of the test run: Robolectric, the Android host here, launches the app from
 * its manifest, and this does what the game's Unity scripts would. The README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void play() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		System.out.println("== the game passes level 3");
		GameDataAnalytics.PassLevel("3");

		System.out.println("== the game buys item 4");
		activity.callBilling(4, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				System.out.println("== purchase answer: " + msg.obj);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("== Unity asks for the leaderboards: " + MainActivity.GetLeaderboardsObj());

		System.out.println("== the half-hour alarm goes off");
		activity.sendBroadcast(new Intent(GamePushReceiver.ACTION_MYSELF_HALFHOUR));
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("== the player presses Back, quit allowed");
		GamePushReceiver.AllowGameQuit(true);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		System.out.println("== process ended: " + ShadowProcess.wasKilled(Process.myPid()));
	}
}
