/*
 * Stand-in for the offerwall SDK (an ad service, not part of this project): called members only.
 * connect always succeeds; placements come from TJPlacement; the currency balance starts at 0 and
 * only awardCurrency, which no code of the program calls (a test's own call), raises it; spending
 * lowers it; remote notifications are kept in receivedNotifications.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class Tapjoy
{
    static boolean connected = false;
    private static int balance = 0;
    private static TJEarnedCurrencyListener earnedListener = null;
    public static final List<Map<String, String>> receivedNotifications = new ArrayList<Map<String, String>>();

    public static String getVersion()
    {
        // A fixed text, unlike the real SDK, which returns its version.
        return "stand-in";
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener)
    {
        // Connects at once, ignoring key and flags; the real SDK connects over the network.
        connected = true;
        listener.onConnectSuccess();
        return true;
    }

    public static void onActivityStart(Activity activity)
    {
    }

    public static void onActivityStop(Activity activity)
    {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener)
    {
        return new TJPlacement(name, listener);
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener)
    {
        earnedListener = listener;
    }

    /** Raises the balance as a completed offer would; for a test's own call only. */
    public static void awardCurrency(int amount)
    {
        balance += amount;
        if (earnedListener != null) earnedListener.onEarnedCurrency("currency", amount);
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener)
    {
        if (!connected) listener.onGetCurrencyBalanceResponseFailure("not connected");
        else listener.onGetCurrencyBalanceResponse("currency", balance);
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener)
    {
        if (!connected || amount > balance)
        {
            listener.onSpendCurrencyResponseFailure(connected ? "balance too low" : "not connected");
            return;
        }
        balance -= amount;
        listener.onSpendCurrencyResponse("currency", balance);
    }

    public static void setReceiveRemoteNotification(Context context, Map<String, String> data)
    {
        receivedNotifications.add(data);
    }
}
