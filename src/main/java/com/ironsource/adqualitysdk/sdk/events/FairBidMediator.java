/*
 * Lets a bridge base class reach FairBid SDK types and data by string key. resolveClass turns a
 * name into a Class in three steps: it switches on the name's hash code, confirms the match with
 * equals against a decoded key string, and maps the resulting id to a class literal.
 * createHandlers builds a HashMap from decoded keys to Handler2 instances, and each handler casts
 * its first argument and forwards it to one private static accessor. Two static int counters are
 * read and rewritten by most methods, so the branch a method takes depends on the order of earlier
 * calls across the class.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes FairBid SDK classes and accessors to the bridge under encoded keys.
 */
public final class FairBidMediator extends BridgeBase {

  // Flow counters that drive the branch checks spread through this class.
  private static int counterA = 0;
  private static int counterB = 1;
  /**
   * Mask applied per position by decryptStringH, multiplied by the position minus four.
   */
  private static long keyLong = -7017710411839432555L;
  /**
   * Mask applied to every character by decryptStringF, together with the per-position product.
   */
  private static long keyLongB = 6795495270814316623L;

  // Decodes a string by XOR with the position times the key and keyLongB.
  private static String decryptStringF(String data, int key) {
    // A null input gives a null array, and the chars.length read below then throws
    // NullPointerException inside the lock.
    char[] chars = data != null ? data.toCharArray() : null;
    // XorState keeps the key and loop index in shared fields, so the lock serializes callers;
    // without it, two threads would overwrite each other's index mid-loop.
    synchronized (XorState.lock) {
      XorState.key = key;
      char[] result = new char[chars.length];
      XorState.index = 0;
      // Each character is XORed with index times key and with keyLongB, and the cast keeps the low
      // 16 bits; at index 2 with key 3, the product part of the mask is 6.
      for (; XorState.index < chars.length; ++XorState.index) {
        result[XorState.index] =
            (char) (chars[XorState.index] ^ XorState.index * XorState.key ^ keyLongB);
      }
       // The output has exactly the input's length, so an empty input yields an empty string.
       return new String(result, 0, result.length);
    }

  }

 // Decodes a string whose first four characters carry the key mask.
 private static String decryptStringH(String in, int key) {
      char[] data = in != null ? in.toCharArray() : null;
      synchronized (CipherState.lock) {
        // The first pass is delegated to CipherState.decode with keyLong and the caller's key; the
        // loop below then refines that output under the same lock, because CipherState's index and
        // temp fields are shared.
        char[] result = CipherState.decode(keyLong, data, key);
        // The loop starts at 4 because the first four characters act as a rotating mask: character
        // i is XORed with character i % 4 and with (i - 4) times keyLong, so i = 6 uses result[2]
        // and 2 * keyLong.
        for (CipherState.index = 4; CipherState.index < result.length; ++CipherState.index) {
          CipherState.temp = CipherState.index - 4;
          result[CipherState.index] = (char) (result[CipherState.index] ^ result[CipherState.index % 4] ^ (CipherState.temp) * keyLong);
        }
        // The four mask characters are dropped, so the string is four shorter than the decoded
        // array; an array shorter than four makes this constructor throw an index exception.
        return new String(result, 4, result.length - 4);
      }
   }

  public FairBidMediator(String framework) {
    // The framework value is passed unchanged to BridgeBase.
    super(framework);
  }

