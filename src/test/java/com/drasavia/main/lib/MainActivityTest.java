/*
 * Launches MainActivity from the manifest under Robolectric and checks its jobs through the lines
 * written to the log: analytics and account type, the bottom banner and its refresh, the
 * interstitial on a passed level, the kept no-ads choice, purchases, the Back key and lifecycle
 * forwarding. The helpers at the top are shared with other test classes.
 */
package com.drasavia.main.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drasavia.games.push.msg.GamePushReceiver;
import com.google.android.gms.ads.AdView;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Each job of MainActivity, launched by Robolectric from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Counts log entries under tag whose message equals message exactly; Robolectric clears the
	 * log before each test, so counts start at zero.
	 */
	public static int logged(String tag, String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Builds without creating, so the SIM operator is in place before setup runs onCreate, onStart
	 * and onResume.
	 */
	static MainActivity launch(String simOperator) {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		TelephonyManager telephony = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimOperator(simOperator);
		return controller.setup().get();
	}

	/**
	 * Depth-first search of the view tree; returns the first AdView found, or null when the tree
	 * holds none.
	 */
	static AdView findAdView(View view) {
		if (view instanceof AdView) {
			return (AdView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				AdView found = findAdView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void launchStartsTalkingDataAndSetsTheAccountTypeFromTheSimOperator() {
		// Counted before any activity is launched in this test, so init is expected to have run
		// once already.
		assertEquals(1, logged("TalkingDataGA", "init, appId=YOUR_TALKINGDATA_APP_ID, channel=YOUR_TALKINGDATA_CHANNEL"));
		String[][] operatorTypes = {
				{"46002", "TYPE1"}, {"46001", "TYPE2"}, {"46003", "TYPE3"}, {"31026", "ANONYMOUS"}};
		for (String[] operatorType : operatorTypes) {
			MainActivity activity = launch(operatorType[0]);
			assertSame(activity, MainActivity.s_instance);
			assertSame(activity, UnityPlayer.currentActivity);
			String account = TalkingDataGA.getDeviceId(activity);
			// The account id is the device id, stable for the install, so each launch must log its
			// own type once: 46002 gives TYPE1, 46001 TYPE2, 46003 TYPE3, and an operator outside
			// those three, here 31026, ANONYMOUS.
			assertEquals(operatorType[0], 1, logged("TalkingDataGA", "setAccountType, " + account + ", " + operatorType[1]));
		}
	}

	@Test
	public void bannerIsPinnedToTheBottomAndReloadedEveryTwentySeconds() {
		MainActivity activity = launch("46000");
		AdView banner = findAdView(activity.getWindow().getDecorView());
		assertNotNull(banner);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// Each loadAd here is answered at once with onAdLoaded, so the count equals the number of
		// loads.
		assertEquals(1, logged("crazyAds", "BannerAds::onAdLoaded"));

		// 19 seconds leave the count at 1; one more second reaches 20 and brings a second load, so
		// the reload interval is twenty seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
		assertEquals(1, logged("crazyAds", "BannerAds::onAdLoaded"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, logged("crazyAds", "BannerAds::onAdLoaded"));
	}

	@Test
	public void passLevelShowsTheInterstitialAndLoadsTheNextOne() {
		launch("46000");
		int loads = logged("crazyAds", "Interstitial::onAdLoaded");
		GameDataAnalytics.PassLevel("3");
		assertEquals(1, logged("crazyAds", "Interstitial::onAdOpened"));
		assertEquals(1, logged("crazyAds", "Interstitial::onAdClosed"));
		// show opens and closes the interstitial at once, and the close is expected to start
		// exactly one new load.
		assertEquals(loads + 1, logged("crazyAds", "Interstitial::onAdLoaded"));
	}

	@Test
	public void noAdsHidesTheBannerAndIsKeptForTheNextLaunch() {
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		AdView banner = findAdView(first.get().getWindow().getDecorView());
		Ads.setIsNoAd();
		assertEquals(View.GONE, banner.getVisibility());
		// The next launch in the same test must read the choice back: no banner in its tree and no
		// interstitial opened on a passed level.
		first.pause().stop().destroy();

		MainActivity next = launch("46000");
		assertNull(findAdView(next.getWindow().getDecorView()));
		GameDataAnalytics.PassLevel("4");
		assertEquals(0, logged("crazyAds", "Interstitial::onAdOpened"));
	}

	@Test
	public void purchaseSendsItsEventsAndAnswersTheCallersHandler() {
		MainActivity activity = launch("46000");
		final String[] answer = new String[1];
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				answer[0] = (String) msg.obj;
			}
		};
		// Index 7 is expected to be the good libao.1_1; the store answers every purchase unpaid,
		// so a touch and a false event are logged and the handler receives "failed".
		activity.callBilling(7, handler);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, logged("TalkingDataGA", "onEvent, libao.1_1_touch, null"));
		assertEquals(1, logged("TalkingDataGA", "onEvent, libao.1_1_false, null"));
		assertEquals("failed", answer[0]);

		// Reporting a paid result directly must send the true event and answer the same handler
		// with "success".
		activity.payResult(true, "libao.1_1");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, logged("TalkingDataGA", "onEvent, libao.1_1_true, null"));
		assertEquals("success", answer[0]);
	}

	@Test
	public void backEndsTheProcessOnlyWhileQuitIsAllowed() {
		MainActivity activity = launch("46000");
		GamePushReceiver.AllowGameQuit(false);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// With quit refused, Back only finishes the activity and the process lives on.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(activity.isFinishing());

		activity = launch("46000");
		GamePushReceiver.AllowGameQuit(true);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// With quit allowed, the key down alone ends the process, and the activity is not
		// finished.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesTalkingDataAndDestroyDropsTheAds() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause();
		assertEquals(1, logged("TalkingDataGA", "onPause, MainActivity"));
		controller.resume();
		// setup already resumed once, so this second resume makes two.
		assertEquals(2, logged("TalkingDataGA", "onResume, MainActivity"));

		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		// After destroy, twenty seconds bring no further banner load, so the refresh cycle stops
		// with the activity.
		assertEquals(1, logged("crazyAds", "BannerAds::onAdLoaded"));

		// Recreated: one refresh cycle and a freshly loaded interstitial for the new activity.
		int interstitialLoads = logged("crazyAds", "Interstitial::onAdLoaded");
		launch("46000");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		// One load from the first activity, plus the new banner's load at launch and its refresh
		// after twenty seconds, makes 3.
		assertEquals(3, logged("crazyAds", "BannerAds::onAdLoaded"));
		assertEquals(interstitialLoads + 1, logged("crazyAds", "Interstitial::onAdLoaded"));
	}
}
