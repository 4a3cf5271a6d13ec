/*
 * Implements a comparison operator whose checkComparison is true for any zero or negative
 * comparison result, and whose getSymbol builds its symbol through decodeWithMultiplier, a
 * position-keyed XOR over XorState's shared fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

public final class NullCheckOperator extends CompareOperator {
    // Counters driving the opaque branch predicates.
    private static int flowState = 0;
    private static int flowStep = 1;
    private static long xorKey = 8812308453087429859L;

    public NullCheckOperator(final Expression left, final Expression right, final CountedValue simpleCounter) {
        super(left, right, simpleCounter);
    }

    @Override
    final boolean checkComparison(final int source) {
        int step = flowStep + 53;
        flowState = step % 128;
        // Zero counts as a match, so a source of 0 or -5 returns true and 3 returns false.
        if (source <= 0) {
            int next = flowStep + 63;
            flowState = next % 128;
            return true;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        int step = flowStep + 79;
        flowState = step % 128;
        String symbol = decodeWithMultiplier("\uc4df\u21e1", View.MeasureSpec.makeMeasureSpec(0, 0) + 58687).intern();
        int next = flowStep + 27;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((NullCheckOperator) null).baseHashCode();
            throw null;
        }
        return symbol;
    }

    // Decodes an obfuscated constant string.
    private static String decodeWithMultiplier(String encoded, int multiplier) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // XorState.key and XorState.index are static, so they are set and read only while
        // XorState.lock is held.
        synchronized (XorState.lock) {
            XorState.key = multiplier;
            char[] output = new char[input.length];
            XorState.index = 0;
            while (XorState.index < input.length) {
                // The index times the key is XORed in, so the char at index 0 depends only on its
                // input char and the low 16 bits of xorKey.
                output[XorState.index] = (char) (int) (input[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                XorState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
