package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.Collections;

import org.json.JSONObject;

public final class MediationRevenueReporter {
    static int callCounterA = 0;
    static int callCounterB = 1;
    private static char decodeKeyChar = '\u0006';
    private static char[] decodeTableA = {};
    private static boolean useDirectFlag = true;
    private static boolean useReverseFlag = true;
    private static int decodeOffset = 34;
    private static char[] decodeTableB = {};
    boolean revenueSent;
    final EventDispatcher sdkCallback;

    public MediationRevenueReporter(EventDispatcher sdkCallback) {
        this.sdkCallback = sdkCallback;
        SafeRunnable listener = new SafeRunnable() {
            @Override
            public final void safeRun() {
                if (revenueSent) {
                    revenueSent = false;
                }
            }
        };
        SessionTracker.getInstance().addListener(listener);
    }

    public final void reportRevenue(ISAdQualityCustomMediationRevenue revenue) {
        int i1 = callCounterA + 45;
        callCounterB = i1 % 128;
        switch (i1 % 2 == 0 ? 1 : 43) {
            case 43:
                if (validateRevenue(revenue)) {
                    break;
                }
                return;
            default:
                {
                    boolean z = validateRevenue(revenue);
                    try {
                        int i2 = 49 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (z) {
                        break;
                    }
                    return;
                }
        }
        MediationRevenueReporter reporter = this;
        ThreadUtils.runOn(new SafeRunnable() {
            private static int innerCounterA = 0;
            private static int innerCounterB = 1;
            private static long decodeMaskLong = 0L;
            private static int decodeMaskInt = -1881073527;
            private static char decodeMaskChar = '\0';

            @Override
            public final void safeRun() {
                int i5 = innerCounterA + 49;
                innerCounterB = i5 % 128;
                reporter.sdkCallback
                        .dispatchEvent(decodeMixed("",
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "",
                        View.MeasureSpec.makeMeasureSpec(0, 0) - 1418129141, "").intern(),
                        Collections.singletonList(buildRevenueJson(revenue)));
                reporter.revenueSent = true;
                int i7 = innerCounterA + 63;
                innerCounterB = i7 % 128;
            }

            // Decodes an obfuscated string with a rolling four-char state
            private static String decodeMixed(String input, char seed, String keyText, int keyShift, String stateText) {
                char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
                char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
                char[] data = (char[]) (input != null ? input.toCharArray() : input);
                String result;
                synchronized (MixCipherState.lock) {
                    char[] stateCopy = (char[]) state.clone();
                    char[] keyCopy = (char[]) key.clone();
                    stateCopy[0] = (char) (seed ^ stateCopy[0]);
                    keyCopy[2] += (char) keyShift;
                    int length = data.length;
                    char[] output = new char[length];
                    MixCipherState.index = 0;
                    while (MixCipherState.index < length) {
                        int i1 = (MixCipherState.index + 2) % 4;
                        int i2 = (MixCipherState.index + 3) % 4;
                        MixCipherState.current = (char) ((stateCopy[MixCipherState.index % 4] * 32718 + keyCopy[i1]) % 65535);
                        keyCopy[i2] = (char) ((stateCopy[i2] * 32718 + keyCopy[i1]) / 65535);
                        stateCopy[i2] = MixCipherState.current;
                        int i3 = MixCipherState.index;
                        char current = data[MixCipherState.index];
                        output[i3] = (char) (int) (stateCopy[i2] ^ current ^ decodeMaskLong ^ decodeMaskInt ^ decodeMaskChar);
                        MixCipherState.index++;
                    }
                    result = new String(output);
                }
                return result;
            }
        }, AdQualityConfig.getInstance().getBackgroundHandler());
        int i2 = callCounterB + 7;
        callCounterA = i2 % 128;
    }

    private boolean validateRevenue(ISAdQualityCustomMediationRevenue revenue) {
        int i1 = callCounterB + 33;
        callCounterA = i1 % 128;
        if (revenue != null) {
            switch (revenue.getRevenue() < 0.0 ? 0 : 1) {
                case 0:
                    {
                        int i3 = callCounterA + 23;
                        callCounterB = i3 % 128;
                        SdkLogger.logError(decodePairs("",
                                32 - KeyEvent.normalizeMetaState(0), (byte) ((android.os.Process.myPid() >> 22) + 100))
                                .intern(),
                                decodeReversed(null, TextUtils.getCapsMode("", 0, 0) + 127, null,
                                "")
                                .intern());
                        return false;
                    }
                default:
                    switch (!hasNetworkName(revenue.getMediationNetwork()) ? 1 : 0) {
                        case 1:
                            {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float length = PointF.length(0.0F, 0.0F);
                                SdkLogger.logError(decodePairs("",
                                        33 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (byte) (100 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))).intern(),
                                        decodePairs("",
                                        62 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (byte) (85 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern());
                                return false;
                            }
                        default:
                            switch (!isSupportedAdType(revenue.getAdType()) ? 71 : 83) {
                                case 71:
                                    {
                                        int i3 = 31 - TextUtils.lastIndexOf("", '0', 0);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        SdkLogger.logError(decodePairs("",
                                                i3,
                                                (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                                + 100)).intern(),
                                                decodePairs("",
                                                TextUtils.indexOf("", "", 0, 0) + 108,
                                                (byte) (18 - View.MeasureSpec.getMode(0))).intern());
                                        return false;
                                    }
                                default:
                                    return true;
                            }
                    }
            }
        }
        return false;
    }

    private static boolean hasNetworkName(ISAdQualityMediationNetwork network) {
        int i1 = callCounterA + 11;
        callCounterB = i1 % 128;
        switch (network != null ? 89 : 28) {
            case 89:
                switch (!TextUtils.isEmpty(getNetworkName(network)) ? 1 : 0) {
                    case 0:
                        return false;
                    default:
                        {
                            int i3 = callCounterB + 107;
                            callCounterA = i3 % 128;
                            return true;
                        }
                }
            default:
                break;
        }
        return false;
    }

    private static boolean isSupportedAdType(ISAdQualityAdType type) {
        int i1 = callCounterB + 99;
        callCounterA = i1 % 128;
        ISAdQualityAdType interstitialType = ISAdQualityAdType.INTERSTITIAL;
        int i3 = 0;
        if (type != interstitialType && type != ISAdQualityAdType.VIDEO) {
            int i4 = callCounterB + 113;
            callCounterA = i4 % 128;
            switch (i4 % 2 != 0 ? 89 : 54) {
                case 89:
                    {
                        ISAdQualityAdType rewardedType = ISAdQualityAdType.REWARDED_VIDEO;
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                default:
                    if (type != ISAdQualityAdType.REWARDED_VIDEO) {
                        int i5 = callCounterB + 67;
                        callCounterA = i5 % 128;
                        if (i5 % 2 == 0) {
                            switch (type == ISAdQualityAdType.REWARDED ? 3 : 22) {
                                case 22:
                                    return false;
                                default:
                                    break;
                            }
                            break;
                        }
                        ISAdQualityAdType rewardedType = ISAdQualityAdType.REWARDED;
                        try {
                            ((MediationRevenueReporter) null).superHashCode();
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
            }
        }
        int i4 = callCounterB + 51;
        callCounterA = i4 % 128;
        switch (i4 % 2 != 0 ? 1 : i3) {
            case 0:
                return true;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        RevenueDataBuilder builder = new RevenueDataBuilder();
        builder.setCustomMediation(true);
        builder.setRevenue(Double.valueOf(revenue.getRevenue()));
        builder.setMediationNetwork(getNetworkName(revenue.getMediationNetwork()));
        builder.setPlacement(revenue.getPlacement());
        JSONObject object = builder.build();
        int i1 = callCounterB + 115;
        callCounterA = i1 % 128;
        switch (i1 % 2 != 0 ? 41 : 66) {
            case 41:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return object;
        }
    }

    private static String getNetworkName(ISAdQualityMediationNetwork network) {
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            return decodeReversed(null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null,
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            int i1 = 7 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            float length = PointF.length(0.0F, 0.0F);
            return decodePairs("", i1,
                    (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 54)).intern();
        }
        ISAdQualityMediationNetwork heliumNetwork = ISAdQualityMediationNetwork.HELIUM;
        int i1 = 1;
        switch (network == heliumNetwork ? 1 : 0) {
            case 1:
                return decodeReversed(null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null,
                        "").intern();
            default:
                switch (network == ISAdQualityMediationNetwork.LEVEL_PLAY ? 0 : 1) {
                    case 1:
                        if (network == ISAdQualityMediationNetwork.MAX) {
                            return decodePairs("",
                                    ExpandableListView.getPackedPositionGroup(0L) + 8,
                                    (byte) (20 - View.combineMeasuredStates(0, 0))).intern();
                        }
                        switch (network == ISAdQualityMediationNetwork.UNITY ? 0 : i1) {
                            case 1:
                                if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
                                    int i2 = callCounterB + 9;
                                    callCounterA = i2 % 128;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    String s = decodeReversed(null,
                                            127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            null,
                                            "")
                                            .intern();
                                    int i4 = callCounterA + 7;
                                    callCounterB = i4 % 128;
                                    return s;
                                }
                                if (network == ISAdQualityMediationNetwork.OTHER) {
                                    int i2 = 4 - android.os.Process.getGidForName("");
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    return decodePairs("", i2,
                                            (byte) ((packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1) + 100)).intern();
                                }
                                return "";
                            default:
                                {
                                    int i2 = TextUtils.getCapsMode("", 0, 0) + 8;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    return decodePairs("", i2,
                                            (byte) (35 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                            .intern();
                                }
                        }
                    default:
                        {
                            String s = decodeReversed(null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null,
                                    "").intern();
                            int i2 = callCounterB + 13;
                            callCounterA = i2 % 128;
                            return s;
                        }
                }
        }
    }

    // Decodes an obfuscated string pair by pair through a square lookup table
    private static String decodePairs(String input, int length, byte shift) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (CipherState2.lock) {
            char[] table = decodeTableA;
            char key = decodeKeyChar;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < length) {
                    CipherState2.first = chars[CipherState2.index];
                    CipherState2.second = chars[CipherState2.index + 1];
                    if (CipherState2.first == CipherState2.second) {
                        output[CipherState2.index] = (char) (CipherState2.first - shift);
                        output[CipherState2.index + 1] = (char) (CipherState2.second - shift);
                    } else {
                        CipherState2.firstRow = CipherState2.first / key;
                        CipherState2.firstCol = CipherState2.first % key;
                        CipherState2.secondRow = CipherState2.second / key;
                        CipherState2.secondCol = CipherState2.second % key;
                        if (CipherState2.firstCol == CipherState2.secondCol) {
                            CipherState2.firstRow = (CipherState2.firstRow + key - 1) % key;
                            CipherState2.secondRow = (CipherState2.secondRow + key - 1) % key;
                            int i1 = CipherState2.firstRow * key + CipherState2.firstCol;
                            int i2 = CipherState2.secondRow * key + CipherState2.secondCol;
                            output[CipherState2.index] = table[i1];
                            output[CipherState2.index + 1] = table[i2];
                        } else if (CipherState2.firstRow == CipherState2.secondRow) {
                            CipherState2.firstCol = (CipherState2.firstCol + key - 1) % key;
                            CipherState2.secondCol = (CipherState2.secondCol + key - 1) % key;
                            int i1 = CipherState2.firstRow * key + CipherState2.firstCol;
                            int i2 = CipherState2.secondRow * key + CipherState2.secondCol;
                            output[CipherState2.index] = table[i1];
                            output[CipherState2.index + 1] = table[i2];
                        } else {
                            int i1 = CipherState2.firstRow * key + CipherState2.secondCol;
                            int i2 = CipherState2.secondRow * key + CipherState2.firstCol;
                            output[CipherState2.index] = table[i1];
                            output[CipherState2.index + 1] = table[i2];
                        }
                    }
                    CipherState2.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes an obfuscated string by reading its codes in reverse through a lookup table
    private static String decodeReversed(String text, int offset, int[] codes, String byteText) {
        try {
            byte[] bytes = (byte[]) (byteText != null ? byteText.getBytes("") : byteText);
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            String result;
            synchronized (DecodeState2.lock) {
                char[] table = decodeTableB;
                int shift = decodeOffset;
                if (useReverseFlag) {
                    char[] output = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        output[DecodeState2.index] = (char) (table[bytes[DecodeState2.length - 1 - DecodeState2.index] + offset] - shift);
                        DecodeState2.index++;
                    }
                    return new String(output);
                }
                if (useDirectFlag) {
                    char[] output = new char[DecodeState2.length = chars.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        output[DecodeState2.index] = (char) (table[chars[DecodeState2.length - 1 - DecodeState2.index] - offset] - shift);
                        DecodeState2.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[DecodeState2.length = codes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    output[DecodeState2.index] = (char) (table[codes[DecodeState2.length - 1 - DecodeState2.index] - offset] - shift);
                    DecodeState2.index++;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
