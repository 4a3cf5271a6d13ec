/*
 * Holds one report's values (label, prefix, ratio, enabled and active flags, token) and lets
 * callers reach them by string command through dispatch, which routes each recognised name to a
 * setter, a getter, composeTag or toJson. Command names and tag parts are built at runtime by two
 * static decoders, decodeXor and decodeTable, which read static tables and keep their loop state
 * in shared static holders guarded by locks. toJson nests the set values under a single payload
 * key, and composeTag joins decoded pieces with the current prefix, choosing its ending by the
 * enabled flag.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportPayload extends BaseBridge implements BridgeCommands {
    /**
     * Source characters for decodeXor; each call reads the slice from offset to offset plus
     * length, so that slice must lie inside this array.
     */
    private static char[] xorChars = {};
    private static long xorKey = 1655881082737973750L;
    /**
     * decodeFromBytes is tested before decodeFromChars in decodeTable, so while it is true the
     * byte branch always wins and the chars and codes arguments are ignored.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from every table entry decodeTable looks up, after the shift argument has moved
     * the index.
     */
    private static int tableShift = 273;
    private static char[] charTable = {};

    private String label;
    private String prefix = "";
    /**
     * -1 marks the ratio as unset; toJson writes a ratio only when it is strictly greater than
     * -1.0.
     */
    private double ratio = -1;
    private boolean enabled;
    private boolean active = false;
    private String token;

    public final void setLabel(String label) {
        this.label = label;
    }

    private String getLabel() {
        return label;
    }

    private void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    private String getPrefix() {
        return prefix;
    }

    /**
     * The Double is unboxed into the primitive field, so a null argument throws
     * NullPointerException here.
     */
    public final void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    /**
     * Returns -1.0 boxed when no ratio has been set.
     */
    private Double getRatio() {
        return ratio;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    private boolean isActive() {
        return active;
    }

    private boolean isEnabled() {
        return enabled;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    private String getToken() {
        return token;
    }

    /**
     * The leading and middle pieces are fixed for a given table state; only the prefix and the
     * enabled-dependent suffix vary between calls. Prefix starts as an empty string, so a tag
     * built before any prefix command has nothing between the first two pieces.
     */
    private String composeTag() {
        String suffix;
        if (isEnabled()) {
            suffix = decodeXor(View.resolveSize(0, 0),
                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 3746),
                    10 - TextUtils.indexOf("", "", 0, 0)).intern();
        } else {
            suffix = decodeXor(android.os.Process.getGidForName("") + 11,
                    (char) (Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 1),
                    7 - Long.signum(SystemClock.elapsedRealtime())).intern();
        }

        return decodeXor((ViewConfiguration.getFadingEdgeLength() >> 16) + 16,
                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1929),
                10 - TextUtils.getCapsMode("", 0, 0)).intern()
                + prefix
                + decodeTable(null, 127 - TextUtils.getOffsetBefore("", 0), null, "").intern()
                + suffix;
    }

    /**
     * Returns an empty object when nothing was set: with label and token null and ratio at -1, no
     * inner key is written and the payload wrapper is skipped. Example: label "a", ratio -1, token
     * null and active true gives one payload object holding only the label and active keys.
     */
    public final JSONObject toJson() {
        JSONObject jToken = new JSONObject();
        JSONObject jp = new JSONObject();

        try {
            // JSONObject.put removes the key when the value is null, so unset strings add nothing
            // to the object.
            jp.put(AdEventKeys.LABEL, label);
            if (ratio > -1.0) {
                // JSONObject rejects infinite doubles with JSONException; that lands in the catch
                // below and also skips the token put that follows.
                jp.put(AdEventKeys.RATIO, ratio);
            }
            jp.put(AdEventKeys.TOKEN, token);
        } catch (JSONException e) {
            // Do nothing
        }

        // Active alone never creates a payload; it is added only next to at least one other value.
        if (jp.length() > 0) {
            try {
                if (active) {
                    jp.put(AdEventKeys.ACTIVE, true);
                }
                jToken.put(AdEventKeys.PAYLOAD, jp);
            } catch (JSONException e) {
                // Do nothing
            }
        }

        return jToken;
    }

    @Override
    public final Object dispatch(String command, List<Object> args, CallContext context) {
        Object tempInfo = null;

        // Matched by hash first, so only the candidate command name gets decoded
        switch (command.hashCode()) {
            case 1006114614:
                if (command.equals(decodeTable(null, 127 - (android.os.Process.myTid() >> 22), null, "").intern())) {
                    setLabel(getArgument(args, 0, String.class));
                }
                break;
            case -1457409854:
                if (command.equals(decodeTable(null, (byte) KeyEvent.getModifierMetaStateMask() + 128, null, "").intern())) {
                    tempInfo = getLabel();
                }
                break;
            case 1009851624:
                if (command.equals(decodeXor((ViewConfiguration.getFadingEdgeLength() >> 16) + 26,
                        (char) (android.os.Process.getGidForName("") + 25001),
                        22 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    setPrefix(getArgument(args, 0, String.class));
                }
                break;
            case -303276684:
                if (command.equals(decodeTable(null, 127 - Color.green(0), null, "").intern())) {
                    tempInfo = getPrefix();
                }
                break;
            case -1033133001:
                if (command.equals(decodeTable(null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, "").intern())) {
                    setRatio(getArgument(args, 0, Double.class));
                }
                break;
            case 1712841667:
                if (command.equals(decodeXor(48 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (char) Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12).intern())) {
                    tempInfo = getRatio();
                }
                break;
            case 701278346:
                if (command.equals(decodeTable(null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, null, "").intern())) {
                    setEnabled(getArgument(args, 0, Boolean.class));
                }
                break;
            case 1641431166:
                if (command.equals(decodeXor((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 60,
                        (char) (TextUtils.getOffsetBefore("", 0) + 16804),
                        (android.os.Process.myPid() >> 22) + 17).intern())) {
                    tempInfo = isEnabled();
                }
                break;
            case -1679773410:
                if (command.equals(decodeTable(null, Color.alpha(0) + 127, null, "").intern())) {
                    setToken(getArgument(args, 0, String.class));
                }
                break;
            case 91962794: {
                float minVolume = AudioTrack.getMinVolume();
                if (command.equals(decodeTable(null, 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, "").intern())) {
                    tempInfo = getToken();
                }
                break;
            }
            case 1314266045:
                if (command.equals(decodeTable(null, View.resolveSizeAndState(0, 0, 0) + 127, null, "").intern())) {
                    // Returns the stored flag so the caller sees the state just written.
                    setActive(getArgument(args, 0, Boolean.class));
                    tempInfo = isActive();
                }
                break;
            case 1402845873:
                if (command.equals(decodeXor(78 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                        (char) (KeyEvent.keyCodeFromString("") + 33330),
                        11 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    tempInfo = isActive();
                }
                break;
            case -2010356102:
                if (command.equals(decodeXor(88 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (char) (ImageFormat.getBitsPerPixel(0) + 1),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 21).intern())) {
                    tempInfo = composeTag();
                }
                break;
            case -869156349:
                if (command.equals(decodeTable(null, TextUtils.indexOf("", "", 0) + 127, null, "").intern())) {
                    tempInfo = toJson();
                }
                break;
            default:
                break;
        }
        return tempInfo;
    }

    // Decodes an obfuscated string constant by xor-ing a slice of xorChars.
    private static String decodeXor(int offset, char mask, int length) {
        String result;
        // The loop counter lives in a shared static field, so without this lock two threads
        // decoding at once would advance each other's index.
        synchronized (XorDecoderState.LOCK) {
            char[] chars = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                chars[XorDecoderState.index] = (char) (int) (xorChars[XorDecoderState.index + offset]
                        ^ XorDecoderState.index * xorKey ^ mask);
                XorDecoderState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Decodes an obfuscated string constant by looking up reversed codes in charTable.
    private static String decodeTable(String chars, int shift, int[] codes, String bytes) {
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String decoded;
            // Length and index are shared static fields, hence the lock around every branch.
            synchronized (TableDecoderState.LOCK) {
                char[] table = charTable;
                int base = tableShift;
                if (decodeFromBytes) {
                    char[] result = new char[TableDecoderState.length = byteData.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        result[TableDecoderState.index] = (char) (table[byteData[TableDecoderState.length - 1
                                - TableDecoderState.index] + shift] - base);
                        TableDecoderState.index++;
                    }
                    return new String(result);
                }
                if (decodeFromChars) {
                    char[] result = new char[TableDecoderState.length = charData.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        result[TableDecoderState.index] = (char) (table[charData[TableDecoderState.length - 1
                                - TableDecoderState.index] - shift] - base);
                        TableDecoderState.index++;
                    }
                    return new String(result);
                }
                char[] result = new char[TableDecoderState.length = codes.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    result[TableDecoderState.index] = (char) (table[codes[TableDecoderState.length - 1
                            - TableDecoderState.index] - shift] - base);
                    TableDecoderState.index++;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
