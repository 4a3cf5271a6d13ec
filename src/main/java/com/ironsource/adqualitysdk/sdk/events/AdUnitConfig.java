/*
 * Builds an ad unit description from a name, an id and a JSON object. The name field is
 * StringDecoder.decode of the id. Every JSON key is produced by decrypt from arguments computed
 * with platform calls. The JSON supplies a description, an active flag, a tag list, an AdInfo
 * list, and two maps of AdConfig2 and ActionSpec values. Arrays and objects are converted by
 * JsonUtils.mapArray and mapObject with the numbered mapper classes, and nonNullList or nonNullMap
 * replaces a null result with a new empty collection. Every getter also steps the shared static
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdUnitConfig {
    private static int decodeIndex = 0;
    private static int decodeStep = 1;
    /**
     * decrypt reads its data from byteTable whenever it is non-null and falls back to shortTable
     * only when byteTable is null.
     */
    private static byte[] byteTable = {};
    private static short[] shortTable;
    /**
     * decodeOffset is added to the start argument to form each table index, decodeShift is added
     * to the encoded length, and decodeSalt is added to keyOffset to form the first output char.
     */
    private static int decodeOffset = -1658449544;
    private static int decodeShift = 53;
    private static int decodeSalt = -728715457;

    private String name;
    private String description;
    private boolean active;
    private List<String> tags;
    private List<AdInfo> items;
    private Map<String, AdConfig2> options;
    private Map<String, ActionSpec> entries;

    public AdUnitConfig(String name, String id, JSONObject root) {
        // The name field comes from the id argument; the name parameter itself is only handed to
        // the entries mapper.
        this.name = StringDecoder.decode(id);
        this.description = StringDecoder.decode(root.optString(
                decrypt((ViewConfiguration.getScrollBarSize() >> 8) + 1658449544, (short) (-1 - android.os.Process.getGidForName("")), 728715572 - (KeyEvent.getMaxKeyCode() >> 16), (byte) ((ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) + 69), -47 - (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1))).intern()));

        active = root.optBoolean(decrypt(1658449548 - Color.argb(0, 0, 0, 0), (short) Gravity.getAbsoluteGravity(0, 0), (SystemClock.uptimeMillis() < 0 ? -1 : (SystemClock.uptimeMillis() == 0 ? 0 : 1)) + 728715553, (byte) (-7 - View.MeasureSpec.getSize(0)), Color.argb(0, 0, 0, 0) - 45).intern());
        // optJSONArray returns null for a missing or non-array key; if mapArray then yields null,
        // nonNullList swaps in an empty list.
        tags = nonNullList(JsonUtils.mapArray(root.optJSONArray(decrypt(1658449554 - TextUtils.lastIndexOf("", '0', 0, 0), (short) (ImageFormat.getBitsPerPixel(0) + 1), (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)) + 728715565, (byte) (13 - TextUtils.getTrimmedLength("")), -47 - MotionEvent.axisFromString("")).intern()), new AdUnitConfig$1()));
        items = nonNullList(JsonUtils.mapArray(root.optJSONArray(decrypt(1658449561 + KeyEvent.keyCodeFromString(""), (short) (1 + MotionEvent.axisFromString("")), 728715572 + (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), (byte) (123 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)), Color.red(0) - 48).intern()), new AdUnitConfig$3()));
        options = nonNullMap(JsonUtils.mapObject(root.optJSONObject(decrypt(1658449565 + (ViewConfiguration.getLongPressTimeout() >> 16), (short) (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), 728715559 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)), (byte) (2 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))), Drawable.resolveOpacity(0, 0) - 47).intern()), new AdUnitConfig$4()));
        // AdUnitConfig$5 receives the constructor's raw name argument, not the decoded id stored
        // in the name field.
        entries = nonNullMap(JsonUtils.mapObject(root.optJSONObject(decrypt(1658449570 - (android.os.Process.myTid() >> 22), (short) View.MeasureSpec.getSize(0), 728715566 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), (byte) (TextUtils.indexOf("", '0') - 1), -46 - KeyEvent.normalizeMetaState(0)).intern()), new AdUnitConfig$5(name)));
    }

    private static <T> List<T> nonNullList(List<T> list) {
        // With decodeStep 1, decodeIndex becomes (1 + 41) % 128 = 42, which is even. That selects
        // case 14, where a null list becomes a new ArrayList.
        decodeIndex = (decodeStep + 41) % 128;
        switch (decodeIndex % 2 != 0 ? '#' : 14) {
            case 14:
                if (list == null) {
                    return new ArrayList<>();
                }
                decodeStep = (decodeIndex + 89) % 128;
                return list;
            default:
                try {
                    throw null;
                } finally {
                }
        }
    }

    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        // With decodeStep 1, the null path computes (1 + 41) % 128 = 42 and the non-null path
        // computes (1 + 111) % 128 = 112. Both are even, so the empty map or the given map is
        // returned.
        decodeIndex = (decodeStep + 79) % 128;
        if (map == null) {
            HashMap<K, V> emptyMap = new HashMap<>();
            decodeIndex = (decodeStep + 41) % 128;
            if (decodeIndex % 2 != 0) {
                throw null;
            }
            return emptyMap;
        }
        decodeIndex = (decodeStep + 111) % 128;
        if (decodeIndex % 2 != 0) {
            throw null;
        }
        return map;
    }

    public final String getName() {
        decodeStep = (decodeIndex + 7) % 128;
        String str = name;
        decodeIndex = (decodeStep + 91) % 128;
        switch (decodeIndex % 2 != 0 ? 44 : 5) {
            case 5:
                return str;
            default:
                int zero2 = 40 / 0;
                return str;
        }
    }

    public final String getDescription() {
        decodeIndex = (decodeStep + 51) % 128;
        String str = description;
        decodeIndex = (decodeStep + 115) % 128;
        switch (decodeIndex % 2 == 0 ? 64 : 2) {
            case 2:
                try {
                    throw null;
                } finally {
                }
            default:
                return str;
        }
    }

    public final boolean isActive() {
        decodeStep = (decodeIndex + 107) % 128;
        boolean result = active;
        decodeIndex = (decodeStep + 3) % 128;
        switch (decodeIndex % 2 != 0 ? '\\' : 'J') {
            case 'J':
                return result;
            default:
                try {
                    throw null;
                } finally {
                }
        }
    }

    public final List<String> getTags() {
        decodeStep = (decodeIndex + 9) % 128;
        switch (decodeStep % 2 == 0 ? 'P' : '\b') {
            case 'P':
                try {
                    throw null;
                } finally {
                }
            default:
                return tags;
        }
    }

    public final Map<String, ActionSpec> getEntries() {
        decodeStep = (decodeIndex + 111) % 128;
        Map<String, ActionSpec> map;
        switch (decodeStep % 2 == 0 ? 'N' : 'O') {
            case 'O':
                map = entries;
                break;
            default:
                map = entries;
                int zero2 = 99 / 0;
                break;
        }
        decodeIndex = (decodeStep + 5) % 128;
        return map;
    }

    /**
     * The only getter without a branch: it just advances both counters around reading items.
     */
    public final List<AdInfo> getItems() {
        decodeIndex = (decodeStep + 97) % 128;
        List<AdInfo> list = items;
        decodeStep = (decodeIndex + 25) % 128;
        return list;
    }

    public final Map<String, AdConfig2> getOptions() {
        decodeIndex = (decodeStep + 7) % 128;
        switch (decodeIndex % 2 != 0 ? 83 : 46) {
            case 46:
                return options;
            default:
                try {
                    throw null;
                } finally {
                }
        }
    }

    // Decodes an obfuscated string by accumulating key-xored deltas read backwards from the table.
    private static String decrypt(int start, short delta, int keyOffset, byte key, int encodedLength) {
        // Builds a string of c chars, where c is encodedLength + decodeShift; for example,
        // encodedLength -47 gives -47 + 53 = 6 chars. An empty string is returned when c is zero
        // or negative.
        String decryptionOutput;
        int c;
        int params;
        // The lock guards DecodeState3's static index, key, current, previous and position fields,
        // which every call overwrites.
        synchronized (DecodeState3.lock) {
            StringBuilder decryptedString = new StringBuilder();
            c = (encodedLength + decodeShift);
            boolean condition = c == -1;

            // A computed length of exactly -1 means the real length is stored in the table at
            // start + decodeOffset, plus decodeShift. The data read then starts one slot later,
            // skipping that length entry.
            if (condition) {
                if (byteTable != null) {
                    byte[] byteArray = byteTable;
                    int byteIndex = start + decodeOffset;
                    c = (byte) (byteArray[byteIndex] + decodeShift);
                } else {
                    short[] shortArray = shortTable;
                    int shortIndex = start + decodeOffset;
                    c = (short) (shortArray[shortIndex] + decodeShift);
                }
            }
            params = c;
            if (c > 0) {
                // The index starts at the last of the c - 1 data entries and walks down to start +
                // decodeOffset (one higher in the -1 case), so the table is read backwards.
                DecodeState3.index = start + (c - 2 + decodeOffset + (condition ? 1 : 0));
                DecodeState3.key = key;
                // The first char comes from keyOffset + decodeSalt alone, with the cast wrapping
                // to 16 bits; no table entry is consumed for it.
                DecodeState3.current = (char) (keyOffset + decodeSalt);
                decryptedString.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                for (DecodeState3.position = 1; DecodeState3.position < params; ++DecodeState3.position) {
                    if (byteTable != null) {
                        byte[] byteArray = byteTable;
                        int byteIndex = DecodeState3.index--;
                        byte data = byteArray[byteIndex];
                        // Each later char is the previous char plus (entry + delta, narrowed back
                        // to the table's width) XOR key. A change to one entry therefore shifts
                        // every following char.
                        DecodeState3.current = (char) (DecodeState3.previous + ((byte) (data + delta) ^ DecodeState3.key));
                    } else {
                        short[] shortArray = shortTable;
                        int shortIndex = DecodeState3.index--;
                        short data = shortArray[shortIndex];
                        DecodeState3.current = (char) (DecodeState3.previous + ((short) (data + delta) ^ DecodeState3.key));
                    }
                    decryptedString.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                }
            }
            decryptionOutput = decryptedString.toString();
        }
        return decryptionOutput;
    }
}
