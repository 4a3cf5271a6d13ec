/*
 * Drives one launch of the app under Robolectric, with the four shadow classes registered through
 * @Config. run finds the launcher from the manifest, takes it through setup and a focus change,
 * reports three config entries read by Strings, then tears it down. Each "== " line on stdout
 * comes from run or a shadow, and ShadowLog mixes in Log output.
 */
package com.jalrorel;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import com.jalrorel.game.free.darkages.maxMy;
import com.jalrorel.game.free.darkages.tjMy;
import com.jalrorel.sdk.android.Strings;
import com.jalrorel.sdk.s4echartboost.ChartBoostActivity;

/**
 * Starts the program as Android does: the launcher activity named by the manifest, taken through
 * its lifecycle. This plays the engine's part and no more: the game's native side is a host, and
 * the shadows listed here answer its `native` methods by printing what they receive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.TjNative.class, Start.MaxNative.class, Start.BillingNative.class, Start.ChartboostNative.class})
public class Start
{
	// Each shadow method must match its target's name and parameter types to stand in for it.
	@Implements(tjMy.class)
	public static class TjNative
	{
		@Implementation public static void TJofferCallback(int amount) { System.out.println("== native TJofferCallback(" + amount + ")"); }
	}

	@Implements(maxMy.class)
	public static class MaxNative
	{
		@Implementation public static void MAXRewardCallback(int randomID) { System.out.println("== native MAXRewardCallback(" + randomID + ")"); }
	}

	// Named by string rather than by class literal, so this file compiles without a reference to
	// that class.
	@Implements(className = "com.jalrorel.abilling.s4eAndroidBilling")
	public static class BillingNative
	{
		@Implementation public void s4eABillingHandlePurchaseEvent(int billingId, String code, int status, int result, Object transaction, String hwValue) { System.out.println("== native s4eABillingHandlePurchaseEvent(" + billingId + ", " + code + ", " + status + ", " + result + ", " + transaction + ", " + hwValue + ")"); }
		@Implementation public void s4eABillingHandleSkuDetails(int billingId, String skuDetails) { System.out.println("== native s4eABillingHandleSkuDetails(" + billingId + ", " + skuDetails + ")"); }
	}

	@Implements(ChartBoostActivity.class)
	public static class ChartboostNative
	{
		@Implementation public void InterstitialReceived(int id) { System.out.println("== native InterstitialReceived(" + id + ")"); }
		@Implementation public void InterstitialReceivedError(int id) { System.out.println("== native InterstitialReceivedError(" + id + ")"); }
		@Implementation public void InterstitialStarted(int id) { System.out.println("== native InterstitialStarted(" + id + ")"); }
		@Implementation public void InterstitialEndedDismissed(int id) { System.out.println("== native InterstitialEndedDismissed(" + id + ")"); }
		@Implementation public void InterstitialEndedClosed(int id) { System.out.println("== native InterstitialEndedClosed(" + id + ")"); }
		@Implementation public void InterstitialEndedClicked(int id) { System.out.println("== native InterstitialEndedClicked(" + id + ")"); }
		@Implementation public void RewardedVideoReceived(int id) { System.out.println("== native RewardedVideoReceived(" + id + ")"); }
		@Implementation public void RewardedVideoReceivedError(int id) { System.out.println("== native RewardedVideoReceivedError(" + id + ")"); }
		@Implementation public void RewardedVideoStarted(int id) { System.out.println("== native RewardedVideoStarted(" + id + ")"); }
		@Implementation public void RewardedVideoEndedDismissed(int id) { System.out.println("== native RewardedVideoEndedDismissed(" + id + ")"); }
		@Implementation public void RewardedVideoEndedClosed(int id) { System.out.println("== native RewardedVideoEndedClosed(" + id + ")"); }
		@Implementation public void RewardedVideoEndedClicked(int id) { System.out.println("== native RewardedVideoEndedClicked(" + id + ")"); }
		@Implementation public void RewardedVideoEndedSuccess(int reward) { System.out.println("== native RewardedVideoEndedSuccess(" + reward + ")"); }
	}

	@Test
	public void run() throws Exception
	{
		// Sends android.util.Log output, including the bridges' Log.i lines, to stdout beside the
		// "== " lines.
		ShadowLog.stream = System.out;
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// Resolved through the package manager as Android would, so the test follows the
		// manifest's launcher rather than a hard-coded class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		System.out.println("== launching " + launch.getComponent().getClassName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, postCreate and resume and makes the window visible.
		// windowFocusChanged(true) then reaches the launcher's onWindowFocusChanged.
		ActivityController<? extends Activity> app = Robolectric.buildActivity(launcher, launch).setup().windowFocusChanged(true);
		// getProperty returns null for any key the config lacks, so a missing entry prints as
		// null.
		System.out.println("== app config read: HIDENAV=" + Strings.getProperty("HIDENAV") + " AUTOAEL=" + Strings.getProperty("AUTOAEL") + " DMVER2=" + Strings.getProperty("DMVER2"));
		System.out.println("== leaving");
		// stop and destroy reach the activity's onStop and onDestroy, so listener teardown also
		// runs.
		app.pause().stop().destroy();
	}
}
