/*
 * Implements the remainder operator: calculate converts both operands to double if either is a
 * Double, else to long if either is a Long, else to int, and applies Java's %. getSymbol decodes
 * the operator's symbol with decodeWithMultiplier, using a key derived from the sign of the
 * process's elapsed CPU time.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class RemainderOperator extends ArithmeticBase {
    // Counters driving the opaque branch predicates.
    private static int flowState = 0;
    private static int flowStep = 1;
    private static long xorKey = -1006282281212763005L;

    public RemainderOperator(final Expression left, final Expression right, final CountedValue testCase) {
        super(left, right, testCase);
    }

    @Override
    public final Number calculate(final Number x, final Number y) {
        int step = flowStep + 63;
        flowState = step % 128;
        if (!(x instanceof Double)) {
            // From the initial flowStep of 1, next is 46, so isDouble is read in the else branch.
            int next = flowStep + 45;
            flowState = next % 128;
            boolean isDouble;
            if (next % 2 != 0) {
                boolean rightIsDouble = y instanceof Double;
                int trap = 7 / 0;
                isDouble = rightIsDouble;
            } else {
                isDouble = y instanceof Double;
            }
            if (!isDouble) {
                // Integer and long remainders throw ArithmeticException when y is zero, while the
                // double path returns NaN. The result takes the sign of x, so -7 % 3 is -1.
                if (!(x instanceof Long) && !(y instanceof Long)) {
                    return x.intValue() % y.intValue();
                }
                return x.longValue() % y.longValue();
            }
        }
        Double result = x.doubleValue() % y.doubleValue();
        int after = flowStep + 79;
        flowState = after % 128;
        return result;
    }

    @Override
    public final String getSymbol() {
        int step = flowState + 75;
        flowStep = step % 128;
        boolean odd = step % 2 != 0;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int multiplier;
        if (odd) {
            // The ternary yields the sign of the CPU time, so a positive reading gives 51673.
            multiplier = 51674 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        } else {
            multiplier = 51674 / (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1);
        }
        String symbol = decodeWithMultiplier("\u24a6", multiplier).intern();
        int next = flowState + 27;
        flowStep = next % 128;
        return symbol;
    }

    // Decodes an obfuscated constant string.
    private static String decodeWithMultiplier(String encoded, int multiplier) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // XorState.key and XorState.index are shared statics; the lock keeps one decode's key from
        // being replaced mid-loop by another.
        synchronized (XorState.lock) {
            XorState.key = multiplier;
            char[] output = new char[input.length];
            XorState.index = 0;
            while (XorState.index < input.length) {
                output[XorState.index] = (char) (int) (input[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                XorState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
