/*
 * Checks that AppsFlyerActivity, installed at startup through the app config, reports launches to
 * AppsFlyerLib and turns the game's calls into tracked events. AppsFlyerLib is a singleton, and
 * its recorded launches, event names and values are cleared before each test.
 */
package com.jalrorel.sdk.s4eappsflyer;

import static org.junit.Assert.*;

import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.jalrorel.sdk.android.HCApplication;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerActivityTest
{
	private final AppsFlyerLib lib = AppsFlyerLib.getInstance();
	private AppsFlyerActivity af;

	@Before
	public void start()
	{
		AppsFlyerActivity.DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
		lib.launches.clear();
		lib.eventNames.clear();
		lib.eventValues.clear();
		Robolectric.buildActivity(HCApplication.class).setup(); // the app config's AUTOAEL installs AppsFlyerActivity
		af = new AppsFlyerActivity(); // as the game's native side creates it
	}

	@Test
	public void tracksFromTheStartAndAsTheGameCalls()
	{
		assertTrue(lib.tracking);
		// One launch for each lifecycle step that the activity setup runs, both with the DEV_KEY
		// set in start.
		assertEquals(List.of("YOUR_APPSFLYER_DEV_KEY", "YOUR_APPSFLYER_DEV_KEY"), lib.launches); // create, resume

		af.s4eAppsFlyerStartTracker("KEY1", "");
		af.s4eAppsFlyerSetDebug(true);
		af.s4eAppsFlyerTrackEvent("level", "n=3");
		af.s4eAppsFlyerTrackPurchaseEvent("gold", "inapp", "0.99", "USD", 2);
		assertEquals("KEY1", lib.devKey);
		// Starting the tracker adds a third launch with its own key.
		assertEquals("KEY1", lib.launches.get(2));
		assertTrue(lib.debugLog);
		assertEquals(List.of("level", AFInAppEventType.PURCHASE), lib.eventNames);
		assertEquals(Map.of("n", "3"), lib.eventValues.get(0));
		assertEquals(Map.of("af_revenue", "0.99", "af_content_type", "inapp", "af_content_id", "gold", "af_currency", "USD", "af_quantity", 2), lib.eventValues.get(1));
	}

	@Test
	public void eventStringParsing()
	{
		// "alone" has no '=' and is skipped, "a=b=c" keeps only "b", and the later k=2 replaces
		// k=1.
		af.s4eAppsFlyerTrackEvent("e", "alone,a=b=c,k=1,k=2");
		assertEquals(Map.of("a", "b", "k", "2"), lib.eventValues.get(0));
	}

	@Test
	public void onlyTheFirstTrackerKeyApplies()
	{
		af.s4eAppsFlyerStartTracker("FIRST", "");
		af.s4eAppsFlyerStartTracker("SECOND", "");
		assertEquals("FIRST", lib.devKey);
		// Two launches come from setup and one from the first start; the second start adds none.
		assertEquals(3, lib.launches.size());
	}
}
