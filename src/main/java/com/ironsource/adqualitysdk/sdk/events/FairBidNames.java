/*
 * Registers FairBid.class as a target. getName and getLabel decode interned strings from the
 * static table, and createAdapter passes the label to a FairBidMediator. The seed and state
 * counters are updated from each other on every call. decodeString holds XorDecodeState.lock
 * because it reuses that class's static index.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;

public final class FairBidNames extends AdQualityAdapter {

    // Counters that drive the opaque branch checks.
    private static int seed = 0;
    private static int state = 1;
    private static char[] table = {};
    private static long key = 4798225458005177808L;

    @Override
    public final String getName() {
        String str;
        int next = seed + 1;
        state = next % 128;
        // Both branches pass identical arguments, so parity changes only the counters.
        if (next % 2 == 0) {
            // The comparison chain turns the packed position into its sign (-1, 0 or 1), so the
            // length is 18, 17 or 16.
            str = decodeString(ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) (5901 - TextUtils.indexOf("", "")), 17 - ((ExpandableListView.getPackedPositionForGroup(0) > 0L ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : -1))));
        } else {
            str = decodeString(ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) (5901 - TextUtils.indexOf("", "")), 17 - ((ExpandableListView.getPackedPositionForGroup(0) > 0L ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : -1))));
        }
        String intern = str.intern();
        int after = seed + 93;
        state = after % 128;
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        int next = state + 51;
        seed = next % 128;
        Class<FairBid> targetClass = FairBid.class;
        int after = seed + 97;
        state = after % 128;
        return targetClass;
    }

    @Override
    public final BridgeBase createAdapter() {
        FairBidMediator fairBidMediator = new FairBidMediator(getLabel());
        int next = state + 7;
        seed = next % 128;
        return fairBidMediator;
    }

    @Override
    public final String getLabel() {
        int next = state + 59;
        seed = next % 128;
        // Decodes with its own offset and length, starting at 18 plus axisFromString("") and 7
        // plus the trimmed length of an empty string.
        String label = decodeString(MotionEvent.axisFromString("") + 18, (char) TextUtils.getCapsMode("", 0, 0), TextUtils.getTrimmedLength("") + 7).intern();
        int after = seed + 19;
        state = after % 128;
        return label;
    }

    // XORs table entries from the offset with a position-dependent key and the mask.
    private static String decodeString(int offset, char mask, int length) {
        String str;
        // Requires table to hold at least offset + length entries, or the read throws
        // ArrayIndexOutOfBoundsException.
        synchronized (XorDecodeState.lock) {
            char[] decoded = new char[length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < length) {
                // The key term scales with position, so index 0 gives table[offset] ^ mask. The
                // long result is cut to its low 16 bits.
                decoded[XorDecodeState.index] = (char) ((int) (table[XorDecodeState.index + offset] ^ XorDecodeState.index * key ^ mask));
                XorDecodeState.index++;
            }
            str = new String(decoded);
        }
        return str;
    }
}
