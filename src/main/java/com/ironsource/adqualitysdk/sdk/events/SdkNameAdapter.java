/*
 * Groups the Pangle-related adapters. The abstract base decodes the SDK key with a multi-step
 * char-table decode and wraps it in a PangleSettings. The nested PangleAdapter and
 * TikTokAdSdkAdapter add their own names and SDK classes, with names decoded by XOR against a
 * 4-char header. Each class keeps its own static seed and state, so calls on one class never shift
 * another's branch choices.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class SdkNameAdapter extends AdQualityAdapter {
    private static int seed = 1;
    /**
     * charTable is sliced by the start and length entries of decode's params.
     */
    private static char[] charTable = {};
    private static int state = 0;

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // params holds start, length, shift and rotation; bits and reverse select further steps.
    private static String decode(int[] params, String str, boolean reverse) {
        try {
            byte[] bits = str != null ? str.getBytes("") : null;
            String result;
            // BitCipherState.index is a shared static cursor reused by several loops, so the whole
            // decode holds its lock.
            synchronized (BitCipherState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] cArr = new char[length];
                // Only the slice starting at params[0] with params[1] chars is decoded. Every
                // later step works on this copy, so charTable itself is left unchanged.
                System.arraycopy(table, start, cArr, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    BitCipherState.index = 0;
                    char previous = '\0';
                    while (BitCipherState.index < length) {
                        if (bits[BitCipherState.index] == 1) {
                            // Each output is twice the stored char, plus 1 when the bit is 1,
                            // minus the previous output. For example, stored 10 with bit 1 and
                            // previous 3 gives 18, which becomes the next previous.
                            decoded[BitCipherState.index] = (char) ((cArr[BitCipherState.index] << 1) + 1 - previous);
                        } else {
                            decoded[BitCipherState.index] = (char) ((cArr[BitCipherState.index] << 1) - previous);
                        }
                        previous = decoded[BitCipherState.index];
                        BitCipherState.index++;
                    }
                    cArr = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(cArr, 0, copy, 0, length);
                    // This rotates left by rotation: with length 5 and rotation 2, abcde becomes
                    // cdeab as the first two chars move to the end.
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, cArr, rest, rotation);
                    System.arraycopy(copy, rotation, cArr, 0, rest);
                }
                // Reversal runs after rotation, and the two do not commute: cdeab reversed is
                // baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        reversed[BitCipherState.index] = cArr[length - BitCipherState.index - 1];
                        BitCipherState.index++;
                    }
                    cArr = reversed;
                }
                // The shift is subtracted last, from every char.
                if (shift > 0) {
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        cArr[BitCipherState.index] = (char) (cArr[BitCipherState.index] - params[2]);
                        BitCipherState.index++;
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final BridgeBase getSettings() {
        // The key is decoded before this counter update.
        PangleSettings pangleSettings = new PangleSettings(getSdkKey());
        int i2 = seed + 49;
        state = i2 % 128;
        return pangleSettings;
    }

    @Override
    public final String getSdkKey() {
        int i2 = state + 13;
        seed = i2 % 128;
        // getSdkKey is final and not overridden, so both nested adapters share this key and
        // settings source.
        String str = decode(new int[]{}, "", false).intern();
        int i4 = state + 53;
        seed = i4 % 128;
        return str;
    }

    public static final class PangleAdapter extends SdkNameAdapter {
        private static int seed = 1;
        private static int state = 0;
        private static long xorKey = 93071209712816154L;

        // XORs each char after the 4-char header with the header and a position-dependent key.
        private static String decode(String str, int length) {
            char[] cArr = str != null ? str.toCharArray() : null;
            String result;
            synchronized (CipherState3.lock) {
                // CipherState3.transform produces the working array. Its first four chars serve as
                // a header that is mixed into every later char and left out of the result.
                char[] transform = CipherState3.transform(xorKey, cArr, length);
                CipherState3.index = 4;
                while (CipherState3.index < transform.length) {
                    CipherState3.temp = CipherState3.index - 4;
                    // The char at index i, from 4 on, is XORed with header char i % 4 and with (i
                    // - 4) * xorKey cut to 16 bits. At i = 4 the product is 0, so only the header
                    // is mixed in.
                    transform[CipherState3.index] = (char) (int) (transform[CipherState3.index] ^ transform[CipherState3.index % 4] ^ CipherState3.temp * xorKey);
                    CipherState3.index++;
                }
                result = new String(transform, 4, transform.length - 4);
            }
            return result;
        }

        @Override
        public final String getAdapterName() {
            int i2 = state + 87;
            seed = i2 % 128;
            String intern = decode("",
                    ViewConfiguration.getScrollDefaultDelay() >> 16).intern();
            int i4 = state + 11;
            seed = i4 % 128;
            // Only an odd i4 returns the name.
            switch (i4 % 2 == 0 ? 1 : 73) {
                case 1:
                    try {
                        ((SdkNameAdapter.PangleAdapter) null).superHashCode();
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                default:
                    return intern;
            }
        }

        @Override
        public final Class getSdkClass() {
            int i2 = state + 81;
            seed = i2 % 128;
            int i4 = seed + 23;
            state = i4 % 128;
            // The PAGSdk class is returned on every call; the counter updates affect only later
            // branches.
            return PAGSdk.class;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class TikTokAdSdkAdapter extends SdkNameAdapter {
        private static int seed = 1;
        private static int state = 0;
        private static long xorKey = -2504831861112177843L;

        // XORs each char after the 4-char header with the header and a position-dependent key.
        private static String decode(String str, int length) {
            char[] cArr = str != null ? str.toCharArray() : null;
            String result;
            synchronized (CipherState3.lock) {
                char[] transform = CipherState3.transform(xorKey, cArr, length);
                CipherState3.index = 4;
                while (CipherState3.index < transform.length) {
                    CipherState3.temp = CipherState3.index - 4;
                    transform[CipherState3.index] = (char) (int) (transform[CipherState3.index] ^ transform[CipherState3.index % 4] ^ CipherState3.temp * xorKey);
                    CipherState3.index++;
                }
                result = new String(transform, 4, transform.length - 4);
            }
            return result;
        }

        @Override
        public final String getAdapterName() {
            int i2 = seed + 75;
            state = i2 % 128;
            String str;
            switch (i2 % 2 != 0 ? 37 : 72) {
                case 72:
                    // getMirror returns '0' unchanged because digits have no mirror form, so this
                    // branch passes 49 - 48 = 1 as the length.
                    str = decode("",
                            49 - AndroidCharacter.getMirror('0'));
                    break;
                default:
                    str = decode("",
                            AndroidCharacter.getMirror('1') * 69);
                    break;
            }
            String intern = str.intern();
            int i3 = seed + 113;
            state = i3 % 128;
            // An even i3 returns the name directly.
            switch (i3 % 2 != 0 ? 1 : 0) {
                case 0:
                    return intern;
                default:
                    try {
                        int i4 = 63 / 0;
                        return intern;
                    } catch (Throwable th) {
                        throw th;
                    }
            }
        }

        @Override
        public final Class getSdkClass() {
            int i2 = state + 73;
            seed = i2 % 128;
            Class<TTAdSdk> cls;
            // Both branches assign the TTAdSdk class.
            switch (i2 % 2 == 0 ? 1 : 0) {
                case 1:
                    cls = TTAdSdk.class;
                    try {
                        int i3 = 82 / 0;
                        break;
                    } catch (Throwable th) {
                        throw th;
                    }
                default:
                    cls = TTAdSdk.class;
                    break;
            }
            return cls;
        }
    }
}
