/*
 * Stand-in for the Play billing library (a billing service, not part of this project): called
 * members only. See BillingClient.java for what it does.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store signed it: its JSON (productId, purchaseToken, purchaseState). */
public class Purchase
{
    public interface PurchaseState
    {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String json;
    private final String signature;
    private final JSONObject parsed;

    public Purchase(String json, String signature) throws JSONException
    {
        this.json = json;
        this.signature = signature;
        this.parsed = new JSONObject(json);
    }

    public String getOriginalJson()
    {
        return json;
    }

    public String getSignature()
    {
        return signature;
    }

    public String getPurchaseToken()
    {
        return parsed.optString("purchaseToken");
    }

    public String getSku()
    {
        return parsed.optString("productId");
    }

    /** The store's JSON says 0 for purchased and 4 for pending. */
    public int getPurchaseState()
    {
        return parsed.optInt("purchaseState") == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }
}
