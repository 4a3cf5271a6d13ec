/*
 * Bridges a native host to the Chartboost ad SDK in both directions. The host stores the app ID
 * and signature, calls Start, then caches and shows interstitials, rewarded videos and more-apps
 * screens by location name, and forwards lifecycle and back-key events. SDK events come back
 * through a delegate that calls the native methods at the end of the class. The credentials are
 * static and shared by all instances, and Start must run before the lifecycle methods because it
 * sets the activity they use.
 */
package com.jalrorel.sdk.s4echartboost;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.ideaworks3d.marmalade.LoaderActivity;

public class ChartBoostActivity
{

    private static final String TAG = ChartBoostActivity.class.getSimpleName();

    /**
     * Static, so a value set through any instance is the one Start later reads; it stays null
     * until SetAppId receives a non-null value.
     */
    private static String APP_ID;
    private static String APP_SIGNATURE;

    /**
     * Assigned only in Start; Resume, Suspend and Destroy pass whatever it holds to the SDK.
     */
    private Activity activity;

    /**
     * Sets the ChartBoost application ID; null is ignored.
     */
    @SuppressWarnings("unused")
    public void SetAppId(String appId)
    {
        if (appId != null)
        {
            Log.i(TAG, "!!! SetAppId: Setting Chartboost app ID to " + appId);
            APP_ID = appId;
        }
    }

    /**
     * Sets the ChartBoost application signature; null is ignored.
     */
    @SuppressWarnings("unused")
    public void SetAppSignature(String appSignature)
    {
        if (appSignature != null)
        {
            Log.i(TAG, "!!! SetAppSignature: Setting Chartboost app signature");
            APP_SIGNATURE = appSignature;
        }
    }

    /**
     * Initialize SDK, register the delegate and start the session
     */
    @SuppressWarnings("unused")
    public void Start()
    {
        // The activity comes from the loader's static field rather than from a parameter.
        activity = LoaderActivity.m_Activity;

        Chartboost.restrictDataCollection(activity.getApplicationContext(), false);
        // Reads the static credentials at this moment, so SetAppId and SetAppSignature must be
        // called before Start for their values to take effect.
        Chartboost.startWithAppId(activity, APP_ID, APP_SIGNATURE);
        // Registered after startWithAppId; from here on, SDK events reach the native callbacks
        // through this delegate.
        Chartboost.setDelegate(chartBoostDelegate);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        // Calls the SDK's onStart right away, so the session begins without waiting for a separate
        // Resume call.
        Resume();
    }

    @SuppressWarnings("unused")
    public void CacheInterstitial(String location)
    {
        Chartboost.cacheInterstitial(location);
    }

    @SuppressWarnings("unused")
    public void ShowInterstitial(String location)
    {
        // Shows only an ad that is already cached; otherwise it requests one and shows nothing.
        // For example, a first call for "Home" with an empty cache only triggers caching, and a
        // later call can then show the ad.
        if (Chartboost.hasInterstitial(location))
        {
            Chartboost.showInterstitial(location);
        }
        else
        {
            Chartboost.cacheInterstitial(location);
        }
    }

    @SuppressWarnings("unused")
    public void CacheRewardedVideo(String location)
    {
        Log.i(TAG, "!!! CacheRewardedVideo");
        Chartboost.cacheRewardedVideo(location);
    }

    @SuppressWarnings("unused")
    public void ShowRewardedVideo(String location)
    {
        Log.i(TAG, "!!! ShowRewardedVideo");
        Chartboost.showRewardedVideo(location);
    }

    @SuppressWarnings("unused")
    public void CacheMoreApps(String location)
    {
        Chartboost.cacheMoreApps(location);
    }

    @SuppressWarnings("unused")
    public void ShowMoreApps(String location)
    {
        Chartboost.showMoreApps(location);
    }

    @SuppressWarnings("unused")
    public void Resume()
    {
        Chartboost.onStart(activity);
    }

    @SuppressWarnings("unused")
    public void Suspend()
    {
        Chartboost.onStop(activity);
    }

    @SuppressWarnings("unused")
    public void Destroy()
    {
        Chartboost.onDestroy(activity);
    }

    @SuppressWarnings("unused")
    public boolean OnKeyBackPressed()
    {
        // Returns the SDK's result unchanged, and the caller acts on it.
        return Chartboost.onBackPressed();
    }

    // Forwards Chartboost events to the native callbacks
    private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate()
    {
        @Override
        public boolean shouldRequestInterstitial(String location)
        {
            Log.i(TAG, "!!! ChartboostDelegate::shouldRequestInterstitial in location: " + location);
            // Returning true lets every interstitial request go ahead, whatever the location.
            return true;
        }

        @Override
        public boolean shouldDisplayInterstitial(String location)
        {
            Log.i(TAG, "!!! ChartboostDelegate::shouldDisplayInterstitial in location: " + location);
            // The started event fires here, before display, because didDisplayInterstitial below
            // is empty; returning true never blocks display.
            InterstitialStarted(0);
            return true;
        }

        @Override
        public void didDisplayInterstitial(String location)
        {

        }

        @Override
        public void didCacheInterstitial(String location)
        {
            // Like every callback here, it sends 0 as the id and does not forward the location.
            InterstitialReceived(0);
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
        {
            // The error detail is dropped, and the native side only learns that loading failed.
            InterstitialReceivedError(0);
        }

        @Override
        public void didDismissInterstitial(String location)
        {
            InterstitialEndedDismissed(0);
        }

        @Override
        public void didCloseInterstitial(String location)
        {
            InterstitialEndedClosed(0);
        }

        @Override
        public void didClickInterstitial(String location)
        {
            InterstitialEndedClicked(0);
        }

        @Override
        public boolean shouldDisplayRewardedVideo(String location)
        {
            // As with interstitials, the started event comes from the should-display hook, and
            // display is always allowed.
            RewardedVideoStarted(0);
            return true;
        }

        @Override
        public void didDisplayRewardedVideo(String location)
        {

        }

        @Override
        public void didCacheRewardedVideo(String location)
        {
            RewardedVideoReceived(0);
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error)
        {
            // The impression error is discarded; only the failure itself is reported.
            RewardedVideoReceivedError(0);
        }

        @Override
        public void didDismissRewardedVideo(String location)
        {
            RewardedVideoEndedDismissed(0);
        }

        @Override
        public void didCloseRewardedVideo(String location)
        {
            RewardedVideoEndedClosed(0);
        }

        @Override
        public void didClickRewardedVideo(String location)
        {
            RewardedVideoEndedClicked(0);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward)
        {
            // This is the only callback that forwards a real value, the reward amount from the
            // SDK.
            RewardedVideoEndedSuccess(reward);
        }
    };

    // Interstitial calls
    public native void InterstitialReceived(int id);

    public native void InterstitialReceivedError(int id);

    public native void InterstitialStarted(int id);

    public native void InterstitialEndedDismissed(int id);

    public native void InterstitialEndedClosed(int id);

    public native void InterstitialEndedClicked(int id);

    // Rewarded video calls
    public native void RewardedVideoReceived(int id);

    public native void RewardedVideoReceivedError(int id);

    public native void RewardedVideoStarted(int id);

    public native void RewardedVideoEndedDismissed(int id);

    public native void RewardedVideoEndedClosed(int id);

    public native void RewardedVideoEndedClicked(int id);

    /**
     * Unlike the other callbacks, its argument is the reward amount, not an id.
     */
    public native void RewardedVideoEndedSuccess(int reward);

}
