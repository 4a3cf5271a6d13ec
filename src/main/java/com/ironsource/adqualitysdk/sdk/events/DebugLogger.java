/*
 * Sends error, info, debug and verbose messages to android.util.Log at the matching priority. Each
 * public method ends in one of four writers: writeError, logInfoCore, logDebugCore or
 * logVerboseCore. Each writer first asks Config whether debug mode is on. If it is, the message is
 * printed under a tag built from debugTag. If not, it is printed under a tag built from tag, but
 * only when the caller's printAllowed flag is set (the verbose path has no flag) and Config's log
 * level accepts that severity. Two static counters are rewritten by most calls and are shared by
 * all methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * Logging helper. In debug mode every message is printed; otherwise a message is printed only
 * when the caller allows it and the configured log level accepts it.
 */
public final class DebugLogger {
    /**
     * Most methods overwrite these with (other counter + constant) % 128, so each stays in 0..127;
     * several branches in this class test the parity of the new value.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Source characters for decodeString, which reads entries from a start offset up to the
     * requested length.
     */
    private static char[] stringTable = {};
    /**
     * Multiplier in decodeString: each output position is multiplied by this key before the XOR
     * with the table entry.
     */
    private static long xorKey = (-7004983622510535312L);

    /**
     * Reads the current level from the Config singleton; the level-gated paths call shouldPrintLog
     * on it with the message's severity.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        int i2 = (counterB + 25) % 128;
        counterA = i2;
        if ((i2 % 2 == 0 ? '?' : ':') == '?') {
            return Config.getInstance().getLogLevel();
        }
        Config.getInstance().getLogLevel();
        throw null;
    }

    /**
     * True when Config reports debug mode; every writer checks this first and, when it holds,
     * prints under the debug tag, ignoring printAllowed and the log level.
     */
    private static boolean isLogEnabled() {
        int i2 = (counterA + 21) % 128;
        counterB = i2;
        boolean enabled = Config.getInstance().isDebugMode();
        int i3 = (counterB + 121) % 128;
        counterA = i3;
        if ((i3 % 2 != 0 ? (char) 29 : 'A') != 29) {
            return enabled;
        }
        throw null;
    }

    /**
     * Error with no cause and printAllowed true, delegated through logErrorWithCause with a null
     * Throwable.
     */
    public static void logError(String tag, String message) {
        int i2 = (counterA + 91) % 128;
        counterB = i2;
        if (i2 % 2 == 0) {
            logErrorWithCause(tag, message, null);
            int i3 = 47 / 0;
            return;
        }
        logErrorWithCause(tag, message, null);
    }