  @Override
  public final Class resolveClass(String name) {
        // -1 means no key matched; it falls through the second switch to the default and returns
        // null.
        int id = -1;
        // The hash code only narrows the candidates; the equals check confirms them, so a
        // different name that shares a hash leaves id at -1. A null name throws
        // NullPointerException here.
        switch (name.hashCode()) {
            case -2041833493:
                // Each key argument comes from a platform call whose result is fixed for these
                // constant inputs; Color.blue(0) is 0, so the key here is 1.
                if (name.equals(decryptStringH("", 1 - Color.blue(0)).intern())) {
                    // With counterB at 1, step is 100, which is even, so id becomes 16
                    // (AdapterPool) and counterA becomes 100; an odd step gives 43, which has no
                    // class case and yields null.
                    int step = counterB + 99;
                    counterA = step % 128;
                    id = step % 2 != 0 ? 43 : 16;
                    break;
                }
                break;
            case -1598046662:
                if (name.equals(decryptStringH("", (1 + TextUtils.indexOf("", "", 0))).intern())) {
                    int step = counterB + 25;
                    counterA = step % 128;
                    // Odd steps pick 3 (FairBid.AdsConfig); even steps pick 4 (MediationConfig).
                    id = step % 2 != 0 ? 3 : 4;
                    break;
                }
                break;
            case -1115843213:
                if (name.equals(decryptStringH("", 1 - (Process.myTid() >> 22)).intern())) {
                    id = 9;
                    break;
                }
                break;
            case -847426041:
                if (name.equals(decryptStringF("", 9049 - KeyEvent.keyCodeFromString(""))
                    .intern())) {
                    id = 17;
                    break;
                }
                break;
            case -498060603: {
                // The sign of the elapsed CPU time (-1, 0 or 1) is added to 65052 to form the key.
                long elapsedCpuTime = Process.getElapsedCpuTime();
                if (name.equals(
                    decryptStringF("",
                        ((elapsedCpuTime < 0L) ? -1
                            : ((elapsedCpuTime == 0L) ? 0 : 1)) + 65052).intern())) {
                      int step = counterA + 109;
                      counterB = step % 128;
                      // An even step picks 100, which has no class case and returns null; an odd
                      // step picks 6 (Placement).
                      id = step % 2 == 0 ? 100 : 6;
                    break;
                }
                break;
            }
            case -368841467:
                if (name.equals(
                    decryptStringF("", 42257 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    id = 14;
                    break;
                }
                break;
            case -174936018:
                if (name.equals(
                    decryptStringH("", 1 + (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                      // counterB is updated, but id is 12 whatever the parity.
                      int step = counterA + 9;
                      counterB = step % 128;
                      id = 12;
                    break;
                }
                break;
            case 99044255: {
                // The key is 1 minus the sign of this packed position.
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decryptStringH("",
                    1 - ((packedPosition < 0L) ? -1
                            : ((packedPosition == 0L) ? 0 : 1)))
                    .intern())) {
                    id = 11;
                    break;
                }
                break;
            }
            case 438795617:
                if (name.equals(
                    decryptStringF("", 64748 + TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    id = 15;
                    break;
                }
                break;
            case 578208537:
                if (name.equals(
                    decryptStringH("", (1 - (ViewConfiguration.getScrollBarSize() >> 8)))
                        .intern())) {
                    id = 0;
                    break;
                }
                break;
            case 769047372:
                if (name.equals(
                    decryptStringF("", 38327 - (ViewConfiguration.getJumpTapTimeout() >> 16))
                        .intern())) {
                    id = 10;
                    break;
                }
                break;
            case 806552769:
                if (name.equals(decryptStringH("", -Process.getGidForName("")).intern())) {
                      // counterB is written twice, so only (counterA + 31) % 128 persists; id is
                      // 13 on both paths.
                      int step = counterA + 1;
                      counterB = step % 128;
                      int nextStep = counterA + 31;
                      counterB = nextStep % 128;
                      if (nextStep % 2 == 0) {
                          int quotient = 3 / 4;
                      }
                      id = 13;
                    break;
                }
                break;
            case 1062384924:
                if (name.equals(decryptStringH("", 1 - TextUtils.indexOf("", "")).intern())) {
                    id = 5;
                    break;
                }
                break;
            case 1212533506:
                if (name.equals(
                    decryptStringF("", 26237 + (ViewConfiguration.getScrollBarSize() >> 8))
                        .intern())) {
                      int step = counterB + 51;
                      counterA = step % 128;
                      // Parity selects between the two listener interfaces: 7 for
                      // InterstitialListener, 8 for RewardedListener.
                      id = step % 2 != 0 ? 7 : 8;
                    break;
                }
                break;
            case 1297340448:
                if (name.equals(
                    decryptStringH("", View.getDefaultSize(0, 0) + 1).intern())) {
                      int step = counterB + 65;
                      counterA = step % 128;
                      // An odd step gives 65, which has no class case, so the call returns null;
                      // an even step gives 7.
                      id = step % 2 != 0 ? 65 : 7;
                    break;
                }
                break;
            case 1775008410: {
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(
                    decryptStringH("", ((length > 0.0F) ? 1 : ((length == 0.0F) ? 0 : -1)) + 1)
                        .intern())) {
                    id = 18;
                    break;
                }
                break;
            }
            case 1884304309:
                if (name.equals(
                    decryptStringF("", 33636 - (MotionEvent.axisFromString(""))).intern())) {
                    id = 1;
                    break;
                }
                break;
            case 1955869213: {
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decryptStringH("",
                    ((actionKeyTimeout < 0L) ? -1
                        : ((actionKeyTimeout == 0L) ? 0 : 1)))
                    .intern())) {
                      int step = counterB + 69;
                      counterA = step % 128;
                      // Odd steps select 4 (MediationConfig); even steps select 2
                      // (Constants.AdType).
                      id = step % 2 != 0 ? 4 : 2;
                    break;
                }
                break;
            }
            case 1969669106:
                if (name.equals(
                    decryptStringF("",
                        (24659 + ExpandableListView.getPackedPositionType(0L))).intern())) {
                    int step = counterB + 63;
                    counterA = step % 128;
                    // Odd steps select 2 (Constants.AdType); even steps select 3
                    // (FairBid.AdsConfig).
                    id = step % 2 != 0 ? 2 : 3;
                    break;
                }
                break;
            default:
                break;
        }

        // Only ids 0 through 18 have a class; -1, 43, 65 and 100 reach the default and return
        // null.
        switch (id) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
  }

  @Override
  public final String getSdkVersion() {
        int temp = (2) % (2);
        // The parity of counterB + 53 chooses between two key expressions for the static field
        // name that is read.
        int step = counterB + 53;
        counterA = step % 128;
        String FairBidSdkVersion;
        try {
            if (step % 2 != 0) {
                // getDeclaredField plus get(null) reads a static field of FairBid, and the cast
                // requires the value to be a String.
                FairBidSdkVersion =
                    ((String) FairBid.class.getDeclaredField(decryptStringF("",
                        16842065 >>> (Color.rgb(1, 1, 0))).intern()).get(null));
            } else {
                FairBidSdkVersion =
                    ((String) FairBid.class.getDeclaredField(decryptStringF("",
                        16842065 + (Color.rgb(0, 0, 0))).intern()).get(null));
            }
        } catch (Exception e) {
            // Fall back to reading the field through the SDK's reflection helper.
            try {
                // The second attempt reads a static string through the SdkContext reflection
                // helper under another key; if that also throws, the method returns null.
                return SdkContext.getInstance().getReflection().getStaticString(FairBid.class,
                    decryptStringH("", -TextUtils.indexOf("", '0', 0, 0)).intern());
            } catch (Exception ignored) {
                return null;
            }
        }
        // After a successful read, the parity of counterB + 103 decides between throwing
        // ArithmeticException and returning the version.
        int nextStep = counterB + 103;
        counterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return FairBidSdkVersion;
  }

  @Override
  final Map<String, Handler2> createHandlers() {
        int temp = (2) % (2);
        // Each put is keyed by a decoded string; HashMap.put replaces an existing entry, so two
        // equal keys would leave only the later handler.
        Map<String, Handler2> handler = new HashMap<>();

        // This handler ignores both args and ctx and returns the MediationManager instance.
        handler.put(decryptStringF("", 45869 + (View.getDefaultSize(0, 0))).intern(),
        new Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return getMediationManager();
            }
        });
        handler.put(decryptStringH("", -TextUtils.indexOf("", '0')).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          // Argument-taking handlers read args.get(0): an empty list throws
          // IndexOutOfBoundsException, and an argument of the wrong type throws
          // ClassCastException.
          return toPlacementType((Constants.AdType) args.get(0));
        }
        });
        handler.put(decryptStringF("", 14489 + (View.getDefaultSize(0, 0))).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getPlacementType((ImpressionData) args.get(0));
        }
        });
        handler.put(decryptStringH("", -Process.getGidForName("")).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getRenderingSdk((ImpressionData) args.get(0));
        }
        });
        handler.put(decryptStringH("", 1 - TextUtils.indexOf("", "", 0)).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getRenderingSdkVersion((ImpressionData) args.get(0));
        }
        });
        handler.put( decryptStringF(   "",18691+(ViewConfiguration.getScrollDefaultDelay()>>16)).intern()  ,  new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getDemandSource((ImpressionData) args.get(0));
        }
        });
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume (-1, 0 or 1) shifts the key around 43391.
        handler.put(decryptStringF("", ((minVolume > 0.0F) ? 1 : ((minVolume == 0.0F) ? 0 : -1)) + 43391).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getVariantId((ImpressionData) args.get(0));
        }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom controls timeout is added to 43710 to form the key.
        handler.put(decryptStringF("", ((zoomControlsTimeout < 0L) ? -1 : ((zoomControlsTimeout == 0L) ? 0 : 1)) + 43710).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getNetPayout((ImpressionData) args.get(0));
        }
        });
        handler.put(decryptStringH("", 1 + (ViewConfiguration.getWindowTouchSlop()   >> 8)).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getCreativeId((ImpressionData) args.get(0));
        }
        });
        handler.put(decryptStringF("",11549+(ViewConfiguration.getScrollDefaultDelay()   >>16)).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getAdvertiserDomain((ImpressionData) args.get(0));
        }
        });
        handler.put(decryptStringH("", 1 + (ViewConfiguration.getKeyRepeatTimeout()         >>16)).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getCampaignId((ImpressionData) args.get(0));
        }
        });
        handler.put(decryptStringH("",1+TextUtils.getOffsetBefore("", 0)).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          // AdsConfig handlers read public fields directly rather than calling getters.
          return getAppId((FairBid.AdsConfig) args.get(0));
        }
        });
        handler.put( decryptStringF(   "",53479-TextUtils.getCapsMode("", 0, 0)).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getStore((FairBid.AdsConfig) args.get(0));
        }
        });
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The key is 62939 minus the sign of this fraction.
        handler.put(decryptStringF("", 62939 - ((complexToFraction > 0.0F) ? 1 : ((complexToFraction == 0.0F) ? 0 : -1))).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getAdapterConfigurations((MediationConfig) args.get(0));
        }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        handler.put(decryptStringF("", 46187 - ((complexToFloat > 0.0F) ? 1 : ((complexToFloat == 0.0F) ? 0 : -1))).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getAdType((Placement) args.get(0));
        }
        });
        handler.put(decryptStringF("", TextUtils.indexOf("", "", 0, 0) + 65239).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getPlacementName((Placement) args.get(0));
        }
        });
        float minVolume1 = AudioTrack.getMinVolume();
        handler.put( decryptStringF("", 5261 - ((minVolume1 > 0.0F) ? 1 : ((minVolume1 == 0.0F) ? 0 : -1))).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return getPlacementsHandler((MediationManager) args.get(0));
        }
        });
        handler.put(decryptStringF("", 13669 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          return parseAdType((String) args.get(0));
        }
        });
        handler.put(decryptStringF("",TextUtils.getCapsMode("", 0, 0)+37217).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          // Listener setters return void, so their handlers return null to the bridge.
          setInterstitialListener((InterstitialListener) args.get(0));
          return null;
        }
        });
        handler.put( decryptStringF("",   42773     +View.MeasureSpec.getSize(0)).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          setRewardedListener((RewardedListener) args.get(0));
          return null;
        }
        });
        handler.put(decryptStringF("", 21587 - TextUtils.getTrimmedLength("")).intern(), new Handler2() {
        @Override
        public final Object invoke(List<Object> args, CallContext ctx) {
          // Handler for the started check takes no arguments and returns a boxed Boolean.
          return isAssertStarted();
        }
        });
        // The parity of counterA + 97 decides whether the finished map is returned or
        // NullPointerException is thrown.
        int step = counterA + 97;
        counterB = step % 128;
        if (step % 2 != 0) {
            return handler;
        }
        throw new NullPointerException();
  }

  private static MediationManager getMediationManager() {
        MediationManager mm;
        int temp = (2) % (2);
        int step = counterA + 73;
        counterB = step % 128;
        // The instance comes from the Kotlin companion's getInstance.
        mm = MediationManager.Companion.getInstance();
        // Two parity checks follow: an even first step throws ArithmeticException, and the second
        // step must be even to return the manager.
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int nextStep = counterB + 73;
        counterA = nextStep % 128;
        if (nextStep % 2 == 0) {
            return mm;
        }
        throw new NullPointerException();
  }

  private static PlacementType getPlacementType(ImpressionData impressionData) {
        int temp = (2) % (2);
        int step = counterA + 33;
        counterB = step % 128;
        // Both branches call the accessor, but the even branch then throws, so only odd steps
        // return a value.
        if (step % 2 == 0) {
            impressionData.getPlacementType();
            throw new NullPointerException();
        }
        return impressionData.getPlacementType();
  }

  private static String getRenderingSdk(ImpressionData impressionData) {
        int temp = (2) % (2);
        int step = counterA + 115;
        counterB = step % 128;
        if (step % 2 == 0) {
            impressionData.getRenderingSdk();
            throw new NullPointerException();
        }
        return impressionData.getRenderingSdk();
  }

  private static String getRenderingSdkVersion(ImpressionData impressionData) {
        int temp = (2) % (2);
        int step = counterA + 117;
        counterB = step % 128;
        if (step % 2 == 0) {
            impressionData.getRenderingSdkVersion();
            throw new NullPointerException();
        }
        return impressionData.getRenderingSdkVersion();
  }

  private static String getDemandSource(ImpressionData impressionData) {
        String demandSource;
        int temp = (2) % (2);
        int step = counterA + 87;
        counterB = step % 128;
        // No branch depends on the counters here; they are advanced and the demand source is
        // always returned.
        demandSource = impressionData.getDemandSource();
        int nextStep = counterB + 27;
        counterA = nextStep % 128;
        return demandSource;
  }

  private static String getVariantId(ImpressionData impressionData) {
        String variantId;
        int temp = (2) % (2);
        int step = counterB + 81;
        counterA = step % 128;
        variantId = impressionData.getVariantId();
        // The variant id is read before the parity check, so the getter runs even when the method
        // then throws.
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return variantId;
  }

  private static double getNetPayout(ImpressionData impressionData) {
        double netPayout;
        int temp = (2) % (2);
            int step = counterB + 9;
            counterA = step % 128;
            // Like getDemandSource, this has no branch: the counters move and the payout is
            // returned as a double.
            netPayout = impressionData.getNetPayout();
            int nextStep = counterB + 29;
            counterA = nextStep % 128;
            return netPayout;
  }

  private static String getCreativeId(ImpressionData impressionData) {
        String creativeId;
        int temp = (2) % (2);
      int step = counterB + 37;
      counterA = step % 128;
      creativeId = impressionData.getCreativeId();
      // An odd first step throws; otherwise counterA is set from counterB + 125 and the id is
      // returned.
      if (step % 2 != 0) {
          throw new ArithmeticException("/ by zero");
      }
      int nextStep = counterB + 125;
      counterA = nextStep % 128;
      return creativeId;
  }

  private static String getAdvertiserDomain(ImpressionData impressionData) {
        int temp = (2) % (2);
      int step = counterA + 55;
      counterB = step % 128;
      String advertiserDomain = impressionData.getAdvertiserDomain();
      int nextStep = counterA + 59;
      counterB = nextStep % 128;
      // The domain is read first, and the method returns it only when counterA + 59 is odd.
      if (nextStep % 2 != 0) {
          return advertiserDomain;
      }
      throw new NullPointerException();
  }

  private static String getCampaignId(ImpressionData impressionData) {
        String campaignId;
        int temp = (2) % (2);
      int step = counterA + 75;
      counterB = step % 128;
      // Like getDemandSource, this always returns the campaign id after updating the counters.
      campaignId = impressionData.getCampaignId();
      int nextStep = counterA + 117;
      counterB = nextStep % 128;
      return campaignId;
  }

  private static PlacementType toPlacementType(Constants.AdType adType) {
        int temp = (2) % (2);
      int step = counterA + 103;
      counterB = step % 128;
      // The ad type supplies its own placement type; an even step throws after the read.
      PlacementType placementType = adType.getPlacementType();
      if (step % 2 == 0) {
          throw new ArithmeticException("/ by zero");
      }
      return placementType;
  }

  private static String getAppId(FairBid.AdsConfig adsConfig) {
        int temp = (2) % (2);
      int step = counterB + 55;
      counterA = step % 128;
      // appId is a public field of AdsConfig; the two parity checks that follow can each throw
      // before it is returned.
      String appId = adsConfig.appId;
      if (step % 2 != 0) {
          throw new NullPointerException();
      }
      int nextStep = counterB + 75;
      counterA = nextStep % 128;
      if (nextStep % 2 != 0) {
          throw new ArithmeticException("/ by zero");
      }
      return appId;
  }

  private static String getStore(FairBid.AdsConfig adsConfig) {
        String store;
        int temp = (2) % (2);
      int step = counterB + 101;
      counterA = step % 128;
      // The store field is read, and an odd step throws ArithmeticException before it is returned.
      store = adsConfig.store;
      if (step % 2 != 0) {
          throw new ArithmeticException("/ by zero");
      }
      return store;
  }

  private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig mediationConfig) {
        int temp = (2) % (2);
      int step = counterA + 1;
      counterB = step % 128;
      // The adapter list is returned as the config provides it; an even step throws instead.
      List<AdapterConfiguration> adapterConfigurations = mediationConfig.getAdapterConfigurations();
      if (step % 2 == 0) {
          throw new ArithmeticException("/ by zero");
      }
      return adapterConfigurations;
  }

  private static Constants.AdType getAdType(Placement placement) {
        int temp = (2) % (2);
      int step = counterB + 41;
      counterA = step % 128;
      // The placement reports its ad type, and an odd step throws after the read.
      Constants.AdType adType = placement.getAdType();
      if (step % 2 != 0) {
          throw new ArithmeticException("/ by zero");
      }
      return adType;
  }

  private static String getPlacementName(Placement placement) {
        String name;
        int temp = (2) % (2);
      int step = counterA + 47;
      counterB = step % 128;
      // counterA is set from counterB + 87, and an odd value throws NullPointerException instead
      // of returning the name.
      name = placement.getName();
      int nextStep = counterB + 87;
      counterA = nextStep % 128;
      if (nextStep % 2 != 0) {
          throw new NullPointerException();
      }
      return name;
  }

  private static PlacementsHandler getPlacementsHandler(MediationManager mediationManager) {
        int temp = (2) % (2);
      int step = counterB + 105;
      counterA = step % 128;
      // On odd steps the handler is fetched and then NullPointerException is thrown; on even steps
      // it is fetched again and returned.
      if (step % 2 != 0) {
          mediationManager.getPlacementsHandler();
          throw new NullPointerException();
      }
      PlacementsHandler placementsHandler = mediationManager.getPlacementsHandler();
      int nextStep = counterA + 29;
      counterB = nextStep % 128;
      return placementsHandler;
  }

  private static Constants.AdType parseAdType(String adType) {
        int temp = (2) % (2);
      // -1 means the string matched no key and ends as null in the second switch.
      int i = -1;
      // A null adType throws NullPointerException on hashCode.
      switch (adType.hashCode()) {
        case -1372958932:
          if (adType.equals(decryptStringH("", 49 - AndroidCharacter.getMirror('0')).intern())) {
              int step = counterA + 29;
              counterB = step % 128;
              // An even step gives 5, which has no case and yields null; an odd step gives 2
              // (INTERSTITIAL).
              i = step % 2 == 0 ? 5 : 2;
          }
          break;
        case 433141802:
          if (adType.equals(decryptStringF("", Color.rgb(0, 0, 0) + 16811469).intern())) {
              i = 0;
          }
          break;
        case 543046670: {
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (adType.equals(decryptStringF("",
              59539 - ((complexToFraction > 0.0F) ? 1 : ((complexToFraction == 0.0F) ? 0 : -1))).intern())) {
            i = 3;
          }
          break;
        }
        case 1951953708:
          if (adType.equals(decryptStringF("", 20219 - TextUtils.indexOf("", "")).intern())) {
            int step = counterB + 51;
            counterA = step % 128;
            i = 1;
          }
          break;
        default:
          break;
      }
      // Only one matched key maps to UNKNOWN; strings that match no key return null, not UNKNOWN.
      switch (i) {
        case 0:
          return Constants.AdType.UNKNOWN;
        case 1:
          return Constants.AdType.BANNER;
        case 2: {
          Constants.AdType interstitial = Constants.AdType.INTERSTITIAL;
          // Even for a matched interstitial key, the parity of counterB + 111 decides between
          // returning the value and throwing NullPointerException.
          int step = counterB + 111;
          counterA = step % 128;
          if (step % 2 == 0) {
            return interstitial;
          }
          throw new NullPointerException();
        }
        case 3:
          return Constants.AdType.REWARDED;
        default:
          return null;
      }
  }

  private static void setInterstitialListener(InterstitialListener interstitialListener) {
        int temp = (2) % (2);
      int step = counterB + 13;
      counterA = step % 128;
          // The listener is registered before the parity check, so it stays set even when the
          // method then throws.
          Interstitial.setInterstitialListener(interstitialListener);
      if (step % 2 != 0) {
          throw new NullPointerException();
      }
  }

  private static void setRewardedListener(RewardedListener rewardedListener) {
        int temp = (2) % (2);
      int step = counterB + 25;
      counterA = step % 128;
      // As with the interstitial setter, registration happens before the check that may throw
      // ArithmeticException.
      Rewarded.setRewardedListener(rewardedListener);
      if (step % 2 != 0) {
          throw new ArithmeticException("/ by zero");
      }
      int nextStep = counterB + 15;
      counterA = nextStep % 128;
  }

  private static boolean isAssertStarted() {
        int temp = (2) % (2);
      boolean assertStarted;
      int step = counterA + 67;
      counterB = step % 128;
      // The result of FairBid.assertStarted() is captured first; it is returned only when counterA
      // + 125 is odd.
      assertStarted = FairBid.assertStarted();
      int nextStep = counterA + 125;
      counterB = nextStep % 128;
      if (nextStep % 2 != 0) {
         return assertStarted;
      }
      throw new NullPointerException();
  }

}
