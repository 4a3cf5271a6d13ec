/*
 * Stand-in for the rewarded video ad SDK (an ad service, not part of this project): called members
 * only. See mediation/ads/MaxRewardedAd.java for what it does.
 */
package com.applovin.mediation;

public interface MaxAd
{
}
