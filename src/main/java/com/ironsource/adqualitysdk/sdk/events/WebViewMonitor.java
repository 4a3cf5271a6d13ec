/*
 * Keeps a set of WebViews under observation, each with its own WebViewTracker and
 * WebViewEventListener. The JSON those listeners produce goes into the request and response hooks
 * inherited from BaseWebViewHandler. configure sets the debug flag that gates updateTracker and
 * creates the injector that updateTracker then uses. Tracking a view registers a layout listener,
 * and each layout change or page finish on a tracked view calls updateTracker again. Subclasses
 * supply the extras object sent with each event for a view, and the first tracked view provides
 * the session and view returned by the getters.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewMonitor<T> extends BaseWebViewHandler
                                        implements View.OnLayoutChangeListener {
    /**
     * decodeString reads its codes from this array when cipherBytes is null.
     */
    private static short[] cipherShorts;
    /**
     * Added to every offset passed to decodeString to form the table index; for example, an offset
     * of -673858351 gives index 0.
     */
    private static int cipherOffset = 673858351;
    /**
     * Added to decodeString's lengthBias; a sum of exactly -1 means the length is read from the
     * table instead.
     */
    private static int cipherLengthBias = 81;
    /**
     * Added to firstChar to form the first output character of decodeString.
     */
    private static int cipherCharBias = 1306129093;
    private static byte[] cipherBytes = {};
    private boolean debugMode;
    private WebViewInjector bridge;
    /**
     * Weak keys let a WebView that is no longer referenced elsewhere drop out of the map, together
     * with its tracker.
     */
    private Map<WebView, WebViewTracker> trackers = new WeakHashMap<>();
    /**
     * The first view tracked since the last clear; getWebView and getSession read from it.
     */
    private WebViewTracker primaryTracker;
    private String baseUrl;
    /**
     * Holds one listener per tracked view so that clearTrackers can detach them.
     */
    private List<TrackerListener> listeners = new ArrayList<>();
    /**
     * Read by PageStartTask; null or empty means no URL filtering.
     */
    List<String> allowedPrefixes;
    /**
     * Gates page-start events; when this is false, PageStartTask forwards nothing.
     */
    boolean linkClicks;

    // Stores the monitor configuration and creates the bridge injector.
    final void configure(String encryptedManifest, List<String> allowedPrefixes, boolean debugMode,
                         boolean linkClicks, boolean hookClient) {
            this.debugMode = debugMode;
            bridge = new WebViewInjector(encryptedManifest, hookClient);
            this.linkClicks = linkClicks;
            this.allowedPrefixes = allowedPrefixes;
    }

    // Detaches all listeners from the tracked web views and forgets them.
    public final void clearTrackers() {
            // Each tracker is asked to remove every listener in the list, not only the one added
            // for its own view. This loop must run before the listener list and the map are
            // cleared below.
            for (WebView webView : trackers.keySet()) {
                webView.removeOnLayoutChangeListener(this);
                WebViewTracker tracker = trackers.get(webView);
                for (TrackerListener listener : listeners) {
                    tracker.removeListener(listener);
                }
            }
            listeners.clear();
            // With no primary tracker, getWebView and getSession return null until another view is
            // tracked.
            primaryTracker = null;
            trackers.clear();
    }

    public final WebView getWebView() {
            if (this.primaryTracker != null) {
                WebView view = this.primaryTracker.getView();
                return view;
            }
            return null;
    }

    final AdSessionRegistry.SessionListener getSession() {
            if (this.primaryTracker != null) {
                return this.primaryTracker.getSession();
            }
            return null;
    }

    // Starts tracking a web view that is not tracked yet.
    public final void trackWebView(WebView webView) {
            if (webView != null) {
                // Views that are already tracked are skipped, so repeated calls add no second
                // tracker, listener or layout callback.
                if (!this.trackers.containsKey(webView)) {
                    int offset = View.resolveSizeAndState(0, 0, 0) - 673858351;
                    float length = PointF.length(0.0F, 0.0F);
                    WebViewTracker tracker = WebViewTracker.create(webView,
                            decodeString(offset, (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            TextUtils.getCapsMode("", 0, 0) - 1306128996,
                            (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 113), TextUtils.getOffsetBefore("", 0) - 82)
                            .intern());
                    // Only the first view becomes primary; later views are tracked but do not
                    // change where the session comes from.
                    if (this.primaryTracker == null) {
                        this.primaryTracker = tracker;
                    }
                    // The map entry must exist before updateTracker runs, because updateTracker
                    // looks the tracker up by view.
                    this.trackers.put(webView, tracker);
                    TrackerListener listener = createListener();
                    this.listeners.add(listener);
                    tracker.addListener(listener);
                    updateTracker(webView);
                    webView.addOnLayoutChangeListener(this);
                }
            }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldleft, int oldTop, int oldRight, int oldBottom) {
        try {
            // Only tracked WebViews are updated, and any throwable is reported here instead of
            // escaping into the layout pass.
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if (this.trackers.containsKey(webView)) {
                    updateTracker(webView);
                }
            }
        } catch (Throwable e) {
            float minVolume = AudioTrack.getMinVolume();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            String tag = decodeString(-673858342 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (short) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                    -1306129007 - TextUtils.lastIndexOf("", '0'), (byte) (-57 - Color.blue(0)),
                    TextUtils.indexOf("", "", 0, 0) - 82).intern();
            int offset = Color.alpha(0) - 673858326;
            short delta = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int firstChar = -1306129024 - TextUtils.getCapsMode("", 0, 0);
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.reportError(tag,
                    decodeString(offset, delta, firstChar,
                    (byte) ((packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 80),
                    -82 - (android.os.Process.myTid() >> 22)).intern(), e, false);
        }
    }

    // Track multiple webViews.
    public final void trackWebViews(List<WebView> webViews) {
            // A null list is ignored, and each element goes through trackWebView, so null or
            // duplicate views are skipped one by one.
            if (webViews != null) {
                for (WebView webView : webViews) {
                    trackWebView(webView);
                }
            }
    }

    private TrackerListener createListener() {
            return new WebViewEventListener(this);
    }

    void updateTracker(WebView webView) {
            WebViewTracker tracker = trackers.get(webView);
            // Nothing happens outside debug mode or while the tracker is not tracking. In debug
            // mode the view must already be tracked, or tracker is null. The tracker is attached
            // only if the view's client is not hooked yet, but the bridge is injected on every
            // pass.
            if (debugMode && tracker.isTracking()) {
                if (!WebViewClientHooks.isHooked(webView)) {
                    tracker.attach();
                }
                bindBridge(webView);
            }
    }

    private void bindBridge(WebView webView) {
            this.bridge.inject(webView);
    }

    static JSONObject parseJson(String jsonString) {
            try {
                float length = PointF.length(0.0F, 0.0F);
                int offset = -673858303 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                short delta = (short) (-1 - MotionEvent.axisFromString(""));
                int firstChar = TextUtils.getTrimmedLength("") - 1306129008;
                byte key = (byte) (2 - (ViewConfiguration.getScrollBarSize() >> 8));
                long uptimeMillis = SystemClock.uptimeMillis();
                // The arguments are URL-decoded using a charset name from decodeString before they
                // are parsed.
                String decodedJson = URLDecoder.decode(jsonString,
                        decodeString(offset, delta, firstChar, key,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 83).intern());
                // An empty decoded string, or any decoding or parsing exception, falls through to
                // an empty object, so callers never get null.
                if (!TextUtils.isEmpty(decodedJson)) {
                    JSONObject json = new JSONObject(decodedJson);
                    return json;
                }
            } catch (Exception e) {
                int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) - 673858342;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                DebugLogger.forceErrorWithCause(decodeString(offset,
                        (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                        -1306129006 - Color.blue(0), (byte) (-58 - TextUtils.lastIndexOf("", '0')),
                        TextUtils.indexOf("", '0', 0) - 81).intern(),
                        decodeString(-673858298 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (short) (-1 - TextUtils.lastIndexOf("", '0')), -1306129024 - TextUtils.getTrimmedLength(""),
                        (byte) (-57 - MotionEvent.axisFromString("")), TextUtils.indexOf("", '0', 0, 0) - 81).intern(), e);
            }
            return new JSONObject();
    }

    /**
     * Stored as given; getBaseUrl returns it whatever argument it is passed.
     */
    public final void setBaseUrl(String context) {
            this.baseUrl = context;
    }

    @Override
    public final String getBaseUrl(Object obj) {
            return this.baseUrl;
    }

    private static void putWindowAttached(JSONObject json, WebView webView) {
            boolean windowToken;
            if (webView != null) {
                try {
                    // A non-null window token means the view is attached to a window; a null
                    // webView leaves the object unchanged.
                    if (webView.getWindowToken() != null) {
                        windowToken = true;
                    } else {
                        windowToken = false;
                    }
                    json.put(AdEventKeys.windowAttached, windowToken);
                } catch (JSONException e) {
                    // the flag is left out
                }
            }
    }

    /**
     * The window flag is added before the base class adds its request data.
     */
    public final void addDefaultFields(JSONObject json, WebView webView, T extras) {
            putWindowAttached(json, webView);
            super.addRequestData(json, webView, extras);
    }

    @Override
    public final void addRequestData(JSONObject jsonObject, Object webView, Object extras) {
        // The cast to T is unchecked, and an argument that is not a WebView throws
        // ClassCastException at the WebView cast.
        addDefaultFields(jsonObject, (WebView) webView, (T) extras);
    }

    @Override
    public final void addResponseData(JSONObject json, Object webView, Object extras) {
        removeRequestData(json, (WebView) webView, (T) extras);
    }

    private void removeRequestData(JSONObject json, WebView webView, T extras) {
            // Any request payload already in the object is removed before the base class adds
            // response data.
            json.remove(AdEventKeys.requestData);
            super.addResponseData(json, webView, extras);
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int offset, short delta, int firstChar, byte key, int lengthBias) {
        String result;
        synchronized (ByteCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            // Worked case: a lengthBias of -82 gives 81 - 82 = -1, so the length is the table
            // entry at cipherOffset + offset plus 81. A length of 0 or less yields an empty
            // string.
            int length = lengthBias + cipherLengthBias;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (cipherBytes != null) {
                    length = (byte) (cipherBytes[cipherOffset + offset] + cipherLengthBias);
                } else {
                    length = (short) (cipherShorts[cipherOffset + offset] + cipherLengthBias);
                }
            }
            if (length > 0) {
                // Reading runs backward. The first code used is at cipherOffset + offset + length
                // - 2, or one further when the length came from the table, and each of the
                // remaining length - 1 characters uses one code. So a table-held length slot is
                // never read as a character.
                ByteCipherState.index = offset + length - 2 + cipherOffset + (lengthFromTable ? 1 : 0);
                ByteCipherState.key = key;
                ByteCipherState.current = (char) (firstChar + cipherCharBias);
                builder.append(ByteCipherState.current);
                ByteCipherState.previous = ByteCipherState.current;
                ByteCipherState.position = 1;
                while (ByteCipherState.position < length) {
                    if (cipherBytes != null) {
                        byte value = cipherBytes[ByteCipherState.index--];
                        // Each character is the previous one plus the code shifted by delta and
                        // XORed with key, so every character after the first is built as a running
                        // sum.
                        ByteCipherState.current = (char) (ByteCipherState.previous + ((byte) (value + delta) ^ ByteCipherState.key));
                    } else {
                        short value = cipherShorts[ByteCipherState.index--];
                        ByteCipherState.current = (char) (ByteCipherState.previous + ((short) (value + delta) ^ ByteCipherState.key));
                    }
                    builder.append(ByteCipherState.current);
                    ByteCipherState.previous = ByteCipherState.current;
                    ByteCipherState.position++;
                }
            }
            // The shared ByteCipherState fields are touched only inside the lock, which keeps
            // concurrent calls from mixing their index and previous character.
            result = builder.toString();
        }
        return result;
    }

    /**
     * Called for each event to build the extras that are passed with requests, responses and
     * dispatches for that view.
     */
    abstract T buildExtras(WebView webView);
}
