package com.jalrorel.abilling;

import java.util.Hashtable;

/**
 * One store's purchaser. Results reach the listener given to start.
 */
public interface IPurchaseManager
{
	/** Connects to the store; additionalParam is store specific. Returns false when it can't. */
	boolean start(IPurchaseEventListener listener, String baseKey, String additionalParam);
	/**
	 * Disconnects from the store; start must run again before any purchase or details request can
	 * succeed.
	 */
	void stop();
	/** Starts buying productCode; hardware comes back with the purchase's event. */
	boolean addPurchase(String productCode, int quantity, Hashtable<String, String> hardware);
	/** Closes the purchase that an event handed over as its transaction. */
	void finishTransaction(Object transaction);
	/** Asks for the products' details; they reach handleSkuDetails. */
	void requestProductsInfo();
}
