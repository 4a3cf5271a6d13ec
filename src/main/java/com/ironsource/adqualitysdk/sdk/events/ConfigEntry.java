/*
 * Wraps an EventData record so its JSON payload can be read, written, truncated in place and
 * ordered. Ordering compares one long field of the JSON and, on a tie, one int field, each read
 * under a key produced by decodeString. Equality and hashing use the source's id instead, so two
 * entries can compare as 0 and still be unequal. JSON access goes through the synchronized getJson
 * accessor.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigEntry implements Comparable {

    /**
     * As these fields stand, useBytes is true, so decodeString takes its byte branch and never
     * reaches the char or int-array branches.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int charOffset = 244;
    private static char[] charTable = {};

    private EventData source;

    public ConfigEntry(EventData data) {
        source = data;
    }

    @Override
    public final int compareTo(Object o) {
        // Raw Comparable means any non-ConfigEntry argument fails at this cast with
        // ClassCastException.
        return compareStamp((ConfigEntry) o);
    }

    public final synchronized JSONObject getJson() {
        return source.getData();
    }

    public final synchronized void save(int maxStorage) {
        // Runs only when there is JSON data; the limit and the preserved-key list are passed along
        // so those keys are skipped.
        if (source.getData() != null)
            JsonUtils.truncateStringsExcept(source.getData(), maxStorage, getKeyList());
    }

    private static List<String> getKeyList() {
        // Arrays.asList returns a fixed-size list, built anew on each call.
        return Arrays.asList(SdkConstants.PRESERVED_KEY);
    }

    public final EventData getSource() {
        return source;
    }

    private long getLong() {
        return getJson().optLong(decodeString(null, 127, null, "").intern());
    }

    private long getInt() {
        // optInt falls back to 0 when the key is missing or not numeric, and the int is widened to
        // long for the comparison.
        return getJson().optInt(decodeString(null, 127, null, "").intern());
    }

    private String getSourceId() {
        return source.getId();
    }

    public final String getString() {
        return getJson().optString(decodeString(null, 127, null, "").intern());
    }

    public final String getStringOrNull() {
        // Unlike getString, a missing key yields null rather than org.json's default.
        return getJson().optString(decodeString(null, 127, null, "").intern(), null);
    }

    public final void putString(String value) {
        try {
            getJson().put(decodeString(null, 127, null, "").intern(), value);
        } catch (JSONException e) {
            // no-op
        }
    }

    @Override
    public final String toString() {
        return getJson().toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj != null && getClass() == obj.getClass()) {
            ConfigEntry that = (ConfigEntry) obj;
            return getSourceId().equals(that.getSourceId());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // An entry with a null id hashes to 0.
        return getSourceId() != null ? getSourceId().hashCode() : 0;
    }

    /**
     * Example: stamps 5 and 7 give -1; stamps 5 and 5 fall through to compareCount, where counts 2
     * and 2 give 0.
     */
    private int compareStamp(ConfigEntry entry) {
        long stamp = getLong();
        long otherStamp = entry.getLong();
        if (stamp < otherStamp)
            return -1;
        if (stamp == otherStamp)
            return compareCount(entry);
        return 1;
    }

    private int compareCount(ConfigEntry entry) {
        long count = getInt();
        long otherCount = entry.getInt();
        if (count < otherCount)
            return -1;
        if (count == otherCount)
            return 0;
        return 1;
    }

    // Walks the encoded input backwards and maps each value through the character table.
    private static String decodeString(String str, int i, int[] utf8Array, String bt) {
        try {
            // ISO-8859-1 turns each char into exactly one byte, so the byte count matches the
            // input length.
            byte[] bytes = bt != null ? bt.getBytes("ISO-8859-1") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            // The index and length counters live in shared static DecodeState2 fields, so every
            // decode must hold this lock.
            synchronized (DecodeState2.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useBytes) {
                    char[] out = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Output position k reads input position length-1-k; for length 3, out[0]
                        // comes from bytes[2] and out[2] from bytes[0].
                        out[DecodeState2.index] = (char) (table[bytes[DecodeState2.length - 1 - DecodeState2.index] + i] - offset);
                        DecodeState2.index++;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[DecodeState2.length = chars.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        out[DecodeState2.index] = (char) (table[chars[DecodeState2.length - 1 - DecodeState2.index] - i] - offset);
                        DecodeState2.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[DecodeState2.length = utf8Array.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    out[DecodeState2.index] = (char) (table[utf8Array[DecodeState2.length - 1 - DecodeState2.index] - i] - offset);
                    DecodeState2.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable t) {
            // rethrow never returns, so a checked exception such as an encoding failure propagates
            // unwrapped; this throw only lets the method end without a return.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
