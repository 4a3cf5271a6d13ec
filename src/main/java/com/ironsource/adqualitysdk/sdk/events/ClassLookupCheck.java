/*
 * Supplies a fixed check whose name is produced by an XOR decode; it resolves no class, exposes no
 * entries, and reports itself enabled and present on every call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.HashMap;
import java.util.Map;

public final class ClassLookupCheck extends BridgeBase {
    private static long xorKey = -6536688573272972428L;

    public ClassLookupCheck(final String config) {
        super(config);
    }

    @Override
    public final String getName() {
        final String value = decode("", 60757).intern();
        return value;
    }

    @Override
    final Class<?> findClass(final String name) {
        // No class is resolved for any name, so callers get null.
        return null;
    }

    @Override
    final Map<String, Handler> getEntries() {
        // A fresh empty map is returned each call, so callers that add to it affect only their own
        // copy.
        final Map<String, Handler> emptyMap = new HashMap<>();
        return emptyMap;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    private static String decode(final String encoded, final int key) {
        final char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The key and index live in XorCipherState, so the lock keeps concurrent decodes from
        // overwriting each other's key and loop position.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            final char[] array = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                // The XOR runs in long because xorKey is long; the char cast keeps the low 16
                // bits, so index 0 reduces to chars[0] XOR the low 16 bits of xorKey.
                array[XorCipherState.index] = (char) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ xorKey);
                XorCipherState.index++;
            }
            return new String(array);
        }
    }
}
