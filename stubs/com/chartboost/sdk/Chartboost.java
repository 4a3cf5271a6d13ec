/*
 * Stand-in for the interstitial and rewarded video ad SDK (an ad service, not part of this
 * project): called members only. Once started, caching makes an ad available for its location
 * and tells the delegate; before that, or when nothing is cached, the load fails. Showing asks the
 * delegate, then reports the display and the player closing the ad (close, then dismissal); a
 * rewarded video is first watched to the end, which reports its reward, rewardedVideoReward (the
 * amount the ad network's dashboard would set). More-apps pages are cached and shown without
 * delegate events. Ads close at once here, so the back button never has one to close.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost
{
    public static int rewardedVideoReward = 1;
    private static boolean started = false;
    private static ChartboostDelegate delegate = new ChartboostDelegate() {};
    private static final Set<String> interstitials = new HashSet<String>();
    private static final Set<String> rewardedVideos = new HashSet<String>();
    private static final Set<String> moreApps = new HashSet<String>();

    public static void restrictDataCollection(Context context, boolean restrict)
    {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature)
    {
        // Any app id and signature start the session here; the real SDK checks them with its
        // server.
        started = true;
    }

    public static void setDelegate(ChartboostDelegate d)
    {
        delegate = d;
    }

    public static void setLoggingLevel(CBLogging.Level level)
    {
    }

    public static void cacheInterstitial(String location)
    {
        if (!started) delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
        else if (delegate.shouldRequestInterstitial(location))
        {
            interstitials.add(location);
            delegate.didCacheInterstitial(location);
        }
    }

    public static boolean hasInterstitial(String location)
    {
        return interstitials.contains(location);
    }

    public static void showInterstitial(String location)
    {
        if (!interstitials.contains(location)) delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
        else if (delegate.shouldDisplayInterstitial(location))
        {
            interstitials.remove(location);
            delegate.didDisplayInterstitial(location);
            delegate.didCloseInterstitial(location);
            delegate.didDismissInterstitial(location);
        }
    }

    public static void cacheRewardedVideo(String location)
    {
        if (!started) delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
        else
        {
            rewardedVideos.add(location);
            delegate.didCacheRewardedVideo(location);
        }
    }

    public static void showRewardedVideo(String location)
    {
        if (!rewardedVideos.contains(location)) delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
        else if (delegate.shouldDisplayRewardedVideo(location))
        {
            rewardedVideos.remove(location);
            delegate.didDisplayRewardedVideo(location);
            // Delegate calls run in order inside the show call here; the real SDK reports them
            // later, as the player acts.
            delegate.didCompleteRewardedVideo(location, rewardedVideoReward);
            delegate.didCloseRewardedVideo(location);
            delegate.didDismissRewardedVideo(location);
        }
    }

    public static void cacheMoreApps(String location)
    {
        if (started) moreApps.add(location);
    }

    public static void showMoreApps(String location)
    {
        moreApps.remove(location);
    }

    public static void onStart(Activity activity)
    {
    }

    public static void onStop(Activity activity)
    {
    }

    public static void onDestroy(Activity activity)
    {
    }

    public static boolean onBackPressed()
    {
        return false;
    }
}
