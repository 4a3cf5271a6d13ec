/*
 * Stand-in for the Play billing library (a billing service, not part of this project): called
 * members only. See BillingClient.java for what it does.
 */
package com.android.billingclient.api;

public class BillingFlowParams
{
    final String sku;

    private BillingFlowParams(String sku)
    {
        this.sku = sku;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static class Builder
    {
        private String sku;

        public Builder setSku(String sku)
        {
            this.sku = sku;
            return this;
        }

        public BillingFlowParams build()
        {
            return new BillingFlowParams(sku);
        }
    }
}
