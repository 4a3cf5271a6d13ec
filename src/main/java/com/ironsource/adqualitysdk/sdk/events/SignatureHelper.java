/*
 * Produces a keyed signature for a string: sign strips two regex patterns from the input, computes
 * a Mac over its bytes with a key and charset rebuilt by decodeString, and returns the result
 * Base64-encoded, or null after logging if any step throws. decodeString rebuilds each text value
 * from a slice of the shared charTable in a fixed order of steps: slice, optional bit expansion,
 * rotation, optional reversal, then a subtractive shift. It holds a lock on ByteState, which owns
 * the loop index it uses.
 */
package com.ironsource.adqualitysdk.sdk.events;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SignatureHelper {
    /**
     * Counters read and advanced on each sign call; nothing in this class changes signFlip, so it
     * stays 0.
     */
    private static int signFlip;
    private static int signMix;
    static {
        signFlip = 0;
        signMix = 1;
        charTable = new char[]{};
    }

    /**
     * Shared source characters; decodeString copies its slices from here, reading the offset from
     * array[0] and the length from array[1].
     */
    private static char[] charTable;

    public static String sign(final String s) {
        String s2;
        try {
            // The algorithm name comes from a char array; the key spec below reuses the same name
            // through getAlgorithm, so key and Mac stay consistent.
            final Mac instance = Mac.getInstance(new String(new char[]{}));
            instance.init(new SecretKeySpec(decodeString(new int[]{}, "", false).intern().getBytes(decodeString(new int[]{}, "", false).intern()), instance.getAlgorithm()));
            // Both patterns are removed before hashing, so inputs that differ only in matched text
            // give the same signature; the bytes use the charset named by a decoded string.
            s2 = Base64Encoder.encode(instance.doFinal(s.replaceAll(decodeString(new int[]{}, "", true).intern(), "").replaceAll(decodeString(new int[]{}, "", false).intern(), "").getBytes(decodeString(new int[]{}, "", false).intern())));
        }
        catch (final Exception ex) {
            DebugLogger.forceError(decodeString(new int[]{}, "", true).intern(), new StringBuilder().append(decodeString(new int[]{}, "", true).intern()).append(ex.getLocalizedMessage()).toString());
            // Callers see null rather than an exception when the Mac, key, charset or input fails.
            return null;
        }
        // With signFlip at 0, first is 25, which is odd, so the signature is returned here.
        final int first = signFlip + 25;
        signMix = first % 128;
        if (first % 2 != 0) {
            return s2;
        }
        Throwable throwable = null;
        try {
            throwable.printStackTrace();
            throw null;
        } catch (final NullPointerException npe) {
            throw npe;
        }
    }

    // Rebuilds an obfuscated string from a slice of the character table.
    private static String decodeString(final int[] array, final String s, final boolean b) {
        try {
            byte[] bytes;
            if (s != null) {
                bytes = s.getBytes("");
            }
            else {
                bytes = null;
            }
            // ByteState.index is a shared static field, so concurrent decodes must not interleave.
            synchronized (ByteState.lock) {
                int n = array[0];
                char[] array2 = charTable;
                final char[] array3 = new char[array[1]];
                // Takes array[1] characters starting at offset array[0]; a slice outside charTable
                // throws and is rethrown below.
                System.arraycopy(array2, n, array3, 0, array[1]);
                array2 = array3;

                // Each character is doubled, plus 1 where its flag byte is 1, minus the previous
                // output character; e.g. source 5 with flag 1 and no previous char gives 11, then
                // source 7 with flag 0 gives 14 - 11 = 3.
                if (bytes != null) {
                    final char[] array4 = new char[array[1]];
                    ByteState.index = 0;
                    char c = '\0';
                    while (ByteState.index < array[1]) {
                        if (bytes[ByteState.index] == 1) {
                            array4[ByteState.index] = (char)((array2[ByteState.index] << 1) + 1 - c);
                        }
                        else {
                            array4[ByteState.index] = (char)((array2[ByteState.index] << 1) - c);
                        }
                        c = array4[ByteState.index];
                        ++ByteState.index;
                    }
                    array2 = array4;
                }
                // Rotates left by array[3]: with length 5 and array[3] = 2, "abcde" becomes
                // "cdeab".
                if (array[3] > 0) {
                    final char[] array5 = new char[array[1]];
                    System.arraycopy(array2, 0, array5, 0, array[1]);
                    System.arraycopy(array5, 0, array2, array[1] - array[3], array[3]);
                    System.arraycopy(array5, array[3], array2, 0, array[1] - array[3]);
                }
                // Reversal runs after rotation, so swapping these two steps changes the result.
                if (b) {
                    final char[] array6 = new char[array[1]];
                    ByteState.index = 0;
                    while (ByteState.index < array[1]) {
                        array6[ByteState.index] = array2[array[1] - ByteState.index - 1];
                        ++ByteState.index;
                    }
                    array2 = array6;
                }
                if (array[2] > 0) {
                    ByteState.index = 0;
                    while (ByteState.index < array[1]) {
                        // Every character is lowered by array[2]; the char arithmetic wraps modulo
                        // 65536.
                        array2[ByteState.index] -= array[2];
                        ++ByteState.index;
                    }
                }
                return new String(array2);
            }
        } catch (final Throwable cause) {
            // Checked exceptions such as an unknown charset leave without being declared or
            // wrapped.
            throw sneakyThrow(cause);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original throwable propagates unchanged; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
