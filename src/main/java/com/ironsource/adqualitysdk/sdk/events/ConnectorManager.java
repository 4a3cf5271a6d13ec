package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads, tracks and releases the SDK's connectors.
 */
public final class ConnectorManager {
    String appKey;
    private boolean initialized = false;
    private ISAdQualityInitListener initListener;
    AdSessionRegistry reporter;
    private List<EntryManager> connectors = new ArrayList<>();
    private List<AdQualityAdapter> connectorConfigs = new ArrayList<>();
    private ConnectorLoader loader;
    private AdEventReporter eventManager;
    private Map<String, JSONObject> connectorJsonMap = new HashMap<>();
    private Map<String, String> connectorNames = new HashMap<>();
    private CacheSource storage = new CacheSource();
    private Scope settings = Scope.create();
    Map<String, ConnectorHolder> connectorMap = new HashMap<>();

    public ConnectorManager(ConnectorLoader loader, ReporterConfig constants,
                            String appKey, AdSessionRegistry registry, ISAdQualityInitListener initListener) {
        this.loader = loader;
        this.eventManager = new AdEventReporter(MainThreadPoster.getWorkerHandler(), constants);
        ErrorReporter.register(this.eventManager);
        this.eventManager.addAdHandler(new AdEventHandler() {
            @Override
            public final JSONObject handleRequest(String res, JSONObject data) {
                if (res.equals(decodePairs(
                        "",
                        8 - Color.green(0),
                        (byte) (40 - ImageFormat.getBitsPerPixel(0))).intern())) {
                    return getConnectorsJson();
                }
                return null;
            }
        });
        this.appKey = appKey;
        this.reporter = registry;
        this.initListener = initListener;
    }

