/*
 * Stand-in for the offerwall SDK (an ad service, not part of this project): called members only.
 * See Tapjoy.java for what it does.
 */
package com.tapjoy;

public interface TJEarnedCurrencyListener
{
    void onEarnedCurrency(String currencyName, int amount);
}
