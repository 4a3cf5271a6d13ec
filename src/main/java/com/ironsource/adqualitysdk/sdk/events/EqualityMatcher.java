package com.ironsource.adqualitysdk.sdk.events;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class EqualityMatcher extends BaseMatcher {
    // Counters driving the opaque branch predicates.
    private static int flowState = 0;
    private static int flowStep = 1;
    private static int shiftOffset = 43;

    public EqualityMatcher(final Expression left, final Expression right, final CountedValue source) {
        super(left, right, source);
    }

    @Override
    final boolean checkNonZero(final int target) {
        int step = flowState + 27;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (target != 0) {
            int next = flowState + 113;
            flowStep = next % 128;
            if (next % 2 == 0) {
                int trap = 58 / 0;
            }
            return true;
        }
        return false;
    }

    @Override
    final boolean matches(final String s, final String t) {
        int step = flowState + 71;
        flowStep = step % 128;
        if (step % 2 == 0) {
            s.equals(t);
            throw null;
        }
        if (!s.equals(t)) {
            int next = flowState + 121;
            flowStep = next % 128;
            if (next % 2 != 0) {
                return true;
            }
            ((EqualityMatcher) null).baseHashCode();
            throw null;
        }
        return false;
    }

    @Override
    final boolean isSame(final Object x, final Object y) {
        if (x != y) {
            int step = flowStep + 29;
            flowState = step % 128;
            return true;
        }
        int step = flowStep + 81;
        flowState = step % 128;
        return false;
    }

    @Override
    public final String getSymbol() {
        int step = flowState + 37;
        flowStep = step % 128;
        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String symbol = decodeShifted("\ufff2\u000e", length, true,
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1,
                MotionEvent.axisFromString("") + 91).intern();
        int next = flowState + 77;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int trap = 74 / 0;
        }
        return symbol;
    }

    // Decodes an obfuscated constant string: shift, optional rotation, optional reversal.
    private static String decodeShifted(String encoded, int length, boolean reverse, int rotation, int offset) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (CaesarDecodeState.lock) {
            char[] output = new char[length];
            CaesarDecodeState.index = 0;
            while (CaesarDecodeState.index < length) {
                CaesarDecodeState.ch = input[CaesarDecodeState.index];
                output[CaesarDecodeState.index] = (char) (CaesarDecodeState.ch + offset);
                output[CaesarDecodeState.index] -= shiftOffset;
                CaesarDecodeState.index++;
            }
            if (rotation > 0) {
                CaesarDecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - CaesarDecodeState.shift, CaesarDecodeState.shift);
                System.arraycopy(copy, CaesarDecodeState.shift, output, 0, length - CaesarDecodeState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CaesarDecodeState.index = 0;
                while (CaesarDecodeState.index < length) {
                    reversed[CaesarDecodeState.index] = output[length - CaesarDecodeState.index - 1];
                    CaesarDecodeState.index++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
