/*
 * Drives the Tapjoy offerwall and currency flow for the game through static state shared by all
 * callers. s4eTapJoyStart connects using the activity held in s4eVSE.ONA, and on success it
 * requests the offerwall placement and installs an earned-currency listener. offerwallPlacement
 * and the needUpdateTJplace flag together decide when a fresh placement is fetched: a show without
 * ready content, a failed or empty request and a dismissal all set the flag and lead to a new
 * request. A balance request spends the whole reported balance, and only after the spend succeeds
 * is the amount passed to native code through TJofferCallback.
 */
package com.jalrorel.game.free.darkages;

import android.util.Log;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

//=========================================================================================================

public final class tjMy
{
    private static final String TAG = tjMy.class.getSimpleName();
    private static final long CHAS = 3600000L;
    /**
     * Guards the debug logs; the SDK version line in s4eTapJoyStart is logged either way.
     */
    private static boolean needLog = false;
    
    /**
     * Placement name passed to Tapjoy.getPlacement on every offerwall request.
     */
    private static String TJofferPlace = "offerwall";
    /**
     * Set by the placement listener and by the show path so that the next request replaces the
     * placement; volatile so that writes made outside the synchronized methods are seen by them.
     */
    private static volatile boolean needUpdateTJplace = false;
    /**
     * Current placement, null until the first request and afterwards only ever assigned the result
     * of Tapjoy.getPlacement.
     */
    private static TJPlacement offerwallPlacement = null;

    //-----------------------------------------------------------------------------------
    public static void s4eTapJoyStart()
    {
        if (needLog) Log.i(TAG, "!!! s4eTapJoyStart()");
        Log.i(TAG, "!!! Tapjoy SDK Version:  " + Tapjoy.getVersion());
        // The result arrives through the listener below: a warning is ignored, and a failure only
        // logs and does not retry the connection.
        Tapjoy.connect(s4eVSE.ONA, "YOUR_TAPJOY_SDK_KEY",
                null, new TJConnectListener()
                {
                    @Override
                    public void onConnectSuccess()
                    {
                        onConnectSuccess_();
                    }

                    @Override
                    public void onConnectWarning(int i, String p_string)
                    {
                    }

                    @Override
                    public void onConnectFailure(int i, String p_string)
                    {
                        onConnectFail();
                    }
                });
    }

