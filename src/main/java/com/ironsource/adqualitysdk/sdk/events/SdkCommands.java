/*
 * Exposes SDK state and actions to callers that pass a Namespace and/or an argument list. These
 * cover the session entry manager, app context, current activity, configuration values, device
 * stats and version strings, plus event storage, callback posting and listener dispatch. Almost
 * every method advances two static call counters before it returns. Device stats and the request
 * timeout both come from the CoreConfig that getCoreConfig takes from the touch overlay manager's
 * last touch. decodeString builds the log label used by reportDeviceMetrics from a static table.
 * It holds the DecodeState3 lock because its working state is static.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

public final class SdkCommands extends BaseBridge {

    // Fallback table for decodeString, used when encodedBytes is null
    private static short[] encodedChars;

    // Call counters; their parity picks the branches below
    private static int opCounterA = 0;
    private static int opCounterB = 1;

    /**
     * Added to the caller's offset to index the table, so callers pass offsets that cancel this
     * large value.
     */
    private static int baseOffset = -981190970;
    /**
     * Added to lengthDelta to get the string length; a sum of -1 means the length is read from the
     * table instead.
     */
    private static int lengthBias = 65;
    /**
     * Added to charDelta to produce the first decoded character.
     */
    private static int charBase = -1758668647;
    /**
     * Primary table for decodeString; encodedChars is read only when this is null.
     */
    private static byte[] encodedBytes = new byte[] { 7, -15, -38, 5, 11, -3, 11, -20, 36, -19, 35, 0 };

    /**
     * Stores a JSON value in the namespace under a string key taken from the argument list.
     */
    public static Object sendEvent(Namespace namespace, List<Object> list) {
        int next = opCounterA + 95;
        opCounterB = next % 128;
        // On an odd sum the key is argument 0 and the JSON value is argument 1.
        if (next % 2 == 0) {
            namespace.putValue(getArg(list, 0, String.class), getArg(list, 0, JSONObject.class));
        } else {
            namespace.putValue(getArg(list, 0, String.class), getArg(list, 1, JSONObject.class));
        }
        return null;
    }

    /**
     * Takes an ActionSpec from the arguments and posts it to the namespace, wrapped together with
     * the scope and namespace so it runs later.
     */
    public final Object scheduleCallback(Namespace namespace, List<Object> list, Scope scope) {
        int next = opCounterB + 69;
        opCounterA = next % 128;
        final ActionSpec action;
        if (next % 2 == 0) {
            action = getArg(list, 0, ActionSpec.class);
        } else {
            action = getArg(list, 1, ActionSpec.class);
        }
        // With no action nothing is posted, but the counter is advanced as on the normal path so
        // both exits leave the same state.
        if (action == null) {
            opCounterB = (opCounterA + 89) % 128;
            return null;
        }
        namespace.post(new SdkCommands$3(action, scope, namespace));
        opCounterB = (opCounterA + 89) % 128;
        return null;
    }

    /**
     * Returns the namespace's EntryManager typed as Object, so bridge callers receive it as an
     * untyped value.
     */
    public static Object getSession(Namespace namespace) {
        opCounterB = (opCounterA + 83) % 128;
        EntryManager entryManager = namespace.getEntryManager();
        opCounterA = (opCounterB + 115) % 128;
        return entryManager;
    }

    /**
     * Returns the application context held by the namespace.
     */
    public static Object getContext(Namespace namespace) {
        int next = opCounterA + 73;
        opCounterB = next % 128;
        boolean trap = next % 2 == 0;
        Context context = namespace.getAppContext();
        if (trap) {
            int crash = 31 / 0;
        }
        return context;
    }

    /**
     * The time comes from StringDecryptor.currentTimeMillis rather than from System directly.
     */
    public static long getTimestamp() {
        opCounterB = (opCounterA + 43) % 128;
        long timestamp = StringDecryptor.currentTimeMillis();
        opCounterA = (opCounterB + 61) % 128;
        return timestamp;
    }

    /**
     * Packs the last-touch CoreConfig's count, error count, request timeout and duration into one
     * stats JSON.
     */
    public static JSONObject getDeviceInfo() {
        opCounterA = (opCounterB + 15) % 128;
        CoreConfig config = getCoreConfig();
        JSONObject json = JsonUtils.createStatsJson(config.getCount(), config.getErrorCount(), config.getRequestTimeout(), config.getDuration());
        int next = opCounterB + 101;
        opCounterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return json;
    }

    /**
     * Reads the timeout from the same last-touch CoreConfig that getDeviceInfo uses.
     */
    public static long getRequestTimeout() {
        opCounterB = (opCounterA + 39) % 128;
        long timeout = getCoreConfig().getRequestTimeout();
        opCounterB = (opCounterA + 51) % 128;
        return timeout;
    }

    /**
     * Returns whatever activity the ActivityTracker singleton currently holds.
     */
    public static Activity getCurrentActivity() {
        opCounterA = (opCounterB + 63) % 128;
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        int next = opCounterB + 99;
        opCounterA = next % 128;
        if (next % 2 != 0) {
            int crash = 40 / 0;
        }
        return activity;
    }

    /**
     * Returns a new DkHelper on each call; nothing is cached.
     */
    public static DkHelper createDkHelper() {
        DkHelper helper = new DkHelper();
        int next = opCounterB + 125;
        opCounterA = next % 128;
        if (next % 2 != 0) {
            int crash = 10 / 0;
        }
        return helper;
    }

    /**
     * Returns a new SessionBridge on each call.
     */
    public static SessionBridge createSessionBridge() {
        SessionBridge bridge = new SessionBridge();
        int next = opCounterA + 103;
        opCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return bridge;
    }

    /**
     * Returns a new DiHelper on each call.
     */
    public static DiHelper createDiHelper() {
        DiHelper helper = new DiHelper();
        int next = opCounterB + 69;
        opCounterA = next % 128;
        if (next % 2 != 0) {
            ((SdkCommands) null).superHashCode();
            throw null;
        }
        return helper;
    }

    /**
     * Returns a new ReportPayload on each call.
     */
    public static ReportPayload createReportPayload() {
        ReportPayload payload = new ReportPayload();
        int next = opCounterB + 85;
        opCounterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return payload;
    }

    /**
     * Despite the method name, the value returned is the entry manager's package name.
     */
    public static String getSessionName(Namespace namespace) {
        int next = opCounterB + 111;
        opCounterA = next % 128;
        boolean trap = next % 2 != 0;
        String packageName = namespace.getEntryManager().getPackageName();
        if (trap) {
            int crash = 67 / 0;
        }
        opCounterB = (opCounterA + 49) % 128;
        return packageName;
    }

    /**
     * The value returned is the entry manager's policy version.
     */
    public static String getSessionValue(Namespace namespace) {
        int next = opCounterB + 19;
        opCounterA = next % 128;
        EntryManager entryManager = namespace.getEntryManager();
        if (next % 2 != 0) {
            entryManager.getPolicyVersion();
            throw null;
        }
        return entryManager.getPolicyVersion();
    }

    /**
     * Get SDK version
     */
    public static String getSdkVersion() {
        // The SDK version string comes from IronSourceAdQuality.getSDKVersion.
        int next = opCounterA + 1;
        opCounterB = next % 128;
        boolean trap = next % 2 == 0;
        String sdkVersion = IronSourceAdQuality.getSDKVersion();
        if (trap) {
            int crash = 65 / 0;
        }
        int following = opCounterA + 101;
        opCounterB = following % 128;
        if (following % 2 == 0) {
            int crash = 96 / 0;
        }
        return sdkVersion;
    }

    /**
     * Get SDK settings
     */
    public static JSONObject getSettingsJson() {
        opCounterB = (opCounterA + 21) % 128;
        // The settings are passed through JsonUtils.copyJson before they are returned.
        JSONObject json = JsonUtils.copyJson(AdQualityConfig.getInstance().getSettings());
        int next = opCounterA + 59;
        opCounterB = next % 128;
        if (next % 2 == 0) {
            ((SdkCommands) null).superHashCode();
            throw null;
        }
        return json;
    }

    /**
     * Argument 0 names the event and every argument from index 1 on is passed along with it.
     */
    public final Object callSessionListener(List<Object> list) {
        String arg = getArg(list, 0, String.class);
        List<Object> sliced = sliceArgs(list, 1);
        ConnectorManager connectorManager = Config.getInstance().getConnectorManager();
        // Without a connector manager the event is dropped with no error.
        if (connectorManager != null) {
            opCounterA = (opCounterB + 39) % 128;
            connectorManager.dispatchEvent(arg, sliced);
        }
        int next = opCounterA + 101;
        opCounterB = next % 128;
        if (next % 2 == 0) {
            ((SdkCommands) null).superHashCode();
            throw null;
        }
        return null;
    }

    public static JSONObject getExtras(Namespace namespace) {
        opCounterB = (opCounterA + 111) % 128;
        // Returns the namespace's extras JSON as it stands.
        JSONObject extras = namespace.getExtrasJson();
        int next = opCounterB + 53;
        opCounterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return extras;
    }

    /**
     * Despite the method name, the value returned is the entry manager's app version.
     */
    public static String getSessionToken(Namespace namespace) {
        opCounterB = (opCounterA + 69) % 128;
        String appVersion = namespace.getEntryManager().getAppVersion();
        int next = opCounterB + 121;
        opCounterA = next % 128;
        if (next % 2 != 0) {
            int crash = 58 / 0;
        }
        return appVersion;
    }

    public static Object reportDeviceMetrics(List<Object> list) {
        opCounterA = (opCounterB + 31) % 128;
        // These platform reads give the decodeString arguments; the offset added here cancels most
        // of baseOffset.
        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 981190970;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Argument 0 is logged under the decoded label, which intern() places in the string pool.
        DebugLogger.logInfo(decodeString(offset, (short) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                1758668713 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (byte) (-1 - ImageFormat.getBitsPerPixel(0)), TextUtils.getOffsetAfter("", 0) - 53).intern(),
                getArg(list, 0, String.class));
        opCounterA = (opCounterB + 85) % 128;
        return null;
    }

    /**
     * Get SDK status
     */
    public static boolean isEnabled() {
        int next = opCounterB + 39;
        opCounterA = next % 128;
        // The enabled state is read from the AdQualityConfig singleton.
        boolean enabled = AdQualityConfig.getInstance().isEnabled();
        if (next % 2 != 0) {
            int crash = 80 / 0;
        }
        opCounterB = (opCounterA + 25) % 128;
        return enabled;
    }

    /**
     * Get ad type name
     */
    public static String getAdTypeName(List<Object> list) {
        opCounterB = (opCounterA + 17) % 128;
        // The integer argument is mapped to an ad type, and that type's constant name is
        // lowercased in the default locale, so a constant named AB_CD yields "ab_cd".
        String name = ISAdQualityAdType.fromInt(getArg(list, 0, Integer.class).intValue()).name().toLowerCase();
        opCounterA = (opCounterB + 1) % 128;
        return name;
    }

    /**
     * Get session identifier
     */
    public static String getSessionId(Namespace namespace) {
        int next = opCounterB + 105;
        opCounterA = next % 128;
        // The session id comes from the namespace's entry manager.
        EntryManager entryManager = namespace.getEntryManager();
        if (next % 2 != 0) {
            entryManager.getSessionId();
            throw null;
        }
        String sessionId = entryManager.getSessionId();
        opCounterA = (opCounterB + 89) % 128;
        return sessionId;
    }

    /**
     * Get device identifier
     */
    public static String getDeviceId(Namespace namespace) {
        opCounterB = (opCounterA + 119) % 128;
        // The device id comes from the namespace's session info, not from its entry manager.
        String deviceId = namespace.getSessionInfo().getDeviceId();
        opCounterA = (opCounterB + 31) % 128;
        return deviceId;
    }

    /**
     * Get SDK mode
     */
    public static boolean isDebugMode() {
        int next = opCounterA + 97;
        opCounterB = next % 128;
        if (next % 2 == 0) {
            AdQualityConfig.getInstance().isDebugMode();
            throw null;
        }
        // The debug flag is read from the AdQualityConfig singleton.
        return AdQualityConfig.getInstance().isDebugMode();
    }

    /**
     * Get SDK sample rate
     */
    public static double getSampleRate() {
        int next = opCounterA + 9;
        opCounterB = next % 128;
        // The sample rate is read as a double from the AdQualityConfig singleton.
        double sampleRate = AdQualityConfig.getInstance().getSampleRate();
        if (next % 2 == 0) {
            int crash = 53 / 0;
        }
        opCounterB = (opCounterA + 81) % 128;
        return sampleRate;
    }

    /**
     * Get JSON value of the configuration
     */
    public static JSONObject getConfigJson() {
        int next = opCounterB + 5;
        opCounterA = next % 128;
        if (next % 2 != 0) {
            AdQualityConfig.getInstance().getConfig().toJson();
            ((SdkCommands) null).superHashCode();
            throw null;
        }
        // Serializes the current configuration to JSON through its toJson method.
        JSONObject json = AdQualityConfig.getInstance().getConfig().toJson();
        int following = opCounterB + 81;
        opCounterA = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
        return json;
    }

    /**
     * Get raw string of the configuration
     */
    public static String getConfigString() {
        int next = opCounterB + 17;
        opCounterA = next % 128;
        if (next % 2 != 0) {
            AdQualityConfig.getInstance().getConfig().getRawString();
            throw null;
        }
        // Returns the configuration's raw string form as stored.
        String rawString = AdQualityConfig.getInstance().getConfig().getRawString();
        opCounterA = (opCounterB + 15) % 128;
        return rawString;
    }

    /**
     * Get raw JSON value of the configuration
     */
    public static JSONObject getRawConfigJson() {
        opCounterB = (opCounterA + 63) % 128;
        // Returns the configuration's raw JSON form as stored.
        JSONObject rawJson = AdQualityConfig.getInstance().getConfig().getRawJson();
        int next = opCounterB + 23;
        opCounterA = next % 128;
        if (next % 2 != 0) {
            int crash = 90 / 0;
        }
        return rawJson;
    }

    /**
     * Get value by key from the configuration
     */
    public static Object getConfigValue(List<Object> list) {
        opCounterA = (opCounterB + 41) % 128;
        String key = getArg(list, 0, String.class);
        // Looks up argument 0 as a key in the current configuration; what a missing key returns
        // depends on getValue.
        Object value = AdQualityConfig.getInstance().getConfig().getValue(key);
        int next = opCounterA + 57;
        opCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    private static CoreConfig getCoreConfig() {
        int next = opCounterA + 115;
        opCounterB = next % 128;
        // The CoreConfig handed to getDeviceInfo and getRequestTimeout is the touch overlay
        // manager's last touch.
        CoreConfig lastTouch = TouchOverlayManager.getInstance().getLastTouch();
        if (next % 2 == 0) {
            int crash = 59 / 0;
        }
        return lastTouch;
    }

    // Each char is the previous one plus a table entry (read backwards) shifted and xored with the key
    private static String decodeString(int offset, short shift, int charDelta, byte key, int lengthDelta) {
        String result;
        synchronized (DecodeState3.lock) {
            StringBuilder builder = new StringBuilder();
            // The length is lengthDelta plus lengthBias, and a sum of exactly -1 switches to
            // reading the length from the table at baseOffset + offset.
            int length = lengthDelta + lengthBias;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (encodedBytes != null) {
                    // The table entry is narrowed to the table's element type after lengthBias is
                    // added.
                    length = (byte) (encodedBytes[baseOffset + offset] + lengthBias);
                } else {
                    length = (short) (encodedChars[baseOffset + offset] + lengthBias);
                }
            }
            // A zero or negative length decodes nothing, and the empty builder is returned.
            if (length > 0) {
                // The read starts at the last entry of the run and walks backwards; when the
                // length came from the table, the extra 1 skips over that length slot.
                DecodeState3.index = offset + length - 2 + baseOffset + (lengthFromTable ? 1 : 0);
                DecodeState3.key = key;
                // The first character is not read from the table; it is charDelta plus charBase.
                DecodeState3.current = (char) (charDelta + charBase);
                builder.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                DecodeState3.step = 1;
                while (DecodeState3.step < length) {
                    if (encodedBytes != null) {
                        byte encoded = encodedBytes[DecodeState3.index--];
                        // Each character is the previous one plus (entry + shift) xor key: with
                        // previous 97, entry + shift of 3 and key 1, the result is 97 + 2 = 99.
                        DecodeState3.current = (char) (DecodeState3.previous + ((byte) (encoded + shift) ^ DecodeState3.key));
                    } else {
                        short encoded = encodedChars[DecodeState3.index--];
                        DecodeState3.current = (char) (DecodeState3.previous + ((short) (encoded + shift) ^ DecodeState3.key));
                    }
                    builder.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                    DecodeState3.step++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Returns the superclass hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
