/*
 * Supplies a name, the AppLovinSdk class and an AppLovinValueHolder bridge. Both names are built
 * by decodeXor from a code string and a per-call multiplier. The public methods step the shared
 * counters flowCounter and flowParity, and their parity picks the switch branch; decoding runs
 * under XorState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

public final class XorStringDecoder extends AdQualityAdapter {
    private static int flowCounter = 0;
    private static int flowParity = 1;
    private static long xorKey = -1193984871553583857L;

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getName() {
        int next = flowCounter + 33;
        flowParity = next % 128;
        String str;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                // From fresh counters next is 33, which is odd, so this branch runs; the fade
                // duration shifted right by 16 is 0 below 65536, leaving 49697.
                str = decodeXor("",
                        49697 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                break;
            default:
                str = decodeXor("",
                        49697 << ViewConfiguration.getScrollBarFadeDuration() * 79);
                break;
        }
        return str.intern();
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final Class getSdkClass() {
        int next = flowParity + 45;
        flowCounter = next % 128;
        // From fresh counters after is 34, which is even, so AppLovinSdk.class is returned.
        int after = flowParity + 33;
        flowCounter = after % 128;
        switch (after % 2 != 0 ? 96 : 44) {
            case 44:
                return AppLovinSdk.class;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final BridgeBase createBridge() {
        // getBridgeName runs first and leaves flowCounter at 0 from fresh counters, so next is 63,
        // which is odd, and the holder is returned.
        AppLovinValueHolder appLovinValueHolder = new AppLovinValueHolder(getBridgeName());
        int next = flowCounter + 63;
        flowParity = next % 128;
        switch (next % 2 == 0 ? 41 : 29) {
            case 41:
                try {
                    ((XorStringDecoder) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return appLovinValueHolder;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getBridgeName() {
        int next = flowCounter + 17;
        flowParity = next % 128;
        int multiplier;
        switch (next % 2 == 0 ? 64 : 48) {
            case 64:
                // axisFromString returns -1 for an unknown label, so this shift is by 31 bits and
                // yields 0, while the other branch gives 25236 + 1 = 25237.
                multiplier = 3258 >>> MotionEvent.axisFromString("");
                break;
            default:
                multiplier = 25236 - MotionEvent.axisFromString("");
                break;
        }
        return decodeXor("", multiplier).intern();
    }

    // XORs each character with its index times the multiplier and with the fixed key.
    private static String decodeXor(String str, int multiplier) {
        char[] source = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (XorState.lock) {
            // The multiplier and index are static fields of XorState, so the loop must hold the
            // lock to keep other calls from overwriting them.
            XorState.multiplier = multiplier;
            char[] decoded = new char[source.length];
            XorState.index = 0;
            while (XorState.index < source.length) {
                // XOR with the long key widens the value to long, and the casts keep only the low
                // 16 bits; for example index 2 with multiplier 25237 mixes in 50474.
                decoded[XorState.index] = (char) (int) (source[XorState.index] ^ XorState.index * XorState.multiplier ^ xorKey);
                XorState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
