/*
 * Leaf operand holding a name that StringNormalizer normalizes once, at construction. resolve
 * looks the name up in the Request and wraps the value. If that lookup throws, it tries an
 * ActionSpec found in the AdContext under the same name. If there is none, it logs the exception
 * under the context tag and returns a ValueWrapper around null. toString returns the name, and
 * equals and hashCode both compare on the normalized name.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;

public final class StringOperand extends Expression {
    private static int opCounter = 0;
    private static int opIndex = 1;
    /**
     * XORed into every char in decode; the char cast keeps only its low 16 bits.
     */
    private static long key = -7844717107484358526L;
    private String value;

    public StringOperand(String str, CountedValue countedValue) {
        super(countedValue);
        // The raw string is not kept, so getValue, equals and hashCode all see only the normalized
        // form.
        this.value = StringNormalizer.normalize(str);
    }

    public final String getValue() {
        int i = opIndex + 39;
        opCounter = i % 128;
        String str = this.value;
        int i2 = opCounter + 125;
        opIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return str;
        }
        try {
            int i3 = 49 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final ValueWrapper resolve(Request request, AdContext adContext) {
        try {
            // Any Exception from request.get sends control to the fallback, not only a missing
            // key.
            return new ValueWrapper(request.get(getValue()));
        } catch (Exception e) {
            // The fallback searches with the same normalized name, so a name the request cannot
            // supply may still resolve to an ActionSpec.
            ActionSpec find = adContext.find(getValue());
            if (find != null) {
                ValueWrapper valueWrapper = new ValueWrapper(find);
                int i = opCounter + 69;
                opIndex = i % 128;
                return valueWrapper;
            }
            // The message joins a decoded prefix, this operand's name through toString, and
            // getLabel(). The caught exception is passed to the logger.
            Logger.log(adContext.getTag(), new StringBuilder().append(decode("", 52918 - ImageFormat.getBitsPerPixel(0)).intern()).append(this).append(getLabel()).toString(), e);
            // The caller gets a value wrapping null here instead of an exception.
            ValueWrapper valueWrapper2 = new ValueWrapper(null);
            int i3 = opIndex + 77;
            opCounter = i3 % 128;
            return valueWrapper2;
        }
    }

    @Override
    public final String toString() {
        int i = opCounter + 33;
        opIndex = i % 128;
        String value = getValue();
        int i3 = opCounter + 119;
        opIndex = i3 % 128;
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = opCounter + 103;
        opIndex = i % 128;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            int i3 = opCounter + 33;
            opIndex = i3 % 128;
            if (!(i3 % 2 == 0)) {
                // The classes must match exactly, so another Expression type never equals a
                // StringOperand even when it holds the same text.
                if (getClass() != obj.getClass()) {
                    return false;
                }
                StringOperand stringOperand = (StringOperand) obj;
                return this.value.equals(stringOperand.value);
            }
            getClass();
            obj.getClass();
            try {
                ((StringOperand) null).superHashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = opIndex + 59;
        opCounter = i % 128;
        if (!(i % 2 == 0)) {
            try {
                String str = this.value;
                int i7 = 15 / 0;
                if (str != null) {
                    int i2 = opIndex + 81;
                    opCounter = i2 % 128;
                    return this.value.hashCode();
                }
            } catch (Throwable th) {
                throw th;
            }
        } else if (this.value != null) {
            int i4 = opIndex + 81;
            opCounter = i4 % 128;
            return this.value.hashCode();
        }
        int i6 = opCounter + 113;
        opIndex = i6 % 128;
        if (i6 % 2 != 0) {
            return 0;
        }
        try {
            ((StringOperand) null).superHashCode();
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String str2;
        synchronized (XorDecodeState.lock) {
            XorDecodeState.multiplier = i;
            char[] cArr = new char[charArray.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < charArray.length) {
                // Each char is XORed with index times the multiplier and with key. The output has
                // the same length as the input.
                cArr[XorDecodeState.index] = (char) (charArray[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.multiplier ^ key);
                XorDecodeState.index++;
            }
            str2 = new String(cArr);
        }
        return str2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
