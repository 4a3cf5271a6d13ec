package com.ironsource.adqualitysdk.sdk.events;

import java.io.UnsupportedEncodingException;

/**
 * Handler that yields an empty result marked through {@link EvalResult#lock()}.
 */
public final class UndefinedExpression extends ActionHandler {
    private static int nextCounter = 0;
    private static int counter = 1;
    private static char[] table = {'_', '\u00b9', '\u00b6', '\u00be', '\u00bd', '\u00a1'};

    @Override
    public final EvalResult execute(Scope scope, Namespace namespace) {
        EvalResult evalResult = new EvalResult(null);
        evalResult.lock();
        int i2 = counter + 15;
        nextCounter = i2 % 128;
        return evalResult;
    }

    @Override
    public final String toString() {
        int i2 = counter + 119;
        nextCounter = i2 % 128;
        String intern = decode(new int[]{0, 6, 83, 5}, "\0\0\0\u0001\0\u0001", true).intern();
        int i5 = counter + 103;
        nextCounter = i5 % 128;
        return intern;
    }

    // Decodes an obfuscated string: bit expansion, rotation, optional reversal and offset.
    private static String decode(int[] iArr, String str, boolean z) {
        byte[] bytes;
        try {
            bytes = str != null ? str.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        String result;
        synchronized (ByteState.lock) {
            int i2 = iArr[0];
            int i3 = iArr[1];
            int i4 = iArr[2];
            int i5 = iArr[3];
            char[] cArr = table;
            char[] cArr2 = new char[i3];
            System.arraycopy(cArr, i2, cArr2, 0, i3);
            if (bytes != null) {
                char[] cArr3 = new char[i3];
                ByteState.index = 0;
                char c = 0;
                while (ByteState.index < i3) {
                    if (bytes[ByteState.index] == 1) {
                        cArr3[ByteState.index] = (char) ((cArr2[ByteState.index] << 1) + 1 - c);
                    } else {
                        cArr3[ByteState.index] = (char) ((cArr2[ByteState.index] << 1) - c);
                    }
                    c = cArr3[ByteState.index];
                    ByteState.index++;
                }
                cArr2 = cArr3;
            }
            if (i5 > 0) {
                char[] cArr4 = new char[i3];
                System.arraycopy(cArr2, 0, cArr4, 0, i3);
                int i8 = i3 - i5;
                System.arraycopy(cArr4, 0, cArr2, i8, i5);
                System.arraycopy(cArr4, i5, cArr2, 0, i8);
            }
            if (z) {
                char[] cArr5 = new char[i3];
                ByteState.index = 0;
                while (ByteState.index < i3) {
                    cArr5[ByteState.index] = cArr2[i3 - ByteState.index - 1];
                    ByteState.index++;
                }
                cArr2 = cArr5;
            }
            if (i4 > 0) {
                ByteState.index = 0;
                while (ByteState.index < i3) {
                    cArr2[ByteState.index] = (char) (cArr2[ByteState.index] - iArr[2]);
                    ByteState.index++;
                }
            }
            result = new String(cArr2);
        }
        return result;
    }
}
