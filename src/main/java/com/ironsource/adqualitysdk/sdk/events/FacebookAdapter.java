/*
 * Supplies the Facebook adapter. Its name and SDK key are decoded by XOR-ing slices of a static
 * char table with a key that changes with each position, and getSettings wraps the key in a
 * FacebookSettings. The static seed and state counters are advanced on every call, and their
 * parity decides which branch runs next.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.facebook.ads.AdSettings;

public final class FacebookAdapter extends AdQualityAdapter {
    private static int seed = 1;
    /**
     * charTable holds the encoded chars for the adapter's strings, and decode reads a slice of it
     * chosen by offset and length.
     */
    private static char[] charTable = {};
    private static long xorKey = 2999190736284293438L;
    private static int state = 0;

    // XORs a slice of the char table with a position-dependent key.
    private static String decode(int offset, char key, int length) {
        String result;
        // XorCipherState.index is a shared static cursor, so decoding holds its lock so that
        // concurrent calls cannot interleave on it.
        synchronized (XorCipherState.lock) {
            char[] cArr = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                // By precedence this is table ^ (index * xorKey) ^ key in long arithmetic, and the
                // cast keeps the low 16 bits. At index 0 the product is 0, so only key is mixed
                // in.
                cArr[XorCipherState.index] = (char) (int) (charTable[XorCipherState.index + offset] ^ XorCipherState.index * xorKey ^ key);
                XorCipherState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }

    @Override
    public final String getAdapterName() {
        int i1 = seed + 43;
        state = i1 % 128;
        // Color.green(0) and makeMeasureSpec(0, 0) are both 0, so the name is the first 27 chars
        // of the table. For any max key code below 65536 the shift yields 0, which leaves the key
        // at 10545.
        String name = decode(Color.green(0), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 10545),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 27).intern();
        int i3 = state + 63;
        seed = i3 % 128;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int i1 = seed + 13;
        state = i1 % 128;
        int i3 = state + 51;
        seed = i3 % 128;
        // From the initial seed 1 and state 0, i1 is 14 and i3 is 65, which is odd, so the
        // AdSettings class is returned.
        switch (i3 % 2 == 0 ? 72 : 81) {
            case 81:
                return AdSettings.class;
            default:
                try {
                    ((FacebookAdapter) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    @Override
    public final BridgeBase getSettings() {
        FacebookSettings facebookSettings = new FacebookSettings(getSdkKey());
        int i1 = seed + 69;
        state = i1 % 128;
        // Only an even i1 returns the settings object.
        switch (i1 % 2 != 0 ? 1 : 0) {
            case 0:
                return facebookSettings;
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    @Override
    public final String getSdkKey() {
        int i1 = state + 125;
        seed = i1 % 128;
        String s;
        switch (i1 % 2 == 0 ? 67 : 91) {
            case 91:
                // getPackedPositionChild(0L) is -1 for this group-type position, and indexOf on an
                // empty string is -1. So this branch decodes 8 chars from offset 27, right after
                // the 27-char adapter name.
                s = decode(ExpandableListView.getPackedPositionChild(0L) + 28, (char) (6699 - KeyEvent.getDeadChar(0, 0)),
                        7 - TextUtils.indexOf("", '0', 0));
                break;
            default:
                s = decode(51 << ExpandableListView.getPackedPositionChild(0L),
                        (char) (KeyEvent.getDeadChar(0, 1) + 27692), 107 >>> TextUtils.indexOf("", 'L', 1));
                break;
        }
        String intern = s.intern();
        int i2 = state + 87;
        seed = i2 % 128;
        // The key is returned only when i2 is odd.
        switch (i2 % 2 == 0 ? 4 : 46) {
            case 46:
                return intern;
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