    /**
     * Loads the connectors on the first call; later calls only run the given task.
     *
     * @param appContext    context.
     * @param mainTaskReady to complete when done.
     */
    public final synchronized void start(final Context appContext, final Runnable mainTaskReady) {
        if (!this.initialized) {
            DebugLogger.logInfo(decodeString("", 12 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                    decodeText(new int[]{}, "", false).intern()
                            + IronSourceAdQuality.getSDKVersion()
                            + decodeString("", 15 - KeyEvent.keyCodeFromString("")).intern());
            BackgroundTask onDone = new BackgroundTask() {
                @Override
                public final void execute() {
                    MainThreadPoster.runOnMainThread(new Runnable() {
                        @Override
                        public final void run() {
                            mainTaskReady.run();
                            notifyInitResult();
                        }
                    });
                    initConnectors(appContext);
                }
            };
            if (shouldInitialize()) {
                loadRegistry(appContext, onDone);
            } else {
                loadAll(appContext, onDone);
            }
            this.initialized = true;
        } else {
            MainThreadPoster.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    mainTaskReady.run();
                }
            });
        }
    }

    /**
     * Sets the listener for ad events.
     *
     * @param listener will handle the ad events.
     */
    public final void setAdListener(ISAdQualityAdListener listener) {
        this.eventManager.setAdListener(listener);
    }

    /**
     * Destroys all connectors and cleans data that were saved.
     */
    public final synchronized void release() {
        MainThreadPoster.postToWorkerThread(new BackgroundTask() {
            @Override
            public final void execute() {
                for (EntryManager connector : copyConnectors()) {
                    connector.destroy();
                }
                getConnectors().clear();
                connectors = null;
            }
        });
        MainThreadPoster.runOnMainThread(new AdSessionRegistry.SessionCleaner(reporter));
        reporter = null;

        MainThreadPoster.postToWorkerThread(new BackgroundTask() {
            @Override
            public final void execute() throws Exception {
                settings = null;
            }
        });
    }

    /**
     * Returns the stored data of each connector, keyed by lower-case connector name.
     *
     * @return JSONObject with the connectors data
     */
    public final JSONObject getConnectorsJson() {
        try {
            return buildJsonFromMap(getConnectorJsonMap());
        } catch (JSONException e) {
            DebugLogger.forceErrorWithCause(
                    decodeText(new int[]{}, "", true).intern(),
                    decodeText(new int[]{}, null, true).intern(),
                    e);
            JSONObject result = new JSONObject();
            return result;
        }
    }

    /**
     * Returns the stored info entries of the connectors, keyed by connector name.
     *
     * @return JSONObject with the params.
     */
    public final JSONObject getConnectorsInfo() {
        JSONObject result = new JSONObject();
        try {
            JSONObject connectorsObj = new JSONObject();
            for (String key : new HashSet<>(getConnectorNames().keySet())) {
                connectorsObj.put(key, getConnectorNames().get(key));
            }
            result.put(decodeText(new int[]{}, "", false).intern(), connectorsObj);
        } catch (JSONException e) {
            DebugLogger.forceErrorWithCause(
                    decodeText(new int[]{}, "", true).intern(),
                    decodeText(new int[]{}, "", true).intern(),
                    e);
        }
        return result;
    }

    /**
     * Creates and loads all registered connectors, one after another.
     *
     * @param context  used to initialize connector
     * @param onLoaded runs after the last connector was handled.
     */
    private void loadRegistry(Context context, BackgroundTask onLoaded) {
        List<AdQualityAdapter> bridgeList = new ArrayList<>(CheckRegistry.getDefaultChecks());
        List<String> bridgeNames = new ArrayList<>(CheckRegistry.getNames());
        loadNext(context, bridgeList, bridgeNames, onLoaded);
    }

    final void loadNext(final Context context, final List<AdQualityAdapter> bridged,
                        final List<String> bridgeNames, final BackgroundTask onLoaded) {
        if (bridged.isEmpty()) {
            return;
        }
        // The emptiness check runs after the head was removed, so the last entry gets onLoaded.
        loadConnector(context, bridged.remove(0), bridgeNames.remove(0), bridged.isEmpty()
                ? onLoaded
                : new BackgroundTask() {
            @Override
            public final void execute() {
                loadNext(context, bridged, bridgeNames, onLoaded);
            }
        });
    }

    /**
     * Creates and loads the single default connector.
     *
     * @param context  used to initialize connector
     * @param onLoaded runs after the connector was handled.
     */
    private void loadAll(Context context, BackgroundTask onLoaded) {
        loadConnector(context, CheckRegistry.createDefaultCheck(), CheckRegistry.getTag(), onLoaded);
    }

    /**
     * Starts loading a connector on the main thread.
     *
     * @param context    used to initialize connector
     * @param bridgeObj  the connector to load.
     * @param loaderName name of the connector.
     * @param onLoaded   runs after the connector was handled.
     */
    private void loadConnector(final Context context, final AdQualityAdapter bridgeObj,
                               final String loaderName, final BackgroundTask onLoaded) {
        MainThreadPoster.runOnMainThread(new ReportTask(this, loaderName, context, bridgeObj, onLoaded));
    }

    /**
     * Loads the configured connectors; when the SDK is disabled, also schedules a delayed task.
     *
     * @param context used to initialize connector
     */
    private void initConnectors(Context context) {
        if (!isEnabled()) {
            MainThreadPoster.postToWorkerThreadDelayed(new BackgroundTask() {
                @Override
                public final void execute() {
                    removeInvalidConnectors();
                }
            }, SdkSettings.getInstance().getDisabledDelay());
        }

        Map<String, List<AdQualityAdapter>> checks = CheckRegistry.getChecks();
        MainThreadPoster.runOnMainThread(new CpuReportTask(this, context, checks));
    }

    final void processPending(final Context appContext, final Map<String, List<AdQualityAdapter>> secureConfig, final Runnable onDone) {
        // Entries without a usable tag are skipped; while the SDK is enabled the next entry is
        // loaded from the posted task instead of this loop.
        while (secureConfig != null && secureConfig.size() > 0) {
            final String key = secureConfig.keySet().iterator().next();
            final List<AdQualityAdapter> list = secureConfig.remove(key);
            final String tag = getPrimaryName(list);
            if (tag == null) {
                continue;
            }
            reporter.addSession(tag);
            MainThreadPoster.postToMainThread(new Runnable() {
                @Override
                public final void run() {
                    loadWithFallback(appContext, tag, key, list, new BackgroundTask() {
                        @Override
                        public final void execute() {
                            processPending(appContext, secureConfig, onDone);
                        }
                    });
                }
            });
            if (isEnabled()) {
                return;
            }
        }
        MainThreadPoster.postToWorkerThread(new BackgroundTask() {
            @Override
            public final void execute() {
                onDone.run();
            }
        });
    }


    private void saveConnectorJson(String loaderName, JSONObject obj) {
        reporter.forceReport(loaderName, AdSession.ReportKind.REMOVED);
        if (obj != null) {
            try {
                obj.put(decodeText(new int[]{}, "", false).intern(), true);
            } catch (JSONException ignored) {
            }
        }
    }

    private static String getPrimaryName(List<AdQualityAdapter> adapters) {
        if (adapters != null && !adapters.isEmpty() && adapters.get(0) != null) {
            return adapters.get(0).getTag();
        }
        return null;
    }

    final void loadWithFallback(final Context appContext, final String primaryBridgeName,
                                final String bridgeName, final List<AdQualityAdapter> backupBridges, final BackgroundTask onLoaded) {
        MainThreadPoster.postToWorkerThread(new BackgroundTask() {
            @Override
            public final void execute() {
                DebugLogger.logDebug(
                        decodeLiteral(
                                "",
                                (char) (59326 - View.MeasureSpec.getSize(0)),
                                "",
                                android.os.Process.getGidForName("") + 1,
                                "")
                                .intern(),
                        decodeLiteral(
                                "",
                                (char) TextUtils.indexOf("", "", 0),
                                "",
                                1773813678 - AndroidCharacter.getMirror('0'),
                                "")
                                .intern()
                                + bridgeName);
                try {
                    loadConnectorList(appContext, primaryBridgeName, bridgeName, backupBridges, onLoaded);
                } catch (Throwable e) {
                    if (reporter != null) {
                        reporter.reportFailure(bridgeName, AdSession.ReportType.EXCEPTION);
                    }
                    getConnectorNames().put(primaryBridgeName, ErrorReporter.stackTrace(e).toString());
                    ErrorReporter.report(decodeLiteral(
                            "",
                            (char) (59326 - View.getDefaultSize(0, 0)),
                            "",
                            -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                            "")
                            .intern(),
                            decodeLiteral("",
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    "",
                                    Color.blue(0) + 878080180,
                                    "").intern()
                                    + bridgeName,
                            e, true, true, true);
                }
            }
        });
    }

    private void reportConnectorLoad(EntryManager connector, final String bridgeName) {
        final String sessionId = connector.getSessionId();
        reporter.forceReport(sessionId, AdSession.ReportKind.LOADED);
        MainThreadPoster.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                getConnectorNames().put(bridgeName, sessionId);
            }
        });
    }

    private void loadConnectorList(Context appContext, String primaryBridge,
                                   String bridgeName, List<AdQualityAdapter> bridgeObjs, BackgroundTask onLoaded) {
        for (AdQualityAdapter bridge : bridgeObjs) {
            loadSingle(appContext, primaryBridge, bridgeName, bridge, onLoaded);
        }

    }

    final void loadSingle(final Context context, final String primaryBridgeName,
                          final String bridgeName, final AdQualityAdapter bridge, final BackgroundTask onWorkComplete) {
        ConnectorSpec.LoadInfo loadProps = bridge.getLoadInfo();
        if (loadProps != null) {
            final BridgeBase bridgeBase = bridge.getBridge();
            storeConnectorData(bridgeName, bridgeBase);
            reporter.forceReport(bridgeName, AdSession.ReportKind.LOADING);
            final AtomicBoolean completed = new AtomicBoolean();
            final String preloaded = this.loader.requestConnector(loadProps, new Callback() {
                @Override
                public final void onResult(String str) {
                    if (completed.getAndSet(true)) {
                        return;
                    }
                    EntryManager connector = createConnector(context, str, bridgeBase);
                    handleConnectorResult(context, primaryBridgeName, bridgeName, bridge, connector, false, bridgeBase, onWorkComplete);
                }
            });
            MainThreadPoster.postToWorkerThreadDelayed(new BackgroundTask() {
                @Override
                public final void execute() {
                    if (completed.getAndSet(true)) {
                        return;
                    }
                    EntryManager connector = createConnector(context, preloaded, bridgeBase);
                    if (connector != null) {
                        handleConnectorResult(context, primaryBridgeName, bridgeName, bridge, connector, true, bridgeBase, onWorkComplete);
                    } else {
                        MainThreadPoster.postToWorkerThread(onWorkComplete);
                    }
                }
            }, loadTimeout(loadProps));
        } else {
            MainThreadPoster.postToWorkerThread(onWorkComplete);
        }
    }

    private EntryManager createConnector(Context appContext, String appVersion, BridgeBase bridgeBase) {
        if (appVersion != null) {
            ConnectorRequest config = new ConnectorRequest(appVersion, this.settings);
            return new EntryManager(appContext, config, this.eventManager, this.storage, bridgeBase);
        }
        return null;
    }

    private void handleConnectorResult(final Context context, final String primaryBridgeName, final String bridgeName,
                                       final AdQualityAdapter bridgeObj, final EntryManager connector, final boolean isTimeout,
                                       final BridgeBase bridgeBase, final BackgroundTask onWorkComplete) {
        MainThreadPoster.postToWorkerThread(new BackgroundTask() {
            @Override
            public final void execute() {
                if (isSdkVersionSupported(connector)
                        && isValidConnector(connector, IronSourceAdQuality.getSDKVersion())) {
                    getConnectorJsonMap().put(bridgeName, buildConnectorJson(connector));
                    getConnectors().add(connector);
                    getConnectorConfigs().add(bridgeObj);
                    reportConnectorLoad(connector, bridgeName);
                }
                MainThreadPoster.postToWorkerThread(onWorkComplete);
            }
        });
    }

    private static JSONObject buildConnectorJson(EntryManager connector) {
        JSONObject obj = createConnectorJson(connector.getToken());
        try {
            obj.put(AdEventKeys.KEY_APP_VERSION, connector.getAppVersion());
        } catch (JSONException e) {
            DebugLogger.forceErrorWithCause(
                    decodeText(new int[]{}, "", true).intern(),
                    decodeString("", AndroidCharacter.getMirror('0') - 11).intern(),
                    e);
        }
        return obj;
    }

    static boolean isValidConnector(EntryManager connector, String appVersion) {
        if (decodeText(new int[]{}, "", true).intern().equals(appVersion)) {
            return true;
        }
        if (TextUtils.isEmpty(appVersion)) {
            return false;
        }
        return TextChecks.compare(appVersion, connector.getDeviceId()) >= 0
                && TextChecks.compare(appVersion, connector.getPackageName()) <= 0;
    }

    private static boolean isSdkVersionSupported(EntryManager connector) {
        String connectorSdkVersion = connector.getSdkVersion();
        return connectorSdkVersion == null
                || TextChecks.compare(IronSourceAdQuality.getSDKVersion(), connectorSdkVersion) >= 0;
    }

    final boolean isConnectorEnabled(String version) {
        if (connectorMap.containsKey(version)) {
            return connectorMap.get(version).isLoadable(appKey);
        }
        return false;
    }

    final void removeInvalidConnectors() {
        List<EntryManager> invalidList = new ArrayList<>();
        for (EntryManager connector : copyConnectors()) {
            String connectorVersion = connector.getSessionId();
            if (!isConnectorEnabled(connectorVersion)) {
                invalidList.add(connector);
            }
        }

        for (final EntryManager connector : invalidList) {
            DebugLogger.logInfo(decodeText(new int[]{}, "", true).intern(),
                    decodeText(new int[]{}, "", false).intern()
                            + connector.getAppKey()
                            + decodeString("", 10 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            String connectorSessionId = connector.getSessionId();
            JSONObject connectorJson = getConnectorJsonMap().get(connectorSessionId);
            saveConnectorJson(connectorSessionId, connectorJson);
            MainThreadPoster.postToWorkerThread(new BackgroundTask() {
                @Override
                public final void execute() {
                    connector.destroy();
                }
            });
            getConnectors().remove(connector);
        }
    }

    private long loadTimeout(ConnectorSpec.LoadInfo loader) {
        if (SdkSettings.getInstance().isLoadTimeoutForced()) {
            return 2000;
        }
        if (loader != null && !this.loader.hasCachedConnector(loader)) {
            return 2000;
        }
        return 0;
    }

    final synchronized List<EntryManager> getConnectors() {
        return this.connectors;
    }

    final synchronized List<AdQualityAdapter> getConnectorConfigs() {
        return this.connectorConfigs;
    }

    final synchronized Map<String, JSONObject> getConnectorJsonMap() {
        return this.connectorJsonMap;
    }

    final synchronized Map<String, String> getConnectorNames() {
        return this.connectorNames;
    }

    private List<EntryManager> copyConnectors() {
        if (this.connectors != null) {
            return new ArrayList<>(this.connectors);
        }
        return new ArrayList<>();
    }

    private void storeConnectorData(String bridgeName, BridgeBase bridgeBase) {
        if (bridgeBase != null) {
            String version = bridgeBase.getVersion();
            getConnectorJsonMap().put(bridgeName, createConnectorJson(version));
        }
    }

    private static JSONObject createConnectorJson(String appVersion) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(AdEventKeys.KEY_VERSION, appVersion);
        } catch (JSONException e) {
            String tag = decodeText(new int[]{}, "", true).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            DebugLogger.forceErrorWithCause(
                    tag,
                    decodeString("", Long.compare(elapsedRealtime, 0L) + 36).intern(),
                    e);
        }
        return obj;
    }

    private static JSONObject buildJsonFromMap(Map<String, JSONObject> connectorJson) throws JSONException {
        JSONObject container = new JSONObject();
        JSONObject content = new JSONObject();
        Set<String> loadedBridges = new HashSet<>(connectorJson.keySet());
        for (String bridgeName : loadedBridges) {
            JSONObject connectorObj = connectorJson.get(bridgeName);
            content.put(bridgeName.toLowerCase(), connectorObj);
        }
        container.put(decodeText(new int[]{}, null, true).intern(), content);

        return container;
    }

    public final void sendEvent(String name) {
        dispatchEvent(name, new ArrayList<Object>());
    }

    public final void dispatchEvent(String name, List<Object> args) {
        for (EntryManager connector : copyConnectors()) {
            connector.dispatch(name, args);
        }
    }

    public final synchronized ISAdQualityInitListener getInitListener() {
        return this.initListener;
    }

    final synchronized void notifyInitResult() {
        if (!this.reporter.isIdle()) {
            getInitListener().adQualitySdkInitFailed(
                    ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                    decodeString("", 53 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        } else {
            getInitListener().adQualitySdkInitSuccess();
        }
    }

    final synchronized boolean isEnabled() {
        return SdkSettings.getInstance().isEnabled();
    }

    private synchronized boolean shouldInitialize() {
        if (!SdkSettings.getInstance().isMultiConnectorEnabled()) {
            return false;
        }
        if (!isEnabled()) {
            return false;
        }
        return true;
    }

    private static String decodeString(String aEncryptedString, int aMaxLength) {
        char[] encrypted = aEncryptedString != null ? aEncryptedString.toCharArray() : null;
        int constant = 58224;
        long delta = 40503;
        synchronized (TeaState.LOCK) {
            char[] textArray = new char[encrypted.length];
            TeaState.index = 0;
            char[] chunk = new char[2];
            while (TeaState.index < encrypted.length) {
                chunk[0] = encrypted[TeaState.index];
                chunk[1] = encrypted[TeaState.index + 1];
                int c2 = constant;
                // Each pair of chars is decrypted in 16 rounds
                for (int i = 0; i < 16; i++) {
                    chunk[1] -= (((chunk[0] << 4) + keyA)
                            ^ (chunk[0] + c2)
                            ^ ((chunk[0] >>> 5) + keyC));

                    chunk[0] -= (((chunk[1] << 4) + keyD)
                            ^ (chunk[1] + c2)
                            ^ ((chunk[1] >>> 5) + keyB));
                    c2 -= delta;
                }
                textArray[TeaState.index] = chunk[0];
                textArray[TeaState.index + 1] = chunk[1];
                TeaState.index += 2;
            }
            return new String(textArray, 0, aMaxLength);
        }
    }

    private static char[] emptyChars = {};

    private static char keyA = '\u1cf4';
    private static char keyB = '\ueee4';
    private static char keyC = '\u12d8';
    private static char keyD = '\uda60';

    private static char pairTableSize = '\u0003';
    private static char[] pairTable = {};

    private static long streamKeyA = 0L;
    private static int streamKeyB = -1106430066;
    private static char streamKeyC = '\0';

    private static String decodeText(int[] parameters, String aEncryptedString,
                            boolean aCheckPosition) {
        try {
            byte[] encrypted = aEncryptedString != null ? aEncryptedString.getBytes("") : null;
            synchronized (ByteState.LOCK) {
                int start = parameters[0];
                int length = parameters[1];
                int key = parameters[2];
                int offset = parameters[3];
                char[] textArray = new char[length];
                System.arraycopy(emptyChars, start, textArray, 0, length);
                if (encrypted != null) {
                    char[] decoded = new char[length];
                    ByteState.index = 0;
                    char correctionBit = 0;
                    while (ByteState.index < length) {
                        if (encrypted[ByteState.index] == 1) {
                            decoded[ByteState.index] = (char) ((textArray[ByteState.index] << 1)
                                    + 1 - correctionBit);
                        } else {
                            decoded[ByteState.index] = (char) ((textArray[ByteState.index] << 1)
                                    - correctionBit);
                        }
                        correctionBit = decoded[ByteState.index];
                        ByteState.index++;
                    }
                    textArray = decoded;
                }
                // Rotate the chars by the offset
                if (offset > 0) {
                    char[] reverseRotation = new char[length];
                    System.arraycopy(textArray, 0, reverseRotation, 0, length);
                    int segment = length - offset;
                    System.arraycopy(reverseRotation, 0, textArray, segment, offset);
                    System.arraycopy(reverseRotation, offset, textArray, 0, segment);
                }
                // Reverse the chars
                if (aCheckPosition) {
                    char[] reverseRotation = new char[length];
                    ByteState.index = 0;
                    while (ByteState.index < length) {
                        reverseRotation[ByteState.index] = textArray[length - ByteState.index - 1];
                        ByteState.index++;
                    }
                    textArray = reverseRotation;
                }
                if (key > 0) {
                    ByteState.index = 0;
                    while (ByteState.index < length) {
                        textArray[ByteState.index] = (char) (textArray[ByteState.index] - parameters[2]);
                        ByteState.index++;
                    }
                }
                return new String(textArray);
            }
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    private static String decodePairs(String aEncryptedString, int length, byte shift) {
        char[] encrypted = aEncryptedString != null ? aEncryptedString.toCharArray() : null;
        synchronized (PairCipherState.LOCK) {
            char[] table = pairTable;
            char size = pairTableSize;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (encrypted[length] - shift);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = encrypted[PairCipherState.index];
                    PairCipherState.second = encrypted[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        result[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        result[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstCol = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondCol = PairCipherState.second % size;
                        if (PairCipherState.firstCol == PairCipherState.secondCol) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.firstCol;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.secondCol;
                            result[PairCipherState.index] = table[firstPos];
                            result[PairCipherState.index + 1] = table[secondPos];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstCol = (PairCipherState.firstCol + size - 1) % size;
                            PairCipherState.secondCol = (PairCipherState.secondCol + size - 1) % size;
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.firstCol;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.secondCol;
                            result[PairCipherState.index] = table[firstPos];
                            result[PairCipherState.index + 1] = table[secondPos];
                        } else {
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.secondCol;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.firstCol;
                            result[PairCipherState.index] = table[firstPos];
                            result[PairCipherState.index + 1] = table[secondPos];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            return new String(result);
        }
    }

    private static String decodeLiteral(String aEncryptedString, char seed, String state, int offset, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] encrypted = aEncryptedString != null ? aEncryptedString.toCharArray() : null;
        synchronized (StreamCipherState.LOCK) {
            char[] keys = keyChars.clone();
            char[] states = stateChars.clone();
            keys[0] = (char) (seed ^ keys[0]);
            states[2] += (char) offset;
            int length = encrypted.length;
            char[] result = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int next = (StreamCipherState.index + 2) % 4;
                int last = (StreamCipherState.index + 3) % 4;
                StreamCipherState.value = (char) ((keys[StreamCipherState.index % 4] * 32718 + states[next]) % 65535);
                states[last] = (char) ((keys[last] * 32718 + states[next]) / 65535);
                keys[last] = StreamCipherState.value;
                int position = StreamCipherState.index;
                char current = encrypted[StreamCipherState.index];
                result[position] = (char) (keys[last] ^ current ^ streamKeyA ^ streamKeyB ^ streamKeyC);
                StreamCipherState.index++;
            }
            return new String(result);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
