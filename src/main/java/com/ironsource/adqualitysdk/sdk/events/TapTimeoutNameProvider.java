/*
 * Provides a bridge with no class lookups and no handlers: resolveClass yields null, getMappings
 * returns a new empty map, and isSupported reports true. Its only data is the version string,
 * which decode builds from a slice of the static encodedChars table. Like the other bridges, each
 * call updates two shared static counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class TapTimeoutNameProvider extends BridgeBase {
    private static int flowState = 0;
    private static int flowSeed = 1;
    private static char[] encodedChars = {};
    private static long xorKey = -4211819825991155338L;

    public TapTimeoutNameProvider(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        int next = flowSeed + 117;
        flowState = next % 128;
        // The length is 7 plus the shifted max key code, so decode reads that many table entries
        // starting at the shifted double-tap timeout.
        String version = decode(ViewConfiguration.getDoubleTapTimeout() >> 16, (char) TextUtils.indexOf("", "", 0),
                (KeyEvent.getMaxKeyCode() >> 16) + 7).intern();
        int step = flowState + 61;
        flowSeed = step % 128;
        return version;
    }

    @Override
    final Class resolveClass(String name) {
        int next = flowState + 75;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((TapTimeoutNameProvider) null).baseHashCode();
            throw null;
        }
        return null;
    }

    @Override
    final Map<String, BridgeBase.Handler2> getMappings() {
        HashMap<String, BridgeBase.Handler2> map = new HashMap<>();
        int next = flowSeed + 9;
        flowState = next % 128;
        return map;
    }

    @Override
    public final boolean isSupported() {
        int next = flowState + 51;
        flowSeed = next % 128;
        int step = flowSeed + 71;
        flowState = step % 128;
        return true;
    }

    // XORs a slice of the encoded table with a position-dependent key and the given mask
    private static String decode(int offset, char mask, int length) {
        String result;
        // KeyState's shared index is guarded by its lock, so concurrent calls do not interleave.
        synchronized (KeyState.lock) {
            char[] output = new char[length];
            KeyState.index = 0;
            while (KeyState.index < length) {
                // Reads encodedChars from offset through offset + length - 1, and a slice past the
                // table end throws ArrayIndexOutOfBoundsException. Each char is XORed with index *
                // xorKey and the mask, then cut to 16 bits.
                output[KeyState.index] = (char) (int) (encodedChars[KeyState.index + offset] ^ KeyState.index * xorKey ^ mask);
                KeyState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
