/*
 * Exposes a fixed set of the ad SDK's classes and getters to BridgeBase, under string names that
 * are decoded at run time. resolveClass turns a name into a Class object, and getHandlers builds a
 * map from names to Handler2 callbacks. Each callback casts its positional arguments and calls a
 * package-level access* wrapper, which in turn calls a private getter on the SDK object. All name
 * strings come from decodeString, which reads slices of one static char table filled in the static
 * initializer. Two static counters, lookupIndex and lookupOffset, are advanced on almost every
 * call and steer the branch each method takes.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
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
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final bridge for the ad SDK, built with a name passed to BridgeBase. Its static state (the char
 * table, the key and the two counters) is shared by every instance, so all bridges of this type
 * read the same table and move the same counters.
 */
public final class InneractiveMethodBridge extends BridgeBase {
    /**
     * lookupIndex and lookupOffset are the shared step counters. Each method adds an odd constant
     * to one of them and stores the sum modulo 128 in the other, so both stay within 0..127. The
     * parity of the sum picks the switch branch. For example, with lookupIndex at 0,
     * accessMraidWebViewId stores 61 in lookupOffset.
     */
    private static int lookupIndex = 0;
    private static int lookupOffset = 1;
    /**
     * stringTable is filled once by the static initializer and never written again. decodeString
     * reads a window of it, at the given offset and length, for every name the bridge compares or
     * registers, so each offset plus length used below must stay within its 1352 chars.
     */
    private static char[] stringTable;
    /**
     * stringKey is multiplied by the character position inside decodeString, so every position of
     * a decoded string is masked with a different value, beside the per-string mask char.
     */
    private static long stringKey;

