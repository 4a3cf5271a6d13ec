/*
 * Stand-in for the offerwall SDK (an ad service, not part of this project): called members only.
 * See Tapjoy.java for what it does.
 */
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

/**
 * A placement's content: a request made while connected makes it available at once and ready a
 * moment later, on the main thread, as a download would; before connect the request fails.
 * Showing ready content tells the listener it is shown, then dismissed (the user closes the
 * offerwall), and uses the content up.
 */
public class TJPlacement
{
    private final String name;
    private final TJPlacementListener listener;
    private boolean available = false;
    private boolean ready = false;

    TJPlacement(String name, TJPlacementListener listener)
    {
        this.name = name;
        this.listener = listener;
    }

    public String getName()
    {
        return name;
    }

    public void requestContent()
    {
        if (!Tapjoy.connected)
        {
            listener.onRequestFailure(this, new TJError("not connected"));
            return;
        }
        available = true;
        // Success fires inside requestContent here; the real SDK reports it after a network
        // request.
        listener.onRequestSuccess(this);
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onContentReady(this);
        });
    }

    public boolean isContentAvailable()
    {
        return available;
    }

    public boolean isContentReady()
    {
        return ready;
    }

    public void showContent()
    {
        if (!ready) return;
        available = ready = false;
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
