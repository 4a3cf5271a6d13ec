/*
 * Receives callbacks from a WebViewTracker for a monitored web view and routes them back into the
 * owning WebViewMonitor. A page start goes to a PageStartTask on a worker thread and, if it is
 * accepted, to an EventPostTask on the main thread. Page finishes and JavaScript commands act on
 * the monitor directly. A JavaScript command is a name and URL-encoded JSON arguments separated by
 * '?', and the name selects one of four actions: updating the tracker, adding request fields,
 * dispatching a response or reporting an event. The private decode helpers build the names and
 * keys compared against, and each one guards its static state with a lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import org.json.JSONObject;

final class WebViewEventListener implements TrackerListener {
    /**
     * decodeIndexed checks useBytes first and then useChars, and uses the int codes only when both
     * are false.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * Subtracted from every table character that decodeIndexed looks up.
     */
    private static int cipherShift = 14;
    private static char[] cipherTable = {};
    /**
     * streamKey, streamSalt and streamChar are XORed into every output character of decodeStream.
     */
    private static long streamKey = -6702392760180083472L;
    private static int streamSalt = 0;
    private static char streamChar = '\0';
    /**
     * The monitor that owns this listener; PageStartTask reads its link-click and prefix settings
     * through this field.
     */
    final WebViewMonitor monitor;

    WebViewEventListener(WebViewMonitor monitor) {
            this.monitor = monitor;
    }

    @Override
    public final void handleJsCommand(WebView webView, String type, String command) {
            // The command must contain '?', because indexOf would return -1 and substring(0, -1)
            // would throw. Only the first '?' splits the command, so any later ones stay in the
            // arguments.
            String webCommand = command.substring(0, command.indexOf(63));
            String argsJson = command.substring(command.indexOf(63) + 1);
            float minVolume = AudioTrack.getMinVolume();
            // Names are tested in a fixed order and the first match returns, so a command runs at
            // most one branch; a name that matches nothing does nothing.
            if (webCommand.equals(decodeIndexed(null, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null,
                    "").intern())) {
                this.monitor.updateTracker(webView);
                return;
            }
            char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 59468);
            long uptimeMillis = SystemClock.uptimeMillis();
            if (webCommand.equals(decodeStream("", c, "",
                    1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "").intern())) {
                JSONObject bridge = WebViewMonitor.parseJson(argsJson);
                // The parsed arguments are treated as a request: the window-attachment flag and
                // base request data are added, together with the monitor's extras for this view.
                this.monitor.addDefaultFields(bridge, webView, this.monitor.buildExtras(webView));
                return;
            }
            if (webCommand.equals(decodeIndexed(null, 127 - View.resolveSize(0, 0), null, "").intern())) {
                JSONObject bridge2 = WebViewMonitor.parseJson(argsJson);
                this.monitor.dispatchResponse(bridge2, webView, this.monitor.getSession(), this.monitor.buildExtras(webView));
                return;
            }
            if (webCommand.equals(decodeIndexed(null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null,
                    "").intern())) {
                JSONObject bridge5 = WebViewMonitor.parseJson(argsJson);
                // This is the same as the request branch, except that any requestData already in
                // the arguments is removed before the default fields are added.
                bridge5.remove(AdEventKeys.requestData);
                this.monitor.addDefaultFields(bridge5, webView, this.monitor.buildExtras(webView));
                return;
            }
            if (webCommand.equals(decodeIndexed(null, View.resolveSizeAndState(0, 0, 0) + 127, null,
                    "").intern())) {
                JSONObject bridge3 = WebViewMonitor.parseJson(argsJson);
                // optString returns an empty string for a missing key, so reportEvent gets four
                // non-null strings even when the arguments are sparse.
                String value = bridge3.optString(decodeIndexed(null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        null, "").intern());
                char c1 = (char) (49468 - (byte) KeyEvent.getModifierMetaStateMask());
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                ErrorReporter.reportEvent(value,
                        bridge3.optString(decodeStream("", c1, "",
                        1031845588
                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        "").intern()),
                        bridge3.optString(decodeStream("",
                        (char) (Color.argb(0, 0, 0, 0) + 1886), "",
                        -1 - MotionEvent.axisFromString(""), "").intern()),
                        bridge3.optString(decodeStream("",
                        (char) (50576 - Color.red(0)), "",
                        -1758873904 - View.MeasureSpec.getSize(0), "").intern()));
            }
    }

    @Override
    public final void onPageStarted(WebView webView, String type, boolean visible) {
            // Filtering is left to the worker thread; PageStartTask decides whether sendEventAsync
            // follows.
            PageStartTask task = new PageStartTask(this, webView, type, visible);
            BackgroundTaskRunner.postToWorkerThread(task);
    }

    @Override
    public final void onPageFinished(WebView webView) {
            // Runs updateTracker after each load, subject to its debug-mode and tracking checks.
            this.monitor.updateTracker(webView);
    }

    /**
     * Called from PageStartTask once a URL passes the filter; EventPostTask builds the event on
     * the main thread.
     */
    final void sendEventAsync(WebView webView, String type, boolean visible) {
            EventPostTask task = new EventPostTask(this, webView, type, visible);
            BackgroundTaskRunner.postToMainThread(task);
    }

    @Override
    public final void sendJsonEvent(WebView webView, String type) {
            try {
                JSONObject params = new JSONObject();
                // The payload object nests the command and its type, and dispatchWithListener
                // receives this listener along with the message and the view's extras.
                params.put(AdEventKeys.commandKey, type);
                params.put(AdEventKeys.typeKey, AdEventKeys.jsCommandType);
                JSONObject message = new JSONObject();
                message.put(AdEventKeys.payloadKey, params);
                this.monitor.dispatchWithListener(message, webView, this, this.monitor.buildExtras(webView));
            } catch (Exception ex) {
                ErrorReporter.reportError(decodeIndexed(null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null,
                        "").intern(),
                        decodeIndexed(null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, null,
                        "").intern(), ex, false);
            }
    }

    // Decodes an obfuscated string constant through a character table.
    private static String decodeIndexed(String chars, int shift, int[] codes, String bytes) {
        // The chosen code array is read from last to first, so output position i uses code
        // length-1-i. Each code indexes cipherTable offset by shift (added for bytes, subtracted
        // otherwise), and the table value minus cipherShift becomes the character.
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (TableCipherState.lock) {
                char[] table = cipherTable;
                int tableShift = cipherShift;
                if (useBytes) {
                    char[] decoded = new char[TableCipherState.length = byteCodes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        decoded[TableCipherState.index] = (char) (table[byteCodes[TableCipherState.length - 1 - TableCipherState.index] + shift] - tableShift);
                        TableCipherState.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[TableCipherState.length = charCodes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        decoded[TableCipherState.index] = (char) (table[charCodes[TableCipherState.length - 1 - TableCipherState.index] - shift] - tableShift);
                        TableCipherState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableCipherState.length = codes.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    decoded[TableCipherState.index] = (char) (table[codes[TableCipherState.length - 1 - TableCipherState.index] - shift] - tableShift);
                    TableCipherState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions from getBytes leave this method without being
            // declared.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string constant with a keyed stream.
    private static String decodeStream(String input, char seed, String state, int increment, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        String result;
        // The key and state must each have at least four characters, because indices modulo 4
        // reach 3. Both are cloned so the seed and increment changes stay local to this call.
        synchronized (StreamCipherState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) increment;
            int length = inputChars.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int next = (StreamCipherState.index + 2) % 4;
                int last = (StreamCipherState.index + 3) % 4;
                // Each step mixes one key slot with the state two slots ahead, using multiplier
                // 32718 modulo 65535. The quotient becomes the new state in the slot three ahead,
                // and the remainder replaces that key slot and then masks the input character.
                StreamCipherState.current = (char) ((keyCopy[StreamCipherState.index % 4] * 32718 + stateCopy[next]) % 65535);
                stateCopy[last] = (char) ((keyCopy[last] * 32718 + stateCopy[next]) / 65535);
                keyCopy[last] = StreamCipherState.current;
                int position = StreamCipherState.index;
                char inputChar = inputChars[StreamCipherState.index];
                output[position] = (char) (int) (keyCopy[last] ^ inputChar ^ streamKey ^ streamSalt ^ streamChar);
                StreamCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type inference lets callers write throw rethrow(t) without a throws clause. The method
        // never returns normally, so its RuntimeException return type exists only so that callers
        // can use it in a throw statement.
        throw (T) thrown;
    }
}
