/*
 * Stand-in for the Play billing library (a billing service, not part of this project): called
 * members only. See BillingClient.java for what it does.
 */
package com.android.billingclient.api;

public class BillingResult
{
    private final int responseCode;

    BillingResult(int responseCode)
    {
        this.responseCode = responseCode;
    }

    public int getResponseCode()
    {
        return responseCode;
    }
}
