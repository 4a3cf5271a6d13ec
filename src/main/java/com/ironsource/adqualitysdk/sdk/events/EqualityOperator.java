/*
 * Equality matcher in the expression tree. BaseMatcher hands it a comparison result, two strings
 * or two objects, and each override reports whether the operands are equal. A comparison result
 * counts as equal only when it is zero, strings are compared with String.equals, and objects are
 * compared by reference identity. The symbol comes from a two-int block run through 16
 * swap-and-mix rounds under the CipherState lock. Shared static counters are stepped on each call
 * and their parity selects branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

public final class EqualityOperator extends BaseMatcher {
    private static int opCounter = 0;
    private static int opIndex = 1;
    /**
     * decode works on a fresh clone per call, so what scheduleKeys does to its argument never
     * reaches this shared array.
     */
    private static int[] keyArray = {};

    public EqualityOperator(Expression expression, Expression expression2, CountedValue countedValue) {
        super(expression, expression2, countedValue);
    }

    @Override
    final boolean matchesComparison(int i) {
        int i2 = opCounter + 41;
        opIndex = i2 % 128;
        // Only an exact 0 counts as equal, so both -1 and 1 give false.
        if (!(i == 0)) {
            return false;
        }
        i2 = opCounter + 77;
        opIndex = i2 % 128;
        return true;
    }

    @Override
    final boolean matchesStrings(String str, String str2) {
        int i = opCounter + 23;
        opIndex = i % 128;
        // The comparison is case-sensitive. A null str throws NullPointerException, while a null
        // str2 simply gives false.
        boolean equals = str.equals(str2);
        int i3 = opCounter + 23;
        opIndex = i3 % 128;
        return equals;
    }

    @Override
    final boolean matchesObjects(Object obj, Object obj2) {
        int i = opIndex + 111;
        opCounter = i % 128;
        if (i % 2 != 0) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        // This compares identity, not equals: two distinct Long objects that both hold 5 do not
        // match here, though two nulls do.
        if (obj == obj2) {
            return true;
        }
        i = opIndex + 43;
        opCounter = i % 128;
        if (i % 2 == 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override
    public final String getSymbol() {
        String decode;
        int i = opCounter + 73;
        opIndex = i % 128;
        String str = "";
        if (i % 2 == 0) {
            decode = decode(new int[]{-1000377692, -802653641}, 4 % TextUtils.lastIndexOf(str, '\u0017', 1));
        } else {
            // lastIndexOf on an empty string returns -1, so the length passed is 2 and decode
            // keeps the first two of its four output chars.
            decode = decode(new int[]{-1000377692, -802653641}, TextUtils.lastIndexOf(str, '0', 0) + 3);
        }
        String intern = decode.intern();
        i = opCounter + 77;
        opIndex = i % 128;
        if (!(i % 2 == 0)) {
            return intern;
        }
        try {
            ((EqualityOperator) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(int[] iArr, int i) {
        String str;
        Object obj = CipherState.lock;
        synchronized (obj) {
            char[] cArr = new char[4];
            // Each pair of ints yields four chars, so the output is twice the input length, and
            // iArr must have an even length.
            char[] cArr2 = new char[(iArr.length << 1)];
            int[] iArr2 = (int[]) keyArray.clone();
            CipherState.index = 0;
            while (CipherState.index < iArr.length) {
                // Splitting each int into its high and low halves and joining them again gives
                // back the same int value for left and right.
                cArr[0] = (char) (iArr[CipherState.index] >> 16);
                cArr[1] = (char) iArr[CipherState.index];
                cArr[2] = (char) (iArr[CipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[CipherState.index + 1];
                CipherState.left = (cArr[0] << 16) + cArr[1];
                CipherState.right = (cArr[2] << 16) + cArr[3];
                CipherState.scheduleKeys(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    // In each of the 16 rounds, left is XORed with that round's key, mixed, and
                    // folded into right, and then the halves swap. The swap after the loop undoes
                    // the final round's swap before keys 16 and 17 are applied.
                    CipherState.right = CipherState.mix(CipherState.left ^= iArr2[i2]) ^ CipherState.right;
                    int i3 = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = i3;
                }
                int i6 = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = i6;
                CipherState.right ^= iArr2[16];
                CipherState.left ^= iArr2[17];
                int i4 = CipherState.left;
                int i5 = CipherState.right;
                cArr[0] = (char) (CipherState.left >>> 16);
                cArr[1] = (char) CipherState.left;
                cArr[2] = (char) (CipherState.right >>> 16);
                cArr[3] = (char) CipherState.right;
                CipherState.scheduleKeys(iArr2);
                cArr2[CipherState.index << 1] = cArr[0];
                cArr2[(CipherState.index << 1) + 1] = cArr[1];
                cArr2[(CipherState.index << 1) + 2] = cArr[2];
                cArr2[(CipherState.index << 1) + 3] = cArr[3];
                CipherState.index += 2;
            }
            // Only the first i chars are kept, so i must not exceed twice iArr.length.
            str = new String(cArr2, 0, i);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
