package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Exposes Five ad SDK classes and accessors to the bridge layer.
public final class FiveAdBridge extends BridgeBase {
   private static int callCounterA = 0;
   private static int callCounterB = 1;
   private static long stateLong = 0L;
   private static int keyInt = 1538894784;
   private static char keyChar = '\0';
   private static long keyLong = -8983181033830927815L;

   static FiveAd dispatchGetSingleton() {
      int step = callCounterA + 37;
      callCounterB = step % 128;
      FiveAd ad = getSingleton();
      int nextStep = callCounterB + 31;
      callCounterA = nextStep % 128;
      switch (nextStep % 2 != 0 ? 1 : 0) {
         case 0:
            return ad;
         default:
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
      }
   }

   static String dispatchGetAdvertiserName(FiveAdCustomLayout layout) {
      int step = callCounterA + 59;
      callCounterB = step % 128;
      String name = getAdvertiserName(layout);
      int nextStep = callCounterA + 7;
      callCounterB = nextStep % 128;
      return name;
   }

   static String dispatchGetFiveAdTag(FiveAdInterface ad) {
      int step = callCounterA + 105;
      callCounterB = step % 128;
      String tag = getFiveAdTag(ad);
      int nextStep = callCounterA + 45;
      callCounterB = nextStep % 128;
      switch (nextStep % 2 == 0 ? 35 : 86) {
         case 35:
            try {
               int crash = 9 / 0;
               return tag;
            } catch (Throwable e) {
               throw e;
            }
         default:
            return tag;
      }
   }

