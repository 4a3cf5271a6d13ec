/*
 * Supplies the Chartboost adapter. The adapter name and SDK key are built at call time by decode,
 * a 16-round TEA-style decryption of char pairs. getSettings wraps the key in a
 * ChartboostSettings. Each public method also advances the static seed and state counters, and
 * their parity picks the branch the next call takes.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostAdapter extends AdQualityAdapter {
    /**
     * seed and state are static counters with no synchronization, shared by every instance. Each
     * method keeps them in 0..127 with its modulo.
     */
    private static int seed = 1;
    private static char key0 = 55040; // \ud700
    private static char key1 = 41542; // \ua246
    private static char key2 = 39924; // \u9bf4
    private static char key3 = 29878; // \u74b6
    private static int state = 0;

    // Decrypts the input two chars at a time with 16 TEA-style rounds.
    private static String decode(String str, int length) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // The shared TeaCipherState.index is the loop cursor, so the whole decode runs under its
        // lock; without it, concurrent callers would move each other's cursor.
        synchronized (TeaCipherState.lock) {
            char[] cArr = new char[charArray.length];
            TeaCipherState.index = 0;
            char[] block = new char[2];
            while (TeaCipherState.index < charArray.length) {
                block[0] = charArray[TeaCipherState.index];
                block[1] = charArray[TeaCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // By precedence this is (b0 + sum) ^ ((b0 << 4) + key0) ^ ((b0 >>> 5) + key1),
                    // computed in int and cut to 16 bits by the compound assignment. block[1] is
                    // undone before block[0].
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    // sum is an int, so it runs 58224, 17721, -22782 and onward without wrapping
                    // to the char range.
                    sum -= 40503;
                }
                cArr[TeaCipherState.index] = block[0];
                cArr[TeaCipherState.index + 1] = block[1];
                TeaCipherState.index += 2;
            }
            // Only the first length chars are returned, so trailing chars of the last pair can be
            // dropped.
            result = new String(cArr, 0, length);
        }
        return result;
    }

    @Override
    public final String getAdapterName() {
        // From the initial seed 1, i1 is 120, so state becomes 120 and the even result sends
        // control to the default branch.
        int i1 = seed + 119;
        state = i1 % 128;
        int length;
        switch (i1 % 2 != 0 ? 0 : 1) {
            case 0:
                length = 79 - ViewConfiguration.getJumpTapTimeout() / 115;
                break;
            default:
                // For any jump-tap timeout below 65536 the shift yields 0, so the name is 29 chars
                // long.
                length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 29;
                break;
        }
        return decode("",
                length).intern();
    }

    @Override
    public final Class getSdkClass() {
        int i1 = state + 123;
        seed = i1 % 128;
        // After the example above, state 120 gives i1 243, which is odd, so the Chartboost class
        // is returned and seed becomes 115.
        switch (i1 % 2 == 0 ? 56 : 55) {
            case 55:
                return Chartboost.class;
            default:
                {
                    Class<Chartboost> sdkClass = Chartboost.class;
                    try {
                        ((ChartboostAdapter) null).superHashCode();
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
        }
    }

    @Override
    public final BridgeBase getSettings() {
        // The key is fetched first, so this counter update comes after the two made inside
        // getSdkKey.
        ChartboostSettings chartboostSettings = new ChartboostSettings(getSdkKey());
        int i1 = state + 113;
        seed = i1 % 128;
        return chartboostSettings;
    }

    @Override
    public final String getSdkKey() {
        int i1 = seed + 93;
        state = i1 % 128;
        String intern = decode("",
                TextUtils.getOffsetBefore("", 0) + 10).intern();
        int i3 = seed + 25;
        state = i3 % 128;
        return intern;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
