/*
 * Arithmetic node that divides the left operand by the right and picks the result type from the
 * operand types. divide gives a Double when either operand is a Double, otherwise a Long when
 * either is a Long, and otherwise an Integer. getSymbol builds its symbol through the local
 * decode. The static opCounter and opIndex counters are shared by every instance, each method
 * steps one from the other modulo 128, and their parity decides which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;

public final class DivideOperator extends ArithmeticBase {
    /**
     * Shared by all instances and threads with no locking, so the parity a call sees depends on
     * every earlier call.
     */
    private static int opCounter = 0;
    private static int opIndex = 1;
    /**
     * Subtracted from every char in decode after the per-call offset is added.
     */
    private static int keyBits = 113;

    public DivideOperator(Expression expression, Expression expression2, CountedValue countedValue) {
        super(expression, expression2, countedValue);
    }

    @Override
    public final Number divide(Number number, Number number2) {
        int i = opCounter + 25;
        opIndex = i % 128;
        int i2 = i % 2;
        // The typed division below runs only when the stepped counter is odd.
        if (i2 != 0) {
            // Example: Integers 7 and 2 give Integer 3, 7L and 2 give Long 3, and 7.0 and 2 give
            // Double 3.5. A zero divisor throws ArithmeticException for Integer and Long, but for
            // Double it gives Infinity or NaN.
            if (!(number instanceof Double) && !(number2 instanceof Double)) {
                // The right operand is checked as well, so a Long on either side promotes the
                // result to Long.
                if (!(number instanceof Long)) {
                    int i4 = opCounter + 83;
                    opIndex = i4 % 128;
                    if (!(number2 instanceof Long)) {
                        // Any other Number, such as Float or Short, is truncated by intValue
                        // first, so 7.9f / 2 gives 3.
                        return Integer.valueOf(number.intValue() / number2.intValue());
                    }
                }
                // Long division truncates toward zero, so -7L / 2 gives -3.
                Long l = Long.valueOf(number.longValue() / number2.longValue());
                int i6 = opIndex + 69;
                opCounter = i6 % 128;
                return l;
            }
            Double d = Double.valueOf(number.doubleValue() / number2.doubleValue());
            int i9 = opCounter + 31;
            opIndex = i9 % 128;
            if (i9 % 2 != 0) {
                return d;
            }
            try {
                ((DivideOperator) null).superHashCode();
                throw null;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        boolean z = number instanceof Double;
        try {
            ((DivideOperator) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getSymbol() {
        int i = opCounter + 117;
        opIndex = i % 128;
        // '0' has no mirror, so getMirror returns it unchanged and the length is 48 - 47 = 1; the
        // rotation argument is 1 and the offset is 160.
        String intern = decode("", AndroidCharacter.getMirror('0') - 47, true, 1 - KeyEvent.getDeadChar(0, 0), View.MeasureSpec.getMode(0) + 160).intern();
        int i3 = opCounter + 71;
        opIndex = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int i4 = 91 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str, int i, boolean z, int i2, int i3) {
        char[] charArray = str != null ? str.toCharArray() : null;
        Object obj = CaesarDecodeState.lock;
        synchronized (obj) {
            // Each char gets i3 added and keyBits subtracted. The array is then rotated left by i2
            // when i2 is positive, and reversed when z is set. The input must hold at least i
            // chars.
            char[] cArr = new char[i];
            CaesarDecodeState.index = 0;
            while (CaesarDecodeState.index < i) {
                CaesarDecodeState.current = charArray[CaesarDecodeState.index];
                cArr[CaesarDecodeState.index] = (char) (CaesarDecodeState.current + i3);
                cArr[CaesarDecodeState.index] = (char) (cArr[CaesarDecodeState.index] - keyBits);
                CaesarDecodeState.index++;
            }
            if (i2 > 0) {
                CaesarDecodeState.rotation = i2;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                // Rotation example: with i = 3 and i2 = 1, abc becomes bca, since the first i2
                // chars move to the end. i2 must not exceed i.
                System.arraycopy(cArr2, 0, cArr, i - CaesarDecodeState.rotation, CaesarDecodeState.rotation);
                System.arraycopy(cArr2, CaesarDecodeState.rotation, cArr, 0, i - CaesarDecodeState.rotation);
            }
            if (z) {
                char[] cArr3 = new char[i];
                CaesarDecodeState.index = 0;
                while (CaesarDecodeState.index < i) {
                    // The reversal reads from the end, so bca becomes acb.
                    cArr3[CaesarDecodeState.index] = cArr[(i - CaesarDecodeState.index) - 1];
                    CaesarDecodeState.index++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
