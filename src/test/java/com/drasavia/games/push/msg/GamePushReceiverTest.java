/*
 * Drives GamePushReceiver under Robolectric in two ways. Broadcasts sent to the application must
 * reach the receiver declared in the manifest. The static checks GameIsKilled and IsConnectToNet
 * must follow Unity's current activity and the active network as they change.
 */
package com.drasavia.games.push.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.drasavia.main.lib.MainActivity;
import com.drasavia.main.lib.MainActivityTest;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class GamePushReceiverTest {
	@Test
	public void theManifestDeliversTheHalfHourAndBootBroadcasts() {
		Application application = RuntimeEnvironment.getApplication();
		application.sendBroadcast(new Intent(GamePushReceiver.ACTION_MYSELF_HALFHOUR));
		application.sendBroadcast(new Intent(GamePushReceiver.ACTION_BOOT_COMPLETED));
		// Broadcasts are queued on the main looper, so idling it is what delivers both; one
		// onReceive line is expected for each.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, MainActivityTest.logged(GamePushReceiver.TAG, "onReceive"));
	}

	@Test
	public void gameIsKilledAndIsConnectToNetFollowUnitysActivityAndTheNetwork() {
		// Static fields keep their values between tests in the same run, so both are cleared
		// before the no-activity case.
		UnityPlayer.currentActivity = null;
		GamePushReceiver.mContext = null;
		assertTrue(GamePushReceiver.GameIsKilled());
		assertFalse(GamePushReceiver.IsConnectToNet());

		// Creating the activity sets UnityPlayer.currentActivity, and Robolectric's active network
		// starts out connected, so both answers flip.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(GamePushReceiver.GameIsKilled());
		assertTrue(GamePushReceiver.IsConnectToNet());

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false,
				NetworkInfo.State.DISCONNECTED));
		assertFalse(GamePushReceiver.IsConnectToNet());
		// A null active network must also read as offline rather than throw.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(GamePushReceiver.IsConnectToNet());
	}
}
