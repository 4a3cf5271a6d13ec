/*
 * Supplies the multiplication rule for an arithmetic expression node. multiply picks double, long
 * or int multiplication from the runtime types of its two Numbers. getSymbol returns the operator
 * text produced by the private decrypt routine. Both methods update the static index fields on
 * each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

/**
 * Expression for multiplication operations that produces results in type Number.
 */
public final class MultiplyExpression extends ArithmeticBase {
    private static int lastIndex = 0;
    private static int nextIndex = 1;
    /**
     * Constant terms XORed into every decoded character in decrypt.
     */
    private static long keyLong = 0L;
    private static int keyInt = 0;
    private static char keyChar = '\uacee';

    public MultiplyExpression(Expression left, Expression right, Environment2 env) {
        super(left, right, env);
    }

    @Override
    public final Number multiply(Number n1, Number n2) {
        int i1 = nextIndex + 107;
        lastIndex = i1 % 128;
        // A Double on either side yields double multiplication, so Integer 2 times Double 1.5
        // gives 3.0.
        if (!(n1 instanceof Double)) {
            int i4 = lastIndex + 21;
            nextIndex = i4 % 128;
            if (n2 instanceof Double) {
                return n1.doubleValue() * n2.doubleValue();
            }
            // Integer arithmetic only when neither operand is a Long
            if (!(n1 instanceof Long) && !(n2 instanceof Long)) {
                // Int multiplication can wrap: Integer 65536 times Integer 65536 gives 0, whereas
                // a Long operand would give 4294967296.
                return n1.intValue() * n2.intValue();
            }
            return n1.longValue() * n2.longValue();
        }
        return n1.doubleValue() * n2.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int i3 = lastIndex + 83;
        nextIndex = i3 % 128;
        String str;
        if (i3 % 2 == 0) {
            // Both branches pass the same strings; lastIndexOf on an empty string is -1, so the
            // int argument is -1579825728 here and -1579825730 in the other branch.
            str = decrypt("\ua400", (char) (40518 - TextUtils.indexOf("", "", 0)), "\0\0\0\0",
                    -1579825729 - TextUtils.lastIndexOf("", 'J'), "\ube05\ud5c5\u46a1\ud19e");
        } else {
            str = decrypt("\ua400", (char) (40518 - TextUtils.indexOf("", "", 0)), "\0\0\0\0",
                    TextUtils.lastIndexOf("", '0') - 1579825729, "\ube05\ud5c5\u46a1\ud19e");
        }
        return str.intern();
    }

    // Decodes an obfuscated string using a rolling key state.
    private static String decrypt(String str, char c, String str2, int i, String str3) {
        // All three strings must be non-null, since the clone and length calls below would throw
        // on a null array.
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DecodeKeys.lock) {
            // b and c2 are rolling four-slot states indexed modulo 4, so both of those inputs need
            // at least four characters.
            char[] b = (char[]) charArray.clone();
            char[] c2 = (char[]) charArray2.clone();
            // The char argument seeds the first slot of b, and the int argument is added to the
            // third slot of c2, both before any output is produced.
            b[0] = (char) (c ^ b[0]);
            c2[2] += (char) i;
            int length = charArray3.length;
            char[] cArr2 = new char[length];
            DecodeKeys.index = 0;
            while (DecodeKeys.index < length) {
                int i9 = (DecodeKeys.index + 2) % 4;
                int i10 = (DecodeKeys.index + 3) % 4;
                // The remainder modulo 65535 becomes the new state value in b and the quotient is
                // kept as the next carry in c2; each output character is that state XORed with the
                // input character and the key fields.
                DecodeKeys.lastChar = (char) ((b[DecodeKeys.index % 4] * 32718 + c2[i9]) % 65535);
                c2[i10] = (char) ((b[i10] * 32718 + c2[i9]) / 65535);
                b[i10] = DecodeKeys.lastChar;
                int i37 = DecodeKeys.index;
                char c1 = charArray3[DecodeKeys.index];
                cArr2[i37] = (char) (int) (b[i10] ^ c1 ^ keyLong ^ keyInt ^ keyChar);
                DecodeKeys.index++;
            }
            result = new String(cArr2);
        }
        return result;
    }
}
