/*
 * Turns view callbacks into named events posted to the shared Namespace. Each dispatch method
 * takes untyped arguments from its ViewEventListener caller, casts them to View and Activity, and
 * calls the typed handler of the same kind. Each handler derives a seed from a framework call,
 * decodes an event name with it, and passes that name to sendMessage. sendMessage prepends a
 * decoded prefix and forwards the result, the enabled flag and a four-item payload through
 * Namespace.access$35700. The static counter and step fields are shared by all instances, hold
 * only values from 0 to 127, and their parity picks between code paths in several methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewEventReporter extends ViewEventListener {

    /**
     * counter and step are static and updated without a lock, so callbacks from any instance
     * interleave their writes. Every assignment is a non-negative sum taken modulo 128, which
     * keeps both within 0..127.
     */
    private static int counter = 0;
    private static int step = 1;
    /**
     * Key for decode: it is handed to CipherState3.prepare together with the input and the seed,
     * and multiplied by each char's offset during the XOR pass.
     */
    private static long key = 181509955685428323L;
    /**
     * Assigned only in the constructor; every event this instance produces goes to this namespace.
     */
    private Namespace namespace;
    /**
     * Forwarded unchanged as the flag argument of Namespace.access$35700 for every event; in this
     * class the argument after it is always the constant false.
     */
    private boolean enabled;

    ViewEventReporter(Namespace namespace, boolean enabled) {
        this.namespace = namespace;
        this.enabled = enabled;
    }

    @Override
    public final void dispatchShow(JSONObject json, Object view, Object activity) {
        int next = step + 125;
        counter = next % 128;
        // The casts are unchecked at the call site. A view that is not a View, or an activity that
        // is not an Activity, raises ClassCastException before onShow runs, so no event is sent.
        onShow(json, (View) view, (Activity) activity);
        int after = step + 29;
        counter = after % 128;
        switch (after % 2 != 0 ? 18 : 10) {
            case 10:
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
    public final void dispatchShowWithArg(JSONObject json, Object view, Object arg, Object activity) {
        int next = step + 67;
        counter = next % 128;
        // The case is chosen from parity before onShowWithArg runs, so the handler's own writes to
        // counter and step cannot change which case follows.
        int branch = next % 2 != 0 ? 0 : 64;
        // arg is not cast; it travels untouched to the third slot of the payload list and may be
        // null.
        onShowWithArg(json, (View) view, arg, (Activity) activity);
        switch (branch) {
            case 0:
                try {
                    int crash = 53 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
    }

    @Override
    public final void dispatchHide(JSONObject json, Object view, Object activity) {
        int next = step + 19;
        counter = next % 128;
        // As in dispatchShowWithArg, the case is fixed from parity before the handler updates the
        // shared counters.
        int branch = next % 2 != 0 ? 1 : 0;
        onHide(json, (View) view, (Activity) activity);
        switch (branch) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    int after = counter + 87;
                    step = after % 128;
                    return;
                }
        }
    }

    @Override
    public final void dispatchClick(JSONObject json, Object view, Object activity) {
        int next = step + 117;
        counter = next % 128;
        int branch = next % 2 != 0 ? 47 : 26;
        // onClick passes null as arg, so click events from this path carry only json, view and
        // activity.
        onClick(json, (View) view, (Activity) activity);
        switch (branch) {
            case 47:
                try {
                    ((ViewEventReporter) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    int after = step + 83;
                    counter = after % 128;
                    switch (after % 2 != 0 ? 0 : 1) {
                        case 0:
                            try {
                                int crash = 97 / 0;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return;
                    }
                }
        }
    }

    @Override
    public final void dispatchClickWithArg(JSONObject json, Object view, Object arg, Object activity) {
        int next = step + 41;
        counter = next % 128;
        int branch = next % 2 != 0 ? 1 : 0;
        // Only view and activity are cast; arg goes through as given.
        onClickWithArg(json, (View) view, arg, (Activity) activity);
        switch (branch) {
            case 1:
                try {
                    int crash = 16 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        int after = counter + 55;
        step = after % 128;
        switch (after % 2 == 0 ? 11 : 28) {
            case 28:
                return;
            default:
                try {
                    int crash = 83 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void dispatchLoad(JSONObject json, Object view, Object activity) {
        int next = step + 47;
        counter = next % 128;
        int branch = next % 2 != 0 ? 0 : 1;
        // Load events follow the same cast-then-delegate path, and onLoad sends null in the arg
        // slot.
        onLoad(json, (View) view, (Activity) activity);
        switch (branch) {
            case 0:
                try {
                    ((ViewEventReporter) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    int after = step + 17;
                    counter = after % 128;
                    switch (after % 2 != 0 ? 20 : 41) {
                        case 20:
                            try {
                                int crash = 79 / 0;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return;
                    }
                }
        }
    }

    @Override
    public final void dispatchLoadWithArg(JSONObject json, Object view, Object arg, Object activity) {
        int next = counter + 95;
        step = next % 128;
        // This method reads counter both before and after the handler. Because onLoadWithArg
        // writes counter, the second step update sees the handler's value.
        onLoadWithArg(json, (View) view, arg, (Activity) activity);
        int after = counter + 119;
        step = after % 128;
        switch (after % 2 == 0 ? 74 : 92) {
            case 74:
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
    public final void dispatchError(JSONObject json, Object view, Object activity) {
        int next = counter + 13;
        step = next % 128;
        // Error events have no argument variant in this class; onError sends null in the arg slot.
        onError(json, (View) view, (Activity) activity);
        int after = step + 69;
        counter = after % 128;
        switch (after % 2 != 0 ? 37 : 84) {
            case 37:
                try {
                    int crash = 92 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void onClick(JSONObject json, View view, Activity activity) {
        int next = counter + 15;
        step = next % 128;
        // Only the sign of this packed position matters: it is folded to -1, 0 or 1 and subtracted
        // from 1 to form the decode seed.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // intern() makes equal decoded names share one String instance, so repeated clicks do not
        // keep separate copies of the name.
        sendMessage(decode("",
                1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), json, view,
                null, activity);
        int after = counter + 29;
        step = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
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
    public final void onError(JSONObject json, View view, Activity activity) {
        int next = counter + 95;
        step = next % 128;
        // Shifting the maximum drawing cache size right by 24 keeps only its top bits. The seed is
        // 1 minus that value, so any size from 0 up to 16777215 yields a seed of 1.
        sendMessage(decode("",
                1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), json, view, null, activity);
        int after = step + 9;
        counter = after % 128;
        switch (after % 2 != 0 ? 0 : 1) {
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
    public final void onLoadWithArg(JSONObject json, View view, Object arg, Activity activity) {
        int next = step + 65;
        counter = next % 128;
        // getMirror returns '0' itself, since it has no mirrored form, so the seed works out as 48
        // - 47 = 1.
        sendMessage(decode("",
                AndroidCharacter.getMirror('0') - 47).intern(), json, view, arg, activity);
        int after = counter + 123;
        step = after % 128;
    }

    @Override
    public final void onShowWithArg(JSONObject json, View view, Object arg, Activity activity) {
        int next = step + 55;
        counter = next % 128;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        sendMessage(decode("",
                1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), json, view,
                arg, activity);
        int after = counter + 73;
        step = after % 128;
        switch (after % 2 == 0 ? 50 : 75) {
            case 50:
                try {
                    ((ViewEventReporter) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void onHide(JSONObject json, View view, Activity activity) {
        int next = step + 89;
        counter = next % 128;
        // Parity of next selects one of two seed expressions built from getScrollDefaultDelay.
        // Both feed the same sendMessage call, with null in the arg slot.
        switch (next % 2 != 0 ? 82 : 70) {
            case 70:
                sendMessage(decode("",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern(), json, view, null, activity);
                break;
            default:
                sendMessage(decode("",
                        0 % (ViewConfiguration.getScrollDefaultDelay() << 9)).intern(), json, view, null, activity);
                break;
        }
        int after = counter + 61;
        step = after % 128;
    }

    @Override
    public final void onShow(JSONObject json, View view, Activity activity) {
        int next = counter + 121;
        step = next % 128;
        int parity = next % 2;
        int fallback = 1;
        // Parity of next chooses between two seeds computed from TextUtils.getCapsMode, one by
        // modulo and one by subtraction from 1.
        switch (parity == 0 ? 0 : 1) {
            case 0:
                sendMessage(decode("",
                        0 % TextUtils.getCapsMode("", 0, 1)).intern(), json, view, null, activity);
                break;
            default:
                sendMessage(decode("",
                        1 - TextUtils.getCapsMode("", 0, 0)).intern(), json, view, null, activity);
                break;
        }
        int after = step + 81;
        counter = after % 128;
        switch (after % 2 == 0 ? 0 : fallback) {
            case 0:
                return;
            default:
                try {
                    ((ViewEventReporter) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void onClickWithArg(JSONObject json, View view, Object arg, Activity activity) {
        int next = counter + 23;
        step = next % 128;
        // Shifting the minimum fling velocity right by 16 drops its low 16 bits, so any velocity
        // from 0 to 65535 leaves the seed at 1.
        sendMessage(decode("",
                1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), json, view, arg, activity);
        int after = step + 107;
        counter = after % 128;
        switch (after % 2 == 0 ? 0 : 1) {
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
    public final void onLoad(JSONObject json, View view, Activity activity) {
        int next = counter + 11;
        step = next % 128;
        // The seed is the sign of elapsedRealtime, folded to -1, 0 or 1; it is 1 for any positive
        // reading.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        sendMessage(decode("",
                elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern(), json, view, null, activity);
        int after = step + 73;
        counter = after % 128;
    }

    private void sendMessage(String name, JSONObject json, View view, Object arg, Activity activity) {
        // Builds the full event name as a decoded prefix followed by name. getMode(0) is 0, the
        // mode bits of a zero spec, so the prefix seed is 1. Arrays.asList gives a fixed-size list
        // that accepts nulls, ordered json, view, arg, activity.
        Namespace.access$35700(namespace,
                new StringBuilder()
                .append(decode("",
                1 - View.MeasureSpec.getMode(0)).intern()).append(name).toString(), enabled, false,
                Arrays.asList(json, view, arg, activity));
        int next = counter + 59;
        step = next % 128;
    }

    // Decodes an obfuscated string literal; the first four chars of the prepared buffer act as the running key.
    private static String decode(String data, int seed) {
        // chars may be null here. CipherState3.prepare receives it as is, together with key and
        // seed, and returns the working buffer.
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        // The loop position lives in static fields of CipherState3. The lock keeps concurrent
        // decode calls from overwriting each other's index and offset.
        synchronized (CipherState3.lock) {
            char[] out = CipherState3.prepare(key, chars, seed);
            // The first four chars of the prepared buffer are the running key, so decoding starts
            // at index 4 and never overwrites them.
            CipherState3.index = 4;
            while (CipherState3.index < out.length) {
                // offset counts decoded chars from zero: index 4 gives offset 0, and index 5 gives
                // offset 1.
                CipherState3.offset = CipherState3.index - 4;
                // Each char is XORed with one of the four leading key chars, cycling by index % 4,
                // and with offset * key. The long result is cut to 16 bits by the char cast. For
                // index 6 that is out[6] ^ out[2] ^ 2 * key.
                out[CipherState3.index] = (char) (int) (out[CipherState3.index] ^ out[CipherState3.index % 4]
                        ^ CipherState3.offset * key);
                CipherState3.index++;
            }
            // The four key chars are dropped, so the result has out.length - 4 chars; prepare must
            // return at least four.
            result = new String(out, 4, out.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
