package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge object holding string properties that can be set, read and exported as JSON.
 */
public class StringFieldsBridge extends BaseBridge implements BridgeCommands {

    // Counters stepped by the obfuscated control flow.
    private static int branchState = 0;
    private static int branchToggle = 1;
    private static char[] cipherChars = {};
    private static long key = 5147170450295727915L;

    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String name;
    private String fourthValue;
    private String fifthValue;
    private String sixthValue;
    private String seventhValue;
    private String eighthValue;
    private String ninthValue;
    private String alias;
    private String tag;

    private void setFirstValue(String firstValue) {
        int next = branchState + 113;
        branchToggle = next % 128;
        this.firstValue = firstValue;
        int next2 = branchToggle + 63;
        branchState = next2 % 128;
    }

    private String getFirstValue() {
        int next = branchState + 107;
        branchToggle = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 1:
                return this.firstValue;
            default:
                try {
                    ((StringFieldsBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private void setSecondValue(String secondValue) {
        int next = branchState + 99;
        branchToggle = next % 128;
        int marker = next % 2 == 0 ? 84 : 26;
        this.secondValue = secondValue;
        switch (marker) {
            case 26:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private String getSecondValue() {
        int next = branchToggle + 53;
        branchState = next % 128;
        String value = this.secondValue;
        int next2 = branchState + 87;
        branchToggle = next2 % 128;
        switch (next2 % 2 == 0 ? 0 : 1) {
            case 1:
                return value;
            default:
                try {
                    int crash = 6 / 0;
                    return value;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private void setThirdValue(String thirdValue) {
        int next = branchToggle + 105;
        branchState = next % 128;
        int marker = next % 2 != 0 ? 12 : 84;
        this.thirdValue = thirdValue;
        switch (marker) {
            case 84:
                return;
            default:
                try {
                    ((StringFieldsBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private String getThirdValue() {
        int next = branchToggle + 1;
        branchState = next % 128;
        switch (next % 2 != 0 ? 77 : 16) {
            case 16:
                return this.thirdValue;
            default:
                try {
                    ((StringFieldsBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private void setName(String name) {
        int next = branchToggle + 1;
        branchState = next % 128;
        int marker = next % 2 != 0 ? 1 : 0;
        this.name = name;
        switch (marker) {
            case 0: {
                int next2 = branchState + 103;
                branchToggle = next2 % 128;
                switch (next2 % 2 == 0 ? 0 : 1) {
                    case 1:
                        return;
                    default:
                        try {
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                }
            }
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private Object getName() {
        int next = branchToggle + 63;
        branchState = next % 128;
        String value;
        switch (next % 2 != 0 ? 52 : 15) {
            case 52:
                value = this.name;
                try {
                    int crash = 54 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                value = this.name;
                break;
        }
        int next2 = branchToggle + 35;
        branchState = next2 % 128;
        switch (next2 % 2 != 0 ? 83 : 19) {
            case 83:
                try {
                    ((StringFieldsBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return value;
        }
    }

    private void setFourthValue(String fourthValue) {
        int next = branchToggle + 103;
        branchState = next % 128;
        this.fourthValue = fourthValue;
        int next2 = branchToggle + 99;
        branchState = next2 % 128;
        switch (next2 % 2 != 0 ? 26 : 68) {
            case 26:
                try {
                    int crash = 70 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return;
        }
    }

    private String getFourthValue() {
        int next = branchToggle + 39;
        branchState = next % 128;
        String value = this.fourthValue;
        int next2 = branchState + 91;
        branchToggle = next2 % 128;
        switch (next2 % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    ((StringFieldsBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return value;
        }
    }

    private void setFifthValue(String fifthValue) {
        int next = branchState + 93;
        branchToggle = next % 128;
        this.fifthValue = fifthValue;
        int next2 = branchToggle + 89;
        branchState = next2 % 128;
    }

    private String getFifthValue() {
        int next = branchToggle + 15;
        branchState = next % 128;
        String value = this.fifthValue;
        int next2 = branchToggle + 91;
        branchState = next2 % 128;
        switch (next2 % 2 != 0 ? 41 : 39) {
            case 39:
                return value;
            default:
                try {
                    ((StringFieldsBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private void setSixthValue(String sixthValue) {
        int next = branchState + 1;
        branchToggle = next % 128;
        int marker = next % 2 == 0 ? 29 : 16;
        this.sixthValue = sixthValue;
        switch (marker) {
            case 29:
                try {
                    int crash = 46 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                break;
        }
        int next2 = branchState + 63;
        branchToggle = next2 % 128;
    }

    private String getSixthValue() {
        int next = branchToggle + 7;
        branchState = next % 128;
        switch (next % 2 != 0 ? 51 : 89) {
            case 89: {
                String value = this.sixthValue;
                int next2 = branchToggle + 121;
                branchState = next2 % 128;
                switch (next2 % 2 != 0 ? 1 : 0) {
                    case 0:
                        return value;
                    default:
                        try {
                            ((StringFieldsBridge) null).superHashCode();
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                }
            }
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private void setSeventhValue(String seventhValue) {
        int next = branchState + 31;
        branchToggle = next % 128;
        int marker = next % 2 == 0 ? 0 : 1;
        this.seventhValue = seventhValue;
        switch (marker) {
            case 0:
                try {
                    int crash = 76 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                break;
        }
    }

    private String getSeventhValue() {
        int next = branchState + 91;
        branchToggle = next % 128;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0: {
                String value = this.seventhValue;
                int next2 = branchToggle + 49;
                branchState = next2 % 128;
                switch (next2 % 2 != 0 ? 73 : 20) {
                    case 73:
                        try {
                            int crash = 86 / 0;
                            return value;
                        } catch (Throwable th) {
                            throw th;
                        }
                    default:
                        return value;
                }
            }
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private void setEighthValue(String eighthValue) {
        int next = branchState + 75;
        branchToggle = next % 128;
        this.eighthValue = eighthValue;
        int next2 = branchState + 65;
        branchToggle = next2 % 128;
        switch (next2 % 2 == 0 ? 34 : 69) {
            case 34:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return;
        }
    }

    private String getEighthValue() {
        int next = branchToggle + 87;
        branchState = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    ((StringFieldsBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default: {
                String value = this.eighthValue;
                int next2 = branchState + 87;
                branchToggle = next2 % 128;
                switch (next2 % 2 == 0 ? 50 : 95) {
                    case 95:
                        return value;
                    default:
                        try {
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                }
            }
        }
    }

    private void setNinthValue(String ninthValue) {
        int next = branchState + 55;
        branchToggle = next % 128;
        this.ninthValue = ninthValue;
        int next2 = branchState + 111;
        branchToggle = next2 % 128;
        switch (next2 % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    int crash = 38 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return;
        }
    }

    private String getNinthValue() {
        int next = branchToggle + 83;
        branchState = next % 128;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0: {
                String value = this.ninthValue;
                int next2 = branchState + 5;
                branchToggle = next2 % 128;
                return value;
            }
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private void setAlias(String alias) {
        int next = branchState + 25;
        branchToggle = next % 128;
        int marker = next % 2 == 0 ? 46 : 10;
        this.alias = alias;
        switch (marker) {
            case 10: {
                int next2 = branchState + 77;
                branchToggle = next2 % 128;
                switch (next2 % 2 == 0 ? 47 : 68) {
                    case 68:
                        return;
                    default:
                        try {
                            int crash = 74 / 0;
                            return;
                        } catch (Throwable th) {
                            throw th;
                        }
                }
            }
            default:
                try {
                    ((StringFieldsBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private Object getAlias() {
        int next = branchState + 5;
        branchToggle = next % 128;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0: {
                String value = this.alias;
                int next2 = branchState + 27;
                branchToggle = next2 % 128;
                return value;
            }
            default:
                try {
                    ((StringFieldsBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private void setTag(String tag) {
        int next = branchToggle + 67;
        branchState = next % 128;
        int marker = next % 2 != 0 ? 35 : 79;
        this.tag = tag;
        switch (marker) {
            case 79:
                break;
            default:
                try {
                    int crash = 65 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    private Object getTag() {
        int next = branchState + 69;
        branchToggle = next % 128;
        String value = this.tag;
        int next2 = branchToggle + 101;
        branchState = next2 % 128;
        switch (next2 % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return value;
        }
    }

    private JSONObject buildJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(AdEventKeys.FIRST_VALUE, firstValue);
            jSONObject.putOpt(AdEventKeys.SECOND_VALUE, secondValue);
            jSONObject.putOpt(AdEventKeys.THIRD_VALUE, thirdValue);
            jSONObject.putOpt(AdEventKeys.FOURTH_VALUE, fourthValue);
            jSONObject.putOpt(AdEventKeys.FIFTH_VALUE, fifthValue);
            jSONObject.putOpt(AdEventKeys.SIXTH_VALUE, sixthValue);
            jSONObject.putOpt(AdEventKeys.SEVENTH_VALUE, seventhValue);
            jSONObject.putOpt(AdEventKeys.EIGHTH_VALUE, eighthValue);
            jSONObject.putOpt(AdEventKeys.NINTH_VALUE, ninthValue);
        } catch (JSONException ignore) {
        }
        int next = branchToggle + 71;
        branchState = next % 128;
        return jSONObject;
    }

    @Override
    public final Object call(String str, List<Object> list, CallContext callContext) {
        // Maps the command name to the accessor it triggers; -1 means unknown.
        int action;
        switch (str.hashCode()) {
            case -2118395364:
                if (str.equals(decodeString("",
                        -MotionEvent.axisFromString("")).intern())) {
                    int next = branchState + 101;
                    branchToggle = next % 128;
                    action = 7;
                } else {
                    action = -1;
                }
                break;
            case -2061646392:
                if (str.equals(decodeArray(new int[]{},
                        "", false).intern())) {
                    action = 12;
                } else {
                    action = -1;
                }
                break;
            case -1670022962:
                if (str.equals(decodeArray(new int[]{},
                        "", true).intern())) {
                    int next = branchState + 115;
                    branchToggle = next % 128;
                    action = next % 2 == 0 ? 6 : 20;
                } else {
                    action = -1;
                }
                break;
            case -1616003519:
                if (str.equals(decodeString("",
                        1 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    action = 3;
                } else {
                    action = -1;
                }
                break;
            case -1585083924:
                if (str.equals(decodeArray(new int[]{},
                        "", false).intern())) {
                    action = 4;
                } else {
                    action = -1;
                }
                break;
            case -1581443134:
                if (str.equals(decodeArray(new int[]{},
                        "", true).intern())) {
                    action = 21;
                } else {
                    action = -1;
                }
                break;
            case -1448564938:
                if (str.equals(decodeString("",
                        TextUtils.indexOf("", "", 0, 0) + 1).intern())) {
                    int next = branchState + 33;
                    branchToggle = next % 128;
                    action = 19;
                } else {
                    action = -1;
                }
                break;
            case -1295434132:
                if (str.equals(decodeArray(new int[]{},
                        "", false).intern())) {
                    action = 22;
                } else {
                    action = -1;
                }
                break;
            case -1207642840:
                if (str.equals(decodeArray(new int[]{}, "", true).intern())) {
                    int next = branchState + 101;
                    branchToggle = next % 128;
                    action = 6;
                } else {
                    action = -1;
                }
                break;
            case -1027873480:
                if (str.equals(decodeArray(new int[]{},
                        "", true).intern())) {
                    action = 10;
                } else {
                    action = -1;
                }
                break;
            case -869156349:
                if (str.equals(decodeString("",
                        1 - Color.green(0)).intern())) {
                    int next = branchState + 121;
                    branchToggle = next % 128;
                    action = 24;
                } else {
                    action = -1;
                }
                break;
            case -841872307:
                if (str.equals(decodeString("", Color.alpha(0) + 1).intern())) {
                    action = 2;
                } else {
                    action = -1;
                }
                break;
            case -587837303:
                if (str.equals(decodeString("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    int next = branchState + 109;
                    branchToggle = next % 128;
                    action = 16;
                } else {
                    action = -1;
                }
                break;
            case -75693804: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeString("",
                        -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    action = 1;
                } else {
                    action = -1;
                }
                break;
            }
            case 476302072:
                if (str.equals(decodeString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern())) {
                    action = 23;
                } else {
                    action = -1;
                }
                break;
            case 684328276:
                if (str.equals(decodeString("", 1 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    action = 13;
                } else {
                    action = -1;
                }
                break;
            case 1014959530:
                if (str.equals(decodeArray(new int[]{}, "", false).intern())) {
                    action = 18;
                } else {
                    action = -1;
                }
                break;
            case 1076166944: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeString("",
                        -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    int next = branchToggle + 31;
                    branchState = next % 128;
                    action = next % 2 != 0 ? 95 : 9;
                } else {
                    action = -1;
                }
                break;
            }
            case 1243605525:
                if (str.equals(decodeString("",
                        -TextUtils.indexOf("", '0', 0)).intern())) {
                    action = 17;
                } else {
                    action = -1;
                }
                break;
            case 1330288580:
                if (str.equals(decodeString("",
                        -TextUtils.indexOf("", '0')).intern())) {
                    action = 11;
                } else {
                    action = -1;
                }
                break;
            case 1390601082:
                if (str.equals(decodeArray(new int[]{}, null, true).intern())) {
                    action = 14;
                } else {
                    action = -1;
                }
                break;
            case 1799130848:
                if (str.equals(decodeArray(new int[]{}, null, true).intern())) {
                    action = 5;
                } else {
                    action = -1;
                }
                break;
            case 1850298156:
                if (str.equals(decodeArray(new int[]{}, null, true).intern())) {
                    int next = branchToggle + 67;
                    branchState = next % 128;
                    action = next % 2 != 0 ? 118 : 8;
                } else {
                    action = -1;
                }
                break;
            case 1951713542:
                if (str.equals(decodeString("", -ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    action = 15;
                } else {
                    action = -1;
                }
                break;
            case 1984415776:
                if (str.equals(decodeArray(new int[]{},
                        "", false).intern())) {
                    action = 0;
                } else {
                    action = -1;
                }
                break;
            default:
                action = -1;
                break;
        }
        switch (action) {
            case 0:
                setFirstValue(getArgument(list, 0, String.class));
                break;
            case 1:
                return getFirstValue();
            case 2:
                setThirdValue(getArgument(list, 0, String.class));
                break;
            case 3:
                return getThirdValue();
            case 4:
                setName(getArgument(list, 0, String.class));
                break;
            case 5:
                return getName();
            case 6:
                setSecondValue(getArgument(list, 0, String.class));
                break;
            case 7:
                return getSecondValue();
            case 8:
                setFourthValue(getArgument(list, 0, String.class));
                break;
            case 9:
                return getFourthValue();
            case 10:
                setFifthValue(getArgument(list, 0, String.class));
                break;
            case 11:
                return getFifthValue();
            case 12:
                setSixthValue(getArgument(list, 0, String.class));
                break;
            case 13:
                return getSixthValue();
            case 14:
                setSeventhValue(getArgument(list, 0, String.class));
                break;
            case 15:
                return getSeventhValue();
            case 16:
                setEighthValue(getArgument(list, 0, String.class));
                break;
            case 17:
                return getEighthValue();
            case 18:
                setNinthValue(getArgument(list, 0, String.class));
                break;
            case 19:
                return getNinthValue();
            case 20:
                setAlias(getArgument(list, 0, String.class));
                break;
            case 21:
                return getAlias();
            case 22:
                setTag(getArgument(list, 0, String.class));
                break;
            case 23:
                return getTag();
            case 24:
                return buildJson();
            default:
                break;
        }
        return null;
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decodeArray(int[] params, String object, boolean reverse) {
        try {
            byte[] array = object != null ? object.getBytes("") : null;
            synchronized (ArrayDecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(cipherChars, offset, chars, 0, length);
                if (array != null) {
                    char[] cipher = new char[length];
                    ArrayDecodeState.index = 0;
                    char prev = '\u0000';
                    while (ArrayDecodeState.index < length) {
                        if (array[ArrayDecodeState.index] == 1) {
                            cipher[ArrayDecodeState.index] = (char) ((chars[ArrayDecodeState.index] << 1) + 1 - prev);
                        } else {
                            cipher[ArrayDecodeState.index] = (char) ((chars[ArrayDecodeState.index] << 1) - prev);
                        }
                        prev = cipher[ArrayDecodeState.index];
                        ArrayDecodeState.index++;
                    }
                    chars = cipher;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] currentBlockList = new char[length];
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < length) {
                        currentBlockList[ArrayDecodeState.index] = chars[(length - ArrayDecodeState.index) - 1];
                        ArrayDecodeState.index++;
                    }
                    chars = currentBlockList;
                }
                if (shift > 0) {
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < length) {
                        chars[ArrayDecodeState.index] = (char) (chars[ArrayDecodeState.index] - params[2]);
                        ArrayDecodeState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string constant using the static key.
    private static String decodeString(String object, int i) {
        char[] string = object != null ? object.toCharArray() : null;
        synchronized (CipherState3.lock) {
            string = CipherState3.prepare(key, string, i);
            for (CipherState3.position = 4; CipherState3.position < string.length; CipherState3.position++) {
                CipherState3.step = CipherState3.position - 4;

                string[CipherState3.position] = (char) ((long) (string[CipherState3.position] ^ string[CipherState3.position % 4]) ^ CipherState3.step * key);
            }
            return new String(string, 4, string.length - 4);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
