/*
 * Drives ChartBoostActivity as the game does: start configures and starts it, and tests then cache
 * and show ads by location name. A Robolectric shadow replaces its callback methods into native
 * code and records each call in order. Tests compare the whole sequence of ad events the game
 * would hear.
 */
package com.jalrorel.sdk.s4echartboost;

import static org.junit.Assert.*;

import com.chartboost.sdk.Chartboost;
import com.jalrorel.sdk.android.HCApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChartBoostActivityTest.NativeSide.class)
public class ChartBoostActivityTest
{
	/** The game's native side: each call as "Name(arg)". */
	@Implements(ChartBoostActivity.class)
	public static class NativeSide
	{
		/**
		 * Static, so it collects calls from any ChartBoostActivity instance; it is cleared before
		 * each test.
		 */
		static final List<String> got = new ArrayList<String>();
		@Implementation public void InterstitialReceived(int id) { got.add("InterstitialReceived(" + id + ")"); }
		@Implementation public void InterstitialReceivedError(int id) { got.add("InterstitialReceivedError(" + id + ")"); }
		@Implementation public void InterstitialStarted(int id) { got.add("InterstitialStarted(" + id + ")"); }
		@Implementation public void InterstitialEndedDismissed(int id) { got.add("InterstitialEndedDismissed(" + id + ")"); }
		@Implementation public void InterstitialEndedClosed(int id) { got.add("InterstitialEndedClosed(" + id + ")"); }
		@Implementation public void RewardedVideoReceived(int id) { got.add("RewardedVideoReceived(" + id + ")"); }
		@Implementation public void RewardedVideoReceivedError(int id) { got.add("RewardedVideoReceivedError(" + id + ")"); }
		@Implementation public void RewardedVideoStarted(int id) { got.add("RewardedVideoStarted(" + id + ")"); }
		@Implementation public void RewardedVideoEndedDismissed(int id) { got.add("RewardedVideoEndedDismissed(" + id + ")"); }
		@Implementation public void RewardedVideoEndedClosed(int id) { got.add("RewardedVideoEndedClosed(" + id + ")"); }
		@Implementation public void RewardedVideoEndedSuccess(int reward) { got.add("RewardedVideoEndedSuccess(" + reward + ")"); }
	}

	private ChartBoostActivity cb;

	@Before
	public void start()
	{
		NativeSide.got.clear();
		Robolectric.buildActivity(HCApplication.class).setup();
		cb = new ChartBoostActivity(); // as the game's native side creates it
		cb.SetAppId("app");
		cb.SetAppSignature("signature");
		cb.Start();
	}

	@Test
	public void adsShowAndTheGameHearsTheirEvents()
	{
		cb.CacheInterstitial("Menu");
		assertTrue(Chartboost.hasInterstitial("Menu"));
		cb.ShowInterstitial("Menu");
		cb.CacheRewardedVideo("Shop");
		cb.ShowRewardedVideo("Shop");
		cb.CacheMoreApps("More");
		cb.ShowMoreApps("More");
		assertFalse(cb.OnKeyBackPressed());
		cb.Suspend();
		cb.Destroy();
		// Each shown ad ends closed, then dismissed. The more-apps calls add nothing to the list,
		// and the success callback carries Chartboost's reward value, here 1.
		assertEquals(List.of("InterstitialReceived(0)", "InterstitialStarted(0)", "InterstitialEndedClosed(0)", "InterstitialEndedDismissed(0)",
				"RewardedVideoReceived(0)", "RewardedVideoStarted(0)", "RewardedVideoEndedSuccess(1)", "RewardedVideoEndedClosed(0)", "RewardedVideoEndedDismissed(0)"),
				NativeSide.got);
	}

	@Test
	public void showingWithNothingCachedCachesInstead()
	{
		cb.ShowInterstitial("Level");
		assertTrue(Chartboost.hasInterstitial("Level"));
		// Showing an uncached interstitial only caches it, so the test expects the received event
		// and no start.
		assertEquals(List.of("InterstitialReceived(0)"), NativeSide.got);
	}

	@Test
	public void rewardedVideoEventsCarryTheRewardAndLoadErrors()
	{
		// With nothing cached, a rewarded video reports a load error instead.
		cb.ShowRewardedVideo("Empty");
		// The success callback reads this value. It is set back to 1 afterwards because the field
		// is static and another test expects 1.
		Chartboost.rewardedVideoReward = 25;
		cb.CacheRewardedVideo("Bonus");
		cb.ShowRewardedVideo("Bonus");
		Chartboost.rewardedVideoReward = 1;
		assertEquals(List.of("RewardedVideoReceivedError(0)", "RewardedVideoReceived(0)", "RewardedVideoStarted(0)", "RewardedVideoEndedSuccess(25)",
				"RewardedVideoEndedClosed(0)", "RewardedVideoEndedDismissed(0)"), NativeSide.got);
	}
}
