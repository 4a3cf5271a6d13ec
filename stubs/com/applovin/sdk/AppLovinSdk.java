/*
 * Stand-in for the rewarded video ad SDK (an ad service, not part of this project): called members
 * only. Initializing succeeds at once; the mediation debugger has no screen here, so showing it
 * only marks it shown.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk
{
    private static AppLovinSdk instance = null;
    private boolean initialized = false;
    public boolean mediationDebuggerShown = false;

    public interface SdkInitializationListener
    {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context)
    {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void initializeSdk(SdkInitializationListener listener)
    {
        // The real SDK initializes in the background and calls the listener later; here it is
        // initialized at once, inside this call.
        initialized = true;
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public void showMediationDebugger()
    {
        mediationDebuggerShown = true;
    }
}
