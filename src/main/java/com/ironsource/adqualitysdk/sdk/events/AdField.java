/*
 * Builds a read-only record of five values taken from a JSON object: a URL, name, value and type
 * as strings, and an enabled flag, each looked up under a key that the private decrypt helper
 * rebuilds at run time. A null object leaves the strings null and the flag false. A missing key
 * gives an empty string or false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdField {
    private String name;
    private String value;
    private String type;
    private String url;
    private boolean enabled;

    public AdField(JSONObject json) {
        if (json == null) {
            return;
        }
        url = json.optString(decrypt("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern());
        name = json.optString(decrypt("", ExpandableListView.getPackedPositionGroup(0)).intern());
        value = json.optString(decrypt("", ExpandableListView.getPackedPositionType(0)).intern());
        type = json.optString(decrypt("", 1 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)).intern());
        enabled = json.optBoolean(decrypt("", PointF.length(0, 0) > 0 ? 1 : PointF.length(0, 0) == 0 ? 0 : -1).intern());
    }

    public final String getUrl() {
        return url;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    public final String getType() {
        return type;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    private static long cipherKey = -3367701063337788816L;

    /**
     * Passes the chars through CipherState3.transform with cipherKey. From index 4 on, each char
     * is XORed with one of the first four chars (index mod 4) and with the low 16 bits of (index -
     * 4) times cipherKey. The first four chars are then dropped. The shared CipherState3 counters
     * are only touched under its lock, so concurrent calls cannot interleave.
     */
    private static String decrypt(String input, int iterations) {
        char[] chars = input != null ? input.toCharArray() : null;

        synchronized (CipherState3.lock) {
            char[] data = CipherState3.transform(cipherKey, chars, iterations);
            CipherState3.index = 4;
            while (CipherState3.index < data.length) {
                CipherState3.key = (int) (CipherState3.index - 4);
                data[CipherState3.index] = (char) (data[CipherState3.index] ^ data[(int) (CipherState3.index) % 4] ^ CipherState3.key * cipherKey);
                CipherState3.index++;
            }
            return new String(data, 4, data.length - 4);
        }
    }
}
