/*
 * Gives an imported SDK entry class as the target, and produces a name and a tag by running
 * obtainValue over embedded data with an offset picked from counter parity. createProvider wraps
 * the tag in a ClassNameProvider. Each method advances the shared static counters counter and
 * nextCounter, which are reduced modulo 128. Their parity steers which branch the next call takes.
 * obtainValue reads charTable and offsetKey and keeps its loop state in DecodeState2 fields under
 * that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.View;

import com.smaato.sdk.core.SmaatoSdk;

public final class AxisLabelStrings extends AdQualityAdapter {
    private static int counter = 0;
    private static int nextCounter = 1;
    private static boolean useTableA = true;
    private static boolean useTableB = true;
    private static int offsetKey = 285;
    private static char[] charTable = {};

    @Override
    public final Class getTargetClass() {
        // Adding a small constant and taking modulo 128 keeps both counters in 0..127, and the
        // parity of the sum picks the branch below.
        int step = counter + 123;
        nextCounter = step % 128;
        Class<SmaatoSdk> cls = SmaatoSdk.class;
        int nextStep = nextCounter + 59;
        counter = nextStep % 128;
        switch (nextStep % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    int quotient = 97 / 0;
                    return cls;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                return cls;
        }
    }

    @Override
    public final String readName() {
        int step = nextCounter + 1;
        counter = step % 128;
        int offset;
        // An odd step takes case 0 and an even step takes the default branch, so the offset handed
        // to obtainValue depends on how many calls came before.
        switch (step % 2 != 0 ? 0 : 1) {
            case 0:
                offset = MotionEvent.axisFromString("") + 6;
                break;
            default:
                offset = 126 - MotionEvent.axisFromString("");
                break;
        }
        return obtainValue(null, offset, null, "").intern();
    }

    @Override
    public final BridgeBase createProvider() {
        ClassNameProvider classNameProvider = new ClassNameProvider(readTag());
        int step = nextCounter + 89;
        counter = step % 128;
        return classNameProvider;
    }

    @Override
    public final String readTag() {
        int step = counter + 45;
        nextCounter = step % 128;
        int offset;
        switch (step % 2 == 0 ? 46 : 28) {
            case 46:
                // View.resolveSize(0, 0) returns the size 0 for an unspecified measure spec, so
                // the offset is 123 on an even step and 127 on an odd one.
                offset = 123 >> View.resolveSize(0, 0);
                break;
            default:
                offset = 127 - View.resolveSize(0, 0);
                break;
        }
        return obtainValue(null, offset, null, "").intern();
    }

    // Decodes an embedded string in reverse order through the lookup table.
    private static String obtainValue(String text, int offset, int[] codes, String byteText) {
        try {
            byte[] bytes = (byte[]) (byteText != null ? byteText.getBytes("") : byteText);
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            String result;
            // The loop index and length live in static DecodeState2 fields, so callers must hold
            // this lock or concurrent decodes would overwrite each other's position.
            synchronized (DecodeState2.lock) {
                char[] table = charTable;
                int base = offsetKey;
                if (useTableB) {
                    char[] decoded = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Output runs in reverse: with bytes {2, 5}, offset 123 and base 285,
                        // out[0] = table[128] - 285 and out[1] = table[125] - 285.
                        decoded[DecodeState2.index] = (char) (table[bytes[DecodeState2.length - 1 - DecodeState2.index] + offset] - base);
                        DecodeState2.index++;
                    }
                    return new String(decoded);
                }
                // This path is used only when useTableB is false; it indexes the table by each
                // char minus offset instead of each byte plus offset.
                if (useTableA) {
                    char[] decoded = new char[DecodeState2.length = chars.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        decoded[DecodeState2.index] = (char) (table[chars[DecodeState2.length - 1 - DecodeState2.index] - offset] - base);
                        DecodeState2.index++;
                    }
                    return new String(decoded);
                }
                // The int-code path is reached only when both flags are false, so codes must then
                // be non-null.
                char[] decoded = new char[DecodeState2.length = codes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    decoded[DecodeState2.index] = (char) (table[codes[DecodeState2.length - 1 - DecodeState2.index] - offset] - base);
                    DecodeState2.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves through rethrow so the method needs no throws
            // clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape as if unchecked; the declared
        // RuntimeException return is never produced.
        throw (T) thrown;
    }
}
