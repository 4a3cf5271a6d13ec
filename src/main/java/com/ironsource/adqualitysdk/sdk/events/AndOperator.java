package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewConfiguration;

public final class AndOperator extends PairExpression {
    private static int opCounter = 0;
    private static int opIndex = 1;
    private static int keyBits = 181;

    public AndOperator(Expression expression, Expression expression2, CountedValue countedValue) {
        super(expression, expression2, countedValue);
    }

    @Override
    public final ValueWrapper resolve(Request request, AdContext adContext) {
        return new ValueWrapper(getLeft().evaluate(request, adContext).asBoolean() && getRight().evaluate(request, adContext).asBoolean());
    }

    @Override
    public final String getSymbol() {
        String str;
        int i = opIndex + 57;
        opCounter = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            str = decode("\u0000\u0000", (ViewConfiguration.getScrollBarFadeDuration() >>> 44) + 4, false, 1 >> View.getDefaultSize(1, 0), 5094 / (ViewConfiguration.getMaximumFlingVelocity() * 16));
        } else {
            str = decode("\u0000\u0000", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2, true, View.getDefaultSize(0, 0) + 1, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 219);
        }
        String intern = str.intern();
        int i3 = opCounter + 35;
        opIndex = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return intern;
        }
        try {
            int i5 = 80 / 0;
            return intern;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str, int i, boolean z, int i2, int i3) {
        String str2;
        char[] charArray = str != null ? str.toCharArray() : null;
        Object obj = CaesarDecodeState.lock;
        synchronized (obj) {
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
                System.arraycopy(cArr2, 0, cArr, i - CaesarDecodeState.rotation, CaesarDecodeState.rotation);
                System.arraycopy(cArr2, CaesarDecodeState.rotation, cArr, 0, i - CaesarDecodeState.rotation);
            }
            if (z) {
                char[] cArr3 = new char[i];
                CaesarDecodeState.index = 0;
                while (CaesarDecodeState.index < i) {
                    cArr3[CaesarDecodeState.index] = cArr[(i - CaesarDecodeState.index) - 1];
                    CaesarDecodeState.index++;
                }
                cArr = cArr3;
            }
            str2 = new String(cArr);
        }
        return str2;
    }
}
