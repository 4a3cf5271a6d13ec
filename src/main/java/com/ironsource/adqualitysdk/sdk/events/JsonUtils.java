/*
 * Copies, merges, converts and shortens org.json objects and arrays. Copies are made by
 * serializing and reparsing, merges overwrite top-level keys in the target, and mapArray and
 * mapObject turn JSON containers into Java lists and maps through small reader callbacks.
 * Truncation recurses through nested objects and arrays and rewrites long strings in place. Map
 * keys and log text come from decodeText, which reads a static character table under a shared
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Both flags start true, so decodeText takes its byte branch; nothing in this class assigns
     * either flag, so the other branches run only if they are changed.
     */
    private static boolean useCharsFlag = true;
    private static boolean useBytesFlag = true;
    /**
     * Subtracted from each table entry that decodeText reads to produce an output character.
     */
    private static int cipherShift = 187;
    private static char[] cipherTable = {};

    /**
     * Same as copyJsonFiltered with the sequence key kept.
     */
    public static JSONObject copyJson(JSONObject jsonObject) {
        return copyJsonFiltered(jsonObject, false);
    }

    /**
     * The toString-and-parse round trip gives a deep copy, so edits to the result never reach the
     * source. A null input or a parse failure yields a new empty object rather than null.
     */
    public static JSONObject copyJsonFiltered(JSONObject jsonObject, boolean removeSequence) {
        if (jsonObject != null) {
            try {
                JSONObject clonedJsonObject = new JSONObject(jsonObject.toString());
                if (removeSequence) {
                    clonedJsonObject.remove(AdEventKeys.sequence);
                }
                return clonedJsonObject;
            } catch (JSONException ignored) {
            }
        }
        return new JSONObject();
    }

    public static void mergeJson(JSONObject toJSONObject, JSONObject fromJSONObject) {
        mergeJsonInto(toJSONObject, fromJSONObject, false);
    }

    /**
     * Shallow merge: each top-level key of the source replaces the target's value, and nested
     * containers are shared rather than copied. A key whose put throws is skipped and the loop
     * goes on.
     */
    public static void mergeJsonInto(JSONObject toJsonObject, JSONObject fromJsonObject, boolean removeSequence) {
        if (toJsonObject == null) {
            return;
        }
        if (fromJsonObject == null) {
            return;
        }
        Iterator<String> fromJsonObjectKeys = fromJsonObject.keys();
        while (fromJsonObjectKeys.hasNext()) {
            try {
                String key = fromJsonObjectKeys.next();
                toJsonObject.put(key, fromJsonObject.opt(key));
            } catch (JSONException ignored) {
            }
        }
        // Removal runs after the merge, so the sequence key is dropped whether it came from the
        // source or was already in the target.
        if (removeSequence) {
            toJsonObject.remove(AdEventKeys.sequence);
        }
    }

    /**
     * A null array gives null, not an empty list. Elements for which the reader returns null are
     * dropped, so reading [a, b, c] where b yields null gives a list of two, in array order.
     */
    public static <T> List<T> mapArray(JSONArray jsonArray, ElementReader<T> reader) {
        if (jsonArray == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        int i = 0;
        while (i < jsonArray.length()) {
            T element = reader.readElement(jsonArray, i);
            if (element != null) {
                list.add(element);
            }
            i++;
        }
        return list;
    }

    /**
     * jsonObject is dereferenced without a check, so it must be non-null; the default is returned
     * when the key is missing or its value is not an array.
     */
    public static List<String> optStringList(JSONObject jsonObject, String key, List<String> defaultValue) {
        JSONArray optJSONArray = jsonObject.optJSONArray(key);
        if (optJSONArray == null) {
            return defaultValue;
        }
        return toStringList(optJSONArray);
    }

    private static void truncateStrings(JSONObject jsonObject, int maxLength) {
        truncateStringsExcept(jsonObject, maxLength, null);
    }

    /**
     * exceptKeys applies only to this top level, because nested objects recurse through
     * truncateStrings with no exceptions. A JSONException is logged rather than thrown, and keys
     * after the failing one are left unprocessed.
     */
    public static void truncateStringsExcept(JSONObject jsonObject, int maxLength, List<String> exceptKeys) {
        try {
            JSONArray names = jsonObject.names();
            if (names == null) {
                return;
            }
            for (int i = 0; i < names.length(); i++) {
                String key = names.optString(i);
                if (exceptKeys == null || !exceptKeys.contains(key)) {
                    truncateValue(jsonObject, key, maxLength);
                }
            }
        } catch (JSONException e) {
            DebugLogger.forceErrorWithCause(decodeText(null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), null, "").intern(), decodeText(null, 126 - android.os.Process.getGidForName(""), null, "").intern(), e);
        }
    }

    private static void truncateValue(JSONObject jsonObject, String key, int maxLength) throws JSONException {
        // A null result means the value was a nested container already edited in place, or a
        // non-string, so the entry stays as it is.
        String truncated = truncateString(jsonObject.opt(key), maxLength);
        if (truncated != null) {
            // Putting null removes the key in org.json, so a string that ends up empty disappears
            // from the object.
            if (truncated.equals("")) {
                truncated = null;
            }
            jsonObject.put(key, truncated);
        }
    }

    private static void truncateArray(JSONArray jsonArray, int maxLength) throws JSONException {
        int index = 0;
        while (index < jsonArray.length()) {
            truncateArrayItem(jsonArray, index, maxLength);
            index++;
        }
    }

    /**
     * Unlike object values, an empty truncated string is stored as it is, and non-string items are
     * left untouched.
     */
    private static void truncateArrayItem(JSONArray jsonArray, int index, int maxLength) throws JSONException {
        String truncated = truncateString(jsonArray.opt(index), maxLength);
        if (truncated == null) {
            return;
        }
        jsonArray.put(index, truncated);
    }

    // Nested objects and arrays are truncated in place and yield null; strings are returned shortened.
    private static String truncateString(Object value, int maxLength) throws JSONException {
        if (value instanceof JSONObject) {
            truncateStrings((JSONObject) value, maxLength);
            return null;
        }
        boolean isArray = value instanceof JSONArray;
        if (!isArray) {
            if (value instanceof String) {
                String text = (String) value;
                // maxLength must be zero or more, because substring rejects a negative end. With
                // maxLength 5, "abcdefgh" becomes "abcde" plus the decoded suffix, while a string
                // of exactly five characters is returned unchanged.
                if (text.length() > maxLength) {
                    return text.substring(0, maxLength) + decodeText(null, TextUtils.indexOf("", '0', 0, 0) + 128, null, "").intern();
                }
                return text;
            }
            return null;
        }
        truncateArray((JSONArray) value, maxLength);
        return null;
    }

    public static Map<String, String> toStringMap(JSONObject jsonObject) {
        return mapObject(jsonObject, new ValueReader<String>() {

            @Override
            public final String readValue(JSONObject source, String key) {
                // With null as the fallback, a missing value maps to null instead of an empty
                // string.
                return source.optString(key, null);
            }
        });
    }

    /**
     * A null object gives null. Unlike mapArray, every key is kept even when the reader returns
     * null. The HashMap does not preserve key order.
     */
    public static <T> Map<String, T> mapObject(JSONObject jsonObject, ValueReader<T> reader) {
        if (jsonObject != null) {
            Map<String, T> result = new HashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (true) {
                if (keys.hasNext()) {
                    String key = keys.next();
                    result.put(key, reader.readValue(jsonObject, key));
                } else {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Builds an object with four entries whose keys come from decodeText. If firstValue is -1 or
     * lower, the counts and the other value are ignored.
     */
    public static JSONObject createStatsJson(int firstCount, int secondCount, long firstValue, long secondValue) {
        JSONObject statsJson = new JSONObject();
        try {
            if (firstValue > -1L) {
                statsJson.put(decodeText(null, Color.alpha(0) + 127, null, "").intern(), firstCount);
                statsJson.put(decodeText(null, 127 - ExpandableListView.getPackedPositionType(0L), null, "").intern(), secondCount);
                statsJson.put(decodeText(null, Color.argb(0, 0, 0, 0) + 127, null, "").intern(), firstValue);
                statsJson.put(decodeText(null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null, "").intern(), secondValue);
                return statsJson;
            }
            // A negative third value marks every entry as -1.
            statsJson.put(decodeText(null, 127 - Color.alpha(0), null, "").intern(), -1);
            statsJson.put(decodeText(null, 126 - (byte) KeyEvent.getModifierMetaStateMask(), null, "").intern(), -1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            statsJson.put(decodeText(null, 128 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)), null, "").intern(), -1);
            statsJson.put(decodeText(null, (byte) KeyEvent.getModifierMetaStateMask() + 128, null, "").intern(), -1);
            return statsJson;
        } catch (JSONException e) {
            DebugLogger.forceErrorWithCause(decodeText(null, 127 - (KeyEvent.getMaxKeyCode() >> 16), null, "").intern(), decodeText(null, ExpandableListView.getPackedPositionChild(0L) + 128, null, "").intern(), e);
        }
        return statsJson;
    }

    // Decodes an obfuscated string by reading the cipher table in reverse order.
    private static String decodeText(String encodedChars, int offset, int[] encodedCodes, String encodedBytes) {
        try {
            byte[] bytes = encodedBytes == null ? null : encodedBytes.getBytes("");
            char[] charArray = encodedChars == null ? null : encodedChars.toCharArray();
            // CipherState.length and index are shared static counters, so the lock keeps
            // concurrent calls from corrupting each other's loops.
            synchronized (CipherState.lock) {
                char[] table = cipherTable;
                int shift = cipherShift;
                if (useBytesFlag) {
                    char[] decoded = new char[CipherState.length = bytes.length];
                    CipherState.index = 0;
                    while (CipherState.index < CipherState.length) {
                        decoded[CipherState.index] = (char) (table[bytes[(CipherState.length - 1) - CipherState.index] + offset] - shift);
                        CipherState.index++;
                    }
                    return new String(decoded);
                }
                if (useCharsFlag) {
                    char[] decoded = new char[CipherState.length = charArray.length];
                    CipherState.index = 0;
                    while (CipherState.index < CipherState.length) {
                        decoded[CipherState.index] = (char) (table[charArray[(CipherState.length - 1) - CipherState.index] - offset] - shift);
                        CipherState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[CipherState.length = encodedCodes.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    decoded[CipherState.index] = (char) (table[encodedCodes[(CipherState.length - 1) - CipherState.index] - offset] - shift);
                    CipherState.index++;
                }
                return new String(decoded);
            }
        } catch (Throwable th) {
            // Any failure, checked or not, is rethrown unchanged through the generic cast without
            // being wrapped.
            throw sneakyThrow0(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape without being declared. The
     * RuntimeException return type lets callers write throw, although the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow0(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static List<String> toStringList(JSONArray jsonArray) {
        if (jsonArray != null) {
            return toList(jsonArray);
        }
        return null;
    }

    /**
     * Elements are not converted. The type T is only asserted through an unchecked cast, so a
     * mismatch surfaces later, when the caller reads an element.
     */
    public static <T> List<T> toList(JSONArray jsonArray) {
        return mapArray(jsonArray, new ElementReader<T>() {

            @Override
            public final T readElement(JSONArray source, int index) {
                return (T) source.opt(index);
            }
        });
    }

    /**
     * Returning null skips the element in mapArray.
     */
    public interface ElementReader<T> {
        T readElement(JSONArray array, int index);
    }

    /**
     * In mapObject a null return is still stored under its key.
     */
    public interface ValueReader<T> {
        T readValue(JSONObject object, String key);
    }
}
