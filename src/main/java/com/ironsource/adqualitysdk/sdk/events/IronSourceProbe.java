/*
 * Supplies the AdQualityAdapter base with this probe's name, tag, target class and adapter for the
 * IronSource SDK. The name and tag come from decode, which XORs characters with a key stream built
 * from cipherKey while holding a lock shared through LongKeyCipher. createAdapter passes the
 * decoded tag into a new IronSourceAdapter. Each method rewrites the static counters state and
 * seed modulo 128, and their parity selects the branch on later calls, so the order of calls
 * decides which path runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.ironsource.mediationsdk.IronSource;

/**
 * A probe for IronSource
 */
public final class IronSourceProbe extends AdQualityAdapter {
    // Counters that drive the branch selection in every method.
    private static int state = 0;
    private static int seed = 1;
    /**
     * Key used by every decode call; in each step it is multiplied by the character's offset past
     * the four-character prefix.
     */
    private static long cipherKey = 7563637630334370911L;

    @Override
    public final String getProbeName() {
        int step = seed + 43;
        state = step % 128;
        String name = decode("",
                1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        int nextStep = state + 75;
        seed = nextStep % 128;
        switch (nextStep % 2 == 0 ? 73 : 66) {
            case 66:
                return name;
            default:
                try {
                    int fault = 47 / 0;
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final Class getProbeClass() {
        int step = seed + 61;
        state = step % 128;
        int nextStep = state + 73;
        seed = nextStep % 128;
        // The counters advance, but the same class is returned on each call.
        return IronSource.class;
    }

    @Override
    public final BridgeBase createAdapter() {
        // The tag is fetched before this method touches the counters, so getProbeTag's counter
        // updates happen first.
        IronSourceAdapter ironSourceAdapter = new IronSourceAdapter(getProbeTag());
        int step = seed + 99;
        state = step % 128;
        switch (step % 2 != 0 ? 26 : 32) {
            case 26:
                try {
                    ((IronSourceProbe) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return ironSourceAdapter;
        }
    }

    @Override
    public final String getProbeTag() {
        int step = state + 109;
        seed = step % 128;
        switch (step % 2 == 0 ? 0 : 1) {
            case 1:
                {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    String tag = decode("",
                            threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1).intern();
                    int nextStep = seed + 99;
                    state = nextStep % 128;
                    return tag;
                }
            default:
                {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    decode("",
                            threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1).intern();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
        }
    }

    // Decodes an obfuscated string literal with the class key.
    private static String decode(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (LongKeyCipher.lock) {
            char[] decoded = LongKeyCipher.prepare(cipherKey, chars, length);
            LongKeyCipher.index = 4;
            // The first four prepared characters act as a repeating key and are left out of the
            // result. Example: index 6 gives offset 2, so the character is XORed with decoded[2]
            // and with the low 16 bits of 2 * cipherKey.
            while (LongKeyCipher.index < decoded.length) {
                LongKeyCipher.offset = LongKeyCipher.index - 4;
                decoded[LongKeyCipher.index] = (char) (decoded[LongKeyCipher.index]
                        ^ decoded[LongKeyCipher.index % 4] ^ LongKeyCipher.offset * cipherKey);
                LongKeyCipher.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
