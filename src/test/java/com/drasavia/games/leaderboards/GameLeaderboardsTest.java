/*
 * Checks the leaderboards helper three ways: that a launched MainActivity hands out one shared
 * GameLeaderboards object and passes its start and stop to it, that isPrime answers correctly on
 * small numbers, and that incrementAchievements on an object never attached to an activity only
 * logs.
 */
package com.drasavia.games.leaderboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drasavia.main.lib.MainActivity;
import com.drasavia.main.lib.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameLeaderboardsTest {
	private static final String TAG = "crazyGameLeaderboards";

	@Test
	public void mainActivityRegistersItsLeaderboardsAndForwardsStartAndStop() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Object leaderboards = MainActivity.GetLeaderboardsObj();
		assertTrue(leaderboards instanceof GameLeaderboards);
		assertEquals(leaderboards, GameLeaderboards.getLeaderboardsObj());
		// setup already ran onStart once, so pause and stop add just the one onStop that the next
		// lines count beside it.
		controller.pause().stop();
		assertEquals(1, MainActivityTest.logged(TAG, "onStart"));
		assertEquals(1, MainActivityTest.logged(TAG, "onStop"));
	}

	@Test
	public void isPrimeOnTheEdgesOfItsLoop() {
		GameLeaderboards leaderboards = new GameLeaderboards();
		assertFalse(leaderboards.isPrime(0));
		assertFalse(leaderboards.isPrime(1));
		assertTrue(leaderboards.isPrime(2));
		assertTrue(leaderboards.isPrime(3));
		assertFalse(leaderboards.isPrime(4));
		// 4 and 9 are the squares of 2 and 3, composites whose only proper factor equals their
		// square root.
		assertFalse(leaderboards.isPrime(9));
		assertTrue(leaderboards.isPrime(13));
	}

	@Test
	public void incrementAchievementsIsIgnoredWithoutAHandler() {
		GameLeaderboards leaderboards = new GameLeaderboards();
		leaderboards.incrementAchievements("BoredSteps", 1);
		// Construction and the call together are expected to write exactly one line under the tag.
		assertEquals(1, ShadowLog.getLogsForTag(TAG).size());
	}
}
