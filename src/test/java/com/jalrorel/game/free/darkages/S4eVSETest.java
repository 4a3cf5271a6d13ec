/*
 * Exercises s4eVSE, the game's bridge to offerwall, notification, analytics, rewarded video and
 * version helpers, under Robolectric. Two shadows replace the native callbacks of tjMy and maxMy
 * and record the amounts and ids they receive. The helpers and SDK classes keep their state in
 * static fields, so start resets those fields by reflection before it builds the activity and
 * s4eVSE. Queued main-looper work runs only when a test idles the looper, which several tests do
 * between a call and its check.
 */
package com.jalrorel.game.free.darkages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.amplitude.api.Amplitude;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.messaging.RemoteMessage;
import com.jalrorel.sdk.android.HCApplication;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {S4eVSETest.TjNative.class, S4eVSETest.MaxNative.class})
public class S4eVSETest
{
	/** The game's native side. */
	@Implements(tjMy.class)
	public static class TjNative
	{
		/**
		 * Amounts granted to the game, in call order.
		 */
		static final List<Integer> got = new ArrayList<Integer>();
		@Implementation public static void TJofferCallback(int amount) { got.add(amount); }
	}

	@Implements(maxMy.class)
	public static class MaxNative
	{
		static final List<Integer> got = new ArrayList<Integer>();
		@Implementation public static void MAXRewardCallback(int randomID) { got.add(randomID); }
	}

	private HCApplication activity;
	private s4eVSE vse;

