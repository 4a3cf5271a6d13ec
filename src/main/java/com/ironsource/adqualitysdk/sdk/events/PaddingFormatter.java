/*
 * Implements a comparison operator: checkComparison is true only for a negative comparison result,
 * and getSymbol derives a length, rotation and offset from Android API calls and passes them to
 * decodeShifted. That method shifts, rotates and reverses a char array under
 * CaesarDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class PaddingFormatter extends CompareOperator {
    // Counters driving the opaque branch predicates.
    private static int flowState = 0;
    private static int flowStep = 1;
    private static int shiftOffset = 76;

    public PaddingFormatter(final Expression left, final Expression right, final CountedValue counter) {
        super(left, right, counter);
    }

    @Override
    final boolean checkComparison(final int target) {
        int step = flowState + 9;
        flowStep = step % 128;
        // Only negative targets match; zero and positive values return false.
        if (target < 0) {
            int next = flowState + 33;
            flowStep = next % 128;
            return true;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        int step = flowState + 87;
        flowStep = step % 128;
        int length;
        int rotation;
        int offset;
        // From flowState 0, step is 87, so the first call takes the else branch.
        if (step % 2 == 0) {
            length = 1 >>> ViewConfiguration.getEdgeSlop() * 78;
            rotation = Drawable.resolveOpacity(1, 1) + 0;
            offset = 8695 >> TextUtils.indexOf("", 'T', 1, 1);
        } else {
            length = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
            rotation = Drawable.resolveOpacity(0, 0) + 1;
            offset = TextUtils.indexOf("", '0', 0, 0) + 137;
        }
        String symbol = decodeShifted("\0", length, true, rotation, offset).intern();
        int next = flowStep + 117;
        flowState = next % 128;
        return symbol;
    }

    // Decodes an obfuscated constant string: shift, optional rotation, optional reversal.
    private static String decodeShifted(String encoded, int length, boolean reverse, int rotation, int offset) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (CaesarDecodeState.lock) {
            // length must not exceed the encoded string's length, or reading input throws
            // ArrayIndexOutOfBoundsException.
            char[] output = new char[length];
            CaesarDecodeState.index = 0;
            while (CaesarDecodeState.index < length) {
                CaesarDecodeState.ch = input[CaesarDecodeState.index];
                output[CaesarDecodeState.index] = (char) (CaesarDecodeState.ch + offset);
                // char arithmetic wraps modulo 65536, so subtracting shiftOffset from a small
                // value wraps to a high code unit instead of going negative.
                output[CaesarDecodeState.index] -= shiftOffset;
                CaesarDecodeState.index++;
            }
            // Moves the first rotation chars to the end: with length 3 and rotation 1, abc becomes
            // bca. A rotation larger than length makes arraycopy throw IndexOutOfBoundsException,
            // and a rotation equal to length leaves the array unchanged.
            if (rotation > 0) {
                CaesarDecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - CaesarDecodeState.shift, CaesarDecodeState.shift);
                System.arraycopy(copy, CaesarDecodeState.shift, output, 0, length - CaesarDecodeState.shift);
            }
            // Reversal runs after rotation, so the bca from the example becomes acb.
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
}
