package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class JsonDataReader extends ConfigBase {
    // Counters driving the branch selection.
    private static int stateA = 0;
    private static int stateB = 1;
    // Keys used by decodeString.
    private static int keyA = -634914241;
    private static long keyB = 0L;
    private static char keyC = '\0';

    public JsonDataReader() {
    }

    public final String getString() {
        int i2 = stateA + 109;
        stateB = i2 % 128;
        String optString = getJson().optString(decodeString("", (char) (42876 - (ViewConfiguration.getTouchSlop() >> 8)), "\u0000\u0000\u0000\u0000", 1321286499 - Color.green(0), "").intern());
        int i4 = stateB + 79;
        stateA = i4 % 128;
        switch (i4 % 2 != 0 ? '_' : ')') {
            case '_':
                throw null;
        }
        return optString;
    }

    public final Object getValue(String key) {
        JSONObject json;
        int i2 = stateB + 53;
        stateA = i2 % 128;
        switch (i2 % 2 != 0 ? 'Y' : '5') {
            case '5':
                json = getJsonObject();
                if (json == null) {
                    int i3 = stateB + 101;
                    stateA = i3 % 128;
                    return null;
                }
                break;
            default:
                json = getJsonObject();
                int i5 = 49 / 0;
                break;
        }
        return json.opt(key);
    }

    public final JSONObject getJsonObject() {
        int i2 = stateA + 77;
        stateB = i2 % 128;
        JSONObject optJSONObject = getJson().optJSONObject(decodeString("", (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 47601), "\u0000\u0000\u0000\u0000", ViewConfiguration.getMinimumFlingVelocity() >> 16, "").intern());
        int i4 = stateA + 41;
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 28 / 0;
        }
        return optJSONObject;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, char c, String str2, int i, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        synchronized (DecodeKeys.lock) {
            char[] cArr = (char[]) charArray.clone();
            char[] cArr2 = (char[]) charArray2.clone();
            cArr[0] = (char) (cArr[0] ^ c);
            cArr2[2] = (char) (cArr2[2] + ((char) i));
            int length = charArray3.length;
            char[] cArr3 = new char[length];
            DecodeKeys.index = 0;
            while (DecodeKeys.index < length) {
                int i2 = (DecodeKeys.index + 2) % 4;
                int i3 = (DecodeKeys.index + 3) % 4;
                DecodeKeys.temp = (char) (((cArr2[i2] + (cArr[DecodeKeys.index % 4] * 32718)) % 65535) & 65535);
                cArr2[i3] = (char) ((cArr2[i2] + (cArr[i3] * 32718)) / 65535);
                cArr[i3] = DecodeKeys.temp;
                cArr3[DecodeKeys.index] = (char) (((cArr[i3] ^ charArray3[DecodeKeys.index]) ^ keyA) ^ ((int) ((long) keyB)));
                cArr3[DecodeKeys.index] = (char) (cArr3[DecodeKeys.index] ^ keyC);
                DecodeKeys.index++;
            }
            String str4 = new String(cArr3);
            return str4;
        }
    }
}
