/*
 * Bridges the Maio ads SDK into the shared BridgeBase machinery. It reports Maio's SDK version,
 * maps class-name strings to a fixed set of Maio classes, and exposes one named handler that
 * installs a Maio listener. A caller looks up classes through resolveClass and invokes behavior
 * through the handler map returned by getMappings. That handler casts its first argument and
 * passes it through applyListener to registerListener, which hands it to
 * MaioAds.setMaioAdsListener. The static counters flowState and flowSeed are shared by all
 * methods, and each update leaves them in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends BridgeBase {
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Mixed into every character in decode together with the per-call key, so changing it changes
     * every name resolveClass and getMappings compare against.
     */
    private static long xorKey = -494605247435270810L;

    /**
     * Static entry point used by the getMappings handler; it delegates to registerListener and
     * updates the shared counters around that call.
     */
    static void applyListener(MaioAdsListenerInterface listener) {
        int next = flowSeed + 119;
        flowState = next % 128;
        boolean odd = next % 2 != 0;
        registerListener(listener);
        if (odd) {
            ((MaioAdapter) null).baseHashCode();
            throw null;
        }
        int step = flowState + 21;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int failure = 74 / 0;
        }
    }

    public MaioAdapter(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        int next = flowSeed + 27;
        flowState = next % 128;
        // Delegates straight to the Maio SDK, so the reported version always matches the linked
        // Maio library.
        String sdkVersion = MaioAds.getSdkVersion();
        int step = flowState + 101;
        flowSeed = step % 128;
        return sdkVersion;
    }

    /**
     * Two-stage lookup: the first switch filters by String.hashCode and confirms with equals
     * against a decoded name, giving a slot from 0 to 7 or -1, and the second switch maps that
     * slot to a class. The equals check matters because a different name with the same hash still
     * falls to -1 instead of a wrong class.
     */
    @Override
    final Class resolveClass(String name) {
        int i;
        switch (name.hashCode()) {
            case -1799290762:
                if (name.equals(decode("", 23052 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case -1455130644:
                if (name.equals(decode("", (ViewConfiguration.getLongPressTimeout() >> 16) + 19319).intern())) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case -1303622385: {
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decode("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 46219).intern())) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            }
            case -1069735125:
                if (name.equals(decode("", 13093 - TextUtils.indexOf("", "", 0)).intern())) {
                    int next = flowState + 111;
                    flowSeed = next % 128;
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case -278703286:
                if (name.equals(decode("", (KeyEvent.getMaxKeyCode() >> 16) + 11047).intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case 357386522: {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decode("", 13553 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    int next = flowSeed + 87;
                    flowState = next % 128;
                    i = 3;
                    break;
                }
                i = -1;
                break;
            }
            case 1819361677: {
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decode("", 44729 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    int next = flowSeed + 103;
                    flowState = next % 128;
                    i = 1;
                    break;
                }
                i = -1;
                break;
            }
            case 1914325723:
                if (name.equals(decode("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 35897).intern())) {
                    int next = flowSeed + 27;
                    flowState = next % 128;
                    i = 4;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        // Slots 1 and 2 share one class and slots 3 and 4 share another, so two distinct names
        // resolve to each of those activities.
        switch (i) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            // Reached for slot -1, meaning an unknown name or a hash match whose equals check
            // failed; callers must handle null.
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> getMappings() {
        Map<String, BridgeBase.Handler2> hashMap = new HashMap<>();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decode("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 30803).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Expects args to hold at least one element, the first being a
                // MaioAdsListenerInterface. An empty list throws IndexOutOfBoundsException, and a
                // wrong type throws ClassCastException. Returns null because setting a listener
                // yields no value.
                MaioAdapter.applyListener((MaioAdsListenerInterface) args.get(0));
                return null;
            }
        });
        int next = flowState + 111;
        flowSeed = next % 128;
        return hashMap;
    }

    /**
     * Hands the listener to Maio's static setter after the shared counter update.
     */
    private static void registerListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int next = flowSeed + 5;
        flowState = next % 128;
        boolean odd = next % 2 != 0;
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        if (odd) {
            throw null;
        }
    }

    // XORs each char with a position-dependent key and the class key
    private static String decode(String encoded, int key) {
        // A null argument leaves input null, so input.length below throws NullPointerException.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index and key live in shared XorState fields, so the lock keeps concurrent
        // decodes from overwriting each other's loop state.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] output = new char[input.length];
            XorState.index = 0;
            while (XorState.index < input.length) {
                // Each output char is input ^ (index * key) ^ xorKey, truncated to 16 bits. For
                // index 0 the middle term is zero, so the first char is XORed only with xorKey's
                // low 16 bits.
                output[XorState.index] = (char) (int) (input[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                XorState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
