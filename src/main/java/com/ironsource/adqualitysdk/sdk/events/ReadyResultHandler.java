/*
 * Builds a ValueWrapper that holds no value and has its ready flag set, whatever Request and
 * AdContext are given. toString returns text decoded from the static charTable. decrypt applies
 * the same start, length, shift and rotation steps as NegatedExpression's decoder and shares
 * ByteState's lock and index with it.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ReadyResultHandler extends ActionHandler {
    private static int counter = 0;
    private static int counterBase = 1;
    private static char[] charTable = {};

    @Override // com.ironsource.adqualitysdk.sdk.events.ActionHandler
    public final ValueWrapper evaluate(Request request, AdContext adContext) {
        // The inputs are ignored; each call makes a new wrapper, so setting one result ready never
        // changes another.
        ValueWrapper valueWrapper = new ValueWrapper(null);
        valueWrapper.setReady();
        int i2 = counterBase + 119;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            int i5 = 25 / 0;
        }
        return valueWrapper;
    }

    @Override
    public final String toString() {
        int i2 = counter + 85;
        counterBase = i2 % 128;
        String decrypt;
        // Both branches pass the same arguments, so the decoded text does not depend on the parity
        // check.
        if (i2 % 2 == 0) {
            decrypt = decrypt(new int[]{}, "", false);
        } else {
            decrypt = decrypt(new int[]{}, "", false);
        }
        String result = decrypt.intern();
        int i7 = counter + 107;
        counterBase = i7 % 128;
        if (i7 % 2 == 0) {
            ((ReadyResultHandler) null).superHashCode();
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated string from the static char table.
    private static String decrypt(int[] iArr, String str, boolean z) {
        try {
            // Any exception from getBytes reaches the catch below and is passed on unchanged
            // through rethrow.
            byte[] bArr = (byte[]) (str != null ? str.getBytes("") : str);
            String result;
            synchronized (ByteState.lock) {
                // The int array is read as start offset into charTable, length, shift and
                // rotation.
                int start = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] table = charTable;
                char[] cArr = new char[length];
                System.arraycopy(table, start, cArr, 0, length);
                if (bArr != null) {
                    char[] cArr2 = new char[length];
                    ByteState.index = 0;
                    char c = '\0';
                    // Each char becomes twice the table char, plus the bit from bArr, minus the
                    // previous output char, so every char depends on the one before it.
                    while (ByteState.index < length) {
                        if (bArr[ByteState.index] == 1) {
                            cArr2[ByteState.index] = (char) ((cArr[ByteState.index] << 1) + 1 - c);
                        } else {
                            cArr2[ByteState.index] = (char) ((cArr[ByteState.index] << 1) - c);
                        }
                        c = cArr2[ByteState.index];
                        ByteState.index++;
                    }
                    cArr = cArr2;
                }
                // Rotates left: the first rotation chars move to the end and the rest slide to the
                // front.
                if (rotation > 0) {
                    char[] cArr2 = new char[length];
                    System.arraycopy(cArr, 0, cArr2, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(cArr2, 0, cArr, rest, rotation);
                    System.arraycopy(cArr2, rotation, cArr, 0, rest);
                }
                // When z is set, the char order is reversed.
                if (z) {
                    char[] cArr2 = new char[length];
                    ByteState.index = 0;
                    while (ByteState.index < length) {
                        cArr2[ByteState.index] = cArr[length - ByteState.index - 1];
                        ByteState.index++;
                    }
                    cArr = cArr2;
                }
                // Subtracts the shift from every char; for example, 101 with shift 3 becomes 98.
                if (shift > 0) {
                    ByteState.index = 0;
                    while (ByteState.index < length) {
                        cArr[ByteState.index] = (char) (cArr[ByteState.index] - iArr[2]);
                        ByteState.index++;
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape from a method that does not declare
     * it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
