/*
 * Stand-in for the Play billing library (a billing service, not part of this project): called
 * members only. See BillingClient.java for what it does.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails
{
    private final String json;
    private final String sku;

    public SkuDetails(String json) throws JSONException
    {
        this.json = json;
        this.sku = new JSONObject(json).getString("productId");
    }

    public String getSku()
    {
        return sku;
    }

    public String getOriginalJson()
    {
        return json;
    }
}
