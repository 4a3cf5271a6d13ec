/*
 * Stand-in for the interstitial and rewarded video ad SDK (an ad service, not part of this
 * project): called members only. See Chartboost.java.
 */
package com.chartboost.sdk.Libraries;

public class CBLogging
{
    public enum Level { ALL }
}
