package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MolocoSdkBridge extends BridgeBase {
    private static int sequence = 0;
    private static int cursor = 1;
    private static long xorLong = 0L;
    private static int xorInt = 0;
    private static char xorKey = '\u11f3';
    private static char gridWidth = '\u0006';
    private static char[] gridAlphabet = {};

    static Object loadMoloco() {
        int i = sequence + 7;
        cursor = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 0:
                getMoloco();
                ((MolocoSdkBridge) null).superHashCode();
                throw null;
            default:
                Object moloco = getMoloco();
                int i2 = cursor + 89;
                sequence = i2 % 128;
                switch (i2 % 2 == 0 ? 8 : 10) {
                    case 8:
                        throw null;
                    default:
                        return moloco;
                }
        }
    }

    static BannerAdShowListener loadShowListener(Banner banner) {
        int i = cursor + 41;
        sequence = i % 128;
        BannerAdShowListener listener = fetchShowListener(banner);
        int i3 = cursor + 87;
        sequence = i3 % 128;
        switch (i3 % 2 == 0 ? 38 : 93) {
            case 93:
                return listener;
            default:
                int i4 = 31 / 0;
                return listener;
        }
    }

    static void storeShowListener(Banner banner, BannerAdShowListener listener) {
        int i = sequence + 87;
        cursor = i % 128;
        setShowListener(banner, listener);
        int i3 = sequence + 117;
        cursor = i3 % 128;
        switch (i3 % 2 != 0 ? 58 : 23) {
            case 58:
                int i4 = 75 / 0;
                return;
            default:
                return;
        }
    }

    public MolocoSdkBridge(String syntax) {
        super(syntax);
    }

    @Override
    public final String getVersion() {
        int i = cursor + 7;
        sequence = i % 128;
        String version;
        try {
            version = HookFactory.getInstance().getRegistry().lookup(BuildConfig.class,
                    streamDecode("", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), "\0\0\0\0",
                            1991789381 - (KeyEvent.getMaxKeyCode() >> 16), "").intern());
        } catch (Throwable th) {
            return null;
        }
        int i3 = sequence + 121;
        cursor = i3 % 128;
        return version;
    }

    @Override
    final Class findClass(String str) {
        char c;
        switch (str.hashCode()) {
            case -1984684559: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(streamDecode("",
                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 49151),
                        "\0\0\0\0", 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "").intern())) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            }
            case -1940439161: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(gridDecode("",
                        17 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (byte) (113 - KeyEvent.getDeadChar(0, 0))).intern())) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            }
            case -1921270373:
                if (str.equals(streamDecode("", (char) (TextUtils.indexOf("", '0', 0, 0) + 1), "\0\0\0\0",
                        TextUtils.getCapsMode("", 0, 0), "").intern())) {
                    int i3 = cursor + 95;
                    sequence = i3 % 128;
                    c = i3 % 2 != 0 ? (char) 65535 : (char) 18;
                    break;
                }
                c = 65535;
                break;
            case -1483746188: {
                char seed = (char) Drawable.resolveOpacity(0, 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(streamDecode("", seed, "\0\0\0\0",
                        1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        "").intern())) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            }
            case -1473265726: {
                int length = 79 - AndroidCharacter.getMirror('0');
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(gridDecode("", length,
                        (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 106))
                        .intern())) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            }
            case -1435839138:
                if (str.equals(streamDecode("", (char) Color.blue(0), "\0\0\0\0",
                        ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern())) {
                    int i4 = sequence + 37;
                    cursor = i4 % 128;
                    c = i4 % 2 == 0 ? (char) 65535 : (char) 8;
                    break;
                }
                c = 65535;
                break;
            case -1413560652:
                if (str.equals(gridDecode("", ExpandableListView.getPackedPositionGroup(0L) + 14,
                        (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 33)).intern())) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case -1323289850:
                if (str.equals(streamDecode("", (char) (47695 - View.resolveSizeAndState(0, 0, 0)), "\0\0\0\0",
                        -1598878112 - Color.alpha(0), "").intern())) {
                    int i5 = cursor + 121;
                    sequence = i5 % 128;
                    c = 17;
                    break;
                }
                c = 65535;
                break;
            case -789262976: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(gridDecode("", 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 62)).intern())) {
                    int i5 = sequence + 65;
                    cursor = i5 % 128;
                    c = 16;
                    break;
                }
                c = 65535;
                break;
            }
            case -671875674:
                if (str.equals(streamDecode("", (char) (Gravity.getAbsoluteGravity(0, 0) + 10159), "\0\0\0\0",
                        TextUtils.getTrimmedLength("") - 1407497253, "").intern())) {
                    int i5 = sequence + 111;
                    cursor = i5 % 128;
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case -556413696: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(gridDecode("",
                        26 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (byte) (105 - android.os.Process.getGidForName(""))).intern())) {
                    c = 10;
                    break;
                }
                c = 65535;
                break;
            }
            case -543102915:
                if (str.equals(streamDecode("", (char) (TextUtils.indexOf("", '0', 0) + 1), "\0\0\0\0",
                        -1 - android.os.Process.getGidForName(""), "").intern())) {
                    int i7 = sequence + 43;
                    cursor = i7 % 128;
                    c = i7 % 2 == 0 ? (char) 65535 : (char) 12;
                    break;
                }
                c = 65535;
                break;
            case -517600968: {
                int length = View.resolveSize(0, 0) + 79;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(gridDecode("", length,
                        (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 104)).intern())) {
                    c = 15;
                    break;
                }
                c = 65535;
                break;
            }
            case -316379660:
                if (str.equals(gridDecode("", 8 - Color.red(0),
                        (byte) (View.combineMeasuredStates(0, 0) + 58)).intern())) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 320151695: {
                int length = 13 - TextUtils.lastIndexOf("", '0', 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(gridDecode("", length,
                        (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 95)).intern())) {
                    c = 9;
                    break;
                }
                c = 65535;
                break;
            }
            case 664452134:
                if (str.equals(streamDecode("", (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        "\0\0\0\0", View.MeasureSpec.getMode(0) - 2025059546, "").intern())) {
                    int i8 = cursor + 11;
                    sequence = i8 % 128;
                    c = i8 % 2 != 0 ? (char) 17 : (char) 19;
                    break;
                }
                c = 65535;
                break;
            case 704479150: {
                float length = PointF.length(0.0F, 0.0F);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(streamDecode("", (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "\0\0\0\0",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, "").intern())) {
                    c = 13;
                    break;
                }
                c = 65535;
                break;
            }
            case 1395486086: {
                float minVolume = AudioTrack.getMinVolume();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(gridDecode("", 13 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 95))
                        .intern())) {
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            }
            case 1928690944:
                if (str.equals(gridDecode("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 20,
                        (byte) (View.getDefaultSize(0, 0) + 64)).intern())) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case 1982491468:
                if (str.equals(streamDecode("", (char) (14343 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        "\0\0\0\0", android.os.Process.myTid() >> 22, "").intern())) {
                    int i9 = cursor + 43;
                    sequence = i9 % 128;
                    c = i9 % 2 != 0 ? (char) 4 : (char) 5;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15:
                return MraidActivity.class;
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler2> getFunctions() {
        Map<String, Handler2> hashMap = new HashMap<>();
        hashMap.put(gridDecode("", View.MeasureSpec.getSize(0) + 20,
                (byte) (View.resolveSize(0, 0) + 103)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return MolocoSdkBridge.loadMoloco();
            }
        });
        hashMap.put(gridDecode("", 22 - MotionEvent.axisFromString(""),
                (byte) (43 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return MolocoSdkBridge.loadShowListener((Banner) list.get(0));
            }
        });
        hashMap.put(gridDecode("", 22 - ExpandableListView.getPackedPositionChild(0L),
                (byte) (Color.alpha(0) + 98)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                MolocoSdkBridge.storeShowListener((Banner) list.get(0), (BannerAdShowListener) list.get(1));
                return null;
            }
        });
        int i = sequence + 23;
        cursor = i % 128;
        return hashMap;
    }

    private static Object getMoloco() {
        int i = cursor + 89;
        sequence = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                return Moloco.INSTANCE;
            default:
                Moloco moloco = Moloco.INSTANCE;
                ((MolocoSdkBridge) null).superHashCode();
                throw null;
        }
    }

    private static BannerAdShowListener fetchShowListener(Banner banner) {
        int i = sequence + 69;
        cursor = i % 128;
        BannerAdShowListener adShowListener = banner.getAdShowListener();
        int i3 = sequence + 61;
        cursor = i3 % 128;
        return adShowListener;
    }

    private static void setShowListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        int i = sequence + 1;
        cursor = i % 128;
        banner.setAdShowListener(bannerAdShowListener);
        int i3 = sequence + 13;
        cursor = i3 % 128;
    }

    // Decodes a string with a four-char rolling state seeded from the given state and key.
    private static String streamDecode(String encoded, char seed, String key, int keyShift, String state) {
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (StreamCipherState.lock) {
            char[] rollingState = stateChars.clone();
            char[] rollingKey = keyChars.clone();
            rollingState[0] = (char) (seed ^ rollingState[0]);
            rollingKey[2] += (char) keyShift;
            int length = encodedChars.length;
            char[] result = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int next = (StreamCipherState.index + 2) % 4;
                int previous = (StreamCipherState.index + 3) % 4;
                StreamCipherState.value = (char) ((rollingState[StreamCipherState.index % 4] * 32718 + rollingKey[next]) % 65535);
                rollingKey[previous] = (char) ((rollingState[previous] * 32718 + rollingKey[next]) / 65535);
                rollingState[previous] = StreamCipherState.value;
                int position = StreamCipherState.index;
                char encodedChar = encodedChars[StreamCipherState.index];
                result[position] = (char) (rollingState[previous] ^ encodedChar ^ xorLong ^ xorInt ^ xorKey);
                StreamCipherState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Decodes a string pairwise through a square character grid.
    private static String gridDecode(String encoded, int length, byte shift) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (GridCipherState.lock) {
            char[] alphabet = gridAlphabet;
            char width = gridWidth;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (encodedChars[length] - shift);
            }
            if (length > 1) {
                GridCipherState.index = 0;
                while (GridCipherState.index < length) {
                    GridCipherState.first = encodedChars[GridCipherState.index];
                    GridCipherState.second = encodedChars[GridCipherState.index + 1];
                    if (GridCipherState.first == GridCipherState.second) {
                        result[GridCipherState.index] = (char) (GridCipherState.first - shift);
                        result[GridCipherState.index + 1] = (char) (GridCipherState.second - shift);
                    } else {
                        GridCipherState.firstRow = GridCipherState.first / width;
                        GridCipherState.firstColumn = GridCipherState.first % width;
                        GridCipherState.secondRow = GridCipherState.second / width;
                        GridCipherState.secondColumn = GridCipherState.second % width;
                        if (GridCipherState.firstColumn == GridCipherState.secondColumn) {
                            GridCipherState.firstRow = (GridCipherState.firstRow + width - 1) % width;
                            GridCipherState.secondRow = (GridCipherState.secondRow + width - 1) % width;
                            int firstPosition = GridCipherState.firstRow * width + GridCipherState.firstColumn;
                            int secondPosition = GridCipherState.secondRow * width + GridCipherState.secondColumn;
                            result[GridCipherState.index] = alphabet[firstPosition];
                            result[GridCipherState.index + 1] = alphabet[secondPosition];
                        } else if (GridCipherState.firstRow == GridCipherState.secondRow) {
                            GridCipherState.firstColumn = (GridCipherState.firstColumn + width - 1) % width;
                            GridCipherState.secondColumn = (GridCipherState.secondColumn + width - 1) % width;
                            int firstPosition = GridCipherState.firstRow * width + GridCipherState.firstColumn;
                            int secondPosition = GridCipherState.secondRow * width + GridCipherState.secondColumn;
                            result[GridCipherState.index] = alphabet[firstPosition];
                            result[GridCipherState.index + 1] = alphabet[secondPosition];
                        } else {
                            int firstPosition = GridCipherState.firstRow * width + GridCipherState.secondColumn;
                            int secondPosition = GridCipherState.secondRow * width + GridCipherState.firstColumn;
                            result[GridCipherState.index] = alphabet[firstPosition];
                            result[GridCipherState.index + 1] = alphabet[secondPosition];
                        }
                    }
                    GridCipherState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
