/*
 * Implements a short-circuit choice between two expressions: resolve evaluates the left side and
 * returns it when it is truthy, otherwise it evaluates and returns the right side. getSymbol
 * decodes the operator's symbol with decodeBlocks.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

public final class ResultResolver extends PairExpression {
    // Counters driving the opaque branch predicates.
    private static int flowState = 0;
    private static int flowStep = 1;
    private static char key2 = '\u8ec8';
    private static char key1 = '\u6d7e';
    private static char key3 = '\u40a4';
    private static char key0 = '\u40f9';

    public ResultResolver(final Expression left, final Expression right, final CountedValue notifier) {
        super(left, right, notifier);
    }

    @Override
    public final ValueWrapper resolve(final Request request, final AdContext context) {
        int step = flowStep + 93;
        flowState = step % 128;
        ValueWrapper leftValue = getLeft().evaluate(request, context);
        // The left value itself is returned, not a boolean, and the right side is evaluated only
        // when asBoolean is false.
        if (leftValue.asBoolean()) {
            int next = flowState + 73;
            flowStep = next % 128;
            return leftValue;
        }
        return getRight().evaluate(request, context);
    }

    @Override
    public final String getSymbol() {
        int step = flowState + 33;
        flowStep = step % 128;
        // Shifting the pressed-state duration right by 16 gives 0 for durations under 65536, so
        // two chars are kept.
        String symbol = decodeBlocks("\ufae6\u32a7", (ViewConfiguration.getPressedStateDuration() >> 16) + 2).intern();
        int next = flowStep + 55;
        flowState = next % 128;
        return symbol;
    }

    // Decodes an obfuscated constant string with a 16-round TEA-style block cipher.
    private static String decodeBlocks(String encoded, int length) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (TeaDecodeState.lock) {
            char[] output = new char[input.length];
            TeaDecodeState.index = 0;
            char[] block = new char[2];
            // Input is consumed in pairs, so an odd-length string makes index + 1 run past the end
            // and throw ArrayIndexOutOfBoundsException.
            while (TeaDecodeState.index < input.length) {
                block[0] = input[TeaDecodeState.index];
                block[1] = input[TeaDecodeState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Java binds + tighter than ^, so each update XORs three sums; the compound -=
                    // narrows back to char, wrapping modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[TeaDecodeState.index] = block[0];
                output[TeaDecodeState.index + 1] = block[1];
                TeaDecodeState.index += 2;
            }
            // Only the first length chars are kept; a length larger than the input throws
            // StringIndexOutOfBoundsException.
            result = new String(output, 0, length);
        }
        return result;
    }
}