    static {
        // Reads the byte data as a CharBuffer, which is big-endian by ByteBuffer's default, and
        // copies exactly 1352 chars, so it needs two bytes per char. Any Throwable, such as an
        // unsupported charset or too little data, is rethrown as it is through rethrow, so class
        // initialisation fails with the original exception.
        try {
            char[] table = new char[1352];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1352);
            stringTable = table;
            stringKey = -2745927091437923249L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Wrapper behind the one handler that takes no arguments. It returns the MRAID web view
     * resource id from getMraidWebViewId, moving the counters before and after the call.
     */
    static int accessMraidWebViewId() {
        int before = lookupIndex + 61;
        lookupOffset = before % 128;
        int webViewId = getMraidWebViewId();
        int after = lookupIndex + 41;
        lookupOffset = after % 128;
        switch (after % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    ((InneractiveMethodBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return webViewId;
        }
    }

    /**
     * Wrapper over getSelectedUnitController. The unit controller comes straight from the ad spot
     * and is not cached here, so each handler call asks the spot again.
     */
    static InneractiveUnitController accessSelectedUnitController(InneractiveAdSpot inneractiveAdSpot) {
        int before = lookupOffset + 3;
        lookupIndex = before % 128;
        switch (before % 2 != 0 ? 91 : 17) {
            case 17:
                return getSelectedUnitController(inneractiveAdSpot);
            default:
                {
                    getSelectedUnitController(inneractiveAdSpot);
                    try {
                        ((InneractiveMethodBridge) null).superHashCode();
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
        }
    }

    /**
     * Wrapper returning the events listener stored on a fullscreen video content controller. It
     * pairs with accessSetEventsListener, which writes a listener onto a content controller.
     */
    static InneractiveContentController.EventsListener accessEventsListener(
            InneractiveFullscreenVideoContentController inneractiveFullscreenVideoContentController) {
        int before = lookupOffset + 7;
        lookupIndex = before % 128;
        InneractiveContentController.EventsListener eventsListener = getEventsListener(inneractiveFullscreenVideoContentController);
        int after = lookupIndex + 65;
        lookupOffset = after % 128;
        switch (after % 2 == 0 ? 98 : 33) {
            case 33:
                return eventsListener;
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Returns the spot's ad content typed as Object, so the handler map never exposes the concrete
     * content type to callers.
     */
    static Object accessAdContent(InneractiveAdSpot inneractiveAdSpot) {
        int before = lookupOffset + 95;
        lookupIndex = before % 128;
        Object adContent = getAdContent(inneractiveAdSpot);
        int after = lookupOffset + 105;
        lookupIndex = after % 128;
        switch (after % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    int fault = 63 / 0;
                    return adContent;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return adContent;
        }
    }

    /**
     * Returns the spot id carried by a request. The "spot id" handler chains naturally after the
     * "current request" handler: request first, then its id.
     */
    static String accessSpotId(InneractiveAdRequest inneractiveAdRequest) {
        int before = lookupOffset + 65;
        lookupIndex = before % 128;
        String spotId = getSpotId(inneractiveAdRequest);
        int after = lookupIndex + 35;
        lookupOffset = after % 128;
        return spotId;
    }

    /**
     * Maps a display-type name to a UnitDisplayType constant through parseUnitDisplayType. It
     * returns null for a name that matches no constant, so the caller of the matching handler gets
     * null rather than an exception.
     */
    static Enum accessUnitDisplayType(String str) {
        int before = lookupOffset + 89;
        lookupIndex = before % 128;
        // The selector is taken from the parity of the first counter step before the parse runs.
        // The parse itself runs on both paths, so its result does not depend on the counters.
        int selector = before % 2 != 0 ? 0 : 1;
        Enum displayType = parseUnitDisplayType(str);
        switch (selector) {
            case 1:
                break;
            default:
                try {
                    int fault = 15 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        int after = lookupIndex + 91;
        lookupOffset = after % 128;
        switch (after % 2 == 0 ? 46 : 35) {
            case 46:
                try {
                    int fault = 97 / 0;
                    return displayType;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return displayType;
        }
    }

    /**
     * Wrapper returning the fullscreen activity's root layout, a ViewGroup widened to Object by
     * getActivityLayout.
     */
    static Object accessActivityLayout(InneractiveFullscreenAdActivity inneractiveFullscreenAdActivity) {
        int before = lookupIndex + 87;
        lookupOffset = before % 128;
        Object layout = getActivityLayout(inneractiveFullscreenAdActivity);
        int after = lookupOffset + 103;
        lookupIndex = after % 128;
        return layout;
    }

    /**
     * Reports whether the spot's ad content is fullscreen. This goes through getAdContent, so if
     * the spot returns null content, the call on that null reference throws NullPointerException.
     */
    static boolean accessIsFullscreenAd(InneractiveAdSpot inneractiveAdSpot) {
        int before = lookupIndex + 103;
        lookupOffset = before % 128;
        int selector = before % 2 == 0 ? 1 : 0;
        boolean isFullscreenAd = isFullscreenAd(inneractiveAdSpot);
        switch (selector) {
            case 0:
                break;
            default:
                try {
                    int fault = 90 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        int after = lookupOffset + 93;
        lookupIndex = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    int fault = 1 / 0;
                    return isFullscreenAd;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return isFullscreenAd;
        }
    }

    /**
     * Wrapper over getCurrentRequest, returning the request the spot is currently processing. Its
     * result is the input the spot-id handler expects.
     */
    static InneractiveAdRequest accessCurrentRequest(InneractiveAdSpot inneractiveAdSpot) {
        int before = lookupIndex + 93;
        lookupOffset = before % 128;
        InneractiveAdRequest currentRequest = getCurrentRequest(inneractiveAdSpot);
        int after = lookupOffset + 7;
        lookupIndex = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 0:
                return currentRequest;
            default:
                try {
                    ((InneractiveMethodBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Returns the click-through URL of the spot's current ad content, read through
     * getClickThroughUrl2.
     */
    static String accessClickThroughUrl(InneractiveAdSpot inneractiveAdSpot) {
        int before = lookupIndex + 61;
        lookupOffset = before % 128;
        String clickThroughUrl = getClickThroughUrl2(inneractiveAdSpot);
        int after = lookupIndex + 113;
        lookupOffset = after % 128;
        switch (after % 2 == 0 ? 1 : 0) {
            case 0:
                return clickThroughUrl;
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Walks back from an ad-view unit controller to the ad spot that owns it, the reverse of
     * accessSelectedUnitController.
     */
    static InneractiveAdSpot accessAdSpot(InneractiveAdViewUnitController inneractiveAdViewUnitController) {
        int before = lookupOffset + 51;
        lookupIndex = before % 128;
        InneractiveAdSpot adSpot = getAdSpot(inneractiveAdViewUnitController);
        int after = lookupIndex + 79;
        lookupOffset = after % 128;
        return adSpot;
    }

    /**
     * Returns the unit controller's selected content controller as Object. The handler map then
     * feeds such controllers to the events-listener setter.
     */
    static Object accessSelectedContentController(InneractiveUnitController inneractiveUnitController) {
        int before = lookupOffset + 31;
        lookupIndex = before % 128;
        Object selectedContentController = getSelectedContentController(inneractiveUnitController);
        int after = lookupOffset + 7;
        lookupIndex = after % 128;
        return selectedContentController;
    }

    /**
     * Returns the advertiser domain from an ImpressionData. The counter parity is fixed before the
     * getter runs, and the domain is returned as read.
     */
    static String accessAdvertiserDomain(ImpressionData impressionData) {
        int before = lookupIndex + 83;
        lookupOffset = before % 128;
        int selector = before % 2 == 0 ? 27 : 71;
        String advertiserDomain = getAdvertiserDomain(impressionData);
        switch (selector) {
            case 71:
                break;
            default:
                try {
                    int fault = 62 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        return advertiserDomain;
    }

    /**
     * Installs a listener on a content controller through setEventsListener. It returns nothing,
     * so the matching handler reports null to its caller.
     */
    static void accessSetEventsListener(InneractiveContentController inneractiveContentController,
            InneractiveContentController.EventsListener eventsListener) {
        int before = lookupIndex + 103;
        lookupOffset = before % 128;
        setEventsListener(inneractiveContentController, eventsListener);
        int after = lookupOffset + 67;
        lookupIndex = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    ((InneractiveMethodBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return;
        }
    }

    /**
     * Reports whether the spot's ad content is a video ad, read through isVideoAd2 on
     * getAdContent.
     */
    static boolean accessIsVideoAd(InneractiveAdSpot inneractiveAdSpot) {
        int before = lookupIndex + 81;
        lookupOffset = before % 128;
        boolean isVideoAd = isVideoAd2(inneractiveAdSpot);
        int after = lookupOffset + 61;
        lookupIndex = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 0:
                return isVideoAd;
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * The name is handed unchanged to BridgeBase. No other per-instance state exists in this
     * class.
     */
    public InneractiveMethodBridge(String n) {
        super(n);
    }

    @Override
    public final String getSdkVersion() {
        int i10 = lookupIndex + 75;
        lookupOffset = i10 % 128;
        switch (i10 % 2 == 0 ? 0 : 1) {
            case 0:
                {
                    InneractiveAdManager.getVersion();
                    try {
                        ((InneractiveMethodBridge) null).superHashCode();
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            default:
                return InneractiveAdManager.getVersion();
        }
    }

    @Override
    final Class resolveClass(String str) {
        int before = lookupOffset + 81;
        lookupIndex = before % 128;
        if (before % 2 == 0) {
            int match;
            // The labelled block lets every confirmed case jump straight to the class mapping with
            // its match number set. A case whose equals test fails breaks out of the switch and
            // reaches the match = -1 assignment instead.
            found: {
                switch (str.hashCode()) {
                    case -1764994669:
                        {
                            // The sign of the zoom controls timeout, mapped to -1, 0 or 1, is
                            // added to 863 to form the table offset. The decode length works out
                            // to 10.
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (str.equals(decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                    + 863, (char) (3818 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    10 - View.combineMeasuredStates(0, 0)).intern())) {
                                match = 29;
                                break found;
                            }
                            break;
                        }
                    case -1757761411:
                        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an
                        // int. So the offset here is -16776413 + 16777216 = 803.
                        if (str.equals(decodeString(-16776413 - Color.rgb(0, 0, 0),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 61620),
                                27 - KeyEvent.getDeadChar(0, 0)).intern())) {
                            // Confirmed matches also advance the counters before leaving the
                            // block. This only changes later branch choices, not the match number.
                            int step = lookupOffset + 93;
                            lookupIndex = step % 128;
                            match = 26;
                            break found;
                        }
                        break;
                    case -1751837367:
                        // TextUtils.indexOf on an empty string finds nothing and gives -1, so the
                        // mask char is -1 - (-1) = 0 and the decoded chars are masked only by the
                        // table and the key.
                        if (str.equals(decodeString(105 - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) (-1 - TextUtils.indexOf("", '0', 0)), View.resolveSizeAndState(0, 0, 0) + 31)
                                .intern())) {
                            match = 2;
                            break found;
                        }
                        break;
                    case -1661930846:
                        {
                            // Color.argb(0, 0, 0, 0) is 0, so the offset is 247. The mask is 42464
                            // adjusted by the sign of the thread's CPU time compared with -1.
                            int offset = 247 - Color.argb(0, 0, 0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (str.equals(decodeString(offset,
                                    (char) (42464
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    TextUtils.indexOf("", '0', 0) + 81).intern())) {
                                match = 5;
                                break found;
                            }
                            break;
                        }
                    case -1611796569:
                        if (str.equals(decodeString(View.combineMeasuredStates(0, 0) + 581,
                                (char) (ViewConfiguration.getTapTimeout() >> 16), 36 - TextUtils.lastIndexOf("", '0'))
                                .intern())) {
                            match = 18;
                            break found;
                        }
                        break;
                    case -1452673136:
                        if (str.equals(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 344,
                                (char) (6099 - MotionEvent.axisFromString("")),
                                ExpandableListView.getPackedPositionType(0L) + 20).intern())) {
                            match = 7;
                            break found;
                        }
                        break;
                    case -1264220508:
                        if (str.equals(decodeString(477 - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) (58843 - TextUtils.getOffsetAfter("", 0)),
                                31 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                            match = 13;
                            break found;
                        }
                        break;
                    case -1205203919:
                        if (str.equals(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 538,
                                (char) (-1 - android.os.Process.getGidForName("")), ImageFormat.getBitsPerPixel(0) + 44)
                                .intern())) {
                            match = 17;
                            break found;
                        }
                        break;
                    case -1190251081:
                        {
                            int offset = 708 - TextUtils.getCapsMode("", 0, 0);
                            char mask = (char) (TextUtils.lastIndexOf("", '0', 0) + 60932);
                            float length = PointF.length(0.0F, 0.0F);
                            if (str.equals(decodeString(offset, mask, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 35)
                                    .intern())) {
                                match = 23;
                                break found;
                            }
                            break;
                        }
                    case -1115843213:
                        // The mask is -16777216 minus Color.rgb(0, 0, 0), which is -16777216 -
                        // (-16777216) = 0.
                        if (str.equals(decodeString((android.os.Process.myPid() >> 22) + 874,
                                (char) (-16777216 - Color.rgb(0, 0, 0)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14).intern())) {
                            match = 30;
                            break found;
                        }
                        break;
                    case -955341033:
                        {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (str.equals(decodeString(829
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) TextUtils.indexOf("", "", 0),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10).intern())) {
                                match = 27;
                                break found;
                            }
                            break;
                        }
                    case -758374370:
                        if (str.equals(decodeString(743 - View.resolveSize(0, 0),
                                (char) (37373 - TextUtils.indexOf("", '0')),
                                39 - View.combineMeasuredStates(0, 0)).intern())) {
                            match = 24;
                            break found;
                        }
                        break;
                    case -587023626:
                        if (str.equals(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 840,
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 24).intern())) {
                            match = 28;
                            break found;
                        }
                        break;
                    case -312786562:
                        if (str.equals(decodeString(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                ExpandableListView.getPackedPositionType(0L) + 34).intern())) {
                            // The parity of this step chooses match 1 or 0. Both map to
                            // InneractiveInternalBrowserActivity below, so this name always
                            // resolves to the same class.
                            int step = lookupIndex + 17;
                            lookupOffset = step % 128;
                            if (step % 2 == 0) {
                                match = 1;
                                break found;
                            }
                            match = 0;
                            break found;
                        }
                        break;
                    case -233888832:
                        {
                            int offset = 928 - ImageFormat.getBitsPerPixel(0);
                            // Color.rgb(0, 0, 0) + 16777216 is 0, so this decode uses a zero mask
                            // char. The length is 55 plus the sign of a zero fraction, which is 0.
                            char mask = (char) (Color.rgb(0, 0, 0) + 16777216);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            if (str.equals(decodeString(offset, mask,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 55).intern())) {
                                match = 33;
                                break found;
                            }
                            break;
                        }
                    case -50587944:
                        if (str.equals(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 508,
                                (char) (17565 - ImageFormat.getBitsPerPixel(0)), TextUtils.indexOf("", '0', 0) + 16)
                                .intern())) {
                            match = 14;
                            break found;
                        }
                        break;
                    // Hash 82 is the hash of a one-character string, and the decode length here is
                    // 1 minus a shifted slop value.
                    case 82:
                        {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (str.equals(decodeString((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 538,
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                    1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                                match = 16;
                                break found;
                            }
                            break;
                        }
                    case 83843:
                        {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (str.equals(decodeString(660
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) TextUtils.getOffsetBefore("", 0),
                                    3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                                int step = lookupOffset + 17;
                                lookupIndex = step % 128;
                                match = 21;
                                break found;
                            }
                            break;
                        }
                    case 114221977:
                        if (str.equals(decodeString(424 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                TextUtils.indexOf("", "", 0, 0) + 28).intern())) {
                            int step = lookupOffset + 51;
                            lookupIndex = step % 128;
                            match = 11;
                            break found;
                        }
                        break;
                    case 218220615:
                        {
                            int offset = (android.os.Process.myPid() >> 22) + 385;
                            // Color.red(0) is 0, so the mask char is zero. The length is 25 less
                            // the sign of the uptime.
                            char mask = (char) Color.red(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (str.equals(decodeString(offset, mask,
                                    25 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                                match = 9;
                                break found;
                            }
                            break;
                        }
                    case 294386593:
                        {
                            int offset = android.os.Process.getGidForName("") + 328;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            if (str.equals(decodeString(offset,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                                match = 6;
                                break found;
                            }
                            break;
                        }
                    case 305774826:
                        // AndroidCharacter.getMirror('0') returns '0' (48) unchanged, since a
                        // digit has no mirror. So the mask is 48 + 2381 = 2429 and the length is
                        // 97 - 48 = 49.
                        if (str.equals(decodeString(984 - KeyEvent.keyCodeFromString(""),
                                (char) (AndroidCharacter.getMirror('0') + 2381), 97 - AndroidCharacter.getMirror('0'))
                                .intern())) {
                            match = 34;
                            break found;
                        }
                        break;
                    case 334157136:
                        if (str.equals(decodeString(888 - (android.os.Process.myPid() >> 22),
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 38259),
                                20 - View.resolveSize(0, 0)).intern())) {
                            int step = lookupIndex + 101;
                            lookupOffset = step % 128;
                            match = 31;
                            break found;
                        }
                        break;
                    case 598324252:
                        if (str.equals(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 452,
                                (char) TextUtils.indexOf("", "", 0, 0), TextUtils.getOffsetBefore("", 0) + 25).intern())) {
                            match = 12;
                            break found;
                        }
                        break;
                    case 652259752:
                        if (str.equals(decodeString(TextUtils.getOffsetAfter("", 0) + 664,
                                (char) (589 - TextUtils.indexOf("", "", 0)),
                                ExpandableListView.getPackedPositionGroup(0L) + 44).intern())) {
                            match = 22;
                            break found;
                        }
                        break;
                    case 778319234:
                        if (str.equals(decodeString(ExpandableListView.getPackedPositionType(0L) + 782,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21).intern())) {
                            int step = lookupOffset + 111;
                            lookupIndex = step % 128;
                            match = 25;
                            break found;
                        }
                        break;
                    case 809010015:
                        if (str.equals(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 638,
                                (char) (39179 - View.getDefaultSize(0, 0)), 23 - Drawable.resolveOpacity(0, 0)).intern())) {
                            match = 20;
                            break found;
                        }
                        break;
                    case 986039922:
                        if (str.equals(decodeString(618 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (TextUtils.indexOf("", "", 0, 0) + 43579), 20 - TextUtils.getOffsetBefore("", 0))
                                .intern())) {
                            int step = lookupIndex + 37;
                            lookupOffset = step % 128;
                            match = step % 2 == 0 ? 51 : 19;
                            break found;
                        }
                        break;
                    case 996606931:
                        if (str.equals(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 410,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 17711), 15 - KeyEvent.keyCodeFromString(""))
                                .intern())) {
                            int step = lookupIndex + 111;
                            lookupOffset = step % 128;
                            match = step % 2 == 0 ? 70 : 10;
                            break found;
                        }
                        break;
                    case 1840053850:
                        if (str.equals(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 34,
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31673),
                                TextUtils.indexOf("", "") + 71).intern())) {
                            match = 1;
                            break found;
                        }
                        break;
                    case 1945237502:
                        if (str.equals(decodeString(204 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (32842 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                43 - TextUtils.getTrimmedLength("")).intern())) {
                            match = 4;
                            break found;
                        }
                        break;
                    case 1956883725:
                        if (str.equals(decodeString(523 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (KeyEvent.getMaxKeyCode() >> 16), ImageFormat.getBitsPerPixel(0) + 15).intern())) {
                            match = 15;
                            break found;
                        }
                        break;
                    case 2019288557:
                        {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            if (str.equals(decodeString(136
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (44210
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 68).intern())) {
                                match = 3;
                                break found;
                            }
                            break;
                        }
                    case 2082429859:
                        {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (str.equals(decodeString(909
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) TextUtils.indexOf("", "", 0, 0), View.MeasureSpec.getMode(0) + 21).intern())) {
                                match = 32;
                                break found;
                            }
                            break;
                        }
                    case 2110184418:
                        {
                            float minVolume = AudioTrack.getMinVolume();
                            int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 364;
                            char mask = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (str.equals(decodeString(offset, mask,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 20)
                                    .intern())) {
                                match = 8;
                                break found;
                            }
                            break;
                        }
                    default:
                        break;
                }
                // Reached only when the hash matched no case, or a case's equals test failed. The
                // value -1 falls to the default branch of the mapping.
                match = -1;
            }
            // Several match numbers share a class: 0 and 1 give the internal browser activity, 2
            // and 3 the fullscreen activity, and 4 and 5 the rich media video player activity. So
            // more than one name can resolve to the same class.
            switch (match) {
                case 0:
                case 1:
                    return InneractiveInternalBrowserActivity.class;
                case 2:
                case 3:
                    return InneractiveFullscreenAdActivity.class;
                case 4:
                case 5:
                    return InneractiveRichMediaVideoPlayerActivityCore.class;
                case 6:
                    return InneractiveAdSpot.class;
                case 7:
                    return InneractiveAdRequest.class;
                case 8:
                    return InneractiveAdRenderer.class;
                case 9:
                    return InneractiveMediationName.class;
                case 10:
                    return IAConfigManager.class;
                case 11:
                    return InneractiveContentController.class;
                case 12:
                    return InneractiveUnitController.class;
                case 13:
                    return InneractiveAdViewUnitController.class;
                case 14:
                    return UnitDisplayType.class;
                case 15:
                    // Nested types such as EventsListener, InternalBrowserListener and
                    // BaseVideoViewListener are returned as their own Class objects, not through
                    // their outer classes.
                    return InneractiveUnitController.EventsListener.class;
                case 16:
                    return R.class;
                case 17:
                    return InneractiveFullscreenVideoContentController.class;
                case 18:
                    return InneractiveFullscreenAdEventsListener.class;
                case 19:
                    return VideoContentListener.class;
                case 20:
                    return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                case 21:
                    {
                        // The Tap class literal is held before the counter step, and it is
                        // returned on the path where the step comes out odd.
                        Class<Tap> tapClass = Tap.class;
                        int step = lookupIndex + 49;
                        lookupOffset = step % 128;
                        if (step % 2 != 0) {
                            return tapClass;
                        }
                        try {
                            ((InneractiveMethodBridge) null).superHashCode();
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                case 22:
                    return InneractiveFullscreenAdEventsListenerAdapter.class;
                case 23:
                    return InneractiveFullscreenUnitController.class;
                case 24:
                    return InneractiveAdViewVideoContentController.class;
                case 25:
                    return InneractiveUnitController.EventsListenerAdapter.class;
                case 26:
                    return VideoContentListenerAdapter.class;
                case 27:
                    return IAMraidKit.class;
                case 28:
                    return IAmraidWebViewController.class;
                case 29:
                    return IAVideoKit.class;
                case 30:
                    return ImpressionData.class;
                case 31:
                    return IArichMediaVideoView.class;
                case 32:
                    return IArichMediaVideoView.BaseVideoViewListener.class;
                case 33:
                    return InneractiveFullscreenAdEventsListenerWithImpressionData.class;
                case 34:
                    return InneractiveAdViewEventsListenerWithImpressionData.class;
                // Names with no entry resolve to null, so callers of resolveClass must handle a
                // null Class.
                default:
                    return null;
            }
        }
        str.hashCode();
        try {
            ((InneractiveMethodBridge) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> getHandlers() {
        Map<String, BridgeBase.Handler2> hashMap = new HashMap<>();
        hashMap.put(decodeString(TextUtils.indexOf("", "", 0, 0) + 1033, (char) (ViewConfiguration.getTouchSlop() >> 8),
                26 - TextUtils.getOffsetBefore("", 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The first argument must be an InneractiveAdSpot. The result is the request the
                // spot is processing, or whatever the SDK returns when there is none.
                return InneractiveMethodBridge.accessCurrentRequest((InneractiveAdSpot) list.get(0));
            }
        });
        // The sign of the minimum track volume is subtracted from 1059 to give the key offset.
        float minVolume = AudioTrack.getMinVolume();
        hashMap.put(decodeString(1059 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (char) (7375 - TextUtils.getOffsetAfter("", 0)), KeyEvent.getDeadChar(0, 0) + 9).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Takes an InneractiveAdRequest, which can be the value returned by the
                // current-request handler, and returns its spot id string.
                return InneractiveMethodBridge.accessSpotId((InneractiveAdRequest) list.get(0));
            }
        });
        // The key for the ad-content handler is built from three locals: an offset from 1068, a
        // mask from the sign of a zero-length vector, and a length from 13 less the sign of the
        // global action key timeout.
        int adContentKeyOffset = 1068 - TextUtils.getTrimmedLength("");
        float length = PointF.length(0.0F, 0.0F);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decodeString(adContentKeyOffset, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                13 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns the raw ad content as Object. The fullscreen, video and click-through
                // handlers each read that same content through their own getters.
                return InneractiveMethodBridge.accessAdContent((InneractiveAdSpot) list.get(0));
            }
        });
        hashMap.put(decodeString(KeyEvent.getDeadChar(0, 0) + 1080,
                (char) (12235 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                13 - TextUtils.indexOf("", '0', 0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The boolean comes back boxed as a Boolean in the Object return of invoke.
                return InneractiveMethodBridge.accessIsFullscreenAd((InneractiveAdSpot) list.get(0));
            }
        });
        hashMap.put(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 1094,
                (char) (ExpandableListView.getPackedPositionChild(0L) + 49914),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 9).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMethodBridge.accessIsVideoAd((InneractiveAdSpot) list.get(0));
            }
        });
        hashMap.put(decodeString(TextUtils.getOffsetAfter("", 0) + 1103,
                (char) (12781 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 18 - Color.blue(0)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMethodBridge.accessClickThroughUrl((InneractiveAdSpot) list.get(0));
            }
        });
        // TextUtils.indexOf("", "") is 0, so the layout key offset is 1121. The mask is the sign
        // of TypedValue.complexToFloat(0), which is 0.
        int layoutKeyOffset = TextUtils.indexOf("", "") + 1121;
        float complexToFloat = TypedValue.complexToFloat(0);
        hashMap.put(decodeString(layoutKeyOffset, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                TextUtils.getOffsetBefore("", 0) + 9).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The argument must be the fullscreen ad activity itself, not a spot or a
                // controller. The handler returns that activity's root ViewGroup.
                return InneractiveMethodBridge.accessActivityLayout((InneractiveFullscreenAdActivity) list.get(0));
            }
        });
        hashMap.put(decodeString(1129 - TextUtils.lastIndexOf("", '0'),
                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 44615), 24 - TextUtils.lastIndexOf("", '0'))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The selected unit controller returned here is the argument type the next
                // handler, selected-content-controller, expects.
                return InneractiveMethodBridge.accessSelectedUnitController((InneractiveAdSpot) list.get(0));
            }
        });
        hashMap.put(decodeString(TextUtils.getOffsetAfter("", 0) + 1155, (char) (19859 - View.getDefaultSize(0, 0)),
                Gravity.getAbsoluteGravity(0, 0) + 28).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMethodBridge.accessSelectedContentController((InneractiveUnitController) list.get(0));
            }
        });
        // Process.getGidForName("") + 1 forms the mask char. The length is 17 plus a thread
        // priority shifted down by 6 bits.
        hashMap.put(decodeString(1183 - Color.argb(0, 0, 0, 0), (char) (android.os.Process.getGidForName("") + 1),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The argument must be a fullscreen video content controller. Other content
                // controllers fail the cast with ClassCastException.
                return InneractiveMethodBridge.accessEventsListener((InneractiveFullscreenVideoContentController) list.get(0));
            }
        });
        hashMap.put(decodeString(1200 - View.MeasureSpec.getMode(0), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Takes two arguments: a content controller and a VideoContentListener, which is
                // passed on as the controller's EventsListener. Any second argument that is not a
                // VideoContentListener fails the cast.
                InneractiveMethodBridge.accessSetEventsListener((InneractiveContentController) list.get(0),
                        (VideoContentListener) list.get(1));
                // Setting a listener produces no value, so the handler returns null.
                return null;
            }
        });
        // Color.rgb(0, 0, 0) + 16778433 is 1217, so this key is read from offset 1217. The length
        // is 57 - 48 = 9, because getMirror('0') is '0'.
        hashMap.put(decodeString(Color.rgb(0, 0, 0) + 16778433,
                (char) (12150 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                57 - AndroidCharacter.getMirror('0')).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMethodBridge.accessAdSpot((InneractiveAdViewUnitController) list.get(0));
            }
        });
        // The modifier mask is cast to byte, so only its low 8 bits, sign-extended, are added to
        // 1227.
        int displayTypeKeyOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1227;
        char displayTypeKeyMask = (char) (Color.green(0) + 50743);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        hashMap.put(decodeString(displayTypeKeyOffset, displayTypeKeyMask,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The argument must be a String. An unknown display-type name yields null, not an
                // exception.
                return InneractiveMethodBridge.accessUnitDisplayType((String) list.get(0));
            }
        });
        hashMap.put(decodeString(1248 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), 20 - Drawable.resolveOpacity(0, 0))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The argument list is not read here, so the caller may pass an empty list.
                return InneractiveMethodBridge.accessMraidWebViewId();
            }
        });
        // The offset is 1316 - 48 = 1268, and the mask char is -16729276 + 16777216 = 47940.
        hashMap.put(decodeString(1316 - AndroidCharacter.getMirror('0'), (char) (-16729276 - Color.rgb(0, 0, 0)),
                23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMethodBridge.accessAdvertiserDomain((ImpressionData) list.get(0));
            }
        });
        // After all entries are added, one more counter step decides the return path. The map is
        // returned in full, with no entries removed.
        int i5 = lookupIndex + 43;
        lookupOffset = i5 % 128;
        switch (i5 % 2 == 0 ? 25 : 63) {
            case 63:
                return hashMap;
            default:
                try {
                    int i6 = 69 / 0;
                    return hashMap;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Asks the spot for its currently processed request. This call needs a non-null spot, since it
     * is made directly on the argument.
     */
    private static InneractiveAdRequest getCurrentRequest(InneractiveAdSpot inneractiveAdSpot) {
        int i10 = lookupOffset + 95;
        lookupIndex = i10 % 128;
        InneractiveAdRequest currentProcessedRequest = inneractiveAdSpot.getCurrentProcessedRequest();
        int i12 = lookupOffset + 91;
        lookupIndex = i12 % 128;
        switch (i12 % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return currentProcessedRequest;
        }
    }

    /**
     * Reads the spot id straight from the request object, with counter steps before and after.
     */
    private static String getSpotId(InneractiveAdRequest inneractiveAdRequest) {
        int i10 = lookupOffset + 103;
        lookupIndex = i10 % 128;
        String spotId = inneractiveAdRequest.getSpotId();
        int i12 = lookupIndex + 15;
        lookupOffset = i12 % 128;
        switch (i12 % 2 == 0 ? 1 : 0) {
            case 0:
                return spotId;
            default:
                try {
                    ((InneractiveMethodBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Returns the spot's ad content widened to Object. Its static type stays inside this method.
     */
    private static Object getAdContent(InneractiveAdSpot inneractiveAdSpot) {
        int i10 = lookupIndex + 87;
        lookupOffset = i10 % 128;
        com.fyber.inneractive.sdk.c.f adContent = inneractiveAdSpot.getAdContent();
        int i12 = lookupOffset + 111;
        lookupIndex = i12 % 128;
        switch (i12 % 2 != 0 ? 86 : 18) {
            case 18:
                return adContent;
            default:
                try {
                    int i13 = 80 / 0;
                    return adContent;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * The branch selector is fixed from the first counter step before the content is read. On the
     * normal path the method calls isFullscreenAd on the content and steps the counter once more
     * before returning.
     */
    private static boolean isFullscreenAd(InneractiveAdSpot inneractiveAdSpot) {
        int i10 = lookupOffset + 29;
        lookupIndex = i10 % 128;
        int selector = i10 % 2 != 0 ? 0 : 1;
        com.fyber.inneractive.sdk.c.f adContent = inneractiveAdSpot.getAdContent();
        switch (selector) {
            case 1:
                {
                    boolean isFullscreenAd = adContent.isFullscreenAd();
                    int i11 = lookupOffset + 37;
                    lookupIndex = i11 % 128;
                    return isFullscreenAd;
                }
            default:
                {
                    adContent.isFullscreenAd();
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
        }
    }

    /**
     * Chains getAdContent().isVideoAd(), so a spot whose content is null fails with
     * NullPointerException on the second call.
     */
    private static boolean isVideoAd2(InneractiveAdSpot inneractiveAdSpot) {
        int i10 = lookupOffset + 45;
        lookupIndex = i10 % 128;
        boolean isVideoAd = inneractiveAdSpot.getAdContent().isVideoAd();
        int i12 = lookupIndex + 51;
        lookupOffset = i12 % 128;
        return isVideoAd;
    }

    /**
     * Chains getAdContent().getClickThroughUrl(). Like the other content readers, it depends on
     * the spot already holding loaded content.
     */
    private static String getClickThroughUrl2(InneractiveAdSpot inneractiveAdSpot) {
        int i10 = lookupOffset + 23;
        lookupIndex = i10 % 128;
        String clickThroughUrl = inneractiveAdSpot.getAdContent().getClickThroughUrl();
        int i12 = lookupOffset + 107;
        lookupIndex = i12 % 128;
        switch (i12 % 2 != 0 ? 87 : 83) {
            case 87:
                try {
                    ((InneractiveMethodBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return clickThroughUrl;
        }
    }

    /**
     * Reads the activity's layout before checking the selector, so the activity is queried once
     * whichever path follows.
     */
    private static Object getActivityLayout(InneractiveFullscreenAdActivity inneractiveFullscreenAdActivity) {
        int i10 = lookupIndex + 31;
        lookupOffset = i10 % 128;
        int selector = i10 % 2 == 0 ? 50 : 8;
        ViewGroup layout = inneractiveFullscreenAdActivity.getLayout();
        switch (selector) {
            case 8:
                break;
            default:
                try {
                    int i11 = 85 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        int i12 = lookupOffset + 89;
        lookupIndex = i12 % 128;
        return layout;
    }

    /**
     * The selector comes from the parity of lookupOffset + 65, taken before the spot is queried.
     */
    private static InneractiveUnitController getSelectedUnitController(InneractiveAdSpot inneractiveAdSpot) {
        int i10 = lookupOffset + 65;
        lookupIndex = i10 % 128;
        switch (i10 % 2 != 0 ? 63 : 23) {
            case 23:
                return inneractiveAdSpot.getSelectedUnitController();
            default:
                {
                    inneractiveAdSpot.getSelectedUnitController();
                    try {
                        ((InneractiveMethodBridge) null).superHashCode();
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
        }
    }

    /**
     * The content controller is returned as Object, so the handler caller receives it without any
     * SDK type attached.
     */
    private static Object getSelectedContentController(InneractiveUnitController inneractiveUnitController) {
        int i10 = lookupOffset + 43;
        lookupIndex = i10 % 128;
        InneractiveContentController selectedContentController = inneractiveUnitController.getSelectedContentController();
        int i12 = lookupOffset + 29;
        lookupIndex = i12 % 128;
        switch (i12 % 2 != 0 ? 26 : 12) {
            case 26:
                try {
                    int i13 = 33 / 0;
                    return selectedContentController;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return selectedContentController;
        }
    }

    /**
     * Reads the listener the fullscreen video content controller currently holds, or whatever that
     * controller reports when none is set.
     */
    private static InneractiveContentController.EventsListener getEventsListener(InneractiveFullscreenVideoContentController inneractiveFullscreenVideoContentController) {
        int i10 = lookupOffset + 97;
        lookupIndex = i10 % 128;
        int selector = i10 % 2 != 0 ? 65 : 89;
        InneractiveContentController.EventsListener eventsListener = inneractiveFullscreenVideoContentController.getEventsListener();
        switch (selector) {
            case 89:
                break;
            default:
                try {
                    int i11 = 1 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        return eventsListener;
    }

    /**
     * Writes the listener onto the controller before any counter-driven branch, so the controller
     * is updated whichever path follows.
     */
    private static void setEventsListener(InneractiveContentController inneractiveContentController, InneractiveContentController.EventsListener eventsListener) {
        int i10 = lookupIndex + 53;
        lookupOffset = i10 % 128;
        int i11 = i10 % 2;
        int selector = i11 == 0 ? 1 : 0;
        inneractiveContentController.setEventsListener(eventsListener);
        switch (selector) {
            case 0:
                break;
            default:
                try {
                    int i13 = 77 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        int i14 = lookupIndex + 15;
        lookupOffset = i14 % 128;
        switch (i14 % 2 != 0 ? 0 : 1) {
            case 1:
                try {
                    ((InneractiveMethodBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return;
        }
    }

    /**
     * Returns the ad spot the ad-view unit controller belongs to.
     */
    private static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController inneractiveAdViewUnitController) {
        int i10 = lookupOffset + 21;
        lookupIndex = i10 % 128;
        InneractiveAdSpot adSpot = inneractiveAdViewUnitController.getAdSpot();
        int i12 = lookupOffset + 81;
        lookupIndex = i12 % 128;
        switch (i12 % 2 != 0 ? 5 : 51) {
            case 51:
                return adSpot;
            default:
                try {
                    ((InneractiveMethodBridge) null).superHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Turns a display-type name into a UnitDisplayType, using nested labelled blocks. A confirmed
     * case sets index and breaks out of matched. A failed equals or an unknown hash breaks out of
     * notFound, which sets index to -1. A plain break leaves the switch and takes fallback as the
     * index.
     */
    private static Enum parseUnitDisplayType(String str) {
        // index starts at 2 (MRECT) for the case that breaks out of matched without assigning a
        // value, the 73622449 hash.
        int index = 2;
        // fallback starts at 1 (LANDSCAPE) and is used when the switch ends with a plain break.
        // Only the -1372958932 case can lower it to 0.
        int fallback = 1;
        matched: {
            notFound: {
                switch (str.hashCode()) {
                    case -2032180703:
                        // View.getDefaultSize(0, 0) is 0 and Color.alpha(0) is 0, so this reads 7
                        // chars from offset 1345. That window ends exactly at the table's last
                        // index, 1351.
                        if (str.equals(decodeString(View.getDefaultSize(0, 0) + 1345,
                                (char) (-1 - TextUtils.indexOf("", '0', 0)), Color.alpha(0) + 7).intern())) {
                            index = 7;
                            break matched;
                        }
                        break notFound;
                    case -1841345251:
                        {
                            // The offset is 1331, because Color.argb(0, 0, 0, 0) is 0. The mask is
                            // 46510 less the sign of the uptime, and the length is 6 plus the sign
                            // of a packed group position.
                            int offset = 1331 - Color.argb(0, 0, 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (str.equals(decodeString(offset,
                                    (char) (46510 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6)
                                    .intern())) {
                                index = 5;
                                break matched;
                            }
                            break notFound;
                        }
                    case -1372958932:
                        {
                            // -16775925 - Color.rgb(0, 0, 0) is -16775925 + 16777216 = 1291, and
                            // the length is 12.
                            if (!str.equals(decodeString(-16775925 - Color.rgb(0, 0, 0),
                                    (char) (40540 - View.MeasureSpec.getSize(0)), Color.alpha(0) + 12).intern())) {
                                break notFound;
                            }
                            // When this name matches, the counter parity decides whether fallback
                            // becomes 0 before the switch exits with a plain break.
                            int step = lookupIndex + 93;
                            lookupOffset = step % 128;
                            if (step % 2 != 0) {
                                fallback = 0;
                            }
                            int after = lookupIndex + 121;
                            lookupOffset = after % 128;
                            break;
                        }
                    case -1201514634:
                        if (str.equals(decodeString(1337 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (TextUtils.indexOf("", "") + 5854), TextUtils.indexOf("", "", 0) + 8).intern())) {
                            int step = lookupOffset + 55;
                            lookupIndex = step % 128;
                            index = 6;
                            break matched;
                        }
                        break notFound;
                    case -77725029:
                        if (!str.equals(decodeString(MotionEvent.axisFromString("") + 1304,
                                (char) (57563 - TextUtils.indexOf("", "", 0)), (android.os.Process.myPid() >> 22) + 9)
                                .intern())) {
                            break notFound;
                        }
                        // When this name matches, the switch exits with a plain break, so index
                        // takes fallback. fallback is still 1 on this path, so the result is
                        // LANDSCAPE.
                        break;
                    case 73622449:
                        {
                            int offset = Color.alpha(0) + 1312;
                            char mask = (char) (TextUtils.getTrimmedLength("") + 12931);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (str.equals(decodeString(offset, mask,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 4)
                                    .intern())) {
                                int step = lookupIndex + 105;
                                lookupOffset = step % 128;
                                // The match breaks out of matched without assigning index, so
                                // index keeps its initial 2 and the result is MRECT.
                                break matched;
                            }
                            break notFound;
                        }
                    case 543046670:
                        if (str.equals(decodeString(1323 - TextUtils.getTrimmedLength(""),
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                ExpandableListView.getPackedPositionType(0L) + 8).intern())) {
                            int step = lookupOffset + 61;
                            lookupIndex = step % 128;
                            index = 4;
                            break matched;
                        }
                        break notFound;
                    case 1951953708:
                        if (str.equals(decodeString(1317 - View.resolveSizeAndState(0, 0, 0),
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 43836),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6).intern())) {
                            int step = lookupOffset + 51;
                            lookupIndex = step % 128;
                            index = 3;
                            break matched;
                        }
                        break notFound;
                    default:
                        break notFound;
                }
                // Only cases that end with a plain break reach here. They take fallback, which is
                // 1 unless the -1372958932 case changed it to 0.
                index = fallback;
                break matched;
            }
            // Any name that was not confirmed lands here, and index -1 maps to null below.
            index = -1;
        }
        // The final index selects the enum constant, from 0 (INTERSTITIAL) to 7 (DEFAULT). Any
        // other value returns null.
        switch (index) {
            case 0:
                return UnitDisplayType.INTERSTITIAL;
            case 1:
                return UnitDisplayType.LANDSCAPE;
            case 2:
                return UnitDisplayType.MRECT;
            case 3:
                return UnitDisplayType.BANNER;
            case 4:
                return UnitDisplayType.REWARDED;
            case 5:
                return UnitDisplayType.SQUARE;
            case 6:
                return UnitDisplayType.VERTICAL;
            case 7:
                return UnitDisplayType.DEFAULT;
            default:
                return null;
        }
    }

    /**
     * Both paths assign the same SDK resource id, R.id.inneractive_webview_mraid, so the returned
     * value does not depend on the counters.
     */
    private static int getMraidWebViewId() {
        int i10 = lookupIndex + 53;
        lookupOffset = i10 % 128;
        int webViewId;
        switch (i10 % 2 == 0 ? 82 : 0) {
            case 0:
                webViewId = R.id.inneractive_webview_mraid;
                break;
            default:
                webViewId = R.id.inneractive_webview_mraid;
                try {
                    int i11 = 21 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        return webViewId;
    }

    /**
     * Reads the advertiser domain from the impression data, then steps the counter again before
     * returning it.
     */
    private static String getAdvertiserDomain(ImpressionData impressionData) {
        int i10 = lookupOffset + 81;
        lookupIndex = i10 % 128;
        int selector = i10 % 2 != 0 ? 9 : 88;
        String advertiserDomain = impressionData.getAdvertiserDomain();
        switch (selector) {
            case 88:
                break;
            default:
                try {
                    int i11 = 24 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        int i12 = lookupOffset + 125;
        lookupIndex = i12 % 128;
        return advertiserDomain;
    }

    /**
     * Decodes length chars starting at stringTable[offset]. Each char is the table char XORed with
     * position times stringKey and with mask, then cut to 16 bits by the char cast. At position 0
     * the key term is 0, so the first char is just table[offset] ^ mask. A length of 0 yields an
     * empty string, and an offset plus length beyond 1352 throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int offset, char mask, int length) {
        String str;
        // The loop index is the shared static KeyState.position, not a local variable. The lock on
        // KeyState.lock stops two threads decoding at once from corrupting each other's positions.
        synchronized (KeyState.lock) {
            char[] cArr = new char[length];
            KeyState.position = 0;
            while (KeyState.position < length) {
                // position * stringKey is a long product that can overflow and wrap. Only its low
                // 16 bits survive the final char cast, so the wrap does not change how the result
                // is formed.
                cArr[KeyState.position] = (char) (int) (stringTable[KeyState.position + offset] ^ KeyState.position * stringKey ^ mask);
                KeyState.position++;
            }
            // The String is built inside the lock, so the char array is complete before any other
            // thread can reset KeyState.position.
            str = new String(cArr);
        }
        return str;
    }

    /**
     * Throws th as it is, with its checked status hidden through the unchecked cast to T. The call
     * site uses throw rethrow(th) so the compiler sees the initializer end in a throw, even though
     * this method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Calls the inherited hashCode on this instance. It is reached only through casts of a null
     * reference inside this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
