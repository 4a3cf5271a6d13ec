/*
 * Stand-in for the rewarded video ad SDK (an ad service, not part of this project): called members
 * only. Loading succeeds once the SDK is initialized and fails before; showing a loaded video
 * reports it displayed, watched to the end (the reward) and closed, and uses it up; showing with
 * nothing loaded fails.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd
{
    private static final Map<String, MaxRewardedAd> units = new HashMap<String, MaxRewardedAd>();
    private final String adUnitId;
    private final Activity activity;
    private MaxRewardedAdListener listener;
    private boolean ready = false;

    private MaxRewardedAd(String adUnitId, Activity activity)
    {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity)
    {
        MaxRewardedAd ad = units.get(adUnitId);
        if (ad == null || ad.activity != activity) units.put(adUnitId, ad = new MaxRewardedAd(adUnitId, activity));
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd()
    {
        // Unlike the real SDK, which reports loading later, every callback here runs inside the
        // call, before it returns.
        if (!AppLovinSdk.getInstance(activity).isInitialized())
        {
            listener.onAdLoadFailed(adUnitId, () -> "SDK not initialized");
            return;
        }
        ready = true;
        listener.onAdLoaded(new MaxAd() {});
    }

    public boolean isReady()
    {
        return ready;
    }

    public void showAd()
    {
        MaxAd ad = new MaxAd() {};
        if (!ready)
        {
            listener.onAdDisplayFailed(ad, () -> "no ad loaded");
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        listener.onUserRewarded(ad, new MaxReward() {});
        listener.onAdHidden(ad);
    }
}
