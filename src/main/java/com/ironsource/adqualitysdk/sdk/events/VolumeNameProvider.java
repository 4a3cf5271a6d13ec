/*
 * Provides a bridge that resolves no classes and registers no handlers, and reports true from both
 * isSupported and isEnabled. Its version string comes from decode. Decode rebuilds text from a
 * starting char, adding one decoded delta per further char while reading the byte or short table
 * backwards. The static indexOffset, lengthOffset and charOffset are added to the caller's
 * arguments inside decode, so arguments and offsets must change together.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class VolumeNameProvider extends BridgeBase {
    /**
     * Read only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    private static int flowState = 0;
    private static int flowSeed = 1;
    private static int indexOffset = -1813798625;
    private static int lengthOffset = 47;
    private static int charOffset = -374900078;
    private static byte[] encodedBytes = {};

    public VolumeNameProvider(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        int next = flowSeed + 103;
        flowState = next % 128;
        // Color.argb(0, 0, 0, 0) is 0, so index is 1813798625 and index + indexOffset is 0, making
        // table reads start from position 0.
        int index = 1813798625 - Color.argb(0, 0, 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        String version = decode(index, (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 124),
                374900146 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) View.resolveSize(0, 0),
                -40 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        int step = flowSeed + 65;
        flowState = step % 128;
        if (step % 2 != 0) {
            int failure = 24 / 0;
        }
        return version;
    }

    @Override
    final Class resolveClass(String name) {
        int next = flowState + 107;
        flowSeed = next % 128;
        int step = flowSeed + 75;
        flowState = step % 128;
        return null;
    }

    @Override
    final Map<String, BridgeBase.Handler2> getMappings() {
        HashMap<String, BridgeBase.Handler2> map = new HashMap<>();
        int next = flowSeed + 107;
        flowState = next % 128;
        return map;
    }

    @Override
    public final boolean isSupported() {
        int next = flowSeed + 17;
        flowState = next % 128;
        return true;
    }

    @Override
    public final boolean isEnabled() {
        int next = flowSeed + 23;
        flowState = next % 128;
        int step = flowSeed + 37;
        flowState = step % 128;
        return true;
    }

    // Rebuilds a string where each char is the previous one plus a decoded delta read backwards from the table
    private static String decode(int index, short delta, int start, byte seed, int length) {
        String result;
        synchronized (DeltaState.lock) {
            StringBuilder builder = new StringBuilder();
            // A count of exactly -1 means the real length is stored in the table itself, at
            // position indexOffset + index. For example, if the double-tap shift is 0, the length
            // argument is -40 and count is -40 + 47 = 7.
            int count = length + lengthOffset;
            boolean lookup = count == -1;
            if (lookup) {
                if (encodedBytes != null) {
                    count = (byte) (encodedBytes[indexOffset + index] + lengthOffset);
                } else {
                    count = (short) (encodedShorts[indexOffset + index] + lengthOffset);
                }
            }
            // A zero or negative count skips the loop and yields an empty string.
            if (count > 0) {
                // Starts at the last delta and walks down. With index + indexOffset = 0, count 7
                // and no lookup, pos is 5, so the six deltas come from positions 5 through 0. A
                // lookup adds 1 to skip past the stored length slot.
                DeltaState.pos = index + count - 2 + indexOffset + (lookup ? 1 : 0);
                DeltaState.seed = seed;
                // The first char costs no table read; it is simply start plus charOffset.
                DeltaState.current = (char) (start + charOffset);
                builder.append(DeltaState.current);
                DeltaState.previous = DeltaState.current;
                DeltaState.counter = 1;
                while (DeltaState.counter < count) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[DeltaState.pos--];
                        // The table value plus delta is narrowed to a byte, XORed with seed, and
                        // added to the previous char, so every char depends on all the chars
                        // before it.
                        DeltaState.current = (char) (DeltaState.previous + ((byte) (value + delta) ^ DeltaState.seed));
                    } else {
                        short value = encodedShorts[DeltaState.pos--];
                        DeltaState.current = (char) (DeltaState.previous + ((short) (value + delta) ^ DeltaState.seed));
                    }
                    builder.append(DeltaState.current);
                    DeltaState.previous = DeltaState.current;
                    DeltaState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
