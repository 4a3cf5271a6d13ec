/*
 * Shows AppLovin MAX rewarded videos and reports rewards to the game's native side. MAXStart
 * initializes the SDK and, once it reports ready, creates the rewarded ad, attaches
 * rewardedListener and loads the first video. MAXRewardedVideoShow shows a loaded video and
 * remembers the caller's id, which onUserRewarded passes to the native MAXRewardCallback. The
 * listener reloads after each video closes or fails to show.
 */
package com.jalrorel.game.free.darkages;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

//=========================================================================================================

public final class maxMy
{
    private static final String TAG = maxMy.class.getSimpleName();
    private static boolean needLog = false;

    /**
     * Read once, when onSdkInitialized creates the rewarded ad.
     */
    private static String MAXrewardedUnit = "YOUR_MAX_REWARDED_AD_UNIT_ID";
    private static MaxRewardedAd rewardedAd = null;
    /** The id that the game passed to the last show; the reward is handed back with it. */
    private static int rewardedID = 0;

    //-----------------------------------------------------------------------------------
    public static void MAXStart()
    {
        AppLovinSdk.getInstance(s4eVSE.ONA).initializeSdk(new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration)
            {
                if (needLog) Log.i(TAG, "!!! MAX SDK initialized");
                // Until this runs rewardedAd is null, so MAXIsRewardedVideoReady returns false and
                // show calls do nothing.
                rewardedAd = MaxRewardedAd.getInstance(MAXrewardedUnit, s4eVSE.ONA);
                rewardedAd.setListener(rewardedListener);
                rewardedAd.loadAd();
            }
        });
    }
    //-----------------------------------------------------------------------------------
    public static void MAXRewardedVideoShow(int randomID)
    {
        if (MAXIsRewardedVideoReady())
        {
            // Stored only when a video is actually shown, so a refused call keeps the previous id;
            // each show overwrites it.
            rewardedID = randomID;
            rewardedAd.showAd();
        }
        else if (needLog) Log.i(TAG, "!!! rewarded video not ready");
    }
    //-----------------------------------------------------------------------------------
    public static boolean MAXIsRewardedVideoReady()
    {
        // False before the SDK has initialized or while no video is loaded.
        return rewardedAd != null && rewardedAd.isReady();
    }
    //-----------------------------------------------------------------------------------
    public static void MAXdebug()
    {
        AppLovinSdk.getInstance(s4eVSE.ONA).showMediationDebugger();
    }
    //-----------------------------------------------------------------------------------
    public static native void MAXRewardCallback(int randomID);
    //-----------------------------------------------------------------------------------
    static MaxRewardedAdListener rewardedListener = new MaxRewardedAdListener()
    {
        @Override
        public void onAdLoaded(MaxAd ad)
        {
            if (needLog) Log.i(TAG, "!!! rewarded video loaded");
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error)
        {
            // No reload starts here, so readiness stays false until another loadAd call.
            if (needLog) Log.i(TAG, "!!! rewarded video load failed: " + error.getMessage());
        }

        @Override
        public void onAdDisplayed(MaxAd ad)
        {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error)
        {
            if (needLog) Log.i(TAG, "!!! rewarded video display failed: " + error.getMessage());
            // Loads a new video after a failed show, so the unit can become ready again.
            rewardedAd.loadAd();
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward)
        {
            // Hands back the id saved by the last MAXRewardedVideoShow.
            MAXRewardCallback(rewardedID);
        }

        @Override
        public void onAdHidden(MaxAd ad)
        {
            // Each video is shown once, so the next one is loaded as soon as this one closes.
            rewardedAd.loadAd();
        }
    };
    //-----------------------------------------------------------------------------------
}
//=========================================================================================================
