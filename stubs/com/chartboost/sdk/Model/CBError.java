/*
 * Stand-in for the interstitial and rewarded video ad SDK (an ad service, not part of this
 * project): called members only. See Chartboost.java.
 */
package com.chartboost.sdk.Model;

public class CBError
{
    public enum CBImpressionError { SESSION_NOT_STARTED, NO_AD_FOUND }
}
