/*
 * Produces, for two nested spec classes, a display name, a service class and a configuration
 * object, where the names are built at runtime by three routines that work over static tables. The
 * outer getValue runs a 16-round block routine over pairs of ints. DefaultApiClientSpec maps
 * characters through charTable in reverse order. ApiClientSpec builds each character from the one
 * before it. Each routine holds its own lock while it writes the static scratch fields of a helper
 * state class, so two threads never share that state mid-string; the counters bumped in each
 * accessor are static and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.ads.internal.network.VungleApiClient;

/**
 * Base for specs that point at a Vungle API client class, with their names decoded from encrypted tables.
 */
public abstract class StringDecoder2 extends AdQualityAdapter {

    @Override
    public final String getValue() {
        int i2 = decodeCounter + 45;
        decodeOffset = i2 % 128;
        int[] iArr = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // The comparison gives 1, 0 or -1, so a positive maximum volume keeps 1 + 5 = 6 characters
        // of the output.
        String decoded = decodeString(iArr, (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 5).intern();
        // The two counters trade values modulo 128, which keeps each in 0..127; only an odd sum
        // here takes the return.
        int i4 = decodeOffset + 123;
        decodeCounter = i4 % 128;
        if (i4 % 2 != 0) {
            return decoded;
        }
        throw null;
    }

    private static int decodeCounter = 1;
    private static int decodeOffset = 0;

    /**
     * Decrypts blocks of {@code input} with a copy of {@link #keyTable}.
     *
     * @param input  encrypted values, two ints per block of four characters
     * @param length number of decrypted characters to keep
     * @return the decrypted string
     */
    private static String decodeString(int[] input, int length) {
        synchronized (CipherState.LOCK) {
            char[] workArray = new char[4];
            // Each input int yields two chars, so every pair of ints becomes one four-char block;
            // four ints give eight chars.
            char[] output = new char[input.length << 1];
            // The rounds work on a copy, so no write made through final_key during one call can
            // reach keyTable or carry over to the next call.
            int[] final_key = keyTable.clone();
            for (CipherState.counter = 0; CipherState.counter < input.length; CipherState.counter += 2) {
                // Each int is split into its high and low 16 bits, and the next two lines join
                // them again into the 32-bit halves left and right.
                workArray[0] = (char) (input[CipherState.counter] >> 16);
                workArray[1] = (char) input[CipherState.counter];
                workArray[2] = (char) (input[CipherState.counter + 1] >> 16);
                workArray[3] = (char) input[CipherState.counter + 1];
                CipherState.left = (workArray[0] << 16) + workArray[1];
                CipherState.right = (workArray[2] << 16) + workArray[3];
                CipherState.expandKey(final_key);
                // Each round xors left with round key i, mixes sub(left) into right, then swaps
                // the halves, so the key copy needs at least 18 entries: 16 here and two below.
                for (int i = 0; i < 16; i++) {
                    CipherState.left ^= final_key[i];
                    CipherState.right = CipherState.sub(CipherState.left) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                // Undoes the swap left by the last round before keys 16 and 17 are xored into the
                // halves.
                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;
                CipherState.right = CipherState.right ^ final_key[16];
                CipherState.left = CipherState.left ^ final_key[17];
                workArray[0] = (char) (CipherState.left >>> 16);
                workArray[1] = (char) CipherState.left;
                workArray[2] = (char) (CipherState.right >>> 16);
                workArray[3] = (char) CipherState.right;
                CipherState.expandKey(final_key);
                // counter steps by two ints, so a block starts at char counter * 2; counter 2
                // fills chars 4 to 7.
                output[CipherState.counter << 1] = workArray[0];
                output[1 + (CipherState.counter << 1)] = workArray[1];
                output[2 + (CipherState.counter << 1)] = workArray[2];
                output[3 + (CipherState.counter << 1)] = workArray[3];
            }
            // Keeps only the first length chars, so padding in the last block is dropped; length
            // must not exceed the output size.
            return new String(output, 0, length);
        }
    }

    private static int[] keyTable = new int[]{};

    /**
     * Spec for the legacy Vungle API client in {@code com.vungle.warren}.
     */
    public static final class DefaultApiClientSpec extends StringDecoder2 {
        /**
         * Static counters that each accessor bumps in turn modulo 128; their parity picks branches
         * in getName and createConfig.
         */
        private static int branchState = 0;
        private static int branchSeed = 1;
        /**
         * decodeChars tests useTableB first, so while it is true the byte path runs and the other
         * two flags and inputs go unused.
         */
        private static boolean useTableA = true;
        private static boolean useTableB = true;
        /**
         * Subtracted from every charTable entry that decodeChars reads.
         */
        private static int offsetKey = 261;
        private static char[] charTable = {};

        @Override
        public final String getName() {
            int i2 = branchState + 55;
            branchSeed = i2 % 128;
            int offset;
            // getPackedPositionChild returns -1 for packed position 0, a group position, so the
            // offset is -2505 on an even sum and 127 on an odd one; on the first call branchState
            // is 0, the sum is 55, and the offset is 127.
            if (i2 % 2 == 0) {
                offset = ExpandableListView.getPackedPositionChild(0L) * 2505;
            } else {
                offset = ExpandableListView.getPackedPositionChild(0L) + 128;
            }
            return decodeChars(null, offset, null, "").intern();
        }

        @Override
        public final Class getServiceClass() {
            int i2 = branchSeed + 77;
            branchState = i2 % 128;
            Class<com.vungle.warren.VungleApiClient> cls = com.vungle.warren.VungleApiClient.class;
            int i4 = branchState + 61;
            branchSeed = i4 % 128;
            return cls;
        }

        @Override
        public final BridgeBase createConfig() {
            // makeMeasureSpec(0, 0) is 0, so the offset passed here is 127, the same as on
            // getName's odd path.
            BridgeBase decode = new ApiConfigAlt(decodeChars(null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, "").intern());
            int i2 = branchSeed + 75;
            branchState = i2 % 128;
            if (i2 % 2 == 0) {
                return decode;
            }
            int i3 = 84 / 0;
            return decode;
        }

        /**
         * Reads the source from the end and maps each value through {@link #charTable}.
         */
        private static String decodeChars(String chars, int offset, int[] codes, String bytes) {
            try {
                // Both inputs are converted before the lock is taken, and a null input becomes a
                // null array that only its own path would read.
                byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
                char[] charInput = chars != null ? chars.toCharArray() : null;
                synchronized (DecodeState2.lock) {
                    char[] src = charTable;
                    int charTableOffset = offsetKey;
                    if (useTableB) {
                        char[] output = new char[DecodeState2.length = byteInput.length];
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            // Output index i reads the input from the end, adds offset and looks
                            // up charTable; with bytes {5, 9} and offset 127, output[0] is
                            // charTable[136] - 261 and output[1] is charTable[132] - 261.
                            output[DecodeState2.index] = (char) (src[byteInput[DecodeState2.length - 1 - DecodeState2.index] + offset] - charTableOffset);
                            DecodeState2.index++;
                        }
                        return new String(output);
                    }
                    if (useTableA) {
                        char[] output = new char[DecodeState2.length = charInput.length];
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            // The char path subtracts offset where the byte path adds it.
                            output[DecodeState2.index] = (char) (src[charInput[DecodeState2.length - 1 - DecodeState2.index] - offset] - charTableOffset);
                            DecodeState2.index++;
                        }
                        return new String(output);
                    }
                    // Reached only when both flags are false, and then codes must be non-null.
                    char[] output = new char[DecodeState2.length = codes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        output[DecodeState2.index] = (char) (src[codes[DecodeState2.length - 1 - DecodeState2.index] - offset] - charTableOffset);
                        DecodeState2.index++;
                    }
                    return new String(output);
                }
            } catch (Throwable thrown) {
                // Passes any throwable on unchanged, checked ones included, through a method that
                // declares none.
                throw rethrow(thrown);
            }
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original object is thrown; the RuntimeException
            // return type only lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }

    /**
     * Spec for the Vungle API client in {@code com.vungle.ads}.
     */
    public static final class ApiClientSpec extends StringDecoder2 {
        private static int branchState = 0;
        private static int branchSeed = 1;

        /**
         * getName passes len as an expression minus this same value, so indexOffset + len cancels
         * back to the shifted tap timeout.
         */
        private static int indexOffset = 1852227107;

        private static byte[] byteTable = new byte[]{};
        private static short[] shortTable;
        private static int charOffset = 241576904;
        private static int lengthOffset = 15;

        @Override
        public final String getName() {
            int i2 = branchState + 5;
            branchSeed = i2 % 128;
            // A tap timeout below 65536 shifts to 0, which leaves indexOffset + len at 0 inside
            // decodePkgName2.
            int length = (ViewConfiguration.getTapTimeout() >> 16) - 1852227107;
            short mask = (short) (-29 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int offset = TextUtils.getOffsetAfter("", 0) - 241576805;
            // getPackedPositionChild(0L) is -1, so the xor mask is 22 + 1 = 23.
            byte b0 = (byte) (22 - ExpandableListView.getPackedPositionChild(0L));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // complexToFraction of zero data is 0, so b is 32, and decodePkgName2 adds
            // lengthOffset 15 to make 47 characters.
            String decodePkgName2 = decodePkgName2(length, mask, offset, b0,
                    32 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))).intern();
            int i4 = branchSeed + 113;
            branchState = i4 % 128;
            return decodePkgName2;
        }

        @Override
        public final Class getServiceClass() {
            int i2 = branchSeed + 67;
            branchState = i2 % 128;
            boolean z = false;
            if (i2 % 2 != 0) {
                z = true;
            }
            if (z) {
                ((ApiClientSpec) null).superHashCode();
                throw null;
            }
            int i3 = branchState + 113;
            branchSeed = i3 % 128;
            return VungleApiClient.class;
        }

        @Override
        public final BridgeBase createConfig() {
            // Reuses the outer getValue string as the configuration's argument.
            BridgeBase decodePkgName3 = new ApiConfigImpl(getValue());
            int i2 = branchState + 57;
            branchSeed = i2 % 128;
            return decodePkgName3;
        }

        /**
         * Builds each character from the previous one plus a masked table entry, walking the table backwards.
         */
        private static String decodePkgName2(int len, short mask, int offset, byte aByte, int b) {
            String str;
            synchronized (DecodeState3.lock) {
                StringBuilder stringBuilder = new StringBuilder();

                // After adding lengthOffset, a result of -1 means the length is not given and is
                // read instead from the table entry at indexOffset + len.
                b = b + lengthOffset;
                int i = 0;
                if (b == -1) {
                    i = 1;
                }

                if (i != 0) {
                    if (byteTable != null) {
                        b = (byte) (byteTable[indexOffset + len] + lengthOffset);
                    } else {
                        b = (short) (shortTable[indexOffset + len] + lengthOffset);
                    }
                }

                // A zero or negative length skips the loop and returns an empty string.
                if (b > 0) {
                    // Starts at the last table entry for this string, b - 2 past the base index,
                    // plus one when the length came from the table; the loop then walks downwards.
                    DecodeState3.position = len + b - 2 + indexOffset + (i != 0 ? 1 : 0);
                    DecodeState3.mask = aByte;
                    // The first character comes straight from charOffset + offset, and every later
                    // one is a delta from it.
                    DecodeState3.current = (char) (charOffset + offset);
                    stringBuilder.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                    for (DecodeState3.counter = 1; DecodeState3.counter < b; DecodeState3.counter++) {
                        if (byteTable != null) {
                            // Adds the entry to mask, narrows the sum to a byte, xors it with
                            // aByte and adds the result to the previous char; with mask -29 and
                            // aByte 23, an entry of 40 gives 11 ^ 23 = 28.
                            DecodeState3.current = (char) (DecodeState3.previous +
                                    (((byte) (byteTable[DecodeState3.position--] + mask)) ^ DecodeState3.mask));
                        } else {
                            DecodeState3.current = (char) (DecodeState3.previous +
                                    ((((short) (shortTable[DecodeState3.position--] + mask)) ^ DecodeState3.mask)));
                        }
                        stringBuilder.append(DecodeState3.current);
                        DecodeState3.previous = DecodeState3.current;
                    }
                }
                str = stringBuilder.toString();
            }
            return str;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