    //-----------------------------------------------------------------------------------
    public static void onConnectSuccess_()
    {
        if (needLog) Log.i(TAG, "!!! Tapjoy SDK connected");
        // Fetches the first placement right after connecting, so content can be ready before the
        // first show.
        s4eTapJoyRequestTJOF();

        Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener()
        {
            @Override
            public void onEarnedCurrency(String currencyName, final int amount)
            {
                // Earned currency is only logged here; the grant happens through
                // s4eTapJoyRequestTJbalans and the spend that follows it.
                if (needLog)
                    Log.i(TAG, "!!! You've just earned " + amount + " " + currencyName);
            }
        });
    }
    //-----------------------------------------------------------------------------------
    public static void onConnectFail()
    {
        if (needLog) Log.i(TAG, "!!! Tapjoy connect call failed");
    }
    //-----------------------------------------------------------------------------------
    public static void onStart()
    {
        if (needLog) Log.i(TAG, "!!! Tapjoy.onActivityStart ");
        // Reached through s4eVSE.onStart and onStop, so Tapjoy follows the lifecycle of the shared
        // ONA activity.
        Tapjoy.onActivityStart(s4eVSE.ONA);
    }
    //-----------------------------------------------------------------------------------
    public static void onStop()
    {
        if (needLog) Log.i(TAG, "!!! Tapjoy.onActivityStop ");
        Tapjoy.onActivityStop(s4eVSE.ONA);
    }
    //-----------------------------------------------------------------------------------

    //-----------------------------------------------------------------------------------
    public static synchronized void s4eTapJoyRequestTJOF()
    {
        // A new placement is fetched only when none exists or a refresh was flagged; otherwise
        // repeated calls leave the pending request alone.
        if ((offerwallPlacement == null) || (needUpdateTJplace))
        {
            // Cleared before the request, so that a failure or an empty result reported for this
            // new request sets it again and the next call retries.
            needUpdateTJplace = false;
            if (needLog) Log.i(TAG, "!!! offerwallPlacement is null. ---> s4eTapJoyRequestTJOF()");
            // Replaces any earlier placement, which this class no longer references.
            offerwallPlacement = Tapjoy.getPlacement(TJofferPlace, placementListener);
            offerwallPlacement.requestContent();
        }
    }
    //-----------------------------------------------------------------------------------
    public static synchronized void s4eTapJoyShowTJOF()
    {
        // With no placement yet, showing turns into a request, and the caller must call again once
        // content has arrived.
        if (offerwallPlacement == null)
        {
            if (needLog) Log.i(TAG, "!!! offerwallPlacement is null. No offerwall to show");
            needUpdateTJplace = true;
            s4eTapJoyRequestTJOF();
        }
        else
        {
            // Content must be both available and ready; in either failing case nothing is shown,
            // and the flag makes the request below replace the current placement with a new one.
            if (offerwallPlacement.isContentAvailable())
            {
                if (offerwallPlacement.isContentReady())
                {
                    offerwallPlacement.showContent();
                }
                else
                {
                    if (needLog) Log.i(TAG, "!!! offerwall not ready to show");
                    needUpdateTJplace = true;
                    s4eTapJoyRequestTJOF();
                }
            }
            else
            {
                if (needLog) Log.i(TAG, "!!! No offerwall to show");
                needUpdateTJplace = true;
                s4eTapJoyRequestTJOF();
            }
        }
    }
    //-----------------------------------------------------------------------------------
    public static void s4eTapJoyRequestTJbalans()
    {
        // The result arrives later in balanceListener, which spends the balance and grants the
        // reward; this call returns before that.
        Tapjoy.getCurrencyBalance(balanceListener);
        if (needLog) Log.i(TAG, "!!! Starting Tapjoy.getCurrencyBalance(tgcbl)...");
    }
    //-----------------------------------------------------------------------------------
    private static void callSpendCurrency(final int amount)
    {
        // The reward is handed to native code only once the amount is spent. If spending fails,
        // nothing is granted, and the balance is granted on a later balance request.
        Tapjoy.spendCurrency(amount, new TJSpendCurrencyListener()
        {
            @Override
            public void onSpendCurrencyResponse(String currencyName, int balance)
            {
                // Native code receives the amount that was asked to be spent, captured from the
                // balance report, not the balance argument given here; a report of 30 spends 30
                // and passes 30.
                TJofferCallback(amount);
            }

            @Override
            public void onSpendCurrencyResponseFailure(String error)
            {
            }
        });
    }
    //-----------------------------------------------------------------------------------
    public static native void TJofferCallback(int amount);
    //-----------------------------------------------------------------------------------
    static TJGetCurrencyBalanceListener balanceListener = new TJGetCurrencyBalanceListener()
    {
        @Override
        public void onGetCurrencyBalanceResponse(String currencyName, int balance)
        {
            if (needLog) Log.i(TAG, "!!! currencyName: " + currencyName);
            if (needLog) Log.i(TAG, "!!! balance: " + balance);
            if (needLog) Log.i(TAG, "!!! amount: " + balance);

            // A zero or negative balance grants nothing and spends nothing. The whole balance is
            // spent on every report, and the reward follows the spend.
            if (balance > 0)
            {
                callSpendCurrency(balance);
            }
        }

        @Override
        public void onGetCurrencyBalanceResponseFailure(String error)
        {
            if (needLog) Log.i(TAG, "!!! getCurrencyBalance error: " + error);
        }
    };
    //-----------------------------------------------------------------------------------

    static TJPlacementListener placementListener = new TJPlacementListener()
    {
        @Override
        public void onRequestSuccess(TJPlacement placement)
        {
            if (needLog)
                Log.i(TAG, "!!! onRequestSuccess for placement " + placement.getName());

            // A successful request with nothing to offer flags a refresh, so the next request or
            // show fetches again and does not keep the empty placement.
            if (!placement.isContentAvailable())
            {
                if (needLog)
                    Log.i(TAG, "!!! No Offerwall content available");
                needUpdateTJplace = true;
            }
        }

        @Override
        public void onRequestFailure(TJPlacement placement, TJError error)
        {
            if (needLog)
                Log.i(TAG, "!!! Offerwall error: " + error.message);
            // A failed request also flags a refresh; the retry happens on the next request or show
            // call, not here.
            needUpdateTJplace = true;
        }

        @Override
        public void onContentReady(TJPlacement placement)
        {
            if (needLog)
                Log.i(TAG, "!!! onContentReady for placement " + placement.getName());
        }

        @Override
        public void onContentShow(TJPlacement placement)
        {
            if (needLog)
                Log.i(TAG, "!!! onContentShow for placement " + placement.getName());
        }

        @Override
        public void onContentDismiss(TJPlacement placement)
        {
            if (needLog)
                Log.i(TAG, "!!! onContentDismiss for placement " + placement.getName());
            // After the offerwall closes, a new placement is flagged and requested at once, so the
            // next show can find fresh content.
            needUpdateTJplace = true;
            s4eTapJoyRequestTJOF();
        }
    };
    //-----------------------------------------------------------------------------------
}
//=========================================================================================================
