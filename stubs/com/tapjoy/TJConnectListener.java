/*
 * Stand-in for the offerwall SDK (an ad service, not part of this project): called members only.
 * See Tapjoy.java for what it does.
 */
package com.tapjoy;

public interface TJConnectListener
{
    void onConnectSuccess();
    void onConnectWarning(int code, String message);
    void onConnectFailure(int code, String message);
}
