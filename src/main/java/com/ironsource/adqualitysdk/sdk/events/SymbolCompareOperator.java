/*
 * Ordering comparison that matches when the comparison value passed in by BaseMatcher is zero or
 * positive. String and object operands are rejected by CompareOperator. getSymbol builds its
 * symbol by XORing entries of keyChars with an index-scaled keyLong and a per-call char. Shared
 * static counters are stepped on each call, and their parity decides which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class SymbolCompareOperator extends CompareOperator {
    private static int opCounter = 0;
    private static int opIndex = 1;
    /**
     * The only source chars decode can read; start plus length must stay within these two entries.
     */
    private static char[] keyChars = {'>', '\u7244'};
    private static long keyLong = -7149399757008571783L;

    public SymbolCompareOperator(Expression expression, Expression expression2, CountedValue countedValue) {
        super(expression, expression2, countedValue);
    }

    @Override
    final boolean matchesComparison(int i) {
        int i2 = opIndex + 77;
        opCounter = i2 % 128;
        if (!(i2 % 2 != 0)) {
            // Zero and positive values match: 0 and 3 give true, while -1 gives false.
            if (i >= 0) {
                int i3 = opIndex + 107;
                opCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    return true;
                }
                try {
                    ((SymbolCompareOperator) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return false;
        }
        try {
            ((SymbolCompareOperator) null).superHashCode();
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override
    public final String getSymbol() {
        String decode;
        int i = opCounter + 17;
        opIndex = i % 128;
        if (i % 2 != 0) {
            // resolveSize(0, 0) gives start 0. The shift gives char 0 while the max key code is
            // below 65536. A positive scroll friction makes the comparison 1, so the length is 2.
            decode = decode(View.resolveSize(0, 0), (char) (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) + 1);
        } else {
            decode = decode(View.resolveSize(0, 0), (char) (KeyEvent.getMaxKeyCode() << 53), 0 % (ViewConfiguration.getScrollFriction() > 2.0f ? 1 : (ViewConfiguration.getScrollFriction() == 2.0f ? 0 : -1)));
        }
        String intern = decode.intern();
        int i2 = opIndex + 57;
        opCounter = i2 % 128;
        return intern;
    }

    // Decodes an obfuscated string literal.
    private static String decode(int i, char c, int i2) {
        String str;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[i2];
            DecodeState.index = 0;
            while (DecodeState.index < i2) {
                // Output char n is keyChars[n + i] XORed with the low 16 bits of n times keyLong
                // and then with c, so i + i2 must not exceed keyChars.length.
                cArr[DecodeState.index] = (char) (keyChars[DecodeState.index + i] ^ (((long) DecodeState.index) * keyLong));
                cArr[DecodeState.index] = (char) (cArr[DecodeState.index] ^ c);
                DecodeState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
