package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

/**
 * Expression for the null literal; evaluates to a null result.
 */
public final class NullExpression extends Expression {
    private static char[] nullChars;
    private static char separator;
    private static int counter = 0;
    private static int nextCounter;
    private static NullExpression instance;

    static {
        nextCounter = 1;
        initNullChars();
        instance = new NullExpression();
        int i = counter + 111;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public NullExpression() {
        super(Environment2.create("", -1));
    }

    public static synchronized NullExpression getInstance() {
        int i2 = counter + 81;
        nextCounter = i2 % 128;
        NullExpression nullExpression = instance;
        int i4 = nextCounter + 99;
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            throw new NullPointerException();
        }
        return nullExpression;
    }

    @Override
    public final EvalResult resolve(Scope scope, Namespace namespace) {
        EvalResult evalResult = new EvalResult(null);
        int i3 = counter + 71;
        nextCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw new NullPointerException();
        }
        return evalResult;
    }

    @Override
    public final String toString() {
        int i2 = nextCounter + 103;
        counter = i2 % 128;
        int length;
        byte shift;
        if (i2 % 2 != 0) {
            length = 2 >>> View.MeasureSpec.getMode(0);
            shift = (byte) (53 / (android.os.Process.myPid() * 121));
        } else {
            length = View.MeasureSpec.getMode(0) + 4;
            shift = (byte) (91 - (android.os.Process.myPid() >> 22));
        }
        String intern = decode("\u0001\0\u00c7\u00c7", length, shift).intern();
        int i9 = nextCounter + 13;
        counter = i9 % 128;
        return intern;
    }

    // Decodes an obfuscated string by substituting character pairs from a small table.
    private static String decode(String str, int i, byte b) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] cArr = nullChars;
            char c = separator;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < i) {
                    CipherState2.charA = charArray[CipherState2.index];
                    CipherState2.charB = charArray[CipherState2.index + 1];
                    if (CipherState2.charA == CipherState2.charB) {
                        cArr2[CipherState2.index] = (char) (CipherState2.charA - b);
                        cArr2[CipherState2.index + 1] = (char) (CipherState2.charB - b);
                    } else {
                        CipherState2.rowA = CipherState2.charA / c;
                        CipherState2.colA = CipherState2.charA % c;
                        CipherState2.rowB = CipherState2.charB / c;
                        CipherState2.colB = CipherState2.charB % c;
                        if (CipherState2.colA == CipherState2.colB) {
                            CipherState2.rowA = (CipherState2.rowA + c - 1) % c;
                            CipherState2.rowB = (CipherState2.rowB + c - 1) % c;
                            cArr2[CipherState2.index] = cArr[(CipherState2.rowA * c) + CipherState2.colA];
                            cArr2[CipherState2.index + 1] = cArr[(CipherState2.rowB * c) + CipherState2.colB];
                        } else if (CipherState2.rowA == CipherState2.rowB) {
                            CipherState2.colA = (CipherState2.colA + c - 1) % c;
                            CipherState2.colB = (CipherState2.colB + c - 1) % c;
                            cArr2[CipherState2.index] = cArr[(CipherState2.rowA * c) + CipherState2.colA];
                            cArr2[CipherState2.index + 1] = cArr[(CipherState2.rowB * c) + CipherState2.colB];
                        } else {
                            cArr2[CipherState2.index] = cArr[(CipherState2.rowA * c) + CipherState2.colB];
                            cArr2[CipherState2.index + 1] = cArr[(CipherState2.rowB * c) + CipherState2.colA];
                        }
                    }
                    CipherState2.index += 2;
                }
            }
            result = new String(cArr2);
        }
        return result;
    }

    static void initNullChars() {
        separator = '\u0002';
        nullChars = new char[]{'n', 'u', 'l', 'o'};
    }
}
