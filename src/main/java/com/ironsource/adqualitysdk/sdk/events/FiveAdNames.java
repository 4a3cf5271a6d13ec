/*
 * Registers FiveAd.class as a target. getName and getLabel decode interned strings from the static
 * table with XOR against key and a mask, and createAdapter passes the label to a FiveAdBridge.
 * Every public method advances the seed and state counters, and their parity chooses which decode
 * arguments or return path is used. Decoding holds XorDecodeState.lock because its loop index is
 * shared static state.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.five_corp.ad.FiveAd;

public final class FiveAdNames extends AdQualityAdapter {

    // Counters that drive the opaque branch checks.
    private static int seed = 0;
    private static int state = 1;
    private static char[] table = {};
    private static long key = -225550483470192928L;

    @Override
    public final String getName() {
        int next = state + 121;
        seed = next % 128;
        // The char comparison holds only when next is odd ('[' differs from '@'), which selects
        // the first decode call.
        if ((next % 2 != 0 ? (char) '[' : '@') != '@') {
            return decodeString(ViewConfiguration.getDoubleTapTimeout() + 1, (char) (4390 >> View.MeasureSpec.getMode(0)), 112 - View.MeasureSpec.getSize(0)).intern();
        }
        return decodeString(ViewConfiguration.getDoubleTapTimeout() >> 16, (char) (4046 - View.MeasureSpec.getMode(0)), View.MeasureSpec.getSize(0) + 23).intern();
    }

    @Override
    public final Class getTargetClass() {
        int next = seed + 109;
        state = next % 128;
        Class<FiveAd> targetClass = FiveAd.class;
        int after = state + 45;
        seed = after % 128;
        return targetClass;
    }

    @Override
    public final BridgeBase createAdapter() {
        FiveAdBridge fiveAdBridge = new FiveAdBridge(getLabel());
        int next = seed + 1;
        state = next % 128;
        int selector = 70;
        // selector becomes 15 only when next is odd, and only then is the bridge returned.
        if (next % 2 != 0) {
            selector = 15;
        }
        if (selector != 70) {
            return fiveAdBridge;
        }
        try {
            super.hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getLabel() {
        int next = seed + 43;
        state = next % 128;
        // Color.red(0) is 0, so the offset is 23; the length is 6 minus the key-repeat delay
        // shifted right 16.
        String label = decodeString(Color.red(0) + 23, (char) (ViewConfiguration.getScrollBarSize() >> 8), 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        int after = state + 73;
        seed = after % 128;
        return label;
    }

    // XORs table entries from the offset with a position-dependent key and the mask.
    private static String decodeString(int offset, char mask, int length) {
        String str;
        synchronized (XorDecodeState.lock) {
            char[] decoded = new char[length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < length) {
                // Needs offset + length within table. For index 0 the key term vanishes, giving
                // table[offset] ^ mask.
                decoded[XorDecodeState.index] = (char) ((int) (table[XorDecodeState.index + offset] ^ XorDecodeState.index * key ^ mask));
                XorDecodeState.index++;
            }
            str = new String(decoded);
        }
        return str;
    }
}
