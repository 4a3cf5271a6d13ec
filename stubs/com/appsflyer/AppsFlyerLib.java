/*
 * Stand-in for the attribution SDK (an ad service, not part of this project): called members
 * only. Nothing is sent anywhere; the singleton keeps what it is given: the dev key, whether
 * tracking started, the debug log setting, the dev key of each app launch and each event.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib
{
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public String devKey = null;
    public boolean tracking = false;
    public boolean debugLog = false;
    public final List<String> launches = new ArrayList<String>();
    public final List<String> eventNames = new ArrayList<String>();
    public final List<Map<String, Object>> eventValues = new ArrayList<Map<String, Object>>();

    public static AppsFlyerLib getInstance()
    {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context)
    {
        this.devKey = devKey;
        return this;
    }

    public void startTracking(Application application)
    {
        tracking = true;
    }

    public void trackAppLaunch(Context context, String devKey)
    {
        launches.add(devKey);
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues)
    {
        // Unlike the real SDK, nothing is sent; an event's name and values land at the same index
        // of both lists.
        eventNames.add(eventName);
        this.eventValues.add(eventValues);
    }

    public void setDebugLog(boolean enabled)
    {
        debugLog = enabled;
    }
}
