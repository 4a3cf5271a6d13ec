/*
 * Stand-in for the offerwall SDK (an ad service, not part of this project): called members only.
 * See Tapjoy.java for what it does.
 */
package com.tapjoy;

public interface TJGetCurrencyBalanceListener
{
    void onGetCurrencyBalanceResponse(String currencyName, int balance);
    void onGetCurrencyBalanceResponseFailure(String error);
}
