/*
 * Groups two AdQualityAdapter subclasses for the SDKs whose entry classes are MBridgeSDK and
 * MIntegralSDK. Each returns a name, a target class, a version and a provider from
 * MBridgeProviders that it builds with the decoded version. MBridgeDecoder decodes text by XORing
 * a prepared buffer with a key stream; MIntegralDecoder shifts, rotates and reverses characters.
 * Each nested class keeps its own flowSeed and flowStep counters, advanced modulo 128, and their
 * parity picks the decode arguments. The outer class stores no state.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;

public final class SdkDecoders {

    public SdkDecoders() {
    }

    public SdkDecoders(Context context) {
        // Dereferences context, so a null argument throws NullPointerException; the result is not
        // kept.
        context.getApplicationContext();
    }

    public static final class MBridgeDecoder extends AdQualityAdapter {
        private static int flowSeed = 0;
        private static int flowStep = 1;
        /**
         * Stream key: passed to XorStreamState.prepare and multiplied by each character's offset
         * inside decode.
         */
        private static long key = 3189224698054276520L;

        @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
        public final String getName() {
            int i = flowStep + 89;
            flowSeed = i % 128;
            // makeMeasureSpec(1, 0) packs size 1 with mode UNSPECIFIED, so an odd sum passes
            // length 1 and an even sum length 0.
            int i2 = (i % 2 != 0 ? '\r' : (char) 2) != 2 ? View.MeasureSpec.makeMeasureSpec(1, 0) : View.MeasureSpec.makeMeasureSpec(0, 0);
            return decode("", i2).intern();
        }

        @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
        public final Class getTargetClass() {
            int i = flowStep + 11;
            flowSeed = i % 128;
            if (i % 2 != 0) {
                int i2 = 3 / 0;
            }
            return MBridgeSDK.class;
        }

        @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
        public final BridgeBase createProvider() {
            MBridgeProviders.MBridgeProvider mBridgeProvider = new MBridgeProviders.MBridgeProvider(getVersion());
            int i = flowStep + 71;
            flowSeed = i % 128;
            return mBridgeProvider;
        }

        @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
        public final String getVersion() {
            int i;
            int i2 = flowSeed + 21;
            flowStep = i2 % 128;
            if (i2 % 2 == 0) {
                i = 1;
            } else {
                i = 0;
            }
            // The length argument comes from KeyEvent.getDeadChar, called with both arguments set
            // from the parity.
            return decode("", KeyEvent.getDeadChar(i, i)).intern();
        }

        // XORs the prepared characters with a key stream; the first four characters are the seed.
        private static String decode(String str, int i) {
            char[] cArr;
            char[] charArray = str != null ? str.toCharArray() : null;
            synchronized (XorStreamState.lock) {
                // The loop below XORs every later char with one of the first four chars of this
                // buffer and copies out only the chars after them.
                char[] prepare = XorStreamState.prepare(key, charArray, i);
                XorStreamState.index = 4;
                while (XorStreamState.index < prepare.length) {
                    XorStreamState.temp = XorStreamState.index - 4;
                    // Each char from index 4 on is XORed with prepare[index % 4] and with the low
                    // 16 bits of key times (index - 4); index 5 uses prepare[1] and key * 1.
                    prepare[XorStreamState.index] = (char) (prepare[XorStreamState.index] ^ prepare[XorStreamState.index % 4] ^ (key * XorStreamState.temp));
                    XorStreamState.index++;
                }
                // The output is four chars shorter than the buffer, so prepare must return at
                // least four chars.
                cArr = new char[prepare.length - 4];
                System.arraycopy(prepare, 4, cArr, 0, cArr.length);
            }
            return new String(cArr);
        }
    }

    public static final class MIntegralDecoder extends AdQualityAdapter {
        private static int flowStep = 1;
        private static int flowSeed = 0;
        /**
         * Constant subtracted from every char after the per-call offset has been added.
         */
        private static int keyMIntegral = 66;

        @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
        public final String getName() {
            int i = flowSeed + 113;
            flowStep = i % 128;
            // decode arguments in order: source, output length, reverse flag, rotation count and
            // additive offset.
            String decode = decode("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31, true, TextUtils.indexOf("", "") + 2, TextUtils.indexOf("", '0', 0) + 163).intern();
            int i3 = flowStep + 75;
            flowSeed = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 28 / 0;
            }
            return decode;
        }

        @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
        public final Class getTargetClass() {
            int i = flowStep + 73;
            flowSeed = i % 128;
            int i2 = flowSeed + 65;
            flowStep = i2 % 128;
            return MIntegralSDK.class;
        }

        @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
        public final BridgeBase createProvider() {
            MBridgeProviders.MIntegralProvider mIntegralProvider = new MBridgeProviders.MIntegralProvider(getVersion());
            int i = flowSeed + 101;
            flowStep = i % 128;
            if (i % 2 == 0) {
                ((MIntegralDecoder) null).superHashCode();
                throw null;
            }
            return mIntegralProvider;
        }

        @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
        public final String getVersion() {
            String decode;
            int i = flowSeed + 105;
            flowStep = i % 128;
            if (i % 2 == 0) {
                // The branches differ in length, reverse flag, rotation and offset, so each parity
                // gives a different decode.
                decode = decode("", 12 >>> TextUtils.getTrimmedLength(""), false, 56 - TextUtils.getOffsetBefore("", 1), Color.blue(0) * 22603);
            } else {
                decode = decode("", TextUtils.getTrimmedLength("") + 9, true, TextUtils.getOffsetBefore("", 0) + 6, 173 - Color.blue(0));
            }
            String intern = decode.intern();
            int i2 = flowSeed + 71;
            flowStep = i2 % 128;
            return intern;
        }

        // Shifts each character, then optionally rotates and reverses the result.
        private static String decode(String str, int i, boolean z, int i2, int i3) {
            char[] cArr;
            char[] charArray = str != null ? str.toCharArray() : null;
            synchronized (DecodeState.lock) {
                // Each char becomes source + i3 - keyMIntegral, cut to 16 bits; with i3 = 173 and
                // keyMIntegral = 66, the value 65 becomes 172.
                cArr = new char[i];
                DecodeState.index = 0;
                while (DecodeState.index < i) {
                    DecodeState.current = charArray[DecodeState.index];
                    cArr[DecodeState.index] = (char) ((char) (DecodeState.current + i3) - keyMIntegral);
                    DecodeState.index++;
                }
                // Left rotation: the first i2 chars move to the end; i2 must not exceed i, or the
                // copy lengths go negative.
                if (i2 > 0) {
                    DecodeState.shift = i2;
                    char[] cArr2 = new char[i];
                    System.arraycopy(cArr, 0, cArr2, 0, i);
                    System.arraycopy(cArr2, 0, cArr, i - DecodeState.shift, DecodeState.shift);
                    System.arraycopy(cArr2, DecodeState.shift, cArr, 0, i - DecodeState.shift);
                }
                // The reversal runs after the rotation, so the first char of the rotated text ends
                // up last.
                if (z) {
                    char[] cArr3 = new char[i];
                    DecodeState.index = 0;
                    while (true) {
                        if (DecodeState.index < i) {
                            cArr3[DecodeState.index] = cArr[(i - DecodeState.index) - 1];
                            DecodeState.index++;
                        } else {
                            cArr = cArr3;
                            break;
                        }
                    }
                }
            }
            return new String(cArr);
        }

        /**
         * Returns the hashCode inherited from the superclass.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
