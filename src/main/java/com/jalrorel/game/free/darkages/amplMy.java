/*
 * Sends analytics to the Amplitude SDK. amplitudeStart initializes the shared client with the key
 * and turns on foreground tracking, and the two send methods log plain and revenue events on that
 * same instance, so they expect amplitudeStart to have run.
 */
package com.jalrorel.game.free.darkages;

import android.util.Log;

import com.amplitude.api.Amplitude;
import com.amplitude.api.Revenue;

import org.json.JSONException;
import org.json.JSONObject;

//=========================================================================================================

public final class amplMy
{
    private static final String TAG = amplMy.class.getSimpleName();
    private static boolean needLog = false;

    //-----------------------------------------------------------------------------------
    public static void amplitudeStart(String api_key)
    {
        if (needLog) Log.i(TAG, "!!! amplitudeStart()");
        Amplitude.getInstance().initialize(s4eVSE.ONA, api_key).enableForegroundTracking(s4eVSE.ONA.getApplication());
    }
    //-----------------------------------------------------------------------------------
    public static void amplitudeSendEvent(String eventName, String eventProperties)
    {
        // Properties that are not a JSON object are dropped; the event is still sent.
        JSONObject properties = null;
        try
        {
            properties = new JSONObject(eventProperties);
        }
        catch (JSONException e)
        {
            if (needLog) Log.i(TAG, "!!! event properties are not JSON: " + eventProperties);
        }
        // When properties is null the event is still logged, just with no properties; for example,
        // "not json" fails to parse and leaves it null.
        Amplitude.getInstance().logEvent(eventName, properties);
    }
    //-----------------------------------------------------------------------------------
    public static void amplitudeSendRevenueEvent(int toFloat)
    {
        // The int is widened to float, so 5 becomes 5.0. Only the price is set, with no product id
        // or quantity.
        float price = toFloat;
        if (needLog) Log.i(TAG, "!!! amplitudeSendRevenueEvent " + price);
        Amplitude.getInstance().logRevenueV2(new Revenue().setPrice(price));
    }
    //-----------------------------------------------------------------------------------
}
//=========================================================================================================
