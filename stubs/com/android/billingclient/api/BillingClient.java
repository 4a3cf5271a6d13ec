/*
 * Stand-in for the Play billing library (a billing service, not part of this project): called
 * members only. It answers unpaid: a purchase flow ends cancelled with no purchase, and there are
 * no product details, unless a test's own call to putPurchase or putProduct (which no code of the
 * program calls) sets a purchase or a product. Consuming a purchase removes it, so buying the
 * product again is cancelled.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient
{
    public interface BillingResponseCode
    {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    private static final Map<String, Purchase> purchases = new HashMap<String, Purchase>();
    private static final Map<String, SkuDetails> products = new HashMap<String, SkuDetails>();

    /** For a test's own call: the next purchase flow for this product ends with this purchase. */
    public static void putPurchase(Purchase purchase)
    {
        purchases.put(purchase.getSku(), purchase);
    }

    /** For a test's own call: the store knows this product. */
    public static void putProduct(SkuDetails details)
    {
        products.put(details.getSku(), details);
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener)
    {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context)
    {
        return new Builder();
    }

    public static class Builder
    {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener)
        {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases()
        {
            return this;
        }

        public BillingClient build()
        {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener)
    {
        ready = true;
        // This stub calls back at once on the calling thread, while the Play library connects
        // asynchronously.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection()
    {
        ready = false;
    }

    public boolean isReady()
    {
        return ready;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params)
    {
        if (!ready) return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        Purchase purchase = purchases.get(params.sku);
        // The listener is called before launchBillingFlow returns, unlike the Play library, where
        // the result arrives later after the user's flow.
        if (purchase == null) listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        else listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), List.of(purchase));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener)
    {
        List<SkuDetails> found = new ArrayList<SkuDetails>();
        for (String sku : params.skus) if (products.containsKey(sku)) found.add(products.get(sku));
        detailsListener.onSkuDetailsResponse(new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED), ready ? found : null);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener)
    {
        purchases.values().removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        consumeListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken);
    }
}
