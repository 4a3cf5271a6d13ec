/*
 * Stand-in for the rewarded video ad SDK (an ad service, not part of this project): called members
 * only. See mediation/ads/MaxRewardedAd.java for what it does.
 */
package com.applovin.mediation;

public interface MaxRewardedAdListener
{
    void onAdLoaded(MaxAd ad);
    void onAdLoadFailed(String adUnitId, MaxError error);
    void onAdDisplayed(MaxAd ad);
    void onAdDisplayFailed(MaxAd ad, MaxError error);
    void onAdHidden(MaxAd ad);
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
