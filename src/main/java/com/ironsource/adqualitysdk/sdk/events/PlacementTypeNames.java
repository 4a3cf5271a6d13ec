/*
 * Registers the HyprMX PlacementType class as a target. getName and getLabel decrypt a char string
 * with a TEA-style routine and keep a prefix whose length comes from platform calls. createAdapter
 * passes the label to a PlacementTypeAdapter. seed and state are advanced on every call, and their
 * parity picks branches. TeaDecodeState.lock guards the shared index while a string is decrypted.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.widget.ExpandableListView;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class PlacementTypeNames extends AdQualityAdapter {

    // Counters that drive the opaque branch checks.
    private static int seed = 0;
    private static int state = 1;
    /**
     * Four 16-bit key words; the first half-step mixes in teaKey2 and teaKey3, the second mixes in
     * teaKey0 and teaKey1.
     */
    private static char teaKey2 = '\u0578';
    private static char teaKey1 = '\u3fd2';
    private static char teaKey3 = '\u771e';
    private static char teaKey0 = '\u58b2';

    @Override
    public final String getName() {
        int next = state + 107;
        seed = next % 128;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // Sign of the packed child position plus 47, so the kept length is 46, 47 or 48.
        String intern = decodeString("", (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 47).intern();
        int after = state + 49;
        seed = after % 128;
        if (after % 2 != 0) {
            // Deliberately throws ArithmeticException on this branch.
            int quotient = 40 / 0;
        }
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        int next = state + 61;
        seed = next % 128;
        Class<PlacementType> targetClass = PlacementType.class;
        int after = state + 25;
        seed = after % 128;
        if (after % 2 == 0) {
            return targetClass;
        }
        throw null;
    }

    @Override
    public final BridgeBase createAdapter() {
        PlacementTypeAdapter placementTypeAdapter = new PlacementTypeAdapter(getLabel());
        int next = seed + 119;
        state = next % 128;
        return placementTypeAdapter;
    }

    @Override
    public final String getLabel() {
        int next = seed + 125;
        state = next % 128;
        int selector = next % 2 == 0 ? 65 : 75;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length;
        if (selector == 65) {
            // With a positive elapsedRealtime this gives 4 >> 1 = 2, and with zero it gives 4. A
            // sign of -1 shifts by 31 (low five bits of -1) and gives 0. The other branch yields
            // 4, 5 or 6.
            length = 4 >> (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1));
        } else {
            length = (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 5;
        }
        String str = decodeString("", length).intern();
        int after = state + 119;
        seed = after % 128;
        if (after % 2 == 0) {
            return str;
        }
        throw null;
    }

    // Decrypts char pairs with a 16-round TEA-style cipher and keeps the first length chars.
    private static String decodeString(String encoded, int length) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String str;
        // The encoded text must have even length, since chars are read in pairs, and must be at
        // least length chars long for the final String.
        synchronized (TeaDecodeState.lock) {
            char[] decoded = new char[charArray.length];
            TeaDecodeState.index = 0;
            char[] pair = new char[2];
            while (TeaDecodeState.index < charArray.length) {
                pair[0] = charArray[TeaDecodeState.index];
                pair[1] = charArray[TeaDecodeState.index + 1];
                // sum starts at 58224 and drops by 40503 per round. Rounds run in reverse order,
                // and the second char is undone before the first.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Compound assignment on a char narrows the result to 16 bits, so each
                    // subtraction wraps modulo 65536.
                    pair[1] -= (pair[0] + sum) ^ ((pair[0] << 4) + teaKey2) ^ ((pair[0] >>> 5) + teaKey3);
                    pair[0] -= (pair[1] + sum) ^ ((pair[1] << 4) + teaKey0) ^ ((pair[1] >>> 5) + teaKey1);
                    sum -= 40503;
                }
                decoded[TeaDecodeState.index] = pair[0];
                decoded[TeaDecodeState.index + 1] = pair[1];
                TeaDecodeState.index += 2;
            }
            // Only the first length decrypted chars are kept, which drops any padding char in the
            // last pair.
            str = new String(decoded, 0, length);
        }
        return str;
    }
}
