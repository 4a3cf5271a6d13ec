/*
 * Builds an error key and forwards an error report, decoding a short piece of that key with a
 * character shift, rotation and reversal. reportError builds the key from the namespace's package
 * name, a decoded piece and the message's hash in hex. It then reads an optional throwable, JSON
 * extras and a boolean flag from the argument list and passes everything to ErrorReporter.report.
 * decodeChars works on static fields of CaesarDecodeState, so its whole transform runs under that
 * class's lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;

import java.util.List;

import org.json.JSONObject;

/**
 * Report error commands
 **/
public final class ErrorReportCommand extends BaseBridge {

    // Call counters; their parity picks the branches below
    private static int opCounterA = 0;
    private static int opCounterB = 1;

    /**
     * Subtracted from every character decodeChars produces, after the per-call code has been
     * added.
     */
    private static int charShift = 25;

    /**
     * Report error or exception
     */
    public static Object reportError(Namespace namespace, List<Object> list) {
        String arg = getArg(list, 0, String.class);
        StringBuilder builder = new StringBuilder().append(namespace.getPackageName());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the elapsed CPU time gives the decoded length: -1 below zero, 0 at zero,
        // otherwise 1.
        int length = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        // Color.argb with all channels zero packs to 0, so the rotation passed on is 1.
        int rotation = Color.argb(0, 0, 0, 0) + 1;
        // The key is the package name, then the decoded piece, then the message hash in hex; a
        // message whose hashCode is 255 ends the key in "ff".
        String errorKey = builder.append(decodeChars("\0", length, true, rotation,
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 83).intern())
                .append(Integer.toHexString(arg.hashCode())).toString();
        Throwable throwable = getArg(list, 1, Throwable.class);
        // With two or fewer arguments there is nothing optional to read, and the else branch
        // reports with null extras and a false flag.
        if (list.size() > 2) {
            boolean flag = false;
            JSONObject extra = null;
            // When argument 2 is JSON it becomes the extras, and a flag can only come from
            // argument 3.
            if (hasArg(list, 2, JSONObject.class)) {
                opCounterB = (opCounterA + 51) % 128;
                extra = getArg(list, 2, JSONObject.class);
                if (list.size() > 3) {
                    opCounterA = (opCounterB + 113) % 128;
                    if (hasArg(list, 3, Boolean.class)) {
                        int next = opCounterA + 107;
                        opCounterB = next % 128;
                        flag = (Boolean) (next % 2 == 0 ? getArg(list, 2, Boolean.class)
                                : getArg(list, 3, Boolean.class));
                    }
                }
            } else if (hasArg(list, 2, Boolean.class)) {
                flag = getArg(list, 2, Boolean.class).booleanValue();
            }
            ErrorReporter.report(namespace.getPackageName(), arg, errorKey, throwable, extra, flag);
        } else {
            ErrorReporter.report(namespace.getPackageName(), arg, errorKey, throwable, null, false);
        }
        return null;
    }

    /**
     * len must not exceed the length of s and rotation must not exceed len, or the copies below go
     * out of bounds.
     */
    private static String decodeChars(String s, int len, boolean reverse, int rotation, int code) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // index, current and rotate are shared statics, so concurrent calls must not interleave.
        synchronized (CaesarDecodeState.lock) {
            char[] output = new char[len];

            CaesarDecodeState.index = 0;
            while (CaesarDecodeState.index < len) {
                CaesarDecodeState.current = chars[CaesarDecodeState.index];
                // Adding code and then subtracting charShift wraps modulo 65536, because the
                // result is stored as a char.
                output[CaesarDecodeState.index] = (char) (CaesarDecodeState.current + code);
                output[CaesarDecodeState.index] -= charShift;
                CaesarDecodeState.index++;
            }

            // rotate left by the given amount
            if (rotation > 0) {
                CaesarDecodeState.rotate = rotation;
                char[] tmp = new char[len];
                System.arraycopy(output, 0, tmp, 0, len);
                // This is a left rotation: with len 4 and rotation 1, "abcd" becomes "bcda".
                System.arraycopy(tmp, 0, output, len - CaesarDecodeState.rotate, CaesarDecodeState.rotate);
                System.arraycopy(tmp, CaesarDecodeState.rotate, output, 0, len - CaesarDecodeState.rotate);
            }

            // flip array
            if (reverse) {
                // Reversal runs after rotation, so "bcda" from the example above ends up as
                // "adcb".
                char[] tmp = new char[len];
                CaesarDecodeState.index = 0;
                while (CaesarDecodeState.index < len) {
                    tmp[CaesarDecodeState.index] = output[len - CaesarDecodeState.index - 1];
                    CaesarDecodeState.index++;
                }
                output = tmp;
            }

            result = new String(output);
        }
        return result;
    }
}
