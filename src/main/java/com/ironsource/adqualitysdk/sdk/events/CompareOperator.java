/*
 * Base for ordering comparisons in the expression tree. It passes its two operand expressions and
 * CountedValue to BaseMatcher and refuses string and object operands. matchesStrings and
 * matchesObjects both throw a RuntimeException whose message is a decoded prefix, the left
 * operand, a decoded separator and the right operand. Subclasses such as SymbolCompareOperator
 * therefore decide only through matchesComparison, and they supply their own symbol.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public abstract class CompareOperator extends BaseMatcher {
    /**
     * Four fixed 16-bit key words that decode reads in every round; changing any of them changes
     * every message this class builds.
     */
    private static char charKeyA = '\ud856';
    private static char charKeyB = '\ua139';
    private static char charKeyC = '\udc0d';
    private static char charKeyD = '\uf93e';

    public CompareOperator(Expression expression, Expression expression2, CountedValue countedValue) {
        super(expression, expression2, countedValue);
    }

    @Override
    final boolean matchesStrings(String str, String str2) {
        // The shift by 16 reduces the fling velocity to 0 for any value below 65536, so the prefix
        // length passed is 15.
        throw new RuntimeException(new StringBuilder().append(decode("", 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()).append(str).append(decode("", 5 - Color.green(0)).intern()).append(str2).toString());
    }

    @Override
    final boolean matchesObjects(Object obj, Object obj2) {
        throw new RuntimeException(new StringBuilder().append(decode("", 14 - TextUtils.lastIndexOf("", '0')).intern()).append(obj).append(decode("", 5 - Color.argb(0, 0, 0, 0)).intern()).append(obj2).toString());
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        Object obj = TeaDecodeState.lock;
        synchronized (obj) {
            // The input is consumed two chars at a time, so its length must be even; an odd length
            // would read past the end at index + 1.
            char[] cArr = new char[charArray.length];
            TeaDecodeState.index = 0;
            char[] cArr2 = new char[2];
            while (TeaDecodeState.index < charArray.length) {
                cArr2[0] = charArray[TeaDecodeState.index];
                cArr2[1] = charArray[TeaDecodeState.index + 1];
                int i2 = 58224;
                int i3 = 0;
                while (i3 < 16) {
                    // Each pair gets 16 rounds, and the running sum starts at 58224 and drops by
                    // 40503 per round; the char casts wrap every step to 16 bits.
                    cArr2[1] = (char) (cArr2[1] - (((cArr2[0] + i2) ^ ((cArr2[0] << 4) + charKeyA)) ^ ((cArr2[0] >>> 5) + charKeyC)));
                    cArr2[0] = (char) (cArr2[0] - (((cArr2[1] + i2) ^ ((cArr2[1] << 4) + charKeyD)) ^ ((cArr2[1] >>> 5) + charKeyB)));
                    i3++;
                    i2 -= 40503;
                }
                cArr[TeaDecodeState.index] = cArr2[0];
                cArr[TeaDecodeState.index + 1] = cArr2[1];
                TeaDecodeState.index += 2;
            }
            // Only the first i decoded chars are kept, so i must not exceed the input length.
            return new String(cArr, 0, i);
        }
    }
}
