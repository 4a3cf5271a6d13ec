package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * FlagConfig reads lists and counts from its config source
 * and boolean flags from the json.
 */
public final class FlagConfig extends ConfigBase {

    private static int stateBase = 0;
    private static int stateNext = 1;
    private static long xorKey = 2051739644234859278L;

    /**
     * Public constructor that connects this object to its ConfigSource.
     *
     * @param source json object
     */
    public FlagConfig(final ConfigSource source) {
        init(source);
    }

    /**
     * Returns a list of all keys.
     *
     * @return a list of all keys
     */
    public final List<String> getKeys() {
        int counter = stateNext + 113;
        stateBase = counter % 128;
        if (counter % 2 != 0) {
            getSource().keys();
            try {
                // deliberately fails with a NullPointerException
                ((FlagConfig) null).superHashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        List<String> keys = getSource().keys();
        int next = stateNext + 79;
        stateBase = next % 128;
        return keys;
    }

    /**
     * @return count of values from the source
     */
    public final int getCount() {
        int counter = stateNext + 21;
        stateBase = counter % 128;
        int count = getSource().count();
        int next = stateBase + 1;
        stateNext = next % 128;
        return count;
    }

    /**
     * Returns a list of all values
     *
     * @return a list of all values
     */
    public final List<String> getValues() {
        int counter = stateNext + 47;
        stateBase = counter % 128;
        List<String> values;
        if (counter % 2 != 0) {
            values = getSource().values();
            try {
                // deliberately fails with an ArithmeticException
                int quotient = 37 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            values = getSource().values();
        }
        return values;
    }

    /**
     * @return the size reported by the source
     */
    public final int getSize() {
        int counter = stateNext + 79;
        stateBase = counter % 128;
        if (counter % 2 == 0) {
            return getSource().size();
        }
        getSource().size();
        try {
            // deliberately fails with a NullPointerException
            ((FlagConfig) null).superHashCode();
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * @return the flag's value from the json, true if it is missing
     */
    public final boolean isEnabled() {
        int counter = stateNext + 53;
        stateBase = counter % 128;
        boolean optBoolean = getJson().optBoolean(decryptString("", ViewConfiguration.getPressedStateDuration() >> 16).intern(), true);
        int next = stateBase + 103;
        stateNext = next % 128;
        if (next % 2 == 0) {
            try {
                // deliberately fails with an ArithmeticException
                int quotient = 52 / 0;
                return optBoolean;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return optBoolean;

    }

    /**
     * @return the flag's value from the json, true if it is missing
     */
    public final boolean isVisible() {
        int counter = stateNext + 35;
        stateBase = counter % 128;
        boolean optBoolean = getJson().optBoolean(decryptString("", Drawable.resolveOpacity(0, 0)).intern(), true);
        int next = stateNext + 51;
        stateBase = next % 128;
        if (next % 2 != 0) {
            try {
                // deliberately fails with a NullPointerException
                ((FlagConfig) null).superHashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return optBoolean;
    }

    // Decodes an obfuscated string literal by xor-ing each char after the first four.
    private static String decryptString(String data, int length) {
        synchronized (CipherState.lock) {
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] tmpArray = CipherState.prepare(FlagConfig.xorKey, dataChars, length);
            for (CipherState.index = 4; CipherState.index < tmpArray.length; CipherState.index++) {
                CipherState.temp = CipherState.index - 4;
                tmpArray[CipherState.index] = (char) ((long) ((tmpArray[CipherState.index] ^ tmpArray[CipherState.index % 4]) ^ (CipherState.temp * xorKey)));
            }
            return new String(tmpArray, 4, tmpArray.length - 4);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
