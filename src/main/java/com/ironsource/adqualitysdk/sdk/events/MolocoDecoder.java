/*
 * Supplies the name, target class, version and a MolocoSdkBridge provider for the SDK whose entry
 * class is Moloco, building the provider from the decoded version. getName and getVersion get
 * their text from decode. decode copies a slice of keyTable described by a four-int header, then
 * in order applies an optional bit expansion driven by a byte string, a left rotation, an optional
 * reversal and a subtraction. flowSeed and flowStep are static counters advanced modulo 128; in
 * getVersion their parity decides whether decode reverses the slice.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.moloco.sdk.publisher.Moloco;

public final class MolocoDecoder extends AdQualityAdapter {
    /**
     * Source characters; decode copies a contiguous slice starting at the offset given in its
     * header.
     */
    private static char[] keyTable = {};
    private static int flowSeed = 0;
    private static int flowStep = 1;

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getName() {
        int i = flowSeed + 35;
        flowStep = i % 128;
        String intern = decode(new int[]{}, "", false).intern();
        int i2 = flowSeed + 77;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return intern;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final Class getTargetClass() {
        int i = flowSeed + 59;
        flowStep = i % 128;
        if (i % 2 == 0) {
            int i2 = 97 / 0;
        }
        return Moloco.class;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final BridgeBase createProvider() {
        MolocoSdkBridge molocoSdkBridge = new MolocoSdkBridge(getVersion());
        int i3 = flowSeed + 89;
        flowStep = i3 % 128;
        return molocoSdkBridge;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getVersion() {
        int i = flowStep + 119;
        flowSeed = i % 128;
        // The parity of the new sum picks only the reversal flag; the other decode arguments are
        // the same in both calls.
        return (i % 2 == 0 ? '\b' : (char) 17) != 17 ? decode(new int[]{}, "", true).intern() : decode(new int[]{}, "", false).intern();
    }

    // Decodes a slice of the key table: optional bit expansion, rotation, reversal and offset.
    private static String decode(int[] iArr, String str, boolean z) {
        try {
            // The checked exception getBytes can raise is caught below and rethrown unchecked.
            byte[] bArr = str != null ? str.getBytes("") : null;
            synchronized (ArrayDecodeState.lock) {
                // Header fields: start offset in keyTable, slice length, amount to subtract and
                // rotation count; iArr must hold at least four ints.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = keyTable;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                // With a byte string, each char becomes twice the source char plus its bit minus
                // the previous output; sources 3 and 5 with bits 1 and 0 give 7, then 10 - 7 = 3.
                // bArr must hold at least i2 bytes.
                if (bArr != null) {
                    char[] cArr3 = new char[i2];
                    ArrayDecodeState.index = 0;
                    char c = 0;
                    while (ArrayDecodeState.index < i2) {
                        if (bArr[ArrayDecodeState.index] == 1) {
                            cArr3[ArrayDecodeState.index] = (char) (((cArr2[ArrayDecodeState.index] << 1) + 1) - c);
                        } else {
                            cArr3[ArrayDecodeState.index] = (char) ((cArr2[ArrayDecodeState.index] << 1) - c);
                        }
                        c = cArr3[ArrayDecodeState.index];
                        ArrayDecodeState.index++;
                    }
                    cArr2 = cArr3;
                }
                // Left rotation by i4: the first i4 chars move to the end, so with length 5 and i4
                // = 2, abcde becomes cdeab.
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                }
                // Reversal runs after the rotation, so the two steps do not commute.
                if (z) {
                    char[] cArr5 = new char[i2];
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < i2) {
                        cArr5[ArrayDecodeState.index] = cArr2[(i2 - ArrayDecodeState.index) - 1];
                        ArrayDecodeState.index++;
                    }
                    cArr2 = cArr5;
                }
                // Each char is lowered by iArr[2], the same value as i3; a result below zero wraps
                // modulo 65536 when cast to char.
                if (i3 > 0) {
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < i2) {
                        cArr2[ArrayDecodeState.index] = (char) (cArr2[ArrayDecodeState.index] - iArr[2]);
                        ArrayDecodeState.index++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked, so no throws clause is forced on callers;
        // the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
