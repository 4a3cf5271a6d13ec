/*
 * Attaches to a WebView through weak references and splices a caller's WebViewClient or
 * WebChromeClient in beside whatever client the view already has, by building a chained client
 * from the existing one (read via WebViewClientHooks) and the new one. setWebViewClient also
 * stores the chained client as the session listener and records in clientInjected whether
 * installation succeeded. setWebChromeClient installs nothing when the view has no existing chrome
 * client or already has a chained one. Failures go to ErrorReporter with tag and message text
 * produced by a position-keyed XOR decoder, and are not rethrown. Static counters are advanced by
 * most methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewWrapper {
    private static int flipState;
    private static int mixState;
    /**
     * Mixed into every character mask in decodeString.
     */
    private static long xorKey;
    static {
        flipState = 0;
        mixState = 1;
        xorKey = -8951586584454626386L;
    }

    /**
     * True only after a chained WebViewClient was installed without an exception; cleared when
     * installation fails or the WebView is gone.
     */
    private boolean clientInjected;
    /**
     * Holds the chained WebViewClient as a SessionListener; stays null until setWebViewClient
     * succeeds.
     */
    private WeakReference<AdSessionRegistry.SessionListener> listenerRef;
    private WeakReference<WebView> webViewRef;

    public WebViewWrapper(final WebView webView) {
        // The weak reference lets the WebView be collected while this wrapper lives, so getWebView
        // can later return null.
        this.webViewRef = new WeakReference(webView);
    }

    public final WebView getWebView() {
        final int i = flipState + 123;
        mixState = i % 128;
        final WebView webView = this.webViewRef.get();
        final int b = flipState + 29;
        mixState = b % 128;
        if (b % 2 == 0) {
            Float valueOf2 = null;
            try {
                valueOf2.floatValue();
                throw null;
            } catch (final NullPointerException e2) {
                throw e2;
            }
        }
        return webView;
    }

    public final AdSessionRegistry.SessionListener getListenerRef() {
        final int j = mixState + 123;
        flipState = j % 128;
        WeakReference<AdSessionRegistry.SessionListener> weakReference = this.listenerRef;
        // listenerRef is null before any successful setWebViewClient, and its referent may also
        // have been collected.
        if (weakReference != null) {
            return listenerRef.get();
        } else {
            final int b = flipState + 9;
            mixState = b % 128;
            return null;
        }
    }

    private void setListenerRef(final AdSessionRegistry.SessionListener sessionListener) {
        this.listenerRef = new WeakReference(sessionListener);
        final int i = flipState + 123;
        mixState = i % 128;
        return;
    }

    private static void probeListener(final AdSessionRegistry.SessionListener sessionListener) {
        // The reference is created and discarded; only the counter update below has effect.
        new WeakReference(sessionListener);
        final int k = flipState + 79;
        mixState = k % 128;
        if (k % 2 != 0) {
            return;
        }
        Double valueOf = null;
        try {
            valueOf.doubleValue();
            throw null;
        } catch (final NullPointerException e) {
            throw e;
        }
    }

    public final void setWebViewClient(final WebViewClient webViewClient) {
        final int l = flipState + 3;
        mixState = l % 128;

        if (l % 2 != 0) {
            final WebView webView = this.getWebView();
            if (webView != null) {
                try {
                    // Combines the view's current client, as returned by WebViewClientHooks, with
                    // the new one; ChainedWebViewClient must implement SessionListener for the
                    // next line to compile.
                    final ChainedWebViewClient chainedClient =
                            new ChainedWebViewClient(WebViewClientHooks.getWebViewClient(webView), webViewClient);
                    this.setListenerRef(chainedClient);
                    // The listener is recorded before installation, so a failure here still leaves
                    // listenerRef set while clientInjected becomes false.
                    webView.setWebViewClient(chainedClient);
                    this.clientInjected = true;
                } catch (final Exception ex) {
                    // MeasureSpec.getSize(0) is 0, giving key 64937; lastIndexOf on an empty
                    // string returns -1, giving 49666 + 1 = 49667.
                    ErrorReporter.report(
                            decodeString("", 64937 - View.MeasureSpec.getSize(0)).intern(),
                            decodeString("", 49666 - TextUtils.lastIndexOf("", '0', 0)).intern(),
                            ex,
                            false);
                    this.clientInjected = false;
                    return;
                }
                final int i = mixState + 51;
                flipState = i % 128;
                if (i % 2 != 0) {
                    Object valueOf = null;
                    try {
                        valueOf.hashCode();
                        throw null;
                    } catch (final NullPointerException e) {
                        throw e;
                    }
                }
                return;
            }
            this.clientInjected = false;
            return;
        } else {
            this.getWebView();
            Object valueOf = null;
            try {
                valueOf.hashCode();
                throw null;
            } catch (final NullPointerException e) {
                throw e;
            }
        }
    }

    public final void setWebChromeClient(final WebChromeClient webChromeClient) {
        final int i = mixState + 83;
        flipState = i % 128;
        WebView webView;
        if (i % 2 != 0) {
            this.getWebView();
            throw new ArithmeticException("/ by zero");
        }
        else if ((webView = this.getWebView()) == null) {
            return;
        }

        final int l = mixState + 71;
        flipState = l % 128;
        final WebChromeClient webChromeClient2;
        try {
            webChromeClient2 = WebViewClientHooks.getWebChromeClient(webView);
        }
        catch (final Exception ex) {
            // Color.blue(0) is 0, giving key 64937; any double-tap timeout below 65536 ms shifts
            // to 0, giving key 39877.
            ErrorReporter.report(
                    decodeString("", 64937 - Color.blue(0)).intern(),
                    decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39877).intern(),
                    ex,
                    false);
            return;
        }
        // Without an existing chrome client, the caller's client is not installed at all.
        if (webChromeClient2 == null) {
            return;
        }
        final int j = flipState + 109;
        mixState = j % 128;
        try {
            // Skipping an already chained client keeps repeated calls from nesting wrappers.
            if (!(webChromeClient2 instanceof ChainedWebChromeClient)) {
                final ChainedWebChromeClient chainedClient = new ChainedWebChromeClient(webChromeClient2, webChromeClient);
                probeListener((AdSessionRegistry.SessionListener) chainedClient);
                webView.setWebChromeClient(chainedClient);
            }
        }
        catch (final Exception ex) {
            ErrorReporter.report(
                    decodeString("", 64937 - Color.blue(0)).intern(),
                    decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39877).intern(),
                    ex,
                    false);
        }
    }

    public final boolean isClientInjected() {
        final int i = flipState + 71;
        mixState = i % 128;
        if (i % 2 == 0) {
            Integer valueOf = null;
            try {
                valueOf.intValue();
                throw null;
            } catch (final NullPointerException e) {
                throw e;
            }
        }
        // Read between two counter updates; the returned value is the field as it was at this
        // point.
        final boolean clientInjected = this.clientInjected;
        final int b = mixState + 45;
        flipState = b % 128;
        if (b % 2 != 0) {
            Character valueOf2 = null;
            try {
                valueOf2.charValue();
                throw null;
            } catch (final NullPointerException ex2) {
                throw ex2;
            }
        }
        return clientInjected;
    }


    // Decodes an obfuscated string with a position-dependent XOR.
    private static String decodeString(String s, int key) {
        final char[] charArray = (s != null) ? s.toCharArray() : null;
        // XorState's key and index are shared statics, so decodes must not interleave.
        synchronized (XorState.lock) {
            XorState.key = key;
            final char[] array = new char[charArray.length];
            XorState.index = 0;
            while (XorState.index < charArray.length) {
                // Each mask is index times key, XORed with xorKey; at index 0 the mask is xorKey
                // itself, and the char cast keeps only the low 16 bits.
                array[XorState.index] = (char) ((long) charArray[XorState.index]
                        ^ (XorState.index * XorState.key ^ xorKey));
                XorState.index += 1;
            }
            return new String(array);
        }
    }
}
