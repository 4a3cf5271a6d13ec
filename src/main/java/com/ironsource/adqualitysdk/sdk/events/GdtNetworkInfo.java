/*
 * Describes the GDT ad SDK to the ad-quality layer. The SDK class is GDTAdSdk, and the name and
 * version strings are rebuilt by decodeChars from a static char table and then interned;
 * createLoader hands the version to a new GdtLoader. Each public method reads one of two static
 * counters, adds a constant and stores the sum modulo 128 into the other, and the parity of that
 * sum picks the branch that runs, so the order of calls changes later branch choices. decodeChars
 * works under DecodeState2.lock because the index and length it advances are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewConfiguration;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtNetworkInfo extends AdQualityAdapter {
    /**
     * Both counters stay in 0..127 because every write stores a sum modulo 128.
     */
    private static int flowCounter = 0;
    private static int flowCounterNext = 1;
    /**
     * Input selectors for decodeChars; useByteInput is tested first, so while it is true the char
     * and int paths are not reached.
     */
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    /**
     * Subtracted from every table char that decodeChars looks up.
     */
    private static int charOffset = 206;
    private static char[] charTable = {};

    @Override
    public final String getSdkName() {
        int step = flowCounterNext + 41;
        flowCounter = step % 128;
        int shift;
        if (step % 2 != 0) {
            shift = 19 - ViewConfiguration.getKeyRepeatTimeout() / 6;
        } else {
            shift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        }
        // Only the byte argument is non-null, which matches the byte path selected by
        // useByteInput.
        return decodeChars(null, shift, null, "").intern();
    }

    @Override
    public final Class getSdkClass() {
        Class cls;
        int step = flowCounter + 43;
        flowCounterNext = step % 128;
        if (step % 2 != 0) {
            cls = GDTAdSdk.class;
        } else {
            try {
                cls = GDTAdSdk.class;
                int fault = 1 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int after = flowCounter + 111;
        flowCounterNext = after % 128;
        if (after % 2 != 0) {
            return cls;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override
    public final BridgeBase createLoader() {
        // The loader is built first, so getSdkVersion has already rewritten both counters before
        // flowCounterNext is read below.
        GdtLoader gdtLoader = new GdtLoader(getSdkVersion());
        int step = flowCounterNext + 111;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            try {
                super.hashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return gdtLoader;
    }

    @Override
    public final String getSdkVersion() {
        int step = flowCounterNext + 61;
        flowCounter = step % 128;
        // View.getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so the shift here
        // is 127.
        String version = decodeChars(null, 127 - View.getDefaultSize(0, 0), null, "").intern();
        int after = flowCounter + 97;
        flowCounterNext = after % 128;
        return version;
    }

    // Maps each encoded value, read back to front, through the char table.
    private static String decodeChars(String encodedChars, int shift, int[] encodedInts, String encodedBytes) {
        try {
            // A checked exception from the charset lookup is caught below and rethrown unchanged
            // through sneakyThrow.
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
            char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
            String result;
            // UnityActivityNetworkInfo.decodeChars takes the same lock, because it also writes
            // DecodeState2.index and length.
            synchronized (DecodeState2.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useByteInput) {
                    char[] out = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Output position i takes input position length - 1 - i, so for length 3,
                        // out[0] comes from bytes[2]. The byte plus shift indexes the table, and
                        // charOffset is subtracted from the char found there.
                        out[DecodeState2.index] = (char) (table[bytes[DecodeState2.length - 1 - DecodeState2.index] + shift] - offset);
                        DecodeState2.index++;
                    }
                    return new String(out);
                }
                if (useCharInput) {
                    char[] out = new char[DecodeState2.length = chars.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Unlike the byte path, this path subtracts the shift from the input char
                        // before the table lookup.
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

    /**
     * The unchecked cast lets any Throwable, checked or not, leave unchanged, while callers can
     * still write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
