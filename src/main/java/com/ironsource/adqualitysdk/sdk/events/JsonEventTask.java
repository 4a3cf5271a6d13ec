/*
 * Builds one JSON event and hands it to the monitor reached through its EventPostTask owner.
 * runTask reads the owner's session flag and acknowledgement setting and adds the event name, then
 * passes the object, the owner's view, the monitor's current session and the stored extra to
 * dispatch. decode produces the string values and log text the task uses, and it works on shared
 * state under a lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonEventTask extends BackgroundTask {
    /**
     * Multiplier for the running XOR mask in decode: the character at index i past the
     * four-character header is also XORed with i times this value.
     */
    private static long cipherKey = 51974363563975081L;
    private EventPostTask owner;
    private String eventName;
    private Object extra;

    JsonEventTask(EventPostTask owner, String eventName, Object extra) {
            this.owner = owner;
            this.eventName = eventName;
            this.extra = extra;
    }

    @Override
    public final void runTask() {
            JSONObject json = new JSONObject();
            try {
                json.put(AdEventKeys.flagKey, this.owner.sessionFlag);
                long uptimeMillis = SystemClock.uptimeMillis();
                // The value stored under timestampKey is a string from decode; the sign of the
                // uptime only chooses decode's offset.
                json.put(AdEventKeys.timestampKey,
                        decode("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern());
                json.put(AdEventKeys.eventNameKey, this.eventName);
                // The success key is added only when the owner asks for acknowledgement, so it is
                // absent rather than false otherwise.
                if (this.owner.sendAck) {
                    json.put(AdEventKeys.successKey, true);
                }
            } catch (JSONException ex) {
                DebugLogger.forceError(decode("", 1 - (android.os.Process.myTid() >> 22)).intern(),
                        decode("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern() + ex.getLocalizedMessage());
            }
            // This runs even after a JSONException, so a partly filled object is still dispatched.
            this.owner.outer.monitor.dispatch(json, this.owner.view, this.owner.outer.monitor.getSession(), this.extra);
    }

    // Decodes an obfuscated string constant.
    private static String decode(String input, int offset) {
        char[] chars = input != null ? input.toCharArray() : null;
        String result;
        // prepare and the loop share static position and index fields, so the lock keeps
        // concurrent decodes from overwriting each other's progress.
        synchronized (XorCipherState.lock) {
            char[] decoded = XorCipherState.prepare(cipherKey, chars, offset);
            XorCipherState.position = 4;
            while (XorCipherState.position < decoded.length) {
                XorCipherState.index = XorCipherState.position - 4;
                decoded[XorCipherState.position] = (char) (int) (decoded[XorCipherState.position]
                        ^ decoded[XorCipherState.position % 4] ^ XorCipherState.index * cipherKey);
                XorCipherState.position++;
            }
            // The first four characters only serve as the mask header and are left out of the
            // returned string.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
