/*
 * Reports WebView events tied to a host View, not an Activity, to the shared Namespace. Each
 * dispatch method casts its untyped arguments to WebView and View and calls the typed handler of
 * the same kind. Each handler decodes an event name from a seed built with a framework call and
 * hands it to sendMessage. sendMessage prepends a decoded prefix and forwards it, with the enabled
 * flag and a payload of json, WebView, arg and View, through Namespace.access$35700. decode is the
 * same XOR pass as in WebViewEventReporterA, but with this class's key and under the same
 * XorCipherState lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventReporterB extends WebViewViewEventListener {

    /**
     * Static and shared by every instance. Taking each sum modulo 128 keeps both within 0..127,
     * and parity chooses between branches.
     */
    private static int counter = 0;
    private static int step = 1;
    /**
     * Key for decode. It differs from WebViewEventReporterA's key, so the same data and seed
     * decode differently in the two classes.
     */
    private static long key = -343192624284133648L;
    private Namespace namespace;
    /**
     * Forwarded unchanged as the flag argument of Namespace.access$35700 for every event this
     * instance sends.
     */
    private boolean enabled;

    WebViewEventReporterB(Namespace namespace, boolean enabled) {
        this.namespace = namespace;
        this.enabled = enabled;
    }

    @Override
    public final void dispatchShow(JSONObject json, Object webView, Object view) {
        int next = step + 23;
        counter = next % 128;
        int branch = next % 2 != 0 ? 8 : 30;
        // view is cast to View rather than Activity. Either cast fails with ClassCastException
        // before onShow runs if the object has another type.
        onShow(json, (WebView) webView, (View) view);
        switch (branch) {
            case 8:
                try {
                    ((WebViewEventReporterB) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void dispatchShowWithArg(JSONObject json, Object webView, Object arg, Object view) {
        int next = step + 81;
        counter = next % 128;
        // arg is not cast and reaches the third payload slot as given, possibly null.
        onShowWithArg(json, (WebView) webView, arg, (View) view);
        int after = step + 13;
        counter = after % 128;
    }

    @Override
    public final void dispatchHide(JSONObject json, Object webView, Object view) {
        int next = step + 105;
        counter = next % 128;
        onHide(json, (WebView) webView, (View) view);
        int after = step + 101;
        counter = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void dispatchClick(JSONObject json, Object webView, Object view) {
        int next = counter + 97;
        step = next % 128;
        // onClick writes counter, and the following update reads counter, so it picks up the
        // handler's value.
        onClick(json, (WebView) webView, (View) view);
        int after = counter + 53;
        step = after % 128;
    }

    @Override
    public final void dispatchClickWithArg(JSONObject json, Object webView, Object arg, Object view) {
        int next = counter + 79;
        step = next % 128;
        onClickWithArg(json, (WebView) webView, arg, (View) view);
        int after = step + 85;
        counter = after % 128;
        switch (after % 2 != 0 ? 20 : 5) {
            case 5:
                return;
            default:
                try {
                    int crash = 10 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void dispatchLoad(JSONObject json, Object webView, Object view) {
        int next = counter + 117;
        step = next % 128;
        // Parity is fixed before onLoad updates the shared counters, so the handler cannot change
        // which case follows.
        int branch = next % 2 == 0 ? 1 : 0;
        onLoad(json, (WebView) webView, (View) view);
        switch (branch) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void dispatchLoadWithArg(JSONObject json, Object webView, Object arg, Object view) {
        int next = counter + 89;
        step = next % 128;
        int branch = next % 2 == 0 ? 5 : 33;
        onLoadWithArg(json, (WebView) webView, arg, (View) view);
        switch (branch) {
            case 5:
                try {
                    int crash = 94 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
    }

    @Override
    public final void dispatchError(JSONObject json, Object webView, Object view) {
        int next = step + 115;
        counter = next % 128;
        int branch = next % 2 != 0 ? 56 : 61;
        // onError puts null in the arg slot; errors have no argument variant here.
        onError(json, (WebView) webView, (View) view);
        switch (branch) {
            case 56:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void onClick(JSONObject json, WebView webView, View view) {
        int next = step + 47;
        counter = next % 128;
        sendMessage(decode("",
                TextUtils.indexOf("", '0') + 33458).intern(), json, webView, null, view);
        int after = counter + 99;
        step = after % 128;
        switch (after % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void onError(JSONObject json, WebView webView, View view) {
        int next = counter + 117;
        step = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        // The timeout is read once, so both branches use the same value. Its sign, folded to -1, 0
        // or 1, is subtracted from 43650 in one case. In the other it is used as a left-shift
        // count, where Java masks -1 to 31.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        switch (branch) {
            case 1:
                sendMessage(decode("",
                        43650 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), json,
                        webView, null, view);
                break;
            default:
                sendMessage(decode("",
                        43650 << (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), json,
                        webView, null, view);
                break;
        }
        int after = step + 23;
        counter = after % 128;
        switch (after % 2 != 0 ? 85 : 23) {
            case 85:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void onLoadWithArg(JSONObject json, WebView webView, Object arg, View view) {
        int next = step + 35;
        counter = next % 128;
        // Each branch builds a packed child position and compares it with the same number it
        // passed as the group position. The result is folded to -1, 0 or 1 and subtracted from
        // 46588.
        switch (next % 2 != 0 ? 49 : 39) {
            case 49:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 0);
                    sendMessage(decode("",
                            46588 - (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1)).intern(),
                            json, webView, arg, view);
                    break;
                }
            default:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    sendMessage(decode("",
                            46588 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                            json, webView, arg, view);
                    break;
                }
        }
    }

    @Override
    public final void onShowWithArg(JSONObject json, WebView webView, Object arg, View view) {
        int next = counter + 21;
        step = next % 128;
        // The two seeds treat the minimum fling velocity differently. One subtracts only the bits
        // above its low 16; the other divides by 77 times the full velocity, which gives 0 once
        // the product exceeds 25776.
        switch (next % 2 == 0 ? 80 : 61) {
            case 61:
                sendMessage(decode("",
                        26357 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), json, webView, arg, view);
                break;
            default:
                sendMessage(decode("",
                        25776 / (ViewConfiguration.getMinimumFlingVelocity() * 77)).intern(), json, webView, arg, view);
                break;
        }
    }

    @Override
    public final void onHide(JSONObject json, WebView webView, View view) {
        int next = step + 91;
        counter = next % 128;
        // Right-shifting the fading edge length by 16 yields 0 for any length from 0 to 65535,
        // leaving the seed at 55343.
        sendMessage(decode("",
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 55343).intern(), json, webView, null, view);
        int after = step + 79;
        counter = after % 128;
    }

    @Override
    public final void onShow(JSONObject json, WebView webView, View view) {
        int next = step + 19;
        counter = next % 128;
        sendMessage(decode("",
                ExpandableListView.getPackedPositionType(0L) + 59333).intern(), json, webView, null, view);
        int after = step + 59;
        counter = after % 128;
        switch (after % 2 != 0 ? 68 : 91) {
            case 91:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void onClickWithArg(JSONObject json, WebView webView, Object arg, View view) {
        int next = counter + 103;
        step = next % 128;
        // Only bits above the low 16 of the key repeat timeout change the seed; any timeout up to
        // 65535 gives 37847.
        sendMessage(decode("",
                37847 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), json, webView, arg, view);
        int after = step + 105;
        counter = after % 128;
    }

    @Override
    public final void onLoad(JSONObject json, WebView webView, View view) {
        int next = step + 11;
        counter = next % 128;
        // Likewise, any double-tap timeout up to 65535 leaves the seed at 18787.
        sendMessage(decode("",
                18787 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), json, webView, null, view);
        int after = counter + 105;
        step = after % 128;
    }

    private void sendMessage(String name, JSONObject json, WebView webView, Object arg, View view) {
        // The payload ends with the host View instead of an Activity, ordered json, webView, arg,
        // view. Arrays.asList gives a fixed-size list that accepts the null arg sent by the
        // handlers without an argument.
        Namespace.access$35700(namespace,
                new StringBuilder()
                .append(decode("",
                61440 - TextUtils.indexOf("", '0', 0, 0)).intern()).append(name).toString(), enabled, false,
                Arrays.asList(json, webView, arg, view));
        int next = step + 55;
        counter = next % 128;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String data, int seed) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        // Locks the same XorCipherState as WebViewEventReporterA, because the loop index and seed
        // live in its shared static fields.
        synchronized (XorCipherState.lock) {
            XorCipherState.multiplier = seed;
            char[] out = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                // Each output char is the input char XORed with index * seed and the key, keeping
                // the low 16 bits. At index 0 the seed drops out, and only the key's low 16 bits
                // apply.
                out[XorCipherState.index] = (char) (int) (chars[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.multiplier ^ key);
                XorCipherState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
