/*
 * Checks that GameDataAnalytics writes each call to the log as its name followed by its arguments,
 * and that init tolerates a null context.
 */
package com.drasavia.main.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameDataAnalyticsTest {
	@Test
	public void eachCallLogsItsOwnNameWithItsValues() {
		HashMap<String, String> map = new HashMap<>();
		map.put("stage", "2");
		GameDataAnalytics.OnEvent("bonus", map);
		GameDataAnalytics.UserPayProp(9.99, "coin", 3, 0.5, 2);
		// The map prints through HashMap's toString, and the doubles 9.99 and 0.5 print unchanged,
		// all joined by a comma and a space.
		assertEquals(1, MainActivityTest.logged(GameDataAnalytics.TAG, "OnEvent, bonus, {stage=2}"));
		assertEquals(1, MainActivityTest.logged(GameDataAnalytics.TAG, "UserPayProp, 9.99, coin, 3, 0.5, 2"));
	}

	@Test
	public void initWithNoContextReportsItAndStillReturnsTrue() {
		assertTrue(GameDataAnalytics.init(null));
		// The error is expected as the first line under the tag, while init still answers true.
		ShadowLog.LogItem item = ShadowLog.getLogsForTag(GameDataAnalytics.TAG).get(0);
		assertEquals(Log.ERROR, item.type);
		assertEquals("GameDataAnalytics: context is null!!", item.msg);
	}
}
