/*
 * Registers InneractiveAdManager.class as a target. getName and getLabel call decodeString with an
 * offset chosen by counter parity, and createAdapter passes the label to an
 * InneractiveMethodBridge. decodeString looks codes up in the static table in reverse order and
 * subtracts shift. It runs under ReverseDecodeState.lock, because index and length live in that
 * shared class. Failures are passed up through rethrowUnchecked, so the checked exception of
 * getBytes needs no throws clause.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveNames extends AdQualityAdapter {

    // Counters that drive the opaque branch checks.
    private static int seed = 0;
    private static int state = 1;
    /**
     * Pick which input decodeString reads; bytes are checked first, so while fromBytes is true the
     * other two inputs are ignored.
     */
    private static boolean fromChars = true;
    private static boolean fromBytes = true;
    /**
     * Subtracted from every table entry a decode reads.
     */
    private static int shift = 215;
    private static char[] table = {};

    @Override
    public final String getName() {
        int next = seed + 3;
        state = next % 128;
        int offset;
        if (next % 2 != 0) {
            offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
        } else {
            // An int shift uses only the low five bits of its distance, so >>> 34 shifts by 2.
            offset = (ViewConfiguration.getWindowTouchSlop() >>> 34) + 75;
        }
        return decodeString(null, offset, null, "").intern();
    }

    @Override
    public final Class getTargetClass() {
        int next = state + 105;
        seed = next % 128;
        if (next % 2 == 0) {
            return InneractiveAdManager.class;
        }
        throw null;
    }

    @Override
    public final BridgeBase createAdapter() {
        InneractiveMethodBridge inneractiveMethodBridge = new InneractiveMethodBridge(getLabel());
        int next = seed + 123;
        state = next % 128;
        return inneractiveMethodBridge;
    }

    @Override
    public final String getLabel() {
        int next = seed + 35;
        state = next % 128;
        String str;
        if (next % 2 == 0) {
            // A measureSpec of 0 is the unspecified mode, so resolveSizeAndState returns the size,
            // making the offsets 110 and 127.
            str = decodeString(null, 110 / View.resolveSizeAndState(1, 0, 0), null, "");
        } else {
            str = decodeString(null, 127 - View.resolveSizeAndState(0, 0, 0), null, "");
        }
        return str.intern();
    }

    // Maps each code, taken in reverse order, through the table and subtracts the shift.
    private static String decodeString(String chars, int offset, int[] codes, String bytesText) {
        try {
            byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String str;
            synchronized (ReverseDecodeState.lock) {
                // Local copies of the static table and shift are used for the rest of the decode.
                char[] source = table;
                int base = shift;
                if (fromBytes) {
                    char[] decoded = new char[ReverseDecodeState.length = bytes.length];
                    ReverseDecodeState.index = 0;
                    while (ReverseDecodeState.index < ReverseDecodeState.length) {
                        // The byte path adds the offset and reads bytes from the end. With bytes
                        // {2, 5} and offset 127, decoded[0] is table[132] - 215 and decoded[1] is
                        // table[129] - 215.
                        decoded[ReverseDecodeState.index] = (char) (source[bytes[ReverseDecodeState.length - 1 - ReverseDecodeState.index] + offset] - base);
                        ReverseDecodeState.index++;
                    }
                    return new String(decoded);
                }
                if (fromChars) {
                    char[] decoded = new char[ReverseDecodeState.length = charCodes.length];
                    ReverseDecodeState.index = 0;
                    while (ReverseDecodeState.index < ReverseDecodeState.length) {
                        // The char and int paths subtract the offset instead of adding it, so one
                        // table index can be reached from different code values.
                        decoded[ReverseDecodeState.index] = (char) (source[charCodes[ReverseDecodeState.length - 1 - ReverseDecodeState.index] - offset] - base);
                        ReverseDecodeState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[ReverseDecodeState.length = codes.length];
                ReverseDecodeState.index = 0;
                while (ReverseDecodeState.index < ReverseDecodeState.length) {
                    decoded[ReverseDecodeState.index] = (char) (source[codes[ReverseDecodeState.length - 1 - ReverseDecodeState.index] - offset] - base);
                    ReverseDecodeState.index++;
                }
                str = new String(decoded);
            }
            return str;
        } catch (Throwable thrown) {
            // Whatever was thrown, checked or not, goes to the caller as it is.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown. The declared return type
        // only lets callers write throw before the call.
        throw (T) thrown;
    }
}
