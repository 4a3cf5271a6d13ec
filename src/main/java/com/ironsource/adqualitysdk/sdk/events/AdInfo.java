/*
 * Parses one ad description from a JSON object into an ad unit id, ad type, extras object, tag
 * list, format and label. The constructor rebuilds each JSON key with the private decrypt helper,
 * reads the value and passes the strings through StringDecoder.decode. After that the getters only
 * return the stored values. The object must not be null, because the constructor calls it without
 * a check. decrypt keeps its working counters in the shared DecodeState3 and holds that class's
 * lock for the whole decode.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdInfo {
    private String adUnitId;
    private String label;
    /**
     * Stays UNKNOWN when the JSON gives no ad type string.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private List<String> tags;
    private JSONObject extras;
    private String format;

    public AdInfo(JSONObject json) {
        adUnitId = StringDecoder.decode(json.optString(decrypt(1249277938 - (android.os.Process.myTid() >> 22),
                (short) ((android.os.Process.myPid() >> 22) + 34),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1014899941, (byte) TextUtils.getTrimmedLength(""), (ViewConfiguration.getTouchSlop() >> 8) - 113).intern()));
        String intern = decrypt((PointF.length(0, 0) > 0 ? 1 : PointF.length(0, 0) == 0 ? 0 : -1) + 1249277941, (short) (TextUtils.getTrimmedLength("") + 82), -1014899960 - View.MeasureSpec.getSize(0), (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16), -111 + TextUtils.getTrimmedLength("")).intern();
        String format = StringDecoder.decode(json.optString(intern));
        // An empty or missing value keeps the UNKNOWN default. A non-empty value must be a decimal
        // integer, or Integer.parseInt throws NumberFormatException out of the constructor.
        if (!TextUtils.isEmpty(format)) {
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(format));
        }
        // optJSONObject gives null when the key is absent or its value is not an object.
        extras = json.optJSONObject(decrypt(1249277946 - KeyEvent.normalizeMetaState(0), (short) (106 - (AudioTrack.getMaxVolume() > 0 ? 1 : AudioTrack.getMaxVolume() == 0 ? 0 : -1)), (ViewConfiguration.getLongPressTimeout() >> 16) - 1014899945, (byte) TextUtils.getCapsMode("", 0, 0), -112 + (SystemClock.uptimeMillis() < 0 ? -1 : SystemClock.uptimeMillis() == 0 ? 0 : 1)).intern());
        // A fresh empty list is passed along with the key to JsonUtils.optStringList, whose result
        // becomes the tag list.
        List<String> list = new ArrayList<String>();
        tags = JsonUtils.optStringList(json, decrypt(Color.blue(0) + 1249277951,
                (short) (19 - Drawable.resolveOpacity(0, 0)),
                (ViewConfiguration.getScrollFriction() > 0 ? 1 : ViewConfiguration.getScrollFriction() == 0 ? 0 : -1) - 1014899961,
                (byte) Drawable.resolveOpacity(0, 0), -88 - 19 + (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1)).intern(), list);
        // The local format first holds the rebuilt key. The decoded value read under that key is
        // then stored in the field.
        format = decrypt((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1249277960, (short) (Gravity.getAbsoluteGravity(0, 0) - 9), KeyEvent.normalizeMetaState(0) - 1014899939, (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6), -107 - Color.green(0)).intern();
        this.format = StringDecoder.decode(json.optString(format));
        this.label = StringDecoder.decode(json.optString(decrypt((ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1) + 1249277968, (short) (-57 - View.combineMeasuredStates(0, 0)), Gravity.getAbsoluteGravity(0, 0) - 1014899938, (byte) (-1 - ImageFormat.getBitsPerPixel(0)), TextUtils.getTrimmedLength("") + -103).intern()));
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final ISAdQualityAdType getAdType() {
        return adType;
    }

    public final JSONObject getExtras() {
        return extras;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final String getFormat() {
        return format;
    }

    public final String getLabel() {
        return label;
    }

    // STRING DECRYPTION LOGIC
    private static short[] shortTable;
    /**
     * decrypt reads from byteTable whenever it is non-null. shortTable is only consulted when
     * byteTable is null.
     */
    private static byte[] byteTable = {};

    /**
     * Adding cipherOffset to a key gives a table index, so key 1249277938 maps to entry 0.
     */
    private static int cipherOffset = -1249277938 - 0;
    /**
     * Added to lengthOffset to give the output length, and to a table entry when the length is
     * stored in the table.
     */
    private static int cipherShift = 117 - 0;
    /**
     * Added to firstCharOffset to give the first output char.
     */
    private static int cipherBase = 1014900057 - 0;

    /**
     * Rebuilds a string char by char. The first char is firstCharOffset + cipherBase. Each later
     * char is the previous char plus ((table entry + index), narrowed to the table's width, XOR
     * xorKey). Table entries are read backwards.
     */
    private static String decrypt(int key, short index, int firstCharOffset, byte xorKey, int lengthOffset) {
        synchronized (DecodeState3.lock) {
            StringBuilder sb = new StringBuilder();
            int length = lengthOffset + cipherShift;
            // a length of -1 means the real length is stored in the table
            boolean lengthFromTable = (length == -1);
            if (lengthFromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[cipherOffset + key] + cipherShift);
                } else {
                    length = (short) (shortTable[cipherOffset + key] + cipherShift);
                }
            }
            // A zero or negative length yields an empty string.
            if (length <= 0) return sb.toString();
            // The start points at the last entry the string needs. For example, with key
            // 1249277938 and length 5 not from the table, pos is 3 and entries 3, 2, 1, 0 are
            // read, one for each char after the first. The extra 1 skips past the entry that held
            // the length.
            int pos = key + length - 2 + cipherOffset + (lengthFromTable ? 1 : 0);
            DecodeState3.position = pos;
            DecodeState3.key = xorKey;
            DecodeState3.current = (char) (firstCharOffset + cipherBase);
            sb.append(DecodeState3.current);
            DecodeState3.previous = DecodeState3.current;
            DecodeState3.index = 1;
            while (DecodeState3.index < length) {
                if (byteTable != null) {
                    byte val = byteTable[DecodeState3.position--];
                    DecodeState3.current = (char) (DecodeState3.previous + ((byte) (val + index) ^ DecodeState3.key));
                } else {
                    short val = shortTable[DecodeState3.position--];
                    DecodeState3.current = (char) (DecodeState3.previous + ((short) (val + index) ^ DecodeState3.key));
                }
                sb.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                DecodeState3.index++;
            }
            return sb.toString();
        }
    }
}
