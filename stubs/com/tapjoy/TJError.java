/*
 * Stand-in for the offerwall SDK (an ad service, not part of this project): called members only.
 * See Tapjoy.java for what it does.
 */
package com.tapjoy;

public class TJError
{
    public final String message;

    public TJError(String message)
    {
        this.message = message;
    }
}
