package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONObject;

/**
 * ConfigReader reads values from the config json.
 * <p>
 * It also holds a generated id that is returned
 * when the json has no stored one.
 */
public final class ConfigReader extends ConfigBase {

    private static int stateBase = 0;
    private static int stateNext = 1;
    private final String sessionId;
    private static int shiftKey = 68;

    /**
     * Constructs a ConfigReader object.
     *
     * @param source source that provide json with configs
     */
    public ConfigReader(final ConfigSource source) {
        float first = TypedValue.complexToFloat(0);
        float second = TypedValue.complexToFloat(0);
        unscramble("", 10 - (first > 0.0F ? 1 : first == 0.0F ? 0 : -1), true, (second > 0.0F ? 1 : second == 0.0F ? 0 : -1) + 4, 176 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        sessionId = (new StringBuilder()).append(unscramble("", -TextUtils.indexOf("", '0'), false, (1 - View.MeasureSpec.getMode(0)), (TextUtils.indexOf("", '0', 0) + 184)).intern()).append(UUID.randomUUID().toString().replace(unscramble("", (-ImageFormat.getBitsPerPixel(0)), false, -ImageFormat.getBitsPerPixel(0), (161 - AndroidCharacter.getMirror('0'))).intern(), "")).toString();
        init(source);
    }

    /**
     * @return the config json object, or an empty one if it is missing
     */
    private JSONObject getConfigJson() {
        int counter = stateNext + 23;
        stateBase = counter % 128;
        JSONObject object;
        switch (counter % 2 != 0 ? 0 : 1) {
            case 1:
                object = getJson().optJSONObject(unscramble("", android.os.Process.getGidForName("") + 11, true, 4 - TextUtils.indexOf("", ""), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 176).intern());
                if (object == null) {
                    break;
                }
                return object;
            default:
                object = getJson().optJSONObject(unscramble("", android.os.Process.getGidForName("") + 43, true, 2 >>> TextUtils.indexOf("", ""), 9537 - ViewConfiguration.getKeyRepeatDelay() / 17).intern());
                if (object == null) {
                    break;
                }
                return object;
        }
        object = new JSONObject();
        int next = stateBase + 51;
        stateNext = next % 128;
        return object;
    }

    public final boolean hasKey() {
        int counter = stateNext + 79;
        stateBase = counter % 128;
        boolean has = getJson().has(unscramble("", ((ViewConfiguration.getLongPressTimeout() >> 16) + 10), true, (View.MeasureSpec.getSize(0) + 4), 175 - (byte) KeyEvent.getModifierMetaStateMask()).intern());
        int next = stateNext + 51;
        stateBase = next % 128;
        if (next % 2 != 0) {
            try {
                // deliberately fails with a NullPointerException
                ((ConfigReader) null).superHashCode();
                throw null;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return has;
    }

    /**
     * @return the id stored in the json, or the generated id if none is stored
     */
    public final String getStoredSessionId() {
        int counter = stateBase + 43;
        stateNext = counter % 128;
        String storedId = getJson().optString(unscramble("", TextUtils.getOffsetAfter("", 0) + 3, false, (3 - (ViewConfiguration.getEdgeSlop() >> 16)), ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 175)).intern(), sessionId);
        int next = stateBase + 17;
        stateNext = next % 128;
        return storedId;
    }

    /**
     * Returns a string read from the object
     * associated with the given key, or null if no object exists for the key
     *
     * @param key a key of expected object
     * @return the string read from the object mapped by the key, or null if no object exists for the key
     */
    public final String getString(final String key) {
        int counter = stateNext + 45;
        stateBase = counter % 128;
        JSONObject object = getConfigJson().optJSONObject(key);
        if (object == null) {
            int next = stateBase + 75;
            stateNext = next % 128;
            if (next % 2 == 0) {
                try {
                    // deliberately fails with a NullPointerException
                    ((ConfigReader) null).superHashCode();
                    throw null;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return null;
        }
        int next = stateBase + 61;
        stateNext = next % 128;
        return object.optString(unscramble("", TextUtils.indexOf("", "", 0, 0) + 16, false, 14 - TextUtils.indexOf("", ""), KeyEvent.normalizeMetaState(0) + 175).intern());
    }

    // Decodes an obfuscated string literal: shifts each char, rotates the array and optionally reverses it.
    private static String unscramble(String value1, int length, boolean change, int shift, int key) {
        synchronized (DecodeState.lock) {
            char oneChar[] = value1 != null ? value1.toCharArray() : null;
            char sumData[] = new char[length];

            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                DecodeState.c = oneChar[DecodeState.index];
                sumData[DecodeState.index] = (char) (DecodeState.c + key);

                sumData[DecodeState.index] -= shiftKey;

            }

            if (shift > 0) {
                DecodeState.shift = shift;
                char tempChars[] = new char[length];
                System.arraycopy(sumData, 0, tempChars, 0, length);
                System.arraycopy(tempChars, 0, sumData, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(tempChars, DecodeState.shift, sumData, 0, length - DecodeState.shift);
            }
            if (change) {
                char[] descrArray = new char[length];
                for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                    descrArray[DecodeState.index] = sumData[length - DecodeState.index - 1];

                }
                sumData = descrArray;
            }
            return new String(sumData);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
