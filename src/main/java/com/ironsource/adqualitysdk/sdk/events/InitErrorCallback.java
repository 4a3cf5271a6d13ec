/*
 * Reports config initialization failures. Each listener callback passes an error code and a
 * decoded message to SdkCore, using the config held by the outer callback. decryptString decodes
 * int pairs as 64-bit blocks through a 16-round Feistel network, with round keys taken from the
 * static keys table.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitErrorCallback implements AdQualityConfig.InitListener {
    private static int[] keys = {};
    private SdkCore$5 outer;

    InitErrorCallback(SdkCore$5 callback) {
        outer = callback;
    }

    @Override
    public void onConfigLoadTimeout() {
        // The second argument is how many decoded characters are kept; the shift of the key-repeat
        // timeout adds nothing for values under 65536.
        SdkCore.access$37700(outer.config, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decryptString(new int[]{}, 35 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
    }

    @Override
    public void onNoNetworkConnection() {
        // AudioTrack.getMinVolume() returns 0.0f, so the sign term is 0 and 21 characters are
        // kept.
        SdkCore.access$37700(outer.config, ISAdQualityInitError.NO_NETWORK_CONNECTION, decryptString(new int[0], 21 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1))).intern());
    }

    // Decodes an obfuscated string constant with a 16-round block cipher.
    private static String decryptString(int[] iArr, int i) {
        String result;
        // The lock serializes use of CipherState's shared static fields.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so every pair of ints becomes four output chars; iArr
            // must have even length.
            char[] output = new char[iArr.length << 1];
            // The keys are cloned because reverseKeys reorders them in place.
            int[] roundKeys = (int[]) keys.clone();
            CipherState.index = 0;
            while (CipherState.index < iArr.length) {
                block[0] = (char) (iArr[CipherState.index] >> 16);
                block[1] = (char) iArr[CipherState.index];
                block[2] = (char) (iArr[CipherState.index + 1] >> 16);
                block[3] = (char) iArr[CipherState.index + 1];
                // Rebuilding from unsigned 16-bit halves restores the original int values.
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                // Reversing the keys runs the rounds in decoding order; the second reversal
                // restores the order before the next block.
                CipherState.reverseKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with its key, feeds it through roundFunction into
                    // right, then swaps the halves.
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= roundKeys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // This swap undoes the last round's swap before whitening with keys 16 and 17.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ roundKeys[16];
                CipherState.left ^= roundKeys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseKeys(roundKeys);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // i must not exceed output.length.
            result = new String(output, 0, i);
        }
        return result;
    }
}
