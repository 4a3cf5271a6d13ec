/*
 * Two adapters for Unity ads. UnityNetworkInfo reports UnityServices as its SDK class and builds a
 * UnityLoader; its name and version are rebuilt by decode, where each char is the previous char
 * plus an XOR-masked table delta. The nested UnityActivityNetworkInfo stands for the ad-unit
 * activity and reports its name and class only when CheckRegistry does not find the base adapter
 * present. As in the other adapters, methods shift static counters modulo 128 and branch on their
 * parity. Each decoder holds a shared lock while it moves shared static position fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityNetworkInfo extends AdQualityAdapter {
    /**
     * decode reads byteTable whenever it is non-null and falls back to this table otherwise.
     */
    private static short[] shortTable;
    private static int flowCounter = 0;
    private static int flowCounterNext = 1;
    /**
     * Added to the index given to decode; callers pass values near its negation, so the sum lands
     * on a small table position.
     */
    private static int indexOffset = 1396974205;
    /**
     * Added to the length given to decode; a sum of -1 means the length is stored in the table
     * itself.
     */
    private static int lengthOffset = 122;
    /**
     * Added to the firstChar argument to give the first output char.
     */
    private static int charOffset = -184600376;
    private static byte[] byteTable = {};

    @Override
    public final String getSdkName() {
        int step = flowCounter + 17;
        flowCounterNext = step % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // In this call the index is -1396974204 minus the sign of the scroll friction. A positive
        // friction gives -1396974205, which indexOffset brings to table position 0.
        String name = decode(-1396974204 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)),
                (short) ((packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) - 105),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 184600475,
                (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 114),
                KeyEvent.getDeadChar(0, 0) - 123).intern();
        int after = flowCounterNext + 5;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            try {
                super.hashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        // flowCounterNext is written twice from the same flowCounter, and only the second value
        // survives.
        int step = flowCounter + 63;
        flowCounterNext = step % 128;
        int after = flowCounter + 111;
        flowCounterNext = after % 128;
        // The class is returned whatever the counters hold.
        return UnityServices.class;
    }

    @Override
    public final BridgeBase createLoader() {
        // Building the loader calls getSdkVersion first, and its counter writes decide the parity
        // tested below.
        UnityLoader unityLoader = new UnityLoader(getSdkVersion());
        int step = flowCounterNext + 55;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return unityLoader;
        }
        try {
            super.hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getSdkVersion() {
        int step = flowCounter + 103;
        flowCounterNext = step % 128;
        int trimmedLength = TextUtils.getTrimmedLength("") - 1396974171;
        // The shift depends on the bits of the calling thread's id from bit 22 upward, so it is
        // read at run time rather than fixed.
        short shift = (short) ((android.os.Process.myTid() >> 22) - 56);
        float complexToFloat = TypedValue.complexToFloat(0);
        String version = decode(trimmedLength, shift,
                184600493 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)),
                (byte) (TextUtils.lastIndexOf("", '0', 0) - 102),
                (ViewConfiguration.getEdgeSlop() >> 16) - 123).intern();
        int after = flowCounter + 17;
        flowCounterNext = after % 128;
        return version;
    }

    // Rebuilds a string from the encoded tables; each char is derived from the one before it.
    private static String decode(int index, short shift, int firstChar, byte key, int length) {
        String result;
        synchronized (DecodeState3.lock) {
            StringBuilder sb = new StringBuilder();
            int count = length + lengthOffset;
            // In the stored-length case, the entry at the index holds the count and the chars
            // follow it.
            boolean storedLength = count == -1;
            if (storedLength) {
                if (byteTable != null) {
                    count = (byte) (byteTable[indexOffset + index] + lengthOffset);
                } else {
                    count = (short) (shortTable[indexOffset + index] + lengthOffset);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // Reading runs downward from this position, one entry for each char after the
                // first. With index + indexOffset = 0 and a count of 4, the stored case starts at
                // 3 and reads 3, 2, 1, while the plain case starts at 2 and reads 2, 1, 0.
                DecodeState3.index = index + count - 2 + indexOffset + (storedLength ? 1 : 0);
                DecodeState3.key = key;
                // The first char is not read from the table; it is the passed value plus
                // charOffset.
                DecodeState3.current = (char) (firstChar + charOffset);
                sb.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                DecodeState3.counter = 1;
                while (DecodeState3.counter < count) {
                    if (byteTable != null) {
                        byte value = byteTable[DecodeState3.index--];
                        // The table value plus shift wraps to a signed byte before the XOR, and
                        // the result is a delta added to the previous char.
                        DecodeState3.current = (char) (DecodeState3.previous + ((byte) (value + shift) ^ DecodeState3.key));
                    } else {
                        short value = shortTable[DecodeState3.index--];
                        DecodeState3.current = (char) (DecodeState3.previous + ((short) (value + shift) ^ DecodeState3.key));
                    }
                    sb.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                    DecodeState3.counter++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Adapter for the Unity ad-unit activity, which steps aside when the base Unity adapter is
     * present.
     */
    public static final class UnityActivityNetworkInfo extends AdQualityAdapter {
        private static int flowCounter = 0;
        private static int flowCounterNext = 1;
        private static boolean useCharInput = true;
        private static boolean useByteInput = true;
        private static int charOffset = 295;
        private static char[] charTable = {};

        @Override
        public final String getSdkName() {
            int step = flowCounter + 83;
            flowCounterNext = step % 128;
            if (step % 2 == 0) {
                isBaseSdkPresent();
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // A name is produced only when the base adapter is absent; otherwise control falls
            // through toward returning null.
            if (!isBaseSdkPresent()) {
                return decodeChars(null, 127 - View.MeasureSpec.getMode(0), null, "").intern();
            }
            int after = flowCounter + 23;
            flowCounterNext = after % 128;
            if (after % 2 == 0) {
                try {
                    int fault = 91 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public final Class getSdkClass() {
            int step = flowCounter + 83;
            flowCounterNext = step % 128;
            // Mirrors the test in getSdkName: AdUnitActivity is returned only when the base
            // adapter is absent.
            if (!isBaseSdkPresent()) {
                return AdUnitActivity.class;
            }
            int after = flowCounterNext + 77;
            flowCounter = after % 128;
            if (after % 2 == 0) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public final BridgeBase createLoader() {
            // The version string is computed before the counters are advanced here.
            UnityLoader.UnityActivityLoader unityActivityLoader = new UnityLoader.UnityActivityLoader(getSdkVersion());
            int step = flowCounter + 95;
            flowCounterNext = step % 128;
            if (step % 2 != 0) {
                return unityActivityLoader;
            }
            try {
                int fault = 76 / 0;
                return unityActivityLoader;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public final String getSdkVersion() {
            int step = flowCounter + 25;
            flowCounterNext = step % 128;
            String version = (step % 2 != 0
                    ? decodeChars(null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, null, "")
                    : decodeChars(null, 24 / (ViewConfiguration.getMaximumDrawingCacheSize() >>> 77), null, "")).intern();
            int after = flowCounter + 21;
            flowCounterNext = after % 128;
            if (after % 2 == 0) {
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return version;
        }

        private static boolean isBaseSdkPresent() {
            // A new UnityNetworkInfo is created on each call and handed to CheckRegistry, so the
            // answer is recomputed every time rather than cached.
            boolean present = CheckRegistry.isPresent(new UnityNetworkInfo());
            int step = flowCounter + 95;
            flowCounterNext = step % 128;
            if (step % 2 == 0) {
                try {
                    int fault = 26 / 0;
                    return present;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return present;
        }

        // Maps each encoded value, read back to front, through the char table.
        private static String decodeChars(String encodedChars, int shift, int[] encodedInts, String encodedBytes) {
            try {
                byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
                char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
                String result;
                // This is the same DecodeState2.lock that GdtNetworkInfo uses, so decoding in the
                // two classes never overlaps.
                synchronized (DecodeState2.lock) {
                    char[] table = charTable;
                    int offset = charOffset;
                    if (useByteInput) {
                        char[] out = new char[DecodeState2.length = bytes.length];
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            // Output position i reads input position length - 1 - i. The shift is
                            // added before the table lookup, and this class's charOffset is
                            // subtracted afterward.
                            out[DecodeState2.index] = (char) (table[bytes[DecodeState2.length - 1 - DecodeState2.index] + shift] - offset);
                            DecodeState2.index++;
                        }
                        return new String(out);
                    }
                    if (useCharInput) {
                        char[] out = new char[DecodeState2.length = chars.length];
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            out[DecodeState2.index] = (char) (table[chars[DecodeState2.length - 1 - DecodeState2.index] - shift] - offset);
                            DecodeState2.index++;
                        }
                        return new String(out);
                    }
                    char[] out = new char[DecodeState2.length = encodedInts.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        out[DecodeState2.index] = (char) (table[encodedInts[DecodeState2.length - 1 - DecodeState2.index] - shift] - offset);
                        DecodeState2.index++;
                    }
                    result = new String(out);
                }
                return result;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
