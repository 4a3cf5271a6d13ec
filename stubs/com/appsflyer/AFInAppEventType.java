/*
 * Stand-in for the attribution SDK (an ad service, not part of this project): called members
 * only. See AppsFlyerLib.java.
 */
package com.appsflyer;

public class AFInAppEventType
{
    public static final String PURCHASE = "af_purchase";
}
