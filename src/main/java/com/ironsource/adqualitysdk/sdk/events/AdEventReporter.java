/*
 * Turns ad lifecycle calls into named events and hands them either to a listener or to the sender.
 * Displayed and closed calls go straight to the registered ISAdQualityAdListener. The other report
 * methods derive an event name with decryptXor or decryptTable and go through postAdEvent, which
 * moves the work onto mainHandler's thread. There, sendAdEvent lets each registered AdEventHandler
 * see the payload before AdEventSender sends it. saveAndSendEvent is a separate path that drops
 * repeated group/name pairs, applies sampling and enqueues; the two decoders share static tables
 * and guard their scratch state with locks.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventReporter {
    private Handler mainHandler;
    /**
     * Handlers consulted for each outgoing event; addAdHandler adds to this set and nothing in
     * this class removes from it.
     */
    private Set<AdEventHandler> adHandlers = new HashSet<AdEventHandler>();
    AdEventSender eventSender;
    private ISAdQualityAdListener adListener;
    /**
     * Keys already seen by saveAndSendEvent; the set is also the lock for that check and is never
     * cleared here.
     */
    private Set<String> sentKeys = new HashSet<String>();

    public AdEventReporter(Handler mainHandler, AdEventSender eventSender) {
        this.eventSender = eventSender;
        this.mainHandler = mainHandler;
    }

    public final void setAdListener(ISAdQualityAdListener adListener) {
        this.adListener = adListener;
    }

    public final void reportAdDisplayed(JSONObject eventParams) {
        // optInt yields 0 and optString an empty string when a key is missing, so a bare object
        // still produces a callback; with no listener set the call does nothing.
        int adTypeValue = eventParams.optInt(AdEventKeys.AD_TYPE);
        if (this.adListener != null) {
            this.adListener.adDisplayed(eventParams.optString(AdEventKeys.AD_ID), ISAdQualityAdType.fromInt(adTypeValue));
        }
    }

    public final void reportAdClosed(JSONObject params) {
        if (this.adListener != null) {
            String adId = params.optString(AdEventKeys.AD_ID);
            ISAdQualityAdType adType = ISAdQualityAdType.fromInt(params.optInt(AdEventKeys.AD_TYPE));
            this.adListener.adClosed(adId, adType);
        }
    }

    public final void reportKeyEvent(JSONObject params) {
        // The event name comes from decryptXor with a seed derived from a platform call; the
        // sibling report methods follow the same pattern and differ only in seed and decoder.
        this.postAdEvent(decryptXor("", KeyEvent.keyCodeFromString("") + 1).intern(), params);
    }

    public final void reportVolumeEvent(JSONObject params) {
        float maxVolume = AudioTrack.getMaxVolume();
        this.postAdEvent(decryptXor("", maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern(), params);
    }

    public final void reportMeasureEvent(JSONObject params) {
        this.postAdEvent(decryptXor("", 1 + View.MeasureSpec.getSize(0)).intern(), params);
    }

    public final void reportTextEvent(JSONObject params) {
        this.postAdEvent(decryptTable(null, 126 - TextUtils.indexOf("", '0'), null, "").intern(), params);
    }

    public final void reportSizeEvent(JSONObject params) {
        this.postAdEvent(decryptXor("", View.resolveSize(0, 0) + 1).intern(), params);
    }

    public final void reportTouchEvent(JSONObject params) {
        this.postAdEvent(decryptTable(null, (ViewConfiguration.getTouchSlop() >> 8) + 127, null, "").intern(), params);
    }

    public final void reportModeEvent(JSONObject params) {
        this.postAdEvent(decryptXor("", View.MeasureSpec.getMode(0) + 1).intern(), params);
    }

    public final void postAdEvent(final String eventName, final JSONObject params) {
        // The work runs on mainHandler's thread, not the caller's; params is captured by
        // reference, so changes the caller makes before the task runs are what gets sent.
        this.mainHandler.post(new BackgroundTask(){

            @Override
            public final void run() {
                AdEventReporter.this.sendAdEvent(eventName, params);
            }
        });
    }

    private void sendAdEvent(String eventName, JSONObject params) {
        // Handlers run before the id fields are stripped, so they still see AD_ID and AD_DATA in
        // params.
        this.notifyAdapters(eventName, params);
        // Ad identification fields travel separately from the event payload
        JSONObject adInfo = new JSONObject();
        try {
            // remove mutates the caller's object; if a key was absent, put with a null value
            // leaves adInfo without that key.
            adInfo.put(AdEventKeys.AD_ID, params.remove(AdEventKeys.AD_ID));
            adInfo.put(AdEventKeys.AD_DATA, params.remove(AdEventKeys.AD_DATA));
        }
        catch (JSONException ignored) {
        }
        // The callback only logs, and only when debug logging is on; added and filtered events are
        // not acted on further.
        this.eventSender.send(eventName, params, adInfo, new SendEventCallback(){

            @Override
            public final void onEventAdded(String tag, JSONObject event) {
                if (DebugLogger.isDebug()) {
                    DebugLogger.logDebug(this.getClass(), "onEventAdded: tag=" + tag);
                }
            }

            @Override
            public final void onEventFiltered(String tag, JSONObject event) {
                if (DebugLogger.isDebug()) {
                    DebugLogger.logDebug(this.getClass(), "onEventFiltered: tag=" + tag);
                }
            }
        });
    }

    public final void trackEvent(String type, String name, String group, String value) {
        this.saveAndSendEvent(type, name, group, value, null, false);
    }

    public final void saveAndSendEvent(String type, String name, String group, String value, JSONObject extras, boolean force) {
        String eventKey;
        synchronized (this.sentKeys) {
            // The key is group, a decoded separator, then name, so the same name in two groups
            // counts separately.
            eventKey = group + decryptTable(null, 127 - Gravity.getAbsoluteGravity(0, 0), null, "").intern() + name;
            // Skip events already sent unless forced or duplicates are allowed
            if (this.sentKeys.contains(eventKey) && !force && !AdQualityConfig.getInstance().allowDuplicates()) {
                return;
            }
            // The key is recorded before sampling, so an event dropped by sampling below still
            // blocks later unforced repeats.
            this.sentKeys.add(eventKey);
        }
        // Math.random() gives [0,1), so the product lies in [0,100): with a rate of 100 every
        // event passes, with 25 about one in four does, and with 0 none do.
        if (Math.random() * 100.0 < AdEventReporter.getSamplingRate()) {
            JSONObject jsonObject = AdEventSender.createEvent(type, name, group, value, extras);
            // Handlers may add fields to the built event before it is queued.
            this.notifyAdapters(decryptTable(null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), null, "").intern(), jsonObject);
            this.eventSender.enqueue(decryptTable(null, TextUtils.getOffsetBefore("", 0) + 127, null, "").intern(), jsonObject);
            return;
        }
        // Events that lose the sampling draw are only logged.
        DebugLogger.logDebugSimple(decryptTable(null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, "").intern(), decryptXor("", 1 - TextUtils.indexOf("", "", 0, 0)).intern());
    }

    private void notifyAdapters(String eventName, JSONObject event) {
        // Iterates a copy, so handlers added during the loop do not disturb it; HashSet iteration
        // order is unspecified, so handlers run in no fixed order.
        for (AdEventHandler handler : new HashSet<AdEventHandler>(this.adHandlers)) {
            JSONObject adapterData = handler.handleEvent(eventName, event);
            if (adapterData == null) continue;
            JsonUtils.mergeJson(event, adapterData);
        }
    }

    public final void addAdHandler(AdEventHandler handler) {
        this.adHandlers.add(handler);
    }

    // Percentage of events that are kept
    private static double getSamplingRate() {
        // Returns 100 when the config reports enabled, and otherwise the configured rate, on the
        // same 0–100 scale that saveAndSendEvent compares against.
        double samplingRate = 100.0;
        if (!AdQualityConfig.getInstance().isEnabled()) {
            samplingRate = AdQualityConfig.getInstance().getSamplingRate();
        }
        return samplingRate;
    }

    /**
     * Shared inputs for the two decoders below, read inside their locks.
     */
    private static long cipherKey = -8838354928780161941L;
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    private static int charOffset = 64;
    private static char[] charTable = {};

    // Decodes an encrypted string by XOR-ing each char with the key stream
    private static String decryptXor(String source, int seed) {
        char[] chars = source != null ? source.toCharArray() : null;
        // CipherState's index and offset are static, so the lock keeps concurrent callers from
        // corrupting each other's loop.
        synchronized (CipherState.lock) {
            // expand returns a buffer whose first four chars act as a key block; the decoded text
            // starts at index 4.
            char[] result = CipherState.expand(cipherKey, chars, seed);
            CipherState.index = 4;
            while (CipherState.index < result.length) {
                CipherState.offset = CipherState.index - 4;
                // Each char is XORed with one of the four key chars, chosen by index % 4, and with
                // its position times cipherKey; the char cast truncates that long product to 16
                // bits.
                result[CipherState.index] = (char) (result[CipherState.index] ^ result[CipherState.index % 4] ^ CipherState.offset * cipherKey);
                CipherState.index++;
            }
            return new String(result, 4, result.length - 4);
        }
    }

    // Decodes an encrypted string by reversed lookup in the character table
    private static String decryptTable(String chars, int shift, int[] codes, String bytes) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            synchronized (DecodeState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                // decodeFromBytes is checked first; while it is true the char and code arguments
                // are ignored, and a null bytes argument fails with a NullPointerException that is
                // rethrown unchanged.
                if (decodeFromBytes) {
                    char[] result = new char[DecodeState.length = byteInput.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Output is built from the input read back to front: each byte plus shift
                        // indexes the table, and offset is subtracted from the entry.
                        result[DecodeState.index] = (char) (table[byteInput[DecodeState.length - 1 - DecodeState.index] + shift] - offset);
                        DecodeState.index++;
                    }
                    return new String(result);
                }
                if (decodeFromChars) {
                    char[] result = new char[DecodeState.length = charInput.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Same scheme as the byte path, except shift is subtracted from the input
                        // char.
                        result[DecodeState.index] = (char) (table[charInput[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                        DecodeState.index++;
                    }
                    return new String(result);
                }
                char[] result = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = (char) (table[codes[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                    DecodeState.index++;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked UnsupportedEncodingException from getBytes,
            // propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable is thrown without being declared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
