/*
 * Supplies the name, target class, version and a MaioAdapter provider for the SDK whose entry
 * class is MaioAds. Text comes from decode, which runs each pair of ints through a 16-round
 * Feistel network keyed by keyTable and cuts the output to a requested length. createProvider
 * calls getVersion to build the provider. The static counters flowSeed and flowStep are advanced
 * modulo 128 by each method, and their parity picks the length argument in getVersion.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import jp.maio.sdk.android.MaioAds;

public final class MaioDecoder extends AdQualityAdapter {
    private static int flowSeed = 0;
    private static int flowStep = 1;
    /**
     * Subkeys: decode reads entries 0 to 15 as round keys and 16 and 17 as final whitening words,
     * on a clone, so whatever CipherState.schedule does to its copy leaves this array as it is.
     */
    private static int[] keyTable = {};

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getName() {
        int i = flowStep + 103;
        flowSeed = i % 128;
        // Long.signum yields -1, 0 or 1, so the requested output length is 25, 26 or 27
        // characters.
        String decode = decode(new int[0], Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 26);
        int i3 = flowSeed + 17;
        flowStep = i3 % 128;
        // Both arms of the conditional return decode.intern(), so here the parity only advances
        // the counter.
        return (i3 % 2 != 0 ? '7' : '/') != '7' ? decode.intern() : decode.intern();
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final Class getTargetClass() {
        int i = flowSeed + 39;
        flowStep = i % 128;
        Class cls = MaioAds.class;
        int i3 = flowSeed + 55;
        flowStep = i3 % 128;
        return cls;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final BridgeBase createProvider() {
        MaioAdapter maioAdapter = new MaioAdapter(getVersion());
        int i = flowSeed + 85;
        flowStep = i % 128;
        return maioAdapter;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getVersion() {
        int i = flowStep + 59;
        flowSeed = i % 128;
        // Both branches decode the same single two-int block and differ only in the output length
        // taken from the jump-tap timeout; in the second, 5 >>> (t % 5) is 5 whenever t is a
        // multiple of 5.
        return (i % 2 == 0 ? 'A' : (char) 3) != 3 ? decode(new int[]{1234510871, -163039237}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 4).intern() : decode(new int[]{1234510871, -163039237}, 5 >>> (ViewConfiguration.getJumpTapTimeout() % 5)).intern();
    }

    // Decrypts the int blocks with a 16-round Feistel cipher keyed by the key table.
    private static String decode(int[] iArr, int i) {
        String str;
        // length counts ints; each block uses two ints and yields four chars, so the output buffer
        // holds length * 2 chars.
        int length = iArr.length;
        synchronized (CipherState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[length << 1];
            int[] iArr2 = keyTable.clone();
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Each int is split into high and low 16-bit chars, which are then joined again
                // into the left and right block halves.
                cArr[0] = (char) (iArr[CipherState.index] >> 16);
                cArr[1] = (char) iArr[CipherState.index];
                cArr[2] = (char) (iArr[CipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[CipherState.index + 1];
                CipherState.left = (cArr[0] << 16) + cArr[1];
                CipherState.right = (cArr[2] << 16) + cArr[3];
                CipherState.schedule(iArr2);
                // Each round mixes the round key into left, feeds left through transform into
                // right, then swaps the halves.
                for (int i2 = 0; i2 < 16; i2++) {
                    CipherState.left ^= iArr2[i2];
                    CipherState.right ^= CipherState.transform(CipherState.left);
                    int i3 = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = i3;
                }
                // This swap undoes the last round's swap before the halves are whitened with
                // subkeys 16 and 17.
                int i4 = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = i4;
                CipherState.right ^= iArr2[16];
                CipherState.left ^= iArr2[17];
                int i5 = CipherState.left;
                int i6 = CipherState.right;
                cArr[0] = (char) (CipherState.left >>> 16);
                cArr[1] = (char) CipherState.left;
                cArr[2] = (char) (CipherState.right >>> 16);
                cArr[3] = (char) CipherState.right;
                CipherState.schedule(iArr2);
                cArr2[CipherState.index << 1] = cArr[0];
                cArr2[(CipherState.index << 1) + 1] = cArr[1];
                cArr2[(CipherState.index << 1) + 2] = cArr[2];
                cArr2[(CipherState.index << 1) + 3] = cArr[3];
                CipherState.index += 2;
            }
            // Only the first i chars are kept, which drops the padding of the last block; i must
            // not exceed length * 2.
            str = new String(cArr2, 0, i);
        }
        return str;
    }
}
