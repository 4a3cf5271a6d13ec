/*
 * Gives the BridgeBase framework access to the Presage/Ogury ad SDK. resolveClass maps name
 * strings to SDK classes, createHandlers builds a map of three callable handlers, and
 * getSdkVersion and getShortVersion report the SDK version. Every name that is compared, used as a
 * key or looked up by reflection is built at run time by one of two private decoders, from
 * character data and integer keys. Static counters are updated as a side effect across most
 * methods, while each decoder keeps its working state in shared statics guarded by a lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A lookup here can't be changed by editing a literal, because each compared or looked-up string
 * comes from a decoder call. Changing one means changing the decoder arguments, including the
 * platform calls folded into the integer keys.
 */
public final class PresageBridge extends BridgeBase {
    /**
     * Most methods write callCounter and stateCounter as (other counter + constant) % 128, so each
     * stays in 0..127. They are plain statics that are written without synchronization.
     */
    private static int callCounter = 0;
    private static int stateCounter = 1;
    /**
     * Only the low 16 bits of xorKey affect output, because each XOR result in decryptString is
     * cast to char.
     */
    private static long xorKey = 792353447269362345L;
    /**
     * As with xorKey, only the low 16 bits of lookupKey matter, because decryptStringWithKey casts
     * each result to char.
     */
    private static long lookupKey = 4437560584879617831L;
    private static int seedInt = 0;
    private static char seedChar = '\0';

    public PresageBridge(String str) {
        super(str);
    }

    // Maps an encoded class name to the matching Presage/Ogury class.
    @Override
    final Class resolveClass(String str) {
        // Resolution runs in two stages. The first switch narrows by String.hashCode, then
        // confirms with equals against a decoded name and sets an index i. The second switch turns
        // i into a Class. Any input with an unlisted hash, or whose equals check fails, ends with
        // i = -1 and a null return, so callers must handle null.
        int i;
        int i3 = callCounter + 109;
        stateCounter = i3 % 128;
        // The hash case only preselects a candidate. The equals check rejects a different string
        // that happens to share the same hashCode, sending it to -1.
        switch (str.hashCode()) {
            case -2101347995:
                if (str.equals(decryptString("", 3313 + (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    int i5 = stateCounter + 63;
                    callCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        i = 55;
                        break;
                    } else {
                        i = 12;
                        break;
                    }
                }
                i = -1;
                break;
            case -1907784110:
                if (str.equals(decryptString("", 30881 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    i = 9;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -1704786309: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decryptString("", 48869 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1))).intern())) {
                    i = 1;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case -938422005: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decryptStringWithKey("", (char) (-1 - (packedPositionForChild > 0 ? 1 : (packedPositionForChild == 0 ? 0 : -1))), "", 1 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), "").intern())) {
                    int i6 = stateCounter + 51;
                    callCounter = i6 % 128;
                    i = 6;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            case -610604286:
                if (str.equals(decryptStringWithKey("", (char) ((android.os.Process.getThreadPriority(0) + 20) >> 6), "", AndroidCharacter.getMirror('0') - 48, "").intern())) {
                    i = 11;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -126768170:
                if (str.equals(decryptString("", 23761 + Color.blue(0)).intern())) {
                    int i8 = stateCounter + 121;
                    callCounter = i8 % 128;
                    if (i8 % 2 != 0) {
                        i = 0;
                        break;
                    } else {
                        i = 0;
                        break;
                    }
                }
                i = -1;
                break;
            case 76142724:
                if (str.equals(decryptString("", 17203 - View.MeasureSpec.getSize(0)).intern())) {
                    i = 4;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 698887547:
                if (str.equals(decryptString("", 3164 + TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    i = 7;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1067648736:
                if (str.equals(decryptString("", 44352 + ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    i = 8;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1346371759:
                if (str.equals(decryptString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7993).intern())) {
                    int i9 = stateCounter + 119;
                    callCounter = i9 % 128;
                    if (i9 % 2 != 0) {
                        i = 4;
                        break;
                    } else {
                        i = 5;
                        break;
                    }
                }
                i = -1;
                break;
            case 1871097647:
                if (str.equals(decryptStringWithKey("", (char) View.MeasureSpec.makeMeasureSpec(0, 0), "", Drawable.resolveOpacity(0, 0), "").intern())) {
                    i = 3;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 2109755994:
                if (str.equals(decryptString("", 39979 + Color.argb(0, 0, 0, 0)).intern())) {
                    int i10 = stateCounter + 115;
                    callCounter = i10 % 128;
                    if (i10 % 2 != 0) {
                        i = 4;
                        break;
                    } else {
                        i = 2;
                        break;
                    }
                }
                i = -1;
                break;
            case 2128976055: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decryptStringWithKey("", (char) ((zoomControlsTimeout > 0 ? 1 : (zoomControlsTimeout == 0 ? 0 : -1)) - 1), "", -188083907 - TextUtils.getOffsetAfter("", 0), "").intern())) {
                    i = 10;
                    break;
                } else {
                    i = -1;
                    break;
                }
            }
            default:
                i = -1;
                break;
        }
        // Indices 0 and 1 map to the same class, as do 2 and 3, so several accepted names can
        // resolve to one Class.
        switch (i) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                // The fully qualified name is required because the simple name
                // InterstitialActivity already refers to the io.presage.interstitial import.
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                int i11 = callCounter + 65;
                stateCounter = i11 % 128;
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        // Keys are decoded handler names. Because this is a HashMap, a later key that decodes
        // equal to an earlier one would replace that earlier handler.
        HashMap hashMap = new HashMap();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Returns the Presage singleton through getPresageInstance and ignores both the argument
        // list and the call context.
        hashMap.put(decryptStringWithKey("", (char) ((elapsedCpuTime > 0 ? 1 : (elapsedCpuTime == 0 ? 0 : -1)) + 65132), "", Color.argb(0, 0, 0, 0), "").intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return PresageBridge.getPresageInstance();
            }
        });
        hashMap.put(decryptString("", 27823 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Arguments are positional: element 0 must be the PresageInterstitial and element
                // 1 its callback. A shorter list throws IndexOutOfBoundsException, and a wrong
                // type throws ClassCastException, both before anything is bound. Returns null
                // because the binding yields no value.
                PresageBridge.bindInterstitialCallback((PresageInterstitial) list.get(0), (PresageInterstitialCallback) list.get(1));
                return null;
            }
        });
        hashMap.put(decryptStringWithKey("", (char) (ViewConfiguration.getWindowTouchSlop() >> 8), "", (byte) KeyEvent.getModifierMetaStateMask() - 1725439885, "").intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Same positional contract for opt-in video: the ad at index 0 and its callback at
                // index 1, with the same exceptions for a short or mistyped list.
                PresageBridge.bindOptinVideoCallback((PresageOptinVideo) list.get(0), (PresageOptinVideoCallback) list.get(1));
                return null;
            }
        });
        int i2 = callCounter + 31;
        stateCounter = i2 % 128;
        return hashMap;
    }

