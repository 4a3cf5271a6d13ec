package com.jalrorel.abilling;

import java.util.Hashtable;

/**
 * Hears a purchaser's results. status is one of the STATUS values; result is the store's own
 * response code.
 */
public interface IPurchaseEventListener
{
	/**
	 * The status passed to handlePurchaseEvent.
	 */
	int STATUS_PURCHASED = 0;
	int STATUS_PENDING = 1;
	int STATUS_CANCELLED = 2;
	int STATUS_FAILED = 3;

	/**
	 * transaction is what finishTransaction later takes back.
	 */
	void handlePurchaseEvent(int billingId, String code, int status, int result, Object transaction, Hashtable<String, String> hardwareId);
	void handleSkuDetails(int billingId, String skuDetails);
}
