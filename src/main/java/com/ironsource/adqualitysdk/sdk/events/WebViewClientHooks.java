/*
 * Finds the WebViewClient and WebChromeClient currently set on a WebView, and loads a script into
 * a WebView through loadUrl. On newer API levels, when config allows it and a one-time probe shows
 * the platform getter returns the instance that was set, it uses that getter. Otherwise it scans
 * the WebView's fields by reflection, guided by ClientFlags. Those flags come from a one-time
 * calibration on a throwaway WebView, which records whether the client sits in the WebView's own
 * field or one object deeper. Probe results and flags are static fields written on first use.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

public final class WebViewClientHooks {
    static {
        // This runs before the field initializers below. The key fields at the bottom have no
        // initializers, so the values set by initKeys are kept.
        initKeys();
    }

    /**
     * Despite its name, this guards the one-time calibration in initHooks for both client kinds.
     * It is cleared before the attempt, so a failed calibration is never retried.
     */
    private static boolean needsChromeProbe = true;
    /**
     * Guards the single run of probeChromeClient.
     */
    private static boolean needsChromeProbeFlag = true;
    /**
     * Guards the single run of probeWebViewClient.
     */
    private static boolean needsWebProbe = true;
    /**
     * Stays false if the probe throws, which routes later lookups to the reflective path.
     */
    private static boolean webClientSupported = false;
    private static boolean chromeClientSupported = false;
    /**
     * Both flag objects start with no flag set, so findClientHolder returns null until initHooks
     * succeeds.
     */
    private static ClientFlags webClientFlags = new ClientFlags();
    private static ClientFlags chromeClientFlags = new ClientFlags();

    /**
     * The method and the block lock the same class monitor; the lock is reentrant, so the nested
     * lock does not deadlock.
     */
    private static synchronized FlagConfig getConfig() {
        FlagConfig flags;
        synchronized (WebViewClientHooks.class) {
            flags = AdQualityConfig.getInstance().getFlags();
        }
        return flags;
    }

    public static void injectScript(WebView webview, String script) {
        if (webview != null) {
            // The script is loaded only when the view has a handler or a root view.
            if (webview.getHandler() != null || webview.getRootView() != null) {
                // The URL is a 22-char prefix, then the script, then a 4-char suffix.
                String decrypted = decryptString("", 22).intern();
                StringBuilder sb = new StringBuilder();
                sb.append(decrypted);
                sb.append(script);
                sb.append(decryptString("", 4).intern());
                webview.loadUrl(sb.toString());
            }
        }
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        // All three conditions must hold; the probe runs only after the version and config checks
        // pass.
        if (Build.VERSION.SDK_INT >= 32 && getConfig().isEnabled() && probeWebViewClient(webView.getContext())) {
            return webView.getWebViewClient();
        }
        ClientHolder<WebViewClient> holder = findWebViewHolder(webView);
        if (holder == null) {
            // Also thrown when calibration failed or found no path, because findClientHolder then
            // returns null.
            throw new RuntimeException(decryptString("", 33).intern());
        }
        return holder.getClient();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        // Uses the reflective path unless API 26+, the isVisible flag and the probe all agree.
        // Unlike the web client, this gates on isVisible and a lower API level.
        if (Build.VERSION.SDK_INT < 26 || !getConfig().isVisible() || !probeChromeClient(webView.getContext())) {
            ClientHolder<WebChromeClient> chromeClientHolder = findChromeHolder(webView);
            if (chromeClientHolder == null) {
                throw new RuntimeException(decryptString("", 35).intern());
            }
            return chromeClientHolder.getClient();
        }
        return webView.getWebChromeClient();
    }

    /**
     * Can throw through getWebViewClient when no lookup path exists.
     */
    public static boolean isHooked(WebView webView) {
        return getWebViewClient(webView) instanceof ChainedWebViewClient;
    }

    private static ClientHolder<WebViewClient> findWebViewHolder(WebView webView) {
        // Calibration must run before the search, since the search depends on the flags it sets.
        initHooks(webView.getContext());
        return findClientHolder(webView, webViewMatcher(), webClientFlags);
    }

    private static ClientHolder<WebChromeClient> findChromeHolder(WebView webView) {
        initHooks(webView.getContext());
        return findClientHolder(webView, chromeViewMatcher(), chromeClientFlags);
    }

    /**
     * Sets chained clients that wrap empty anonymous clients on a fresh WebView, then calibrates
     * each kind with hookClient. Errors are reported and swallowed, which leaves both flag objects
     * empty.
     */
    private static void initHooks(Context context) {
        if (!needsChromeProbe) {
            return;
        }
        needsChromeProbe = false;
        try {
            WebView webView = new WebView(context);
            ChainedWebViewClient webViewClient = new ChainedWebViewClient(null, new WebViewClient() {
            });
            webView.setWebViewClient(webViewClient);
            ChainedWebChromeClient chromeClient = new ChainedWebChromeClient(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(chromeClient);
            webClientFlags = hookClient(webView, webViewClient, webViewMatcher());
            chromeClientFlags = hookClient(webView, chromeClient, chromeViewMatcher());
        } catch (Throwable error) {
            ErrorReporter.report(decryptString("", 12).intern(), decryptString("", 32).intern(), error, false);
        }
    }

    /**
     * Checks that setting a wrapper and reading it back returns the same instance. The flag is
     * cleared first, so an exception leaves the result false for good.
     */
    private static boolean probeWebViewClient(Context context) {
        if (needsWebProbe) {
            try {
                needsWebProbe = false;
                WebView webview = new WebView(context);
                ChainedWebViewClient wrapper = new ChainedWebViewClient(null, new WebViewClient() {
                });
                webview.setWebViewClient(wrapper);
                webClientSupported = wrapper == webview.getWebViewClient();
            } catch (Throwable error) {
                ErrorReporter.report(decryptString("", 12).intern(), decryptString("", 36).intern(), error, false);
            }
        }
        return webClientSupported;
    }

    private static boolean probeChromeClient(Context context) {
        if (needsChromeProbeFlag) {
            try {
                needsChromeProbeFlag = false;
                WebView webview = new WebView(context);
                ChainedWebChromeClient wrapper = new ChainedWebChromeClient(null, new WebChromeClient() {
                });
                webview.setWebChromeClient(wrapper);
                chromeClientSupported = wrapper == webview.getWebChromeClient();
            } catch (Throwable error) {
                ErrorReporter.report(decryptString("", 12).intern(), decryptString("", 36).intern(), error, false);
            }
        }
        return chromeClientSupported;
    }

    /**
     * Calibration. If the matching field on the WebView holds the exact client that was set, the
     * result is ready. If it holds some other object, and searching that object's fields finds the
     * client, the result is attached. If neither holds, no flag is set.
     */
    private static <T> ClientFlags hookClient(WebView webView, T client, ClientMatcher matcher) {
        ClientFlags clientFlags = new ClientFlags();
        // The WebView itself is searched with the keys and count lists.
        ClientHolder holder = findClientByList(webView, matcher, getConfig().getKeys(), getConfig().getCount());
        if (holder != null) {
            Object currentClient = holder.getClient();
            if (currentClient == client) {
                clientFlags.markReady();
            } else {
                // Objects one level down are searched with the values and size lists.
                ClientHolder holder2 = findClientForObject(currentClient, matcher, getConfig().getValues(), getConfig().getSize());
                if (holder2 != null && holder2.getClient() == client) {
                    clientFlags.markAttached();
                }
            }
        }
        return clientFlags;
    }

    /**
     * Returns null when calibration set no flag.
     */
    private static <T> ClientHolder<T> findClientHolder(WebView webView, ClientMatcher matcher, ClientFlags clientFlags) {
        try {
            if (!clientFlags.hasAnyFlag()) {
                return null;
            }
            ClientHolder<T> holder = findClientByList(webView, matcher, getConfig().getKeys(), getConfig().getCount());
            if (clientFlags.isAttached() && holder != null) {
                Object client = holder.getClient();
                // In attached mode, it descends only when the value's runtime class differs from
                // the field's declared type. For example, a field declared WebViewClient that
                // holds a subclass instance is searched inside. If the classes match exactly, the
                // outer holder is returned.
                if (client != null && !client.getClass().equals(holder.getField().getType())) {
                    return findClientForObject(client, matcher, getConfig().getValues(), getConfig().getSize());
                }
            }
            return holder;
        } catch (Throwable error) {
            // Reflection errors are reported and turned into null, so callers throw their own
            // RuntimeException.
            ErrorReporter.report(decryptString("", 12).intern(), decryptString("", 26).intern(), error, false);
            return null;
        }
    }

    /**
     * Entry point for searching the WebView itself.
     */
    private static <T> ClientHolder<T> findClientByList(WebView webView, ClientMatcher clientMatcher, List<String> list, int listCount) {
        ClientHolder<T> clientInObject = findClientInObject(webView, clientMatcher, list, listCount);
        return clientInObject;
    }

    /**
     * Entry point for searching an object found one level down.
     */
    private static <T> ClientHolder<T> findClientForObject(T object, ClientMatcher matcher, List<String> list, int listCount) {
        ClientHolder<T> clientInObject = findClientInObject(object, matcher, list, listCount);
        return clientInObject;
    }

    /**
     * Hands the finder a provider that lists the object's fields, superclasses included and
     * filtered by list. HookFactory.init runs each time fields are requested.
     */
    private static <T> ClientHolder<T> findClientInObject(Object object, ClientMatcher matcher, final List<String> list, final int listCount) {
        return (ClientHolder<T>) HookFactory.getInstance().getFinder().findHolder(object, matcher, new FieldsProvider() {
            @Override
            public final Field[] getFields(Object object2) {
                HookFactory.getInstance().init();
                return FieldFinder.getFieldsWithSuperclasses(object2.getClass(), true, -1, list);
            }
        }, list, listCount);
    }

    private static ClientMatcher webViewMatcher() {
        return new ClientMatcher() {
            @Override
            public final boolean matches(ClientHolder clientHolder) {
                // Exact type equality: fields declared as a subclass or as Object never match.
                return WebViewClient.class.equals(clientHolder.getField().getType());
            }
        };
    }

    private static ClientMatcher chromeViewMatcher() {
        return new ClientMatcher() {
            @Override
            public final boolean matches(ClientHolder clientHolder) {
                return WebChromeClient.class.equals(clientHolder.getField().getType());
            }
        };
    }

    // Decrypts an obfuscated string literal in two-char blocks and returns its first length chars.
    private static String decryptString(String encrypted, int length) {
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        // StringCipher.index is shared static state, so the lock serializes every decode that uses
        // it.
        synchronized (StringCipher.lock) {
            char[] output = new char[chars.length];
            StringCipher.index = 0;
            char[] block = new char[2];
            // Reads two chars per step, so the input length must be even.
            while (StringCipher.index < chars.length) {
                block[0] = chars[StringCipher.index];
                block[1] = chars[StringCipher.index + 1];
                int sum = 58224;
                // Sixteen rounds each update both halves from the other, using the four keys from
                // initKeys. The sum drops by a fixed step each round.
                for (int round = 0; round < 16; round++) {
                    block[1] -= (block[0] + sum) ^ ((block[0] << 4) + xorKeyC) ^ ((block[0] >>> 5) + xorKeyD);
                    block[0] -= (block[1] + sum) ^ ((block[1] << 4) + xorKeyA) ^ ((block[1] >>> 5) + xorKeyB);
                    sum -= 40503;
                }
                output[StringCipher.index] = block[0];
                output[StringCipher.index + 1] = block[1];
                StringCipher.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the input length.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Sets the four key chars used by decryptString; this is called from the static block.
     */
    static void initKeys() {
        xorKeyC = '\u17c3';
        xorKeyB = '\u771e';
        xorKeyD = '\uf595';
        xorKeyA = '\uaad4';
    }

    /**
     * Holds the outcome of calibration for one client kind. Ready means the WebView field holds
     * the client directly; attached means it is reached one object deeper.
     */
    static final class ClientFlags {
        private boolean ready = false;
        private boolean attached = false;

        ClientFlags() {
        }

        private boolean isReady() {
            return this.ready;
        }

        final void markReady() {
            this.ready = true;
        }

        final boolean isAttached() {
            return this.attached;
        }

        final void markAttached() {
            this.attached = true;
        }

        /**
         * False means calibration found no path, which disables the reflective lookup.
         */
        final boolean hasAnyFlag() {
            return isReady() || isAttached();
        }
    }

    /**
     * Set only by initKeys; the field declarations give no initial value.
     */
    private static char xorKeyD;
    private static char xorKeyB;
    private static char xorKeyA;
    private static char xorKeyC;
}
