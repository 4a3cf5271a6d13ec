package com.ironsource.adqualitysdk.sdk.events;

import android.view.KeyEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class UserDataHolder {
    // Counters driving the branch selection.
    private static int stateA = 0;
    private static int stateB = 1;
    // Keys used by decodeString.
    private static char keyA = '\u490b';
    private static char keyB = '\ub368';
    private static char keyC = '\ufa9b';
    private static char keyD = '\u3993';

    private String advertisingId = "";
    private ISAdQualityDeviceIdType deviceIdType;
    private boolean enabled = true;
    private Map<String, String> extras = new HashMap();
    private boolean optedOut = false;
    private boolean ready = false;
    private String sessionId = decodeString("", 6 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
    private String userId = "";

    public UserDataHolder() {
    }

    public final String getUserId() {
        int i2 = stateB + 59;
        stateA = i2 % 128;
        switch (i2 % 2 != 0 ? '\b' : '=') {
            case '=':
                String str = this.userId;
                int i3 = stateA + 1;
                stateB = i3 % 128;
                return str;
            default:
                throw null;
        }
    }

    public final void setUserId(String str) {
        int i2 = stateA + 25;
        stateB = i2 % 128;
        switch (i2 % 2 == 0 ? (char) 21 : (char) 28) {
            case '\u0015':
                this.userId = str;
                int i3 = 87 / 0;
                return;
            default:
                this.userId = str;
                return;
        }
    }

    public final synchronized String getSessionId() {
        String str;
        int i2 = stateB + 101;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
        }
        str = this.sessionId;
        int i3 = stateA + 23;
        stateB = i3 % 128;
        switch (i3 % 2 != 0 ? (char) 2 : (char) 22) {
            case '\u0002':
                return str;
            default:
                throw null;
        }
    }

    public final synchronized void setSessionId(String str) {
        int i2 = stateB + 101;
        stateA = i2 % 128;
        this.sessionId = str;
        int i4 = stateB + 97;
        stateA = i4 % 128;
    }

    public final boolean isEnabled() {
        boolean z;
        int i2 = stateA + 87;
        stateB = i2 % 128;
        switch (i2 % 2 == 0 ? (char) 11 : (char) 47) {
            case '\u000b':
                z = this.enabled;
                int i3 = 52 / 0;
                break;
            default:
                z = this.enabled;
                break;
        }
        return z;
    }

    public final void setEnabled(boolean z) {
        int i2 = stateA + 25;
        stateB = i2 % 128;
        switch (i2 % 2 == 0 ? 'K' : ' ') {
            case ' ':
                this.enabled = z;
                return;
            default:
                this.enabled = z;
                int i3 = 90 / 0;
                return;
        }
    }

    public final String getAdvertisingId() {
        String str;
        int i2 = stateB + 45;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        str = this.advertisingId;
        int i3 = stateB + 95;
        stateA = i3 % 128;
        return str;
    }

    public final void setAdvertisingId(String str) {
        int i2 = stateA + 67;
        stateB = i2 % 128;
        switch (i2 % 2 == 0 ? (char) 28 : '0') {
            case 28:
                this.advertisingId = str;
                Object[] objArr = null;
                int length = objArr.length;
                return;
            default:
                this.advertisingId = str;
                return;
        }
    }

    public final boolean isOptedOut() {
        boolean z;
        int i2 = stateA + 85;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            int i5 = 75 / 0;
        }
        z = this.optedOut;
        int i3 = stateB + 61;
        stateA = i3 % 128;
        switch (i3 % 2 == 0 ? (char) 27 : '5') {
            case '5':
                Object[] objArr = null;
                int length = objArr.length;
                break;
        }
        return z;
    }

    public final void setOptedOut(boolean z) {
        int i2 = stateB + 33;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            this.optedOut = z;
        } else {
            this.optedOut = z;
        }
        int i3 = stateB + 55;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int i2 = stateB + 53;
        stateA = i2 % 128;
        ISAdQualityDeviceIdType iSAdQualityDeviceIdType;
        switch (i2 % 2 != 0 ? 'b' : '_') {
            case '_':
                iSAdQualityDeviceIdType = this.deviceIdType;
                int i3 = stateA + 101;
                stateB = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 93 / 0;
                }
                return iSAdQualityDeviceIdType;
            default:
                throw null;
        }
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType iSAdQualityDeviceIdType) {
        int i2 = stateA + 95;
        stateB = i2 % 128;
        switch (i2 % 2 == 0 ? (char) 0 : '\u0001') {
            case '\u0000':
                this.deviceIdType = iSAdQualityDeviceIdType;
                int i3 = 13 / 0;
                return;
            default:
                this.deviceIdType = iSAdQualityDeviceIdType;
                return;
        }
    }

    public final Map<String, String> getExtras() {
        Map<String, String> map;
        int i2 = stateB + 41;
        stateA = i2 % 128;
        switch (i2 % 2 != 0 ? (char) 6 : (char) 28) {
            case '\u0006':
                map = this.extras;
                int i4 = 57 / 0;
                break;
            default:
                map = this.extras;
                break;
        }
        int i3 = stateB + 117;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
        }
        return map;
    }

    public final void setExtras(Map<String, String> map) {
        int i2 = stateB + 9;
        stateA = i2 % 128;
        this.extras = map;
        int i4 = stateA + 109;
        stateB = i4 % 128;
    }

    public final boolean isReady() {
        int i2 = stateA + 113;
        stateB = i2 % 128;
        switch (i2 % 2 == 0 ? ')' : '`') {
            case '`':
                return this.ready;
            default:
                throw null;
        }
    }

    public final void markReady() {
        int i2 = stateA + 119;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            this.ready = true;
        } else {
            this.ready = true;
        }
        int i3 = stateB + 99;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
        }
    }

    // Decodes an obfuscated string constant and keeps its first i chars.
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (TeaState.lock) {
            char[] cArr = new char[charArray.length];
            TeaState.index = 0;
            char[] cArr2 = new char[2];
            while (TeaState.index < charArray.length) {
                cArr2[0] = charArray[TeaState.index];
                cArr2[1] = charArray[TeaState.index + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] -= (cArr2[0] + i2) ^ ((cArr2[0] << 4) + keyA) ^ ((cArr2[0] >>> 5) + keyC);
                    cArr2[0] -= (cArr2[1] + i2) ^ ((cArr2[1] << 4) + keyD) ^ ((cArr2[1] >>> 5) + keyB);
                    i2 -= 40503;
                }
                cArr[TeaState.index] = cArr2[0];
                cArr[TeaState.index + 1] = cArr2[1];
                TeaState.index += 2;
            }
            String str2 = new String(cArr, 0, i);
            return str2;
        }
    }
}