   static void dispatchSetListener(FiveAdInterface ad, FiveAdListener listener) {
      int step = callCounterA + 97;
      callCounterB = step % 128;
      int branch = step % 2 == 0 ? 62 : 78;
      setListener(ad, listener);
      switch (branch) {
         case 62:
            try {
               ((FiveAdBridge) null).superHashCode();
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         default:
            return;
      }
   }

   static CreativeType dispatchGetCreativeType(FiveAdInterface ad) {
      int step = callCounterB + 47;
      callCounterA = step % 128;
      CreativeType type = getCreativeType(ad);
      int nextStep = callCounterA + 117;
      callCounterB = nextStep % 128;
      switch (nextStep % 2 == 0 ? 0 : 1) {
         case 0:
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         default:
            return type;
      }
   }

   static String dispatchGetAppId(FiveAdConfig config) {
      int step = callCounterB + 73;
      callCounterA = step % 128;
      String appId = getAppId(config);
      int nextStep = callCounterA + 3;
      callCounterB = nextStep % 128;
      switch (nextStep % 2 == 0 ? 1 : 0) {
         case 1:
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         default:
            return appId;
      }
   }

   static FiveAdListener dispatchGetListener(FiveAdInterface ad) {
      int step = callCounterA + 65;
      callCounterB = step % 128;
      switch (step % 2 == 0 ? 4 : 47) {
         case 4: {
            getListener(ad);
            try {
               ((FiveAdBridge) null).superHashCode();
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         }
         default: {
            FiveAdListener listener = getListener(ad);
            int nextStep = callCounterA + 85;
            callCounterB = nextStep % 128;
            return listener;
         }
      }
   }

   static String dispatchGetSlotId(FiveAdInterface ad) {
      int step = callCounterA + 67;
      callCounterB = step % 128;
      String slotId = getSlotId(ad);
      int nextStep = callCounterA + 5;
      callCounterB = nextStep % 128;
      switch (nextStep % 2 == 0 ? 55 : 8) {
         case 8:
            return slotId;
         default:
            try {
               ((FiveAdBridge) null).superHashCode();
               throw null;
            } catch (Throwable e) {
               throw e;
            }
      }
   }

   static String dispatchGetAdParameter(FiveAdInterface ad) {
      int step = callCounterA + 93;
      callCounterB = step % 128;
      String parameter = getAdParameter(ad);
      int nextStep = callCounterA + 7;
      callCounterB = nextStep % 128;
      switch (nextStep % 2 == 0 ? 0 : 1) {
         case 0:
            try {
               ((FiveAdBridge) null).superHashCode();
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         default:
            return parameter;
      }
   }

   static void dispatchSetLoadListener(FiveAdInterface ad, FiveAdLoadListener listener) {
      int step = callCounterA + 83;
      callCounterB = step % 128;
      int branch = step % 2 == 0 ? 0 : 1;
      setLoadListener(ad, listener);
      switch (branch) {
         case 1:
            return;
         default:
            try {
               ((FiveAdBridge) null).superHashCode();
               throw null;
            } catch (Throwable e) {
               throw e;
            }
      }
   }

   static void dispatchSetViewEventListener(FiveAdInterface ad, FiveAdViewEventListener listener) {
      int step = callCounterB + 119;
      callCounterA = step % 128;
      int branch = step % 2 != 0 ? 1 : 0;
      setViewEventListener(ad, listener);
      switch (branch) {
         case 0:
            break;
         default:
            try {
               int crash = 1 / 0;
               break;
            } catch (Throwable e) {
               throw e;
            }
      }
      int nextStep = callCounterA + 75;
      callCounterB = nextStep % 128;
      switch (nextStep % 2 == 0 ? 88 : 70) {
         case 88:
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         default:
            return;
      }
   }

   public FiveAdBridge(String name) {
      super(name);
   }

   @Override
   public final String getSdkVersion() {
      int step = callCounterA + 103;
      callCounterB = step % 128;
      switch (step % 2 == 0 ? 1 : 0) {
         case 1: {
            FiveAd.getSdkSemanticVersion();
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         }
         default: {
            String sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
            int nextStep = callCounterB + 7;
            callCounterA = nextStep % 128;
            return sdkSemanticVersion;
         }
      }
   }

   // Maps a requested type name to its Five SDK class; unknown names yield null.
   @Override
   final Class resolveClass(String name) {
      int index = 2;
      int step = callCounterB + 97;
      callCounterA = step % 128;
      int parity = step % 2;
      int hash;
      if (parity != 0) {
         hash = name.hashCode();
         try {
            int crash = 53 / 0;
         } catch (Throwable e) {
            throw e;
         }
      } else {
         hash = name.hashCode();
      }
      switch (hash) {
         case 2104624789:
            if (name.equals(decryptText("", (char) (32187 - (ViewConfiguration.getPressedStateDuration() >> 16)), "\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionChild(0L) + 1, "").intern())) {
               index = 0;
            } else {
               index = -1;
            }
            break;
         case 1942443945:
            if (name.equals(decryptKeyed("", 7992 - ImageFormat.getBitsPerPixel(0)).intern())) {
               index = 1;
            } else {
               index = -1;
            }
            break;
         case 1835584239: {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            if (name.equals(decryptText("", (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12460), "\u0000\u0000\u0000\u0000", ViewConfiguration.getTapTimeout() >> 16, "").intern())) {
               index = 11;
            } else {
               index = -1;
            }
            break;
         }
         case 1508614908: {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (name.equals(decryptText("", (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), "\u0000\u0000\u0000\u0000", 1745777887 - ImageFormat.getBitsPerPixel(0), "").intern())) {
               index = 10;
            } else {
               index = -1;
            }
            break;
         }
         case 1252059573:
            if (name.equals(decryptKeyed("", 5939 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
               int matchStep = callCounterB + 17;
               callCounterA = matchStep % 128;
               index = 9;
            } else {
               index = -1;
            }
            break;
         case 890103511: {
            char seed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
            float complexToFloat = TypedValue.complexToFloat(0);
            if (name.equals(decryptText("", seed, "\u0000\u0000\u0000\u0000", 1519817406 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), "").intern())) {
               index = 4;
            } else {
               index = -1;
            }
            break;
         }
         case 636996201: {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            if (name.equals(decryptText("", (char) (48865 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), "\u0000\u0000\u0000\u0000", ViewConfiguration.getDoubleTapTimeout() >> 16, "").intern())) {
               index = 8;
            } else {
               index = -1;
            }
            break;
         }
         case -6611420:
            if (name.equals(decryptKeyed("", 45007 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
               index = 6;
            } else {
               index = -1;
            }
            break;
         case -189625759: {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if (name.equals(decryptKeyed("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 42323).intern())) {
               index = 7;
            } else {
               index = -1;
            }
            break;
         }
         case -295916403:
            if (name.equals(decryptText("", (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30652), "\u0000\u0000\u0000\u0000", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 702959057, "").intern())) {
               index = 15;
            } else {
               index = -1;
            }
            break;
         case -624329424:
            if (name.equals(decryptKeyed("", Drawable.resolveOpacity(0, 0) + 18229).intern())) {
               index = 3;
            } else {
               index = -1;
            }
            break;
         case -735613671:
            if (name.equals(decryptText("", (char) (809 - (byte) KeyEvent.getModifierMetaStateMask()), "\u0000\u0000\u0000\u0000", View.resolveSize(0, 0) - 2104003695, "").intern())) {
               int matchStep = callCounterA + 105;
               callCounterB = matchStep % 128;
               index = 14;
            } else {
               index = -1;
            }
            break;
         case -853874964:
            if (name.equals(decryptKeyed("", TextUtils.getOffsetAfter("", 0) + 26813).intern())) {
               index = 5;
            } else {
               index = -1;
            }
            break;
         case -939888073: {
            float length = PointF.length(0.0F, 0.0F);
            // A match keeps the initial index.
            if (!name.equals(decryptKeyed("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12473).intern())) {
               index = -1;
            }
            break;
         }
         case -962125644: {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            if (name.equals(decryptText("", (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "\u0000\u0000\u0000\u0000", Color.green(0) + 1686834861, "").intern())) {
               int matchStep = callCounterB + 69;
               callCounterA = matchStep % 128;
               index = matchStep % 2 != 0 ? 121 : 12;
            } else {
               index = -1;
            }
            break;
         }
         case -1782131271:
            if (name.equals(decryptKeyed("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32441).intern())) {
               int matchStep = callCounterA + 95;
               callCounterB = matchStep % 128;
               index = 16;
            } else {
               index = -1;
            }
            break;
         case -1836618638:
            if (name.equals(decryptText("", (char) Color.green(0), "\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionType(0L), "").intern())) {
               index = 13;
            } else {
               index = -1;
            }
            break;
         default:
            index = -1;
            break;
      }
      switch (index) {
         case 0:
            return FiveAd.class;
         case 1:
            return CreativeType.class;
         case 2:
            return FiveAdConfig.class;
         case 3:
         case 4:
            return FiveAdCustomLayout.class;
         case 5:
            return FiveAdFormat.class;
         case 6:
            return FiveAdInterface.class;
         case 7:
            return FiveAdInterstitial.class;
         case 8:
            return FiveAdListener.class;
         case 9:
            return FiveAdVideoReward.class;
         case 10:
            return FiveAdState.class;
         case 11:
            return FiveAdLoadListener.class;
         case 12:
            return FiveAdViewEventListener.class;
         case 13:
         case 14:
            return AdActivity.class;
         case 15:
            return FiveAdInterstitialEventListener.class;
         case 16:
            return FiveAdVideoRewardEventListener.class;
         default:
            return null;
      }
   }

   @Override
   final Map<String, BridgeBase.Handler> getHandlers() {
      Map<String, BridgeBase.Handler> map = new HashMap<>();
      map.put(decryptText("", (char) (ViewConfiguration.getScrollBarSize() >> 8), "\u0000\u0000\u0000\u0000", AndroidCharacter.getMirror('0') - 48, "").intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return FiveAdBridge.dispatchGetAppId((FiveAdConfig) list.get(0));
         }
      });
      map.put(decryptText("", (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionType(0L), "").intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return FiveAdBridge.dispatchGetSlotId((FiveAdInterface) list.get(0));
         }
      });
      map.put(decryptKeyed("", 58099 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return FiveAdBridge.dispatchGetFiveAdTag((FiveAdInterface) list.get(0));
         }
      });
      map.put(decryptKeyed("", 44839 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return FiveAdBridge.dispatchGetCreativeType((FiveAdInterface) list.get(0));
         }
      });
      map.put(decryptText("", (char) (TextUtils.getOffsetAfter("", 0) + 64474), "\u0000\u0000\u0000\u0000", Color.alpha(0) - 1154598813, "").intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return FiveAdBridge.dispatchGetAdParameter((FiveAdInterface) list.get(0));
         }
      });
      map.put(decryptKeyed("", View.MeasureSpec.getMode(0) + 52051).intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return FiveAdBridge.dispatchGetListener((FiveAdInterface) list.get(0));
         }
      });
      map.put(decryptText("", (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10807), "\u0000\u0000\u0000\u0000", View.resolveSize(0, 0), "").intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            FiveAdBridge.dispatchSetListener((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
            return null;
         }
      });
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      map.put(decryptKeyed("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 55242).intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return FiveAdBridge.dispatchGetSingleton();
         }
      });
      map.put(decryptKeyed("", 8111 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return FiveAdBridge.dispatchGetAdvertiserName((FiveAdCustomLayout) list.get(0));
         }
      });
      map.put(decryptText("", (char) (TextUtils.indexOf("", "", 0, 0) + 12454), "\u0000\u0000\u0000\u0000", Drawable.resolveOpacity(0, 0) + 11987721, "").intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            FiveAdBridge.dispatchSetLoadListener((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
            return null;
         }
      });
      map.put(decryptText("", (char) (ViewConfiguration.getPressedStateDuration() >> 16), "\u0000\u0000\u0000\u0000", KeyEvent.getMaxKeyCode() >> 16, "").intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            FiveAdBridge.dispatchSetViewEventListener((FiveAdInterface) list.get(0), (FiveAdViewEventListener) list.get(1));
            return null;
         }
      });
      int step = callCounterB + 49;
      callCounterA = step % 128;
      switch (step % 2 != 0 ? 85 : 87) {
         case 85:
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         default:
            return map;
      }
   }

   private static String getAppId(FiveAdConfig config) {
      int step = callCounterB + 113;
      callCounterA = step % 128;
      int branch = step % 2 != 0 ? 81 : 56;
      String appId = config.appId;
      switch (branch) {
         case 56:
            return appId;
         default:
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
      }
   }

   private static String getSlotId(FiveAdInterface ad) {
      int step = callCounterA + 49;
      callCounterB = step % 128;
      String slotId = ad.getSlotId();
      int nextStep = callCounterB + 37;
      callCounterA = nextStep % 128;
      switch (nextStep % 2 != 0 ? 0 : 1) {
         case 0:
            try {
               ((FiveAdBridge) null).superHashCode();
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         default:
            return slotId;
      }
   }

   private static String getFiveAdTag(FiveAdInterface ad) {
      int step = callCounterA + 3;
      callCounterB = step % 128;
      String fiveAdTag = ad.getFiveAdTag();
      int nextStep = callCounterB + 23;
      callCounterA = nextStep % 128;
      switch (nextStep % 2 != 0 ? 95 : 50) {
         case 95:
            try {
               ((FiveAdBridge) null).superHashCode();
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         default:
            return fiveAdTag;
      }
   }

   private static CreativeType getCreativeType(FiveAdInterface ad) {
      int step = callCounterA + 115;
      callCounterB = step % 128;
      switch (step % 2 == 0 ? 1 : 0) {
         case 0: {
            CreativeType creativeType = ad.getCreativeType();
            int nextStep = callCounterB + 3;
            callCounterA = nextStep % 128;
            return creativeType;
         }
         default: {
            ad.getCreativeType();
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         }
      }
   }

   private static String getAdParameter(FiveAdInterface ad) {
      int step = callCounterA + 75;
      callCounterB = step % 128;
      switch (step % 2 == 0 ? 3 : 71) {
         case 71:
            return ad.getAdParameter();
         default: {
            ad.getAdParameter();
            try {
               ((FiveAdBridge) null).superHashCode();
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         }
      }
   }

   private static FiveAdListener getListener(FiveAdInterface ad) {
      int step = callCounterB + 7;
      callCounterA = step % 128;
      FiveAdListener listener = ad.getListener();
      int nextStep = callCounterA + 63;
      callCounterB = nextStep % 128;
      return listener;
   }

   private static void setListener(FiveAdInterface ad, FiveAdListener listener) {
      int step = callCounterA + 69;
      callCounterB = step % 128;
      ad.setListener(listener);
      int nextStep = callCounterB + 13;
      callCounterA = nextStep % 128;
      switch (nextStep % 2 != 0 ? 1 : 0) {
         case 1:
            try {
               int crash = 78 / 0;
               return;
            } catch (Throwable e) {
               throw e;
            }
         default:
            return;
      }
   }

   private static FiveAd getSingleton() {
      int step = callCounterA + 99;
      callCounterB = step % 128;
      FiveAd singleton;
      switch (step % 2 == 0 ? 0 : 1) {
         case 0:
            singleton = FiveAd.getSingleton();
            try {
               int crash = 50 / 0;
               break;
            } catch (Throwable e) {
               throw e;
            }
         default:
            singleton = FiveAd.getSingleton();
            break;
      }
      return singleton;
   }

   private static String getAdvertiserName(FiveAdCustomLayout layout) {
      int step = callCounterA + 37;
      callCounterB = step % 128;
      switch (step % 2 == 0 ? 1 : 0) {
         case 0:
            return layout.getAdvertiserName();
         default: {
            layout.getAdvertiserName();
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         }
      }
   }

   private static void setViewEventListener(FiveAdInterface ad, FiveAdViewEventListener listener) {
      int step = callCounterB + 1;
      callCounterA = step % 128;
      ad.setViewEventListener(listener);
      int nextStep = callCounterA + 49;
      callCounterB = nextStep % 128;
      switch (nextStep % 2 == 0 ? 0 : 1) {
         case 0:
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         default:
            return;
      }
   }

   private static void setLoadListener(FiveAdInterface ad, FiveAdLoadListener listener) {
      int step = callCounterA + 57;
      callCounterB = step % 128;
      ad.setLoadListener(listener);
      int nextStep = callCounterA + 125;
      callCounterB = nextStep % 128;
   }

   // Decodes an obfuscated string constant using a rolling four-char state.
   private static String decryptText(String text, char seed, String state, int offset, String key) {
      char[] keyChars = key != null ? key.toCharArray() : null;
      char[] stateChars = state != null ? state.toCharArray() : null;
      char[] textChars = text != null ? text.toCharArray() : null;
      String decoded;
      synchronized (DecodeKeys.lock) {
         char[] keyCopy = keyChars.clone();
         char[] stateCopy = stateChars.clone();
         keyCopy[0] = (char) (seed ^ keyCopy[0]);
         stateCopy[2] += (char) offset;
         int length = textChars.length;
         char[] result = new char[length];
         DecodeKeys.index = 0;
         while (DecodeKeys.index < length) {
            int stateSlot = (DecodeKeys.index + 2) % 4;
            int keySlot = (DecodeKeys.index + 3) % 4;
            DecodeKeys.state = (char) ((keyCopy[DecodeKeys.index % 4] * 32718 + stateCopy[stateSlot]) % 65535);
            stateCopy[keySlot] = (char) ((keyCopy[keySlot] * 32718 + stateCopy[stateSlot]) / 65535);
            keyCopy[keySlot] = DecodeKeys.state;
            int position = DecodeKeys.index;
            char encrypted = textChars[DecodeKeys.index];
            result[position] = (char) (int) (keyCopy[keySlot] ^ encrypted ^ stateLong ^ keyInt ^ keyChar);
            DecodeKeys.index++;
         }
         decoded = new String(result);
      }
      return decoded;
   }

   // Decodes an obfuscated string constant with a position-dependent XOR.
   private static String decryptKeyed(String text, int key) {
      char[] chars = text != null ? text.toCharArray() : null;
      String decoded;
      synchronized (XorState.lock) {
         XorState.key = key;
         char[] result = new char[chars.length];
         XorState.index = 0;
         while (XorState.index < chars.length) {
            result[XorState.index] = (char) (int) (chars[XorState.index] ^ XorState.index * XorState.key ^ keyLong);
            XorState.index++;
         }
         decoded = new String(result);
      }
      return decoded;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
