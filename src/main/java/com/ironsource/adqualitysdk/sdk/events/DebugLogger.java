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
    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] stringTable = {};
    private static long xorKey = (-7004983622510535312L);

    private static ISAdQualityLogLevel getLogLevel() {
        int i2 = (counterB + 25) % 128;
        counterA = i2;
        if ((i2 % 2 == 0 ? '?' : ':') == '?') {
            return Config.getInstance().getLogLevel();
        }
        Config.getInstance().getLogLevel();
        throw null;
    }

    private static boolean isLogEnabled() {
        int i2 = (counterA + 21) % 128;
        counterB = i2;
        i2 %= 2;
        boolean enabled = Config.getInstance().isDebugMode();
        int i3 = (counterB + 121) % 128;
        counterA = i3;
        if ((i3 % 2 != 0 ? (char) 29 : 'A') != 29) {
            return enabled;
        }
        throw null;
    }

    public static void logError(String str, String str2) {
        int i2 = (counterA + 91) % 128;
        counterB = i2;
        if (i2 % 2 == 0) {
            logErrorWithCause(str, str2, null);
            int i3 = 47 / 0;
            return;
        }
        logErrorWithCause(str, str2, null);
    }

    public static void logErrorWithCause(String str, String str2, Throwable th) {
        int i2 = (counterA + 41) % 128;
        counterB = i2;
        i2 %= 2;
        writeError(str, str, str2, th, true);
        int i3 = (counterA + 103) % 128;
        counterB = i3;
        if (i3 % 2 != 0) {
            return;
        }
        throw null;
    }

    public static void forceError(String str, String str2) {
        int i2 = (counterA + 87) % 128;
        counterB = i2;
        forceErrorWithCause(str, str2, null);
        int i4 = (counterB + 13) % 128;
        counterA = i4;
    }

    public static void forceErrorWithCause(String str, String str2, Throwable th) {
        int i2 = (counterA + 101) % 128;
        counterB = i2;
        writeError(str, str, str2, th, false);
        int i4 = (counterA + 43) % 128;
        counterB = i4;
        if ((i4 % 2 == 0 ? (char) 20 : 'D') != 20) {
            return;
        }
        throw null;
    }

    public static void logErrorOptional(String str, String str2, boolean z) {
        int i2 = (counterB + 17) % 128;
        counterA = i2;
        logErrorTagged(str, str, str2, z);
        int i4 = (counterB + 25) % 128;
        counterA = i4;
    }

    public static void logErrorTagged(String str, String str2, String str3, boolean z) {
        int i2 = (counterA + 85) % 128;
        counterB = i2;
        if (!(i2 % 2 == 0)) {
            writeError(str, str2, str3, null, z);
        } else {
            writeError(str, str2, str3, null, z);
            throw null;
        }
    }

    public static void logErrorConditional(String str, String str2, Throwable th, boolean z) {
        int i2 = (counterA + 79) % 128;
        counterB = i2;
        writeError(str, str, str2, th, z);
        int i4 = (counterB + 53) % 128;
        counterA = i4;
    }

    private static void writeError(String str, String str2, String str3, Throwable th, boolean z) {
        int i2 = (counterB + 11) % 128;
        counterA = i2;
        if (i2 % 2 != 0) {
            boolean enabled = isLogEnabled();
            int i3 = 65 / 0;
            if (enabled) {
                Log.e(buildTag(str), str3, th);
                return;
            }
        } else if (isLogEnabled()) {
            Log.e(buildTag(str), str3, th);
            return;
        }
        if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            int i4 = (counterA + 67) % 128;
            counterB = i4;
            Log.e(buildTag(str2), str3, th);
        }
        int i6 = (counterA + 13) % 128;
        counterB = i6;
        if (i6 % 2 != 0) {
            return;
        }
        throw null;
    }

    public static void logInfo(String str, String str2) {
        int i2 = (counterB + 59) % 128;
        counterA = i2;
        logInfoCore(str, str, str2, true);
        int i4 = (counterB + 125) % 128;
        counterA = i4;
        if (i4 % 2 == 0) {
            return;
        }
        throw null;
    }

    public static void logInfoForced(String str, String str2) {
        int i2 = (counterA + 3) % 128;
        counterB = i2;
        logInfoCore(str, str, str2, false);
        int i4 = (counterB + 93) % 128;
        counterA = i4;
    }

    private static void logInfoCore(String str, String str2, String str3, boolean z) {
        if (!isLogEnabled()) {
            if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                int i3 = (counterA + 41) % 128;
                counterB = i3;
                Log.i(buildTag(str2), str3);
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
        Log.i(buildTag(str), str3);
        if (c2 != 'C') {
            return;
        }
        throw null;
    }

    public static void logDebug(String str, String str2) {
        int i2 = (counterA + 123) % 128;
        counterB = i2;
        logDebugInternal(str, str, str2, null);
        int i4 = (counterB + 109) % 128;
        counterA = i4;
    }

    public static void logDebugWithValue(String str, String str2, Object obj) {
        int i2 = (counterA + 7) % 128;
        counterB = i2;
        if (i2 % 2 == 0) {
            logDebugInternal(str, str, str2, obj);
            throw null;
        }
        logDebugInternal(str, str, str2, obj);
        int i3 = (counterA + 113) % 128;
        counterB = i3;
    }

    private static void logDebugInternal(String str, String str2, String str3, Object obj) {
        int i2 = (counterA + 81) % 128;
        counterB = i2;
        char c = i2 % 2 == 0 ? '.' : 'H';
        logDebugCore(str, str2, str3, obj, c == 'H');
        int i3 = (counterA + 47) % 128;
        counterB = i3;
    }

    public static void logDebugSimple(String str, String str2) {
        int i2 = (counterB + 121) % 128;
        counterA = i2;
        logDebugWithObject(str, str2, null);
        int i4 = (counterA + 101) % 128;
        counterB = i4;
    }

    public static void logDebugWithObject(String str, String str2, Object obj) {
        int i2 = (counterB + 111) % 128;
        counterA = i2;
        logDebugCore(str, str, str2, obj, false);
        int i4 = (counterB + 73) % 128;
        counterA = i4;
    }

    public static void logDebugCore(String str, String str2, String str3, Object obj, boolean z) {
        int i2 = (counterA + 33) % 128;
        counterB = i2;
        if ((i2 % 2 == 0 ? 'T' : (char) 14) != 14) {
            if (obj != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(str3);
                sb.append(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", '0', 0, 0) + 1, -TextUtils.lastIndexOf("", '0', 0, 0)).intern());
                sb.append(obj.toString());
                str3 = sb.toString();
            }
        } else if (obj != null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str3);
            sb2.append(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", '0', 0, 0) + 1, -TextUtils.lastIndexOf("", '0', 0, 0)).intern());
            sb2.append(obj.toString());
            str3 = sb2.toString();
        }
        if (isLogEnabled()) {
            Log.d(buildTag(str), str3);
        } else if ((z ? (char) 5 : '&') == 5) {
            int i3 = (counterA + 47) % 128;
            counterB = i3;
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                Log.d(buildTag(str2), str3);
                int i5 = (counterA + 91) % 128;
                counterB = i5;
            }
        }
    }

    public static void logVerbose(String str, String str2) {
        int i2 = (counterA + 77) % 128;
        counterB = i2;
        logVerboseCore(str, str, str2);
        int i4 = (counterA + 57) % 128;
        counterB = i4;
        if (i4 % 2 != 0) {
            return;
        }
        throw null;
    }

    private static void logVerboseCore(String str, String str2, String str3) {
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
            Log.v(buildTag(str), str3);
            int i4 = (counterB + 117) % 128;
            counterA = i4;
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            int i6 = (counterB + 87) % 128;
            counterA = i6;
            Log.v(buildTag(str2), str3);
        }
    }

    // Prefixes the given tag with the SDK's common log tag.
    private static String buildTag(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString((char) (56993 - View.resolveSize(0, 0)), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1, 22 - ExpandableListView.getPackedPositionGroup(0L)).intern());
        sb.append(str);
        String obj = sb.toString();
        int i2 = (counterA + 101) % 128;
        counterB = i2;
        return obj;
    }

    // Decodes a slice of the encoded string table.
    private static String decodeString(char c, int i, int i2) {
        String str;
        synchronized (KeyState.lock) {
            char[] cArr = new char[i2];
            KeyState.index = 0;
            while (KeyState.index < i2) {
                cArr[KeyState.index] = (char) ((int) ((((long) KeyState.index) * xorKey) ^ ((long) stringTable[KeyState.index + i])) ^ c);
                KeyState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }
}
