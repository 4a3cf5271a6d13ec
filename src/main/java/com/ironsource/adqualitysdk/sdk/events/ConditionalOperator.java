/*
 * Implements a comparison operator: checkComparison turns an incoming comparison result into a
 * boolean, and getSymbol rebuilds the operator's symbol at run time by passing values read from
 * Android view APIs to decodeWithKeys. Both methods advance static counters that all instances
 * share.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConditionalOperator extends CompareOperator {
    // Counters driving the opaque branch predicates.
    private static int flowState = 0;
    private static int flowStep = 1;
    private static long keyLong = 0L;
    private static int keyInt = -1105404561;
    private static char keyChar = '\0';

    public ConditionalOperator(final Expression left, final Expression right, final CountedValue operator) {
        super(left, right, operator);
    }

    @Override
    final boolean checkComparison(final int source) {
        // Only a strictly positive source gives true. From flowState 0, step is 23, which sets
        // flowStep to 23.
        if (source > 0) {
            int step = flowState + 23;
            flowStep = step % 128;
            int next = flowStep + 115;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        int step = flowState + 7;
        flowStep = step % 128;
        char seed;
        int keyOffset;
        if (step % 2 != 0) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The nested ternary reduces the packed position to its sign, -1, 0 or 1, so the seed
            // moves by at most one from 35947.
            seed = (char) (35947 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
            keyOffset = 1685221337 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        } else {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            seed = (char) (35947 << (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1));
            keyOffset = 1685221337 / (ViewConfiguration.getMaximumFlingVelocity() * 118);
        }
        return decodeWithKeys("\u33b0", seed, "\0\0\0\0", keyOffset, "\ud931\u726f\u6b64\u988c").intern();
    }

    // Decodes an obfuscated constant string.
    private static String decodeWithKeys(String ciphertext, char seed, String keyText, int keyOffset, String stateText) {
        char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] keys = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] input = (char[]) (ciphertext != null ? ciphertext.toCharArray() : ciphertext);
        String result;
        // DecodeKeys.index and DecodeKeys.state are shared static loop variables, so the decode
        // must hold DecodeKeys.lock or concurrent decodes would overwrite each other's position. A
        // null stateText or keyText makes the clone throw NullPointerException.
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
                // The new slot value is taken modulo 65535 and the quotient becomes the next
                // carry, so each output char depends on every earlier step.
                DecodeKeys.state = (char) ((mixer[DecodeKeys.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[mixIndex] = (char) ((mixer[mixIndex] * 32718 + carry[carryIndex]) / 65535);
                mixer[mixIndex] = DecodeKeys.state;
                int position = DecodeKeys.index;
                char encoded = input[DecodeKeys.index];
                // The XOR is computed as a long and then cast to char, so only the low 16 bits of
                // each key field affect the result.
                output[position] = (char) (int) (mixer[mixIndex] ^ encoded ^ keyLong ^ keyInt ^ keyChar);
                DecodeKeys.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