    @Override
    public final String getShortVersion() {
        // Reduces the full version to its leading segment by splitting on a decoded separator and
        // keeping element 0. A null full version yields null.
        int i2 = callCounter + 75;
        stateCounter = i2 % 128;
        String sdkVersion;
        if (i2 % 2 == 0) {
            sdkVersion = getSdkVersion();
            int i3 = 92 / 0;
            if (sdkVersion != null) {
                int i4 = stateCounter + 15;
                callCounter = i4 % 128;
                // String.split treats the separator as a regular expression. If it never matches,
                // element 0 is the whole version string, so a version without the separator comes
                // back unchanged.
                return sdkVersion.split(decryptString("", 14243 - KeyEvent.normalizeMetaState(0)).intern())[0];
            }
        } else {
            sdkVersion = getSdkVersion();
            if (sdkVersion != null) {
                int i5 = stateCounter + 15;
                callCounter = i5 % 128;
                return sdkVersion.split(decryptString("", 14243 - KeyEvent.normalizeMetaState(0)).intern())[0];
            }
        }
        int i7 = stateCounter + 117;
        callCounter = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 51 / 0;
        }
        return null;
    }

    @Override
    public final String getSdkVersion() {
        // Reflection first: loads a class by decoded name, finds a public no-argument method by
        // decoded name and casts its result to String. invoke(null) works only if that method is
        // static.
        int i2 = callCounter + 51;
        stateCounter = i2 % 128;
        String str;
        try {
            str = (String) Class.forName(decryptString("", 1361 - View.resolveSize(0, 0)).intern()).getMethod(decryptString("", 22469 - (ViewConfiguration.getTapTimeout() >> 16)).intern()).invoke(null);
        } catch (Exception e) {
            // Fall back to the SDK's own version accessor.
            try {
                // This fallback runs after any Exception on the reflective path, such as a missing
                // class or method, an exception thrown inside the invoked method, or a non-String
                // result. A Throwable from this direct call, such as a linkage error, is turned
                // into a null return instead of propagating.
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable th) {
                return null;
            }
        }
        int i4 = stateCounter + 57;
        callCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return str;
    }

    private static Presage getPresageInstance() {
        int i2 = stateCounter + 81;
        callCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return Presage.getInstance();
        }
        // Presage.getInstance() supplies the SDK's shared instance, so every handler call returns
        // that same object rather than a new one.
        Presage presage = Presage.getInstance();
        int i3 = 12 / 0;
        return presage;
    }

    private static void bindInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        int i2 = stateCounter + 23;
        callCounter = i2 % 128;
        // Hands the callback straight to the SDK setter. The counter updates around it don't
        // change what is bound.
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        int i4 = stateCounter + 21;
        callCounter = i4 % 128;
    }

    private static void bindOptinVideoCallback(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        int i2 = callCounter + 57;
        stateCounter = i2 % 128;
        // Hands the callback straight to the SDK's opt-in video setter, the same way as the
        // interstitial binding.
        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
        int i4 = callCounter + 73;
        stateCounter = i4 % 128;
    }

    // XOR-decodes an obfuscated string using the given per-character key.
    private static String decryptString(String str, int i) {
        // The output has exactly one char per input char.
        char[] cArr = str != null ? str.toCharArray() : null;
        // The loop index and key live in static XorState fields, so this lock stops concurrent
        // calls from overwriting each other's position and key mid-loop.
        synchronized (XorState.lock) {
            XorState.key = i;
            char[] cArr2 = new char[cArr.length];
            XorState.index = 0;
            while (XorState.index < cArr.length) {
                // For position k the mask is (k * key) XOR xorKey, cut to 16 bits by the char
                // cast. For example, with key 10, position 0 is masked by xorKey alone and
                // position 3 by 30 XOR xorKey. Applying the same mask twice returns the input
                // char.
                cArr2[XorState.index] = (char) ((cArr[XorState.index] ^ (XorState.index * XorState.key)) ^ xorKey);
                XorState.index++;
            }
            str = new String(cArr2);
        }
        return str;
    }

    // Decodes an obfuscated string with a rolling key derived from the two seed strings.
    private static String decryptStringWithKey(String str, char c, String str2, int i, String str3) {
        // The arguments play different roles. str is the data to transform, and str3 and str2 seed
        // two four-slot state arrays. c is XORed into the first slot of the str3 array, and i is
        // added to the third slot of the str2 array.
        char[] cArr = str3 != null ? str3.toCharArray() : null;
        char[] cArr2 = str2 != null ? str2.toCharArray() : null;
        char[] cArr3 = str != null ? str.toCharArray() : null;
        synchronized (DecodeKeys.lock) {
            // Both seed arrays are read at slots 0 through 3, so each needs at least four chars.
            // The clones take the per-call changes, leaving the arrays built from the seed strings
            // untouched.
            char[] cArr4 = cArr.clone();
            char[] cArr5 = cArr2.clone();
            cArr4[0] = (char) (cArr4[0] ^ c);
            cArr5[2] = (char) (cArr5[2] + i);
            int length = cArr3.length;
            char[] cArr6 = new char[length];
            DecodeKeys.index = 0;
            while (DecodeKeys.index < length) {
                // Each step reads slot k % 4 of cArr4 and slot (k+2) % 4 of cArr5, then writes
                // slot (k+3) % 4 of both. For example, k = 0 reads cArr4[0] and cArr5[2] and
                // writes slot 3, and k = 1 reads cArr4[1] and cArr5[3] and writes slot 0.
                int i2 = (DecodeKeys.index + 2) % 4;
                int i3 = (DecodeKeys.index + 3) % 4;
                DecodeKeys.temp = (char) (((cArr4[DecodeKeys.index % 4] * 32718) + cArr5[i2]) % 65535);
                cArr5[i3] = (char) (((cArr4[i3] * 32718) + cArr5[i2]) / 65535);
                cArr4[i3] = DecodeKeys.temp;
                // The output char XORs the freshly updated state slot with the input char and
                // three static keys. Only the low 16 bits survive the cast.
                cArr6[DecodeKeys.index] = (char) ((((cArr4[i3] ^ cArr3[DecodeKeys.index]) ^ lookupKey) ^ seedInt) ^ seedChar);
                DecodeKeys.index++;
            }
            str = new String(cArr6);
        }
        return str;
    }
}
