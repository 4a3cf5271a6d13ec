/*
 * Connects to Google Play Billing, opens purchase flows and turns each store result into an
 * IPurchaseEventListener event. start builds the client and begins connecting. addPurchase records
 * the product being bought and its hardware table, then launches the flow. The store answers
 * through onPurchasesUpdated, which checks each purchase's signature with verify before reporting
 * it. The listener later hands a purchase to finishTransaction to consume it, and
 * requestProductsInfo delivers product details as a JSON array string. After stop drops the
 * client, addPurchase, finishTransaction and requestProductsInfo return early.
 */
package com.jalrorel.abilling;

import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.jalrorel.hcsdk.Game;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * The Google Play purchaser, billing id 4. baseKey is the app's Base64 RSA public key from the
 * Play Console: a purchase whose signature it doesn't verify is reported failed, never paid.
 * additionalParam lists the product ids, comma separated, whose details requestProductsInfo asks
 * for.
 */
public class GooglePlayBilling implements IPurchaseManager, PurchasesUpdatedListener
{
	private static final String TAG = GooglePlayBilling.class.getSimpleName();
	static final int BILLING_ID = 4;
	/**
	 * Created on the first getInstance call and returned by every later one.
	 */
	private static GooglePlayBilling instance = null;

	private IPurchaseEventListener listener;
	private String baseKey;
	private String productIds;
	private BillingClient client;
	/** The product whose purchase flow is open, and each product's hardware table. */
	private String buying;
	/**
	 * Keyed by product code. A second addPurchase of the same code replaces its table, and the
	 * table travels with each event for that code.
	 */
	private final HashMap<String, Hashtable<String, String>> hardwareByProduct = new HashMap<String, Hashtable<String, String>>();

	public static GooglePlayBilling getInstance()
	{
		if (instance == null) instance = new GooglePlayBilling();
		return instance;
	}

	@Override
	public boolean start(IPurchaseEventListener listener, String baseKey, String additionalParam)
	{
		this.listener = listener;
		this.baseKey = baseKey;
		this.productIds = additionalParam;
		// enablePendingPurchases lets purchases arrive in the pending state, which
		// onPurchasesUpdated reports as STATUS_PENDING rather than paid.
		client = BillingClient.newBuilder(Game.getActivity()).setListener(this).enablePendingPurchases().build();
		client.startConnection(new BillingClientStateListener()
		{
			@Override
			public void onBillingSetupFinished(BillingResult result)
			{
				Log.i(TAG, "billing setup finished: " + result.getResponseCode());
			}

			@Override
			public void onBillingServiceDisconnected()
			{
				Log.i(TAG, "billing service disconnected");
			}
		});
		// Returns true as soon as connecting starts; addPurchase keeps refusing until the client
		// reports ready.
		return true;
	}

	@Override
	public void stop()
	{
		if (client != null) client.endConnection();
		client = null;
	}

	@Override
	public boolean addPurchase(String productCode, int quantity, Hashtable<String, String> hardware)
	{
		// The store asks the player for the quantity itself.
		if (client == null || !client.isReady()) return false;
		// Error events carry no purchase list, so they are reported under this code; a later
		// addPurchase overwrites it.
		buying = productCode;
		hardwareByProduct.put(productCode, hardware);
		BillingResult result = client.launchBillingFlow(Game.getActivity(), BillingFlowParams.newBuilder().setSku(productCode).build());
		// Tells only whether the flow opened; the outcome arrives later through
		// onPurchasesUpdated.
		return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
	}

	@Override
	public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases)
	{
		int code = result.getResponseCode();
		// A response of OK with a null list also lands here and is reported as STATUS_FAILED
		// carrying code OK.
		if (code != BillingClient.BillingResponseCode.OK || purchases == null)
		{
			int status = code == BillingClient.BillingResponseCode.USER_CANCELED ? IPurchaseEventListener.STATUS_CANCELLED : IPurchaseEventListener.STATUS_FAILED;
			listener.handlePurchaseEvent(BILLING_ID, buying, status, code, null, hardwareByProduct.get(buying));
			return;
		}
		for (Purchase p : purchases)
		{
			int status;
			// The signature is checked before the purchase state, so a pending purchase with a bad
			// signature is reported failed, not pending.
			if (!verify(p.getOriginalJson(), p.getSignature())) status = IPurchaseEventListener.STATUS_FAILED;
			else if (p.getPurchaseState() == Purchase.PurchaseState.PENDING) status = IPurchaseEventListener.STATUS_PENDING;
			else status = IPurchaseEventListener.STATUS_PURCHASED;
			listener.handlePurchaseEvent(BILLING_ID, p.getSku(), status, code, p, hardwareByProduct.get(p.getSku()));
		}
	}

	private boolean verify(String signedData, String signature)
	{
		try
		{
			// The key is decoded from baseKey on every call. A malformed key or signature throws
			// and is caught below, giving false.
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(baseKey, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		}
		catch (Exception e)
		{
			Log.e(TAG, "purchase signature not verified: " + e);
			return false;
		}
	}

	@Override
	public void finishTransaction(Object transaction)
	{
		if (client == null || !(transaction instanceof Purchase)) return;
		// Consuming the purchase token closes the purchase, so the same product can be bought
		// again. Anything other than a Purchase, or a stopped client, is ignored.
		client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(((Purchase) transaction).getPurchaseToken()).build(),
				(result, token) -> Log.i(TAG, "purchase consumed: " + result.getResponseCode()));
	}

	@Override
	public void requestProductsInfo()
	{
		if (client == null || productIds == null) return;
		// Ids are split on commas without trimming: "a,b" asks for a and b, but "a, b" asks for a
		// and " b".
		client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Arrays.asList(productIds.split(","))).build(), (result, details) -> {
			JSONArray json = new JSONArray();
			if (details != null)
			{
				for (SkuDetails d : details)
				{
					try { json.put(new JSONObject(d.getOriginalJson())); }
					catch (JSONException e) { Log.e(TAG, "bad SKU details: " + e); }
				}
			}
			// Sent even when the query fails: null details give "[]", and entries whose JSON
			// doesn't parse are left out.
			listener.handleSkuDetails(BILLING_ID, json.toString());
		});
	}
}
