/*
 * Stand-in for the Play billing library (a billing service, not part of this project): called
 * members only. See BillingClient.java for what it does.
 */
package com.android.billingclient.api;

public class ConsumeParams
{
    final String purchaseToken;

    private ConsumeParams(String purchaseToken)
    {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static class Builder
    {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken)
        {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build()
        {
            return new ConsumeParams(purchaseToken);
        }
    }
}
