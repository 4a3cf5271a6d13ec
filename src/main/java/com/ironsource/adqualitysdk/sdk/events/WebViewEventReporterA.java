/*
 * Reports WebView events that occur within an Activity to the shared Namespace. Each dispatch
 * method casts its untyped arguments to WebView and Activity and calls the typed handler of the
 * same kind. Each handler decodes an event name from a seed built with a framework call and passes
 * it to sendMessage. sendMessage prepends a decoded prefix and forwards the result, the enabled
 * flag and a payload of json, WebView, arg and Activity through Namespace.access$35700. decode
 * shares XorCipherState with WebViewEventReporterB, so the two classes serialize their decoding on
 * one lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventReporterA extends WebViewActivityEventListener {

    /**
     * Static and shared by all instances. Each write is a sum modulo 128, so both stay within
     * 0..127, and their parity picks between branches.
     */
    private static int counter = 0;
    private static int step = 1;
    /**
     * XOR key for decode; only its low 16 bits survive the char cast on each output char.
     */
    private static long key = -3526982931227970902L;
    private Namespace namespace;
    /**
     * Passed as is as the flag argument of Namespace.access$35700, followed by a constant false.
     */
    private boolean enabled;

    WebViewEventReporterA(Namespace namespace, boolean enabled) {
        this.namespace = namespace;
        this.enabled = enabled;
    }

    @Override
    public final void dispatchShow(JSONObject json, Object webView, Object activity) {
        int next = counter + 123;
        step = next % 128;
        // These casts are unchecked. A webView that is not a WebView, or an activity that is not
        // an Activity, raises ClassCastException before any event is sent.
        onShow(json, (WebView) webView, (Activity) activity);
        int after = step + 13;
        counter = after % 128;
        switch (after % 2 != 0 ? 68 : 67) {
            case 68:
                try {
                    int crash = 42 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void dispatchShowWithArg(JSONObject json, Object webView, Object arg, Object activity) {
        int next = step + 75;
        counter = next % 128;
        // arg is forwarded without a cast and ends up in the third payload slot.
        onShowWithArg(json, (WebView) webView, arg, (Activity) activity);
        int after = step + 119;
        counter = after % 128;
    }

    @Override
    public final void dispatchHide(JSONObject json, Object webView, Object activity) {
        int next = step + 93;
        counter = next % 128;
        onHide(json, (WebView) webView, (Activity) activity);
        int after = step + 89;
        counter = after % 128;
        switch (after % 2 != 0 ? 76 : 20) {
            case 76:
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
    public final void dispatchClick(JSONObject json, Object webView, Object activity) {
        int next = counter + 101;
        step = next % 128;
        onClick(json, (WebView) webView, (Activity) activity);
        int after = step + 67;
        counter = after % 128;
        switch (after % 2 != 0 ? 79 : 27) {
            case 79:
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
    public final void dispatchClickWithArg(JSONObject json, Object webView, Object arg, Object activity) {
        int next = counter + 43;
        step = next % 128;
        // onClickWithArg writes counter, so the second update here, which reads counter, sees the
        // handler's value.
        onClickWithArg(json, (WebView) webView, arg, (Activity) activity);
        int after = counter + 47;
        step = after % 128;
        switch (after % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    ((WebViewEventReporterA) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void dispatchLoad(JSONObject json, Object webView, Object activity) {
        int next = counter + 79;
        step = next % 128;
        // The case is fixed from parity before onLoad runs, so the handler's counter updates do
        // not affect it.
        int branch = next % 2 == 0 ? 0 : 1;
        onLoad(json, (WebView) webView, (Activity) activity);
        switch (branch) {
            case 0:
                try {
                    ((WebViewEventReporterA) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    int after = step + 55;
                    counter = after % 128;
                    return;
                }
        }
    }

    @Override
    public final void dispatchLoadWithArg(JSONObject json, Object webView, Object arg, Object activity) {
        int next = counter + 35;
        step = next % 128;
        onLoadWithArg(json, (WebView) webView, arg, (Activity) activity);
        int after = counter + 87;
        step = after % 128;
    }

    @Override
    public final void dispatchError(JSONObject json, Object webView, Object activity) {
        int next = counter + 55;
        step = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        // onError sends null in the arg slot, since errors have no argument variant here.
        onError(json, (WebView) webView, (Activity) activity);
        switch (branch) {
            case 1:
                return;
            default:
                try {
                    ((WebViewEventReporterA) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void onClick(JSONObject json, WebView webView, Activity activity) {
        int next = counter + 73;
        step = next % 128;
        // Both branches derive the seed from MotionEvent.axisFromString, one by unsigned shift and
        // one by addition. Java masks an int shift count to its low five bits, so a count of -1
        // shifts by 31.
        switch (next % 2 == 0 ? 26 : 23) {
            case 26:
                sendMessage(decode("",
                        45944 >>> MotionEvent.axisFromString("")).intern(), json, webView, null, activity);
                break;
            default:
                sendMessage(decode("",
                        MotionEvent.axisFromString("") + 45944).intern(), json, webView, null, activity);
                break;
        }
    }

    @Override
    public final void onError(JSONObject json, WebView webView, Activity activity) {
        int next = step + 13;
        counter = next % 128;
        // The two seeds use the window touch slop differently. One case scales and offsets it; the
        // other subtracts only its bits above the low eight, so any slop below 256 gives 6007.
        switch (next % 2 != 0 ? 43 : 73) {
            case 43:
                sendMessage(decode("",
                        ViewConfiguration.getWindowTouchSlop() * 37 + 20166).intern(), json, webView, null, activity);
                break;
            default:
                sendMessage(decode("",
                        6007 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), json, webView, null, activity);
                break;
        }
    }

    @Override
    public final void onLoadWithArg(JSONObject json, WebView webView, Object arg, Activity activity) {
        int next = step + 65;
        counter = next % 128;
        // If getPackedPositionType returns 0, shifting and subtracting agree, and both branches
        // give 46889.
        switch (next % 2 != 0 ? 1 : 0) {
            case 1:
                sendMessage(decode("",
                        46889 >>> ExpandableListView.getPackedPositionType(0L)).intern(), json, webView, arg, activity);
                break;
            default:
                sendMessage(decode("",
                        46889 - ExpandableListView.getPackedPositionType(0L)).intern(), json, webView, arg, activity);
                break;
        }
    }

    @Override
    public final void onShowWithArg(JSONObject json, WebView webView, Object arg, Activity activity) {
        int next = counter + 69;
        step = next % 128;
        // The length of the zero vector is 0, so the sign term is 0 and the seed is 43261.
        float length = PointF.length(0.0F, 0.0F);
        sendMessage(decode("",
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43261).intern(), json, webView, arg, activity);
        int after = counter + 69;
        step = after % 128;
        switch (after % 2 == 0 ? 5 : 17) {
            case 5:
                try {
                    ((WebViewEventReporterA) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void onHide(JSONObject json, WebView webView, Activity activity) {
        int next = step + 67;
        counter = next % 128;
        // The branches combine getMaxKeyCode differently. In the left shift, the count 120 is
        // masked to its low five bits, so it shifts by 24.
        switch (next % 2 != 0 ? 58 : 38) {
            case 38:
                sendMessage(decode("", (KeyEvent.getMaxKeyCode() >> 16) + 56299)
                        .intern(), json, webView, null, activity);
                break;
            default:
                sendMessage(decode("", (KeyEvent.getMaxKeyCode() << 120) * 56299)
                        .intern(), json, webView, null, activity);
                break;
        }
        int after = counter + 45;
        step = after % 128;
        switch (after % 2 == 0 ? 0 : 1) {
            case 1:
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
    public final void onShow(JSONObject json, WebView webView, Activity activity) {
        int next = step + 19;
        counter = next % 128;
        // The modifier meta-state mask is narrowed to a signed byte, keeping only its low eight
        // bits with sign extension, before it is subtracted from or divides 65448.
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                sendMessage(decode("",
                        65448 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), json, webView, null, activity);
                break;
            default:
                sendMessage(decode("",
                        65448 / (byte) KeyEvent.getModifierMetaStateMask()).intern(), json, webView, null, activity);
                break;
        }
    }

    @Override
    public final void onClickWithArg(JSONObject json, WebView webView, Object arg, Activity activity) {
        int next = step + 79;
        counter = next % 128;
        sendMessage(decode("",
                TextUtils.lastIndexOf("", '0') + 23768).intern(), json, webView, arg, activity);
        int after = step + 71;
        counter = after % 128;
    }

    @Override
    public final void onLoad(JSONObject json, WebView webView, Activity activity) {
        int next = counter + 47;
        step = next % 128;
        // Parity of next picks how the scroll bar fade duration is used. It is either shifted
        // right by 19 and used as an unsigned shift count, or shifted right by 16 and subtracted;
        // either way only its high bits reach the seed.
        switch (next % 2 == 0 ? 1 : 0) {
            case 1:
                sendMessage(decode("",
                        43961 >>> (ViewConfiguration.getScrollBarFadeDuration() >>> 19)).intern(), json, webView, null,
                        activity);
                break;
            default:
                sendMessage(decode("",
                        43961 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), json, webView, null,
                        activity);
                break;
        }
    }

    private void sendMessage(String name, JSONObject json, WebView webView, Object arg, Activity activity) {
        // The name is a decoded prefix, seeded from axisFromString, followed by the handler's
        // name. The payload is a fixed-size list that accepts nulls, ordered json, webView, arg,
        // activity.
        Namespace.access$35700(namespace,
                new StringBuilder()
                .append(decode("",
                10770 - MotionEvent.axisFromString("")).intern()).append(name).toString(), enabled, false,
                Arrays.asList(json, webView, arg, activity));
        int next = step + 83;
        counter = next % 128;
        switch (next % 2 != 0 ? 44 : 11) {
            case 11:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(String data, int seed) {
        // Every caller in this class passes a non-null literal, so chars is set before the loop
        // reads its length.
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        // index and multiplier are static fields of XorCipherState shared with
        // WebViewEventReporterB. The lock keeps concurrent decodes in either class from corrupting
        // each other's loop.
        synchronized (XorCipherState.lock) {
            XorCipherState.multiplier = seed;
            char[] out = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                // Each char is XORed with index * seed and the key. The int product is widened to
                // long for the key, then cut to 16 bits; with seed 3, char 2 uses 6 ^ key.
                // Applying decode twice with the same seed restores the input, since XOR undoes
                // itself.
                out[XorCipherState.index] = (char) (int) (chars[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.multiplier ^ key);
                XorCipherState.index++;
            }
            // The output has one char per input char; no leading chars are dropped, unlike
            // ViewEventReporter.decode.
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
