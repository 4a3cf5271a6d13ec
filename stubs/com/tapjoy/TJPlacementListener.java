/*
 * Stand-in for the offerwall SDK (an ad service, not part of this project): called members only.
 * See Tapjoy.java for what it does.
 */
package com.tapjoy;

public interface TJPlacementListener
{
    void onRequestSuccess(TJPlacement placement);
    void onRequestFailure(TJPlacement placement, TJError error);
    void onContentReady(TJPlacement placement);
    void onContentShow(TJPlacement placement);
    void onContentDismiss(TJPlacement placement);
}