	// Works only on static fields, because the value is set with a null instance; private fields
	// are made accessible first.
	static void setStatic(Class<?> c, String name, Object value) throws Exception
	{
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static Object getStatic(Class<?> c, String name) throws Exception
	{
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	@Before
	public void start() throws Exception
	{
		// The SDKs and the helpers keep their state in static fields; each test starts afresh.
		setStatic(tjMy.class, "offerwallPlacement", null);
		setStatic(tjMy.class, "needUpdateTJplace", false);
		setStatic(Tapjoy.class, "connected", false);
		setStatic(Tapjoy.class, "balance", 0);
		TjNative.got.clear();
		MaxNative.got.clear();
		// Built after the reset, so anything that runs during activity start sees the cleared
		// state.
		activity = Robolectric.buildActivity(HCApplication.class).setup().get();
		vse = new s4eVSE(); // as MainActivityEventListener and the game create it
	}

	private static TJPlacement placement() throws Exception
	{
		// offerwallPlacement is private; the tests read it to tell whether a new placement object
		// was requested.
		return (TJPlacement) getStatic(tjMy.class, "offerwallPlacement");
	}

	private static void idle()
	{
		// Robolectric holds posted tasks on the main looper until it is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void offerwallShowsAndEarnedCurrencyReachesTheGame() throws Exception
	{
		vse.s4eTapJoyStart();
		TJPlacement first = placement();
		assertTrue(first.isContentAvailable());
		// Runs the queued main-looper work before the offerwall is shown.
		idle();
		vse.s4eTapJoyShowTJOF();
		assertFalse(first.isContentAvailable()); // shown and dismissed
		assertNotSame(first, placement()); // requested again after the dismissal
		assertTrue(placement().isContentAvailable());

		// Puts 5 into Tapjoy's balance, which the next balance request hands to TJofferCallback.
		Tapjoy.awardCurrency(5);
		vse.s4eTapJoyRequestTJbalans();
		vse.s4eTapJoyRequestTJbalans(); // spent: nothing more to grant
		assertEquals(List.of(5), TjNative.got);
	}

	@Test
	public void showWithoutReadyContentRequestsAgain() throws Exception
	{
		// While Tapjoy is connected, placement requests succeed, as the failed request after
		// disconnecting shows.
		setStatic(Tapjoy.class, "connected", true);
		vse.s4eTapJoyShowTJOF(); // no placement yet
		TJPlacement notReady = placement();
		assertTrue(notReady.isContentAvailable());
		vse.s4eTapJoyShowTJOF(); // available, not ready: not shown
		assertTrue(notReady.isContentAvailable());
		// Showing content that is not ready replaces the placement with a new request.
		assertNotSame(notReady, placement());

		setStatic(Tapjoy.class, "connected", false);
		vse.s4eTapJoyShowTJOF(); // the request fails: nothing available
		TJPlacement failed = placement();
		assertFalse(failed.isContentAvailable());
		setStatic(Tapjoy.class, "connected", true);
		vse.s4eTapJoyRequestTJOF(); // the failure marked it stale
		assertNotSame(failed, placement());
		assertTrue(placement().isContentAvailable());
	}

	@Test
	public void requestKeepsAFreshPlacement() throws Exception
	{
		setStatic(Tapjoy.class, "connected", true);
		vse.s4eTapJoyRequestTJOF();
		TJPlacement p = placement();
		vse.s4eTapJoyRequestTJOF();
		// While the first placement is still fresh, a second request keeps the same object.
		assertSame(p, placement());
	}

	@Test
	public void noPositiveBalanceGrantsNothing()
	{
		vse.s4eTapJoyStart();
		vse.s4eTapJoyRequestTJbalans();
		// Calls the listener directly with a negative amount. Together with the zero balance of
		// the first request, the test expects nothing granted for amounts of zero or below.
		tjMy.balanceListener.onGetCurrencyBalanceResponse("currency", -3);
		assertEquals(List.of(), TjNative.got);
	}

	@Test
	public void pushMessageDataReachesTheOfferwallSdk()
	{
		FCMMessageService service = Robolectric.buildService(FCMMessageService.class).create().get();
		Bundle data = new Bundle();
		data.putString("offer", "7");
		service.onMessageReceived(new RemoteMessage(data));
		// Compares only the last notification Tapjoy received, because the list is static and
		// other tests may have added to it.
		assertEquals(Map.of("offer", "7"), Tapjoy.receivedNotifications.get(Tapjoy.receivedNotifications.size() - 1));
	}

	@Test
	public void notificationIsShownAfterItsDelay() throws Exception
	{
		vse.EnableNotifications33();
		// This call asks the activity for the POST_NOTIFICATIONS permission and nothing else.
		assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

		// Alarms then fire by themselves once the looper clock passes their time.
		ShadowAlarmManager.setAutoSchedule(true);
		// The delay is in seconds: 59 seconds later nothing is shown, and at 60 seconds
		// notification 7 appears.
		vse.AndroidNotificationCreate("Title", 7, 60, "Come back", "no_such_icon", "icon", "daily", 0, true);
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertNull(shadowOf(nm).getNotification(7));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Notification n = shadowOf(nm).getNotification(7);
		assertEquals("Title", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("daily", n.getChannelId());
		assertNotNull(nm.getNotificationChannel("daily"));
		// The first icon name has no drawable; the test expects R.drawable.icon, the name passed
		// next.
		assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
		assertNotNull(n.contentIntent);
	}

	@Test
	public void cancelTypesSelectPendingShownOrBoth() throws Exception
	{
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		int[] types = {AndroidNotifications.CANCEL_PENDING, AndroidNotifications.CANCEL_SHOWN, AndroidNotifications.CANCEL_BOTH};
		// Each id gets one shown notification from a zero-delay alarm fired at once, then a second
		// alarm 600 seconds out that stays pending.
		for (int id = 0; id < types.length; id++)
		{
			vse.AndroidNotificationCreate("t", id, 0, "x", null, null, "c", 0, false);
			// The zero-delay alarm is the earliest scheduled, so peekNextScheduledAlarm picks it
			// over the pending 600-second alarms of earlier ids.
			alarms.fireAlarm(alarms.peekNextScheduledAlarm());
			idle();
			vse.AndroidNotificationCreate("t", id, 600, "x", null, null, "c", 0, false);
		}
		for (int id = 0; id < types.length; id++) vse.AndroidNotificationCancel(id, types[id]);
		List<Integer> pending = new ArrayList<Integer>();
		for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) pending.add(shadowOf(a.operation).getRequestCode());
		// Traced: id 0 loses its pending alarm and keeps its shown notification, id 1 loses the
		// shown one and keeps its alarm, and id 2 loses both. So only request code 1 is still
		// scheduled, and only notification 0 is shown.
		assertEquals(List.of(1), pending);
		assertNotNull(shadowOf(nm).getNotification(0));
		assertNull(shadowOf(nm).getNotification(1));
		assertNull(shadowOf(nm).getNotification(2));
	}

	@Test
	public void analyticsEventsReachTheSdk() throws Exception
	{
		vse.amplitudeStart("test-key");
		BlockingQueue<JSONObject> events = new LinkedBlockingQueue<JSONObject>();
		// The middleware sees each event's JSON before it is sent, and the blocking queue lets the
		// test wait for events that may arrive after the calls return.
		Amplitude.getInstance().addEventMiddleware((payload, next) -> events.add(payload.event));
		vse.amplitudeSendEvent("level_up", "{\"level\":3}");
		vse.amplitudeSendRevenueEvent(5);
		Map<String, JSONObject> byType = new java.util.HashMap<String, JSONObject>();
		// The two events may arrive in either order, so they are keyed by event type. A poll that
		// times out returns null, and the test then fails on getString.
		for (int i = 0; i < 2; i++)
		{
			JSONObject event = events.poll(10, TimeUnit.SECONDS);
			byType.put(event.getString("event_type"), event.getJSONObject("event_properties"));
		}
		assertEquals(3, byType.get("level_up").getInt("level"));
		// A revenue of 5 is expected under event type revenue_amount with $price 5.0.
		assertEquals(5.0, byType.get("revenue_amount").getDouble("$price"), 0);
	}

	@Test
	public void rewardedVideoRewardsTheGameWithItsId()
	{
		vse.MAXStart();
		assertTrue(vse.MAXIsRewardedVideoReady());
		// The id 42 comes back unchanged through MAXRewardCallback.
		vse.MAXRewardedVideoShow(42);
		assertEquals(List.of(42), MaxNative.got);
		assertTrue(vse.MAXIsRewardedVideoReady()); // loaded again after it closed
		vse.MAXdebug();
		assertTrue(AppLovinSdk.getInstance(activity).mediationDebuggerShown);
	}

	@Test
	public void versionComesFromTheManifest()
	{
		assertEquals(1, vse.getVersionCode());
		assertEquals("1.0", vse.getVersionName());
		assertEquals("_1", s4eVSE.xvost);
	}

	@Test
	public void versionLookupFailingGivesDefaults()
	{
		// Clearing ONA makes the version lookup fail, and the getters then return defaults instead
		// of throwing.
		s4eVSE.ONA = null;
		assertEquals(0, vse.getVersionCode());
		assertEquals("", vse.getVersionName());
	}
}
