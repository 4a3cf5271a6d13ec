/*
 * Drives s4eAndroidBilling by id, the way the game does, while a Robolectric shadow records each
 * callback it would send to native code as one text line. Each test fills BillingClient's static
 * purchase and product maps and starts billing for an id with the Base64 public key. It then calls
 * the payment, finish or SKU methods and compares the recorded lines. Purchases are signed here
 * with a private key, so verification runs on real RSA signatures.
 */
package com.jalrorel.abilling;

import static org.junit.Assert.*;

import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.jalrorel.sdk.android.HCApplication;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = S4eAndroidBillingTest.NativeSide.class)
public class S4eAndroidBillingTest
{
	/** The game's native side: each event as "id code status result hw", and the SKU details. */
	@Implements(s4eAndroidBilling.class)
	public static class NativeSide
	{
		/**
		 * Every test shares this static list, and start clears it so each test sees only its own
		 * callbacks.
		 */
		static final List<String> events = new ArrayList<String>();
		/**
		 * Filled alongside the purchase events so a test can pass the exact transaction object
		 * back to s4eABillingFinishTransaction.
		 */
		static final List<Object> transactions = new ArrayList<Object>();
		@Implementation
		public void s4eABillingHandlePurchaseEvent(int billingId, String code, int status, int result, Object transaction, String hwValue)
		{
			// A null hwValue becomes the text "null" through string concatenation, as the expected
			// lines show.
			events.add(billingId + " " + code + " " + status + " " + result + " " + hwValue);
			transactions.add(transaction);
		}
		@Implementation
		public void s4eABillingHandleSkuDetails(int billingId, String skuDetails)
		{
			events.add(billingId + " " + skuDetails);
		}
	}

	private static KeyPair keys;
	private String baseKey;
	private s4eAndroidBilling billing;

	@Before
	public void start() throws Exception
	{
		// Created only while the static field is still null, so later tests reuse the same pair.
		if (keys == null) keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		// The X.509 encoding of the public key as one Base64 line, passed to s4eABillingStart as
		// the key that checks purchase signatures.
		baseKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
		NativeSide.events.clear();
		NativeSide.transactions.clear();
		Robolectric.buildActivity(HCApplication.class).setup();
		billing = new s4eAndroidBilling(); // as the game's native side creates it
	}

	private static Purchase signed(String product, String token, PrivateKey key) throws Exception
	{
		// The signature covers exactly these UTF-8 bytes, so the Purchase must carry the same
		// string unchanged.
		String json = "{\"productId\":\"" + product + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":0}";
		Signature sig = Signature.getInstance("SHA1withRSA");
		sig.initSign(key);
		sig.update(json.getBytes("UTF-8"));
		// A SHA1withRSA signature in Base64 without line breaks; it verifies only against the
		// public half of the key passed in.
		return new Purchase(json, Base64.encodeToString(sig.sign(), Base64.NO_WRAP));
	}

	@Test
	public void purchaseReachesTheGameAndIsFinished() throws Exception
	{
		// BillingClient hands this purchase to the next purchase flow for its product.
		BillingClient.putPurchase(signed("gold", "t1", keys.getPrivate()));
		assertTrue(billing.s4eABillingStart(4, baseKey));
		assertTrue(billing.s4eABillingAddPayment(4, "gold", 1, "[[\"hw\",\"abc\"]]"));
		// Traced, the expected line is id 4, product gold, status 0, result 0 and the hardware
		// string passed through unchanged.
		assertEquals(List.of("4 gold 0 0 [[\"hw\",\"abc\"]]"), NativeSide.events);

		// Finishing consumes the purchase, and BillingClient then drops it from its map by token.
		billing.s4eABillingFinishTransaction(4, NativeSide.transactions.get(0));
		billing.s4eABillingAddPayment(4, "gold", 1, null); // consumed: the store answers unpaid again
		// With the purchase gone, launchBillingFlow reports USER_CANCELED, and the test expects
		// status 2 and result 1.
		assertEquals("4 gold 2 1 null", NativeSide.events.get(1));
		billing.s4eABillingStop(4);
	}

	@Test
	public void idsWithoutPurchaserDoNothing() throws Exception
	{
		Purchase p = signed("silver", "t2", keys.getPrivate());
		BillingClient.putPurchase(p);
		// The purchase is already in place, so only the id decides; the test expects each call
		// with an id other than 4 to return false or send no callback.
		assertFalse(billing.s4eABillingStart(3, baseKey));
		assertFalse(billing.s4eABillingAddPayment(0, "silver", 1, null));
		assertFalse(billing.s4eABillingSkuDetailsAvailable(3));
		assertFalse(billing.s4eABillingSkuDetailsAvailable(10));
		billing.s4eRequestSkuDetails(9);
		billing.s4eABillingStop(5);

		billing.s4eABillingStart(4, baseKey);
		billing.s4eABillingFinishTransaction(3, p); // only id 4 finishes transactions
		billing.s4eABillingAddPayment(4, "silver", 1, null);
		assertEquals(List.of("4 silver 0 0 null"), NativeSide.events);
	}

	@Test
	public void hardwareTableSurvivesAParseError()
	{
		billing.s4eABillingStart(4, baseKey);
		// The second pair has one element. The test expects only the pairs read before it to reach
		// the game, so the third pair is dropped as well.
		billing.s4eABillingAddPayment(4, "gold", 1, "[[\"a\",\"1\"],[\"b\"],[\"c\",\"3\"]]");
		assertEquals(List.of("4 gold 2 1 [[\"a\",\"1\"]]"), NativeSide.events);
	}

	@Test
	public void badSignatureIsNotPaid() throws Exception
	{
		PrivateKey other = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
		// Signed with a fresh key that does not match baseKey.
		BillingClient.putPurchase(signed("ruby", "t3", other));
		billing.s4eABillingStart(4, baseKey);
		billing.s4eABillingAddPayment(4, "ruby", 1, null);
		// The purchase still arrives, but the test expects status 3 with result 0.
		assertEquals(List.of("4 ruby 3 0 null"), NativeSide.events);
	}

	@Test
	public void skuDetailsReachTheGame() throws Exception
	{
		BillingClient.putProduct(new SkuDetails("{\"productId\":\"gem\",\"price\":\"$1\"}"));
		// Set before start. Only gem is known to BillingClient, so the expected array holds one
		// element and unknown is left out.
		billing.s4eABillingSetAdditionalParams(4, "gem,unknown");
		billing.s4eABillingStart(4, baseKey);
		assertTrue(billing.s4eABillingSkuDetailsAvailable(4));
		billing.s4eRequestSkuDetails(4);
		assertEquals(List.of("4 [{\"productId\":\"gem\",\"price\":\"$1\"}]"), NativeSide.events);
	}
}
