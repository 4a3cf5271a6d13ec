package com.ironsource.adqualitysdk.sdk.events;

import android.text.AndroidCharacter;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class MirrorNameProvider extends BridgeBase {
    private static int flowState = 0;
    private static int flowSeed = 1;
    private static char gridSize = '\u0003';
    private static char[] cipherTable = {};

    public MirrorNameProvider(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        int next = flowState + 105;
        flowSeed = next % 128;
        String version = decode("", 7 - TextUtils.indexOf("", "", 0),
                (byte) (172 - AndroidCharacter.getMirror('0'))).intern();
        int step = flowState + 83;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int failure = 56 / 0;
        }
        return version;
    }

    @Override
    final Class resolveClass(String name) {
        int next = flowState + 1;
        flowSeed = next % 128;
        int step = flowState + 65;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    final Map<String, BridgeBase.Handler2> getMappings() {
        HashMap<String, BridgeBase.Handler2> map = new HashMap<>();
        int next = flowState + 11;
        flowSeed = next % 128;
        return map;
    }

    @Override
    public final boolean isSupported() {
        int next = flowState + 7;
        flowSeed = next % 128;
        int step = flowState + 61;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int failure = 98 / 0;
        }
        return true;
    }

    // Decodes char pairs against a square lookup grid (same row/column pairs shift back by one)
    private static String decode(String encoded, int length, byte shift) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                for (CipherState2.index = 0; CipherState2.index < length; CipherState2.index += 2) {
                    CipherState2.charA = input[CipherState2.index];
                    CipherState2.charB = input[CipherState2.index + 1];
                    if (CipherState2.charA == CipherState2.charB) {
                        output[CipherState2.index] = (char) (CipherState2.charA - shift);
                        output[CipherState2.index + 1] = (char) (CipherState2.charB - shift);
                    } else {
                        CipherState2.rowA = CipherState2.charA / size;
                        CipherState2.colA = CipherState2.charA % size;
                        CipherState2.rowB = CipherState2.charB / size;
                        CipherState2.colB = CipherState2.charB % size;
                        if (CipherState2.colA == CipherState2.colB) {
                            CipherState2.rowA = (CipherState2.rowA + size - 1) % size;
                            CipherState2.rowB = (CipherState2.rowB + size - 1) % size;
                            int first = CipherState2.rowA * size + CipherState2.colA;
                            int second = CipherState2.rowB * size + CipherState2.colB;
                            output[CipherState2.index] = table[first];
                            output[CipherState2.index + 1] = table[second];
                        } else if (CipherState2.rowA == CipherState2.rowB) {
                            CipherState2.colA = (CipherState2.colA + size - 1) % size;
                            CipherState2.colB = (CipherState2.colB + size - 1) % size;
                            int first = CipherState2.rowA * size + CipherState2.colA;
                            int second = CipherState2.rowB * size + CipherState2.colB;
                            output[CipherState2.index] = table[first];
                            output[CipherState2.index + 1] = table[second];
                        } else {
                            int first = CipherState2.rowA * size + CipherState2.colB;
                            int second = CipherState2.rowB * size + CipherState2.colA;
                            output[CipherState2.index] = table[first];
                            output[CipherState2.index + 1] = table[second];
                        }
                    }
                }
            }
            result = new String(output);
        }
        return result;
    }
}
