package com.ironsource.adqualitysdk.sdk.events;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import net.pubnative.lite.sdk.HyBid;

/**
 * A probe for HyBid
 */
public final class HyBidProbe extends AdQualityAdapter {
    // Counters that drive the branch selection in every method.
    private static int state = 0;
    private static int seed = 1;
    private static char gridSize = '\u0005';
    private static char[] alphabet = {};

    @Override
    public final String getProbeName() {
        int step = state + 69;
        seed = step % 128;
        String name = decode("",
                27 - (byte) KeyEvent.getModifierMetaStateMask(), (byte) (Gravity.getAbsoluteGravity(0, 0) + 50))
                .intern();
        int nextStep = state + 27;
        seed = nextStep % 128;
        switch (nextStep % 2 == 0 ? 45 : 4) {
            case 4:
                return name;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final Class getProbeClass() {
        int step = state + 23;
        seed = step % 128;
        Class<HyBid> probeClass;
        switch (step % 2 == 0 ? 1 : 0) {
            case 0:
                probeClass = HyBid.class;
                break;
            default:
                probeClass = HyBid.class;
                try {
                    int fault = 0 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return probeClass;
    }

    @Override
    public final BridgeBase createAdapter() {
        HyBidAdapter hyBidAdapter = new HyBidAdapter(getProbeTag());
        int step = state + 15;
        seed = step % 128;
        return hyBidAdapter;
    }

    @Override
    public final String getProbeTag() {
        int step = state + 99;
        seed = step % 128;
        String tag;
        switch (step % 2 == 0 ? 9 : 55) {
            case 9:
                tag = decode("", 15 - View.getDefaultSize(1, 1),
                        (byte) (Gravity.getAbsoluteGravity(0, 0) * 30));
                break;
            default:
                tag = decode("", View.getDefaultSize(0, 0) + 9,
                        (byte) (64 - Gravity.getAbsoluteGravity(0, 0)));
                break;
        }
        return tag.intern();
    }

    // Decodes an obfuscated string literal with a grid substitution over character pairs.
    private static String decode(String encoded, int length, byte shift) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < length) {
                    CipherState2.first = chars[CipherState2.index];
                    CipherState2.second = chars[CipherState2.index + 1];
                    if (CipherState2.first == CipherState2.second) {
                        decoded[CipherState2.index] = (char) (CipherState2.first - shift);
                        decoded[CipherState2.index + 1] = (char) (CipherState2.second - shift);
                    } else {
                        CipherState2.firstRow = CipherState2.first / size;
                        CipherState2.firstColumn = CipherState2.first % size;
                        CipherState2.secondRow = CipherState2.second / size;
                        CipherState2.secondColumn = CipherState2.second % size;
                        if (CipherState2.firstColumn == CipherState2.secondColumn) {
                            CipherState2.firstRow = (CipherState2.firstRow + size - 1) % size;
                            CipherState2.secondRow = (CipherState2.secondRow + size - 1) % size;
                            int firstIndex = CipherState2.firstRow * size + CipherState2.firstColumn;
                            int secondIndex = CipherState2.secondRow * size + CipherState2.secondColumn;
                            decoded[CipherState2.index] = table[firstIndex];
                            decoded[CipherState2.index + 1] = table[secondIndex];
                        } else if (CipherState2.firstRow == CipherState2.secondRow) {
                            CipherState2.firstColumn = (CipherState2.firstColumn + size - 1) % size;
                            CipherState2.secondColumn = (CipherState2.secondColumn + size - 1) % size;
                            int firstIndex = CipherState2.firstRow * size + CipherState2.firstColumn;
                            int secondIndex = CipherState2.secondRow * size + CipherState2.secondColumn;
                            decoded[CipherState2.index] = table[firstIndex];
                            decoded[CipherState2.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CipherState2.firstRow * size + CipherState2.secondColumn;
                            int secondIndex = CipherState2.secondRow * size + CipherState2.firstColumn;
                            decoded[CipherState2.index] = table[firstIndex];
                            decoded[CipherState2.index + 1] = table[secondIndex];
                        }
                    }
                    CipherState2.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
