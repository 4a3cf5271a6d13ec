/*
 * Targets an imported SDK entry class and decodes a name and a tag with decodeCache, wrapping the
 * tag in a ConfigProvider. The static counters counter and nextCounter move on each call, and
 * their parity picks the branches. decodeCache works under the CipherState3 lock because its index
 * and delta are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

import com.yandex.mobile.ads.common.MobileAds;

public final class CacheStrings extends AdQualityAdapter {
    private static int counter = 0;
    private static int nextCounter = 1;
    private static long key = -1466685836665518762L;

    @Override
    public final Class getTargetClass() {
        int step = nextCounter + 117;
        counter = step % 128;
        int nextStep = nextCounter + 69;
        counter = nextStep % 128;
        return MobileAds.class;
    }

    @Override
    public final String readName() {
        int step = nextCounter + 103;
        counter = step % 128;
        // Only an even step (case 29) returns the decoded name; the counter parity therefore
        // decides which path this call takes.
        switch (step % 2 != 0 ? 81 : 29) {
            case 29: {
                String name = decodeCache("", TextUtils.getTrimmedLength("")).intern();
                int nextStep = nextCounter + 47;
                counter = nextStep % 128;
                return name;
            }
            default: {
                decodeCache("", TextUtils.getTrimmedLength("")).intern();
                try {
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        }
    }

    @Override
    public final BridgeBase createProvider() {
        ConfigProvider configProvider = new ConfigProvider(readTag());
        int step = counter + 19;
        nextCounter = step % 128;
        switch (step % 2 == 0 ? 1 : 0) {
            case 0:
                return configProvider;
            default:
                try {
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
    }

    @Override
    public final String readTag() {
        String tag;
        int step = counter + 91;
        nextCounter = step % 128;
        switch (step % 2 == 0 ? 1 : 0) {
            case 0:
                tag = decodeCache("", TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                break;
            default:
                tag = decodeCache("", 1 >> TextUtils.lastIndexOf("", 'y', 0, 0));
                break;
        }
        return tag.intern();
    }

    // Decodes an embedded string; the first four characters act as the key and are dropped.
    private static String decodeCache(String text, int offset) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        String result;
        synchronized (CipherState3.lock) {
            // The prepared array keeps four key characters at its front; decoding starts at index
            // 4 so those are used as key material and never altered.
            char[] prepared = CipherState3.prepare(key, chars, offset);
            CipherState3.index = 4;
            while (CipherState3.index < prepared.length) {
                CipherState3.delta = CipherState3.index - 4;
                // Each char is XORed with one of the four key chars and with (index - 4) times
                // key, truncated to 16 bits; at index 5, delta is 1, so the char is XORed with
                // prepared[1] and key's low 16 bits.
                prepared[CipherState3.index] = (char) (prepared[CipherState3.index] ^ prepared[CipherState3.index % 4] ^ CipherState3.delta * key);
                CipherState3.index++;
            }
            // The prepared array must hold at least four chars, since the result skips the first
            // four.
            result = new String(prepared, 4, prepared.length - 4);
        }
        return result;
    }
}
