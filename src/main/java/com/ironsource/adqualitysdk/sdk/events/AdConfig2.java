/*
 * Reads a JSON object into two boolean flags and a string, fetched under keys that the private
 * decode routine builds in the constructor, and exposes them through getters. Each key's arguments
 * are computed from platform calls, and the key is interned before the optBoolean or optString
 * lookup. The string value is also passed through StringDecoder.decode. The static counters are
 * shared by all instances, are rewritten on each getter call, and their parity selects the switch
 * branch that runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class AdConfig2 {
    /**
     * decodeIndex and decodeStep are recomputed as (other + constant) % 128, so both stay in
     * 0..127.
     */
    private static int decodeIndex = 0;
    private static int decodeStep = 1;
    private static int decodeKey = 96;
    private boolean enabled;
    private boolean verbose;
    private String url;

    public AdConfig2(JSONObject root) {
        int slop = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
        int bpp = ImageFormat.getBitsPerPixel(0) + 6;
        long elapsed = SystemClock.elapsedRealtime();
        // The sign of the elapsed clock is mapped to -1, 0 or 1 and subtracted from 199, so a
        // positive clock gives an offset of 198. optBoolean yields false when the key is absent or
        // its value is not boolean-convertible.
        enabled = root.optBoolean(decode("", slop, false, bpp, 199 - (elapsed < 0
                ? -1
                : (elapsed == 0 ? 0 : 1))).intern());


        verbose = root.optBoolean(decode("", 9 - Color.alpha(0), false, 4 - (ViewConfiguration.getTapTimeout() >> 16), 197 - TextUtils.lastIndexOf("", '0')).intern());
        long cpuClock = android.os.Process.getElapsedCpuTime();
        float tapEdge = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // optString yields an empty string for a missing key, and whatever it returns goes through
        // StringDecoder.decode before being stored.
        url = StringDecoder.decode(root.optString(
                decode("",
                        7 - (cpuClock < 0 ? -1 : (cpuClock == 0 ? 0 : 1)),
                        true,
                        1 - (tapEdge > 0.0f ? 1 : (tapEdge == 0.0f ? 0 : -1)),
                        Color.red(0) + 202).intern()));
    }

    public final boolean isEnabled() {
        decodeStep = (decodeIndex + 41) % 128;
        switch (decodeStep % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    throw null;
                } finally {
                }
            default:
                boolean result = enabled;
                decodeIndex = (decodeStep + 77) % 128;
                switch (decodeIndex % 2 == 0 ? '\r' : '0') {
                    case '\r':
                        break;
                    default:
                        try {
                            throw null;
                        } finally {
                        }
                }
                return result;
        }
    }

    public final boolean isVerbose() {
        decodeStep = (decodeIndex + 93) % 128;
        switch (decodeStep % 2 == 0 ? '.' : 'X') {
            case '.':
                try {
                    throw null;
                } finally {
                }
            default:
                return verbose;
        }
    }

    public final String getUrl() {
        decodeIndex = (decodeStep + 87) % 128;
        switch (decodeIndex % 2 == 0 ? '\"' : 'W') {
            case '\"':
                break;
            default:
                try {
                    throw null;
                } finally {
                }
        }
        return url;
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decode(String input, int length, boolean reversed, int rotation, int offset) {
        // Builds length chars, one from each input char at the same position, then optionally
        // rotates them left and reverses them.
        char[] inputChars = input != null ? input.toCharArray() : null;
        // The lock serializes use of DecodeState's static index, current and shift fields, which
        // every call overwrites.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = inputChars[DecodeState.index];
                result[DecodeState.index] = (char) (DecodeState.current + offset);
                // Char arithmetic wraps modulo 65536; for example, input char 97 with offset 198
                // and decodeKey 96 gives 97 + 198 - 96 = 199.
                result[DecodeState.index] -= decodeKey;
                DecodeState.index++;
            }
            // Left rotation by rotation places: for length 4 and rotation 1, "abcd" becomes
            // "bcda". A rotation greater than length makes arraycopy throw.
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] tempArray = new char[length];
                System.arraycopy(result, 0, tempArray, 0, length);
                System.arraycopy(tempArray, 0, result, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(tempArray, DecodeState.shift, result, 0, length - DecodeState.shift);
            }
            // Reversal runs after rotation, so for the example above "bcda" ends as "adcb".
            if (reversed) {
                char[] tempArray2 = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    tempArray2[DecodeState.index] = result[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                result = tempArray2;
            }
            return new String(result);
        }
    }
}
