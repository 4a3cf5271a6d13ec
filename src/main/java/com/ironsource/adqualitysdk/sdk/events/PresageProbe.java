package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ogury.ad.OguryReward;

import io.presage.Presage;

/**
 * A probe for Presage
 */
public final class PresageProbe extends AdQualityAdapter {
    // Counters that drive the branch selection in every method.
    private static int state = 0;
    private static int seed = 1;
    private static char gridSize = '\u0004';
    private static char[] alphabet = {};

    @Override
    public final String getProbeName() {
        int step = seed + 29;
        state = step % 128;
        int length;
        int shift;
        switch (step % 2 != 0 ? 28 : 26) {
            case 28:
                length = 99 % TextUtils.indexOf("", "", 0, 0);
                shift = 57 - ViewConfiguration.getScrollBarSize() % 36;
                break;
            default:
                length = 18 - TextUtils.indexOf("", "", 0, 0);
                shift = 69 - (ViewConfiguration.getScrollBarSize() >> 8);
                break;
        }
        String name = decode("",
                length, (byte) shift).intern();
        int nextStep = state + 21;
        seed = nextStep % 128;
        return name;
    }

    @Override
    public final Class getProbeClass() {
        int step = seed + 123;
        state = step % 128;
        switch (step % 2 != 0 ? 1 : 0) {
            case 1:
                {
                    Class<Presage> probeClass = Presage.class;
                    try {
                        ((PresageProbe) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            default:
                {
                    Class<Presage> probeClass = Presage.class;
                    int nextStep = seed + 41;
                    state = nextStep % 128;
                    return probeClass;
                }
        }
    }

    @Override
    public final BridgeBase createAdapter() {
        PresageBridge presageBridge = new PresageBridge(getProbeTag());
        int step = seed + 109;
        state = step % 128;
        switch (step % 2 != 0 ? 0 : 1) {
            case 1:
                return presageBridge;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final String getProbeTag() {
        int step = state + 37;
        seed = step % 128;
        String tag = decode("", 5 - TextUtils.indexOf("", ""),
                (byte) (28 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern();
        int nextStep = state + 83;
        seed = nextStep % 128;
        return tag;
    }

    // Decodes an obfuscated string literal with a grid substitution over character pairs.
    private static String decode(String encoded, int length, byte shift) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] table = alphabet;
            char size = PresageProbe.gridSize;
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

    /**
     * A probe for OguryReward
     */
    public static final class OguryRewardProbe extends AdQualityAdapter {
        // Counters that drive the branch selection in every method.
        private static int state = 0;
        private static int seed = 1;
        private static long longMask = 0L;
        private static int intMask = 0;
        private static char charMask = '\u09b5';

        @Override
        public final String getProbeName() {
            int step = seed + 117;
            state = step % 128;
            char key;
            int offset;
            switch (step % 2 != 0 ? 89 : 6) {
                case 6:
                    key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    offset = -1 - MotionEvent.axisFromString("");
                    break;
                default:
                    key = (char) (ViewConfiguration.getScrollBarSize() % 49);
                    offset = MotionEvent.axisFromString("") - 1;
                    break;
            }
            String name = decode("",
                    key, "\0\0\0\0", offset, "").intern();
            int nextStep = seed + 49;
            state = nextStep % 128;
            switch (nextStep % 2 != 0 ? 67 : 62) {
                case 62:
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
            int step = state + 57;
            seed = step % 128;
            int parity = step % 2;
            int one = 1;
            switch (parity == 0 ? 1 : 0) {
                case 0:
                    {
                        Class<OguryReward> probeClass = OguryReward.class;
                        int nextStep = seed + 79;
                        state = nextStep % 128;
                        switch (nextStep % 2 == 0 ? 0 : one) {
                            case 1:
                                try {
                                    int fault = 25 / 0;
                                    return probeClass;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            default:
                                return probeClass;
                        }
                    }
                default:
                    {
                        Class<OguryReward> probeClass = OguryReward.class;
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
            }
        }

        @Override
        public final BridgeBase createAdapter() {
            OguryAdapter oguryAdapter = new OguryAdapter(getProbeTag());
            int step = seed + 17;
            state = step % 128;
            switch (step % 2 != 0 ? 0 : 1) {
                case 1:
                    return oguryAdapter;
                default:
                    try {
                        int fault = 99 / 0;
                        return oguryAdapter;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        @Override
        public final String getProbeTag() {
            int step = seed + 87;
            state = step % 128;
            String tag = decode("", (char) (26391 - TextUtils.lastIndexOf("", '0')),
                    "\0\0\0\0", TextUtils.lastIndexOf("", '0', 0, 0) - 296328029, "").intern();
            int nextStep = seed + 53;
            state = nextStep % 128;
            switch (nextStep % 2 != 0 ? 38 : 10) {
                case 38:
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    return tag;
            }
        }

        // Decodes an obfuscated string literal with a generated key stream.
        private static String decode(String encoded, char key, String seedChars, int offset, String keyChars) {
            char[] keys = keyChars != null ? keyChars.toCharArray() : null;
            char[] seeds = seedChars != null ? seedChars.toCharArray() : null;
            char[] input = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (DecodeKeys.lock) {
                char[] keyState = keys.clone();
                char[] seedState = seeds.clone();
                keyState[0] = (char) (key ^ keyState[0]);
                seedState[2] += (char) offset;
                int length = input.length;
                char[] decoded = new char[length];
                DecodeKeys.index = 0;
                while (DecodeKeys.index < length) {
                    int carryIndex = (DecodeKeys.index + 2) % 4;
                    int slot = (DecodeKeys.index + 3) % 4;
                    DecodeKeys.value = (char) ((keyState[DecodeKeys.index % 4] * 32718 + seedState[carryIndex]) % 65535);
                    seedState[slot] = (char) ((keyState[slot] * 32718 + seedState[carryIndex]) / 65535);
                    keyState[slot] = DecodeKeys.value;
                    int position = DecodeKeys.index;
                    char encodedChar = input[DecodeKeys.index];
                    decoded[position] = (char) (keyState[slot] ^ encodedChar ^ longMask ^ intMask ^ charMask);
                    DecodeKeys.index++;
                }
                result = new String(decoded);
            }
            return result;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
