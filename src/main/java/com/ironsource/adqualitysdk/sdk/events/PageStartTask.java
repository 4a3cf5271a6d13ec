/*
 * Decides on a worker thread whether a page start becomes an event. Nothing happens unless link
 * clicks are enabled, and when prefixes are configured the URL must start with one of them.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebView;

final class PageStartTask extends BackgroundTask {
    private WebViewEventListener owner;
    private WebView view;
    private String url;
    private boolean visible;

    PageStartTask(WebViewEventListener owner, WebView view, String url, boolean visible) {
            this.owner = owner;
            this.view = view;
            this.url = url;
            this.visible = visible;
    }

    @Override
    public final void runTask() {
        if (this.owner.monitor.linkClicks) {
            // A null or empty prefix list means no filtering, so every URL is forwarded.
            if (this.owner.monitor.allowedPrefixes == null || this.owner.monitor.allowedPrefixes.isEmpty()) {
                this.owner.sendEventAsync(this.view, this.url, this.visible);
                return;
            }
            for (Object prefix : this.owner.monitor.allowedPrefixes) {
                // Returning after the first matching prefix means one page start yields at most
                // one event.
                if (this.url.startsWith((String) prefix)) {
                    this.owner.sendEventAsync(this.view, this.url, this.visible);
                    return;
                }
            }
        }
    }
}