    /**
     * Uses one tag for both paths and passes printAllowed true, so Log.e runs when debug mode is
     * on or the level accepts ERROR.
     */
    public static void logErrorWithCause(String tag, String message, Throwable th) {
        int i2 = (counterA + 41) % 128;
        counterB = i2;
        writeError(tag, tag, message, th, true);
        int i3 = (counterA + 103) % 128;
        counterB = i3;
        if (i3 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Passes printAllowed false, so outside debug mode the log level is never consulted and
     * nothing is printed.
     */
    public static void forceError(String tag, String message) {
        int i2 = (counterA + 87) % 128;
        counterB = i2;
        forceErrorWithCause(tag, message, null);
        int i4 = (counterB + 13) % 128;
        counterA = i4;
    }

    /**
     * Same as logErrorWithCause except printAllowed is false, which limits output to debug mode.
     */
    public static void forceErrorWithCause(String tag, String message, Throwable th) {
        int i2 = (counterA + 101) % 128;
        counterB = i2;
        writeError(tag, tag, message, th, false);
        int i4 = (counterA + 43) % 128;
        counterB = i4;
        if ((i4 % 2 == 0 ? (char) 20 : 'D') != 20) {
            return;
        }
        throw null;
    }

    /**
     * The caller's flag decides whether the level-gated path may print; debug mode prints
     * regardless of it.
     */
    public static void logErrorOptional(String tag, String message, boolean printAllowed) {
        int i2 = (counterB + 17) % 128;
        counterA = i2;
        logErrorTagged(tag, tag, message, printAllowed);
        int i4 = (counterB + 25) % 128;
        counterA = i4;
    }

    /**
     * Lets debug-mode output carry a different tag (debugTag) from level-gated output (tag); no
     * Throwable is attached.
     */
    public static void logErrorTagged(String debugTag, String tag, String message, boolean printAllowed) {
        int i2 = (counterA + 85) % 128;
        counterB = i2;
        if (!(i2 % 2 == 0)) {
            writeError(debugTag, tag, message, null, printAllowed);
        } else {
            writeError(debugTag, tag, message, null, printAllowed);
            throw null;
        }
    }

    /**
     * The only error entry that takes both a cause and a caller-chosen printAllowed.
     */
    public static void logErrorConditional(String tag, String message, Throwable th, boolean printAllowed) {
        int i2 = (counterA + 79) % 128;
        counterB = i2;
        writeError(tag, tag, message, th, printAllowed);
        int i4 = (counterB + 53) % 128;
        counterA = i4;
    }

    /**
     * Example: debug mode off, printAllowed true and a level that accepts ERROR gives Log.e under
     * buildTag(tag). The same call with printAllowed false prints nothing.
     */
    private static void writeError(String debugTag, String tag, String message, Throwable th, boolean printAllowed) {
        int i2 = (counterB + 11) % 128;
        counterA = i2;
        if (i2 % 2 != 0) {
            boolean enabled = isLogEnabled();
            int i3 = 65 / 0;
            if (enabled) {
                Log.e(buildTag(debugTag), message, th);
                return;
            }
        } else if (isLogEnabled()) {
            Log.e(buildTag(debugTag), message, th);
            return;
        }
        // Checked once debug mode is found off; because && short-circuits, getLogLevel is not read
        // when printAllowed is false.
        if (printAllowed && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            int i4 = (counterA + 67) % 128;
            counterB = i4;
            Log.e(buildTag(tag), message, th);
        }
        int i6 = (counterA + 13) % 128;
        counterB = i6;
        if (i6 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Info with printAllowed true: it prints in debug mode or when the level accepts INFO.
     */
    public static void logInfo(String tag, String message) {
        int i2 = (counterB + 59) % 128;
        counterA = i2;
        logInfoCore(tag, tag, message, true);
        int i4 = (counterB + 125) % 128;
        counterA = i4;
        if (i4 % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Passes printAllowed false, so the message appears only in debug mode.
     */
    public static void logInfoForced(String tag, String message) {
        int i2 = (counterA + 3) % 128;
        counterB = i2;
        logInfoCore(tag, tag, message, false);
        int i4 = (counterB + 93) % 128;
        counterA = i4;
    }

    /**
     * Same tag rule as writeError: debugTag when debug mode is on, otherwise tag, gated by
     * printAllowed and the INFO level.
     */
    private static void logInfoCore(String debugTag, String tag, String message, boolean printAllowed) {
        if (!isLogEnabled()) {
            if (printAllowed && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                int i3 = (counterA + 41) % 128;
                counterB = i3;
                Log.i(buildTag(tag), message);
            }
            int i5 = (counterB + 9) % 128;
            counterA = i5;
            if (i5 % 2 == 0) {
                return;
            }
            throw null;
        }
        int i6 = (counterB + 21) % 128;
        counterA = i6;
        char c2 = i6 % 2 != 0 ? 'C' : 'K';
        Log.i(buildTag(debugTag), message);
        if (c2 != 'C') {
            return;
        }
        throw null;
    }

    /**
     * Logs without a value; whether printing outside debug mode is allowed is decided inside
     * logDebugInternal.
     */
    public static void logDebug(String tag, String message) {
        int i2 = (counterA + 123) % 128;
        counterB = i2;
        logDebugInternal(tag, tag, message, null);
        int i4 = (counterB + 109) % 128;
        counterA = i4;
    }

    public static void logDebugWithValue(String tag, String message, Object value) {
        int i2 = (counterA + 7) % 128;
        counterB = i2;
        if (i2 % 2 == 0) {
            logDebugInternal(tag, tag, message, value);
            throw null;
        }
        logDebugInternal(tag, tag, message, value);
        int i3 = (counterA + 113) % 128;
        counterB = i3;
    }

    private static void logDebugInternal(String debugTag, String tag, String message, Object value) {
        int i2 = (counterA + 81) % 128;
        counterB = i2;
        // printAllowed comes from the counter's parity. Example: counterA 0 gives 81, odd, so the
        // flag is true; counterA 1 gives 82, even, so it is false.
        char c = i2 % 2 == 0 ? '.' : 'H';
        logDebugCore(debugTag, tag, message, value, c == 'H');
        int i3 = (counterA + 47) % 128;
        counterB = i3;
    }

    /**
     * No value and printAllowed false, so output appears only in debug mode.
     */
    public static void logDebugSimple(String tag, String message) {
        int i2 = (counterB + 121) % 128;
        counterA = i2;
        logDebugWithObject(tag, message, null);
        int i4 = (counterA + 101) % 128;
        counterB = i4;
    }

    /**
     * printAllowed is false here, so outside debug mode the value is built into the message but
     * never printed.
     */
    public static void logDebugWithObject(String tag, String message, Object value) {
        int i2 = (counterB + 111) % 128;
        counterA = i2;
        logDebugCore(tag, tag, message, value, false);
        int i4 = (counterB + 73) % 128;
        counterA = i4;
    }

    /**
     * When value is non-null, message becomes message + a separator from decodeString +
     * value.toString(). Both parity branches build the same string, and a null value leaves the
     * message as it is.
     */
    public static void logDebugCore(String debugTag, String tag, String message, Object value, boolean printAllowed) {
        int i2 = (counterA + 33) % 128;
        counterB = i2;
        if ((i2 % 2 == 0 ? 'T' : (char) 14) != 14) {
            if (value != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(message);
                sb.append(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", '0', 0, 0) + 1, -TextUtils.lastIndexOf("", '0', 0, 0)).intern());
                sb.append(value.toString());
                message = sb.toString();
            }
        } else if (value != null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(message);
            sb2.append(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", '0', 0, 0) + 1, -TextUtils.lastIndexOf("", '0', 0, 0)).intern());
            sb2.append(value.toString());
            message = sb2.toString();
        }
        // Debug mode prints under debugTag; otherwise the message needs printAllowed and a level
        // that accepts DEBUG, and then it prints under tag.
        if (isLogEnabled()) {
            Log.d(buildTag(debugTag), message);
        } else if ((printAllowed ? (char) 5 : '&') == 5) {
            int i3 = (counterA + 47) % 128;
            counterB = i3;
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                Log.d(buildTag(tag), message);
                int i5 = (counterA + 91) % 128;
                counterB = i5;
            }
        }
    }

    /**
     * Verbose output; the same tag is used for both paths.
     */
    public static void logVerbose(String tag, String message) {
        int i2 = (counterA + 77) % 128;
        counterB = i2;
        logVerboseCore(tag, tag, message);
        int i4 = (counterA + 57) % 128;
        counterB = i4;
        if (i4 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Has no printAllowed flag: outside debug mode, only the VERBOSE level check decides.
     */
    private static void logVerboseCore(String debugTag, String tag, String message) {
        int i2 = (counterA + 115) % 128;
        counterB = i2;
        boolean enabled;
        if (i2 % 2 == 0) {
            enabled = isLogEnabled();
            int i3 = 15 / 0;
        } else {
            enabled = isLogEnabled();
        }
        if (enabled) {
            Log.v(buildTag(debugTag), message);
            int i4 = (counterB + 117) % 128;
            counterA = i4;
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            int i6 = (counterB + 87) % 128;
            counterA = i6;
            Log.v(buildTag(tag), message);
        }
    }

    // Prefixes the given tag with the SDK's common log tag.
    private static String buildTag(String tag) {
        // The prefix is decoded and interned on each call, then the caller's tag is appended.
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString((char) (56993 - View.resolveSize(0, 0)), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1, 22 - ExpandableListView.getPackedPositionGroup(0L)).intern());
        sb.append(tag);
        String fullTag = sb.toString();
        int i2 = (counterA + 101) % 128;
        counterB = i2;
        return fullTag;
    }

    // Decodes a slice of the encoded string table.
    private static String decodeString(char c, int i, int i2) {
        String str;
        // KeyState.index is a shared static cursor; holding KeyState.lock for the whole loop keeps
        // concurrent decodes from moving each other's position.
        synchronized (KeyState.lock) {
            char[] cArr = new char[i2];
            KeyState.index = 0;
            while (KeyState.index < i2) {
                // Output char k is (k * xorKey) XOR stringTable[i + k], cut to int and then char,
                // then XORed with c; i is the start offset and i2 the length.
                cArr[KeyState.index] = (char) ((int) ((((long) KeyState.index) * xorKey) ^ ((long) stringTable[KeyState.index + i])) ^ c);
                KeyState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }
}
