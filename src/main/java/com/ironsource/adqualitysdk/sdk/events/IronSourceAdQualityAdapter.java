/*
 * Supplies the adapter for the ad-quality SDK itself. Names and keys are rebuilt by decode, which
 * walks a lookup table backwards and adds each entry, adjusted and XORed, to the previous char.
 * Callers pass arguments padded with large constants that cancel the static offsets. getSettings
 * wraps the decoded key in a VolumeNameProvider. As in the other adapters, static seed and state
 * counters, advanced on every call, choose branches by parity.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceAdQualityAdapter extends AdQualityAdapter {
    private static int seed = 1;
    private static int state = 0;
    /**
     * Only one of byteTable and shortTable is read, and decode tests byteTable for null first each
     * time.
     */
    private static byte[] byteTable = {};
    private static short[] shortTable = null;
    /**
     * charOffset and tableOffset are large constants. Callers cancel them with matching terms in
     * their arguments, so the effective first char and table index end up small.
     */
    private static int charOffset = -1709537723;
    private static int lengthOffset = 44;
    private static int tableOffset = 1006258830;

    // Rebuilds a string from the lookup table, each char being a delta on the previous one.
    private static String decode(int offset, short delta, int firstChar, byte key, int length) {
        String result;
        synchronized (DeltaCipherState.lock) {
            StringBuilder sb = new StringBuilder();
            // A length of -45 makes count -1, which means the real length is read from the table
            // entry at the offset. Otherwise count is length plus 44.
            int count = length + lengthOffset;
            int i4 = 0;
            int fromTable;
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (byteTable != null) {
                    count = (byte) (byteTable[tableOffset + offset] + lengthOffset);
                } else {
                    count = (short) (shortTable[tableOffset + offset] + lengthOffset);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // The cursor starts at the last entry of the slice and walks down. When the length
                // came from the table, the extra 1 steps past that length entry.
                DeltaCipherState.index = offset + count - 2 + tableOffset + (fromTable != 0 ? 1 : i4);
                DeltaCipherState.key = key;
                DeltaCipherState.current = (char) (firstChar + charOffset);
                // The first char comes from firstChar rather than the table, so the loop reads
                // count - 1 entries.
                sb.append(DeltaCipherState.current);
                DeltaCipherState.previous = DeltaCipherState.current;
                DeltaCipherState.count = 1;
                while (DeltaCipherState.count < count) {
                    if (byteTable != null) {
                        byte value = byteTable[DeltaCipherState.index--];
                        // Each char is the previous one plus the table entry: delta is added, the
                        // sum is narrowed back to a byte and XORed with key. The char cast wraps
                        // the total to 16 bits.
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (value + delta) ^ DeltaCipherState.key));
                    } else {
                        short value = shortTable[DeltaCipherState.index--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (value + delta) ^ DeltaCipherState.key));
                    }
                    sb.append(DeltaCipherState.current);
                    DeltaCipherState.previous = DeltaCipherState.current;
                    DeltaCipherState.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    @Override
    public final String getAdapterName() {
        int i1 = seed + 121;
        state = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 1;
        String s;
        switch (i2 != 0 ? 0 : 1) {
            case 1:
                // resolveOpacity returns its argument when both are equal, so the offset is
                // exactly -tableOffset and the slice begins at index 0. The large firstChar term
                // cancels charOffset in the same way.
                s = decode(-1006258830 - Drawable.resolveOpacity(0, 0), (short) View.resolveSize(0, 0),
                        Gravity.getAbsoluteGravity(0, 0) + 1709537822, (byte) TextUtils.getTrimmedLength(""),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7);
                break;
            default:
                s = decode(Drawable.resolveOpacity(1, 1) - 1006258830, (short) View.resolveSize(1, 1),
                        Gravity.getAbsoluteGravity(1, 0) * 1709537822, (byte) TextUtils.getTrimmedLength(""),
                        7 >>> android.os.Process.getThreadPriority(1) * 85 / 66);
                break;
        }
        String intern = s.intern();
        int i4 = state + 99;
        seed = i4 % 128;
        switch (i4 % 2 == 0 ? 0 : i3) {
            case 0:
                try {
                    ((IronSourceAdQualityAdapter) null).superHashCode();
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
        int i1 = seed + 65;
        // The IronSourceAdQuality class is returned on every call; the counter updates only steer
        // later branches.
        state = i1 % 128;
        int i3 = seed + 83;
        state = i3 % 128;
        return IronSourceAdQuality.class;
    }

    @Override
    public final BridgeBase getSettings() {
        // The key is decoded before this counter update and wrapped as the settings object.
        VolumeNameProvider volumeNameProvider = new VolumeNameProvider(getSdkKey());
        int i1 = state + 7;
        seed = i1 % 128;
        return volumeNameProvider;
    }

    @Override
    public final String getSdkKey() {
        int i1 = state + 17;
        seed = i1 % 128;
        int i2 = i1 % 2 == 0 ? 44 : 22;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String s;
        switch (i2) {
            case 22:
                {
                    // elapsedRealtime is positive while the device runs, so the sign term is 1 and
                    // the offset lands 50 past -tableOffset, at table index 50.
                    int offset = -1006258779 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    short delta = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    s = decode(offset, delta, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1709537819,
                            (byte) ExpandableListView.getPackedPositionType(0L), Color.alpha(0) - 33);
                    break;
                }
            default:
                {
                    int offset = (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1) * -1006258779;
                    short delta = (short) (ViewConfiguration.getJumpTapTimeout() + 58);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    s = decode(offset, delta, 1709537819 << (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (byte) ExpandableListView.getPackedPositionType(1L), Color.alpha(0) * 118);
                    break;
                }
        }
        return s.intern();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
