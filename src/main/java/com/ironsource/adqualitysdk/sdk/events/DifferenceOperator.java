/*
 * Implements subtraction for the expression tree: calculate picks a common numeric type for its
 * two operands and returns their difference, and getSymbol decodes the operator's symbol from
 * constants and the sign of the global action key timeout. The flowState and flowStep counters are
 * static, so every call on any instance advances the same sequence.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

public final class DifferenceOperator extends ArithmeticBase {
    // Counters driving the opaque branch predicates.
    private static int flowState = 0;
    private static int flowStep = 1;
    private static long keyLong = -8796329455380329577L;
    private static int keyInt = 0;
    private static char keyChar = '\0';

    public DifferenceOperator(final Expression left, final Expression right, final CountedValue probe) {
        super(left, right, probe);
    }

    @Override
    public final Number calculate(final Number x, final Number y) {
        // Promotion follows the checks below: a Double operand gives a double result, otherwise a
        // Long operand gives a long, otherwise both are read with intValue. A Float such as 2.7f
        // therefore takes the int path and is truncated, so 2.7f minus 1 yields 1.
        if (!(x instanceof Double)) {
            int step = flowStep + 71;
            flowState = step % 128;
            // From the initial flowStep of 1, step is 72, so the first call takes this branch.
            if (step % 2 == 0) {
                if (!(y instanceof Double)) {
                    if (!(x instanceof Long)) {
                        int next = flowStep + 89;
                        flowState = next % 128;
                        if (!(y instanceof Long)) {
                            // int subtraction wraps on overflow: Integer.MIN_VALUE minus 1 yields
                            // Integer.MAX_VALUE.
                            Integer intDifference = x.intValue() - y.intValue();
                            int after = flowState + 65;
                            flowStep = after % 128;
                            if (after % 2 == 0) {
                                int trap = 64 / 0;
                            }
                            return intDifference;
                        }
                    }
                    // Reached when x is a Long, or when y is a Long and x is not; both operands
                    // are widened with longValue.
                    Long longDifference = x.longValue() - y.longValue();
                    int afterLong = flowStep + 95;
                    flowState = afterLong % 128;
                    if (afterLong % 2 != 0) {
                        ((DifferenceOperator) null).baseHashCode();
                        throw null;
                    }
                    return longDifference;
                }
            } else {
                boolean rightIsDouble = y instanceof Double;
                ((DifferenceOperator) null).baseHashCode();
                throw null;
            }
        }
        return x.doubleValue() - y.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int step = flowStep + 51;
        flowState = step % 128;
        boolean odd = step % 2 != 0;
        // Both branches reduce the timeout to its sign, -1, 0 or 1, and combine it with fixed
        // constants; with a positive timeout the even branch gives seed 41828 and keyOffset
        // 978632674.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char seed;
        int keyOffset;
        if (odd) {
            seed = (char) (41827 >>> (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            long timeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
            keyOffset = 978632675 >>> (timeoutAgain < 0L ? -1 : timeoutAgain == 0L ? 0 : 1);
        } else {
            seed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 41827);
            long timeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
            keyOffset = 978632675 - (timeoutAgain < 0L ? -1 : timeoutAgain == 0L ? 0 : 1);
        }
        return decodeWithKeys("\u58b6", seed, "\u0b97\u1cc0\u28f7\u85ed", keyOffset, "\ue272\u54bf\u643a\u7fa3").intern();
    }

    // Decodes an obfuscated constant string.
    private static String decodeWithKeys(String ciphertext, char seed, String keyText, int keyOffset, String stateText) {
        char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] keys = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] input = (char[]) (ciphertext != null ? ciphertext.toCharArray() : ciphertext);
        String result;
        // The DecodeKeys fields are static and serve as loop state, so the lock must be held for
        // the whole loop or concurrent callers would corrupt the index.
        synchronized (DecodeKeys.lock) {
            char[] mixer = (char[]) state.clone();
            char[] carry = (char[]) keys.clone();
            mixer[0] = (char) (seed ^ mixer[0]);
            carry[2] += (char) keyOffset;
            int length = input.length;
            char[] output = new char[length];
            DecodeKeys.index = 0;
            while (DecodeKeys.index < length) {
                int carryIndex = (DecodeKeys.index + 2) % 4;
                int mixIndex = (DecodeKeys.index + 3) % 4;
                DecodeKeys.state = (char) ((mixer[DecodeKeys.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[mixIndex] = (char) ((mixer[mixIndex] * 32718 + carry[carryIndex]) / 65535);
                mixer[mixIndex] = DecodeKeys.state;
                int position = DecodeKeys.index;
                char encoded = input[DecodeKeys.index];
                // keyInt and keyChar are zero here, so only keyLong is mixed in, cut to its low 16
                // bits by the char cast.
                output[position] = (char) (int) (mixer[mixIndex] ^ encoded ^ keyLong ^ keyInt ^ keyChar);
                DecodeKeys.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
