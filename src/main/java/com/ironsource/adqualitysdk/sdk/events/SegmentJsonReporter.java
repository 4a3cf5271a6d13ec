/*
 * Turns an ISAdQualitySegment into a JSON payload and passes it to an AdEventSender under an event
 * name produced by decodeString. reportSegment builds the name and the payload. buildSegmentJson
 * merges the segment's custom data with whichever standard fields are set. decodeString turns a
 * char array into the key strings. The static counters stateA and stateB are read and rewritten by
 * reportSegment and buildSegmentJson, so concurrent calls change which branch each one takes.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentJsonReporter {
    // Counters driving the branch selection.
    private static int stateA = 0;
    /**
     * stateA and stateB alternate: each one is set from the other plus an odd step, modulo 128,
     * and its parity picks a branch.
     */
    private static int stateB = 1;
    // Keys used by decodeString.
    private static char keyA = '\u819d';
    private static char keyB = '\uffdd';
    private static char keyC = '\u2643';
    private static char keyD = '\u1755';

    /**
     * Destination for every segment event; reportSegment is its only user here.
     */
    private final AdEventSender reporter;

    public SegmentJsonReporter(AdEventSender reporter) {
        this.reporter = reporter;
    }

    /**
     * Both branches send the same payload through reporter and differ only in the length given to
     * decodeString. The branch comes from the parity of stateA + 119; for example, stateA 0 gives
     * 119, which is odd, so case 0 runs.
     */
    public final void reportSegment(ISAdQualitySegment segment) {
        int i2 = stateA + 119;
        stateB = i2 % 128;
        switch (i2 % 2 == 0 ? '-' : (char) 0) {
            case 0:
                AdEventSender adEventSender = reporter;
                String intern = decodeString("", 11 + (KeyEvent.getMaxKeyCode() >> 16)).intern();
                JSONObject buildSegmentJson = buildSegmentJson(segment);
                adEventSender.send(intern, buildSegmentJson);
                break;
            default:
                AdEventSender adEventSender2 = reporter;
                String intern2 = decodeString("", 84 / (KeyEvent.getMaxKeyCode() >>> 71)).intern();
                JSONObject buildSegmentJson2 = buildSegmentJson(segment);
                adEventSender2.send(intern2, buildSegmentJson2);
                break;
        }
        // Only advances the shared counter for later calls; the parity test leads to nothing.
        int i5 = stateB + 33;
        stateA = i5 % 128;
        if (i5 % 2 != 0) {
        }
    }

    /**
     * Starts from a JSONObject built from the segment's custom data map, then adds each standard
     * field only when it differs from its unset marker: empty text for name and gender, -1 for age
     * and level, null for paying status, -1.0 for purchase total and 0 for creation date. Because
     * put replaces an existing key, these fields override custom entries with the same key. A
     * JSONException is swallowed, so the object keeps whatever was put before the failure.
     */
    private static JSONObject buildSegmentJson(ISAdQualitySegment segment) {
        int i = 2 % 2;
        JSONObject customData = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                int i3 = stateA + 107;
                stateB = i3 % 128;
                switch (i3 % 2 != 0 ? (char) 7 : '7') {
                    case 7:
                        customData.put(decodeString("", TextUtils.indexOf("", "", 0) + 4).intern(), segment.getName());
                        break;
                    default:
                        customData.put(decodeString("", 3 / TextUtils.indexOf("", "", 1)).intern(), segment.getName());
                        break;
                }
            }
            if (segment.getAge() != -1) {
                int i4 = stateB + 95;
                stateA = i4 % 128;
                switch (i4 % 2 == 0 ? (char) 6 : 5) {
                    case 5:
                        customData.put(decodeString("", 2 >> Color.blue(1)).intern(), segment.getAge());
                        break;
                    default:
                        customData.put(decodeString("", 4 - Color.blue(0)).intern(), segment.getAge());
                        break;
                }
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                customData.put(decodeString("", 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), segment.getGender());
            }
            // MeasureSpec.getMode(0) is 0, so an even counter gives key length 5 and an odd one
            // gives 4.
            if (segment.getLevel() != -1) {
                int i6 = stateA + 17;
                stateB = i6 % 128;
                switch (i6 % 2 == 0 ? 4 : ':') {
                    case 4:
                        i = 5 >> View.MeasureSpec.getMode(0);
                        break;
                    default:
                        i = View.MeasureSpec.getMode(0) + 4;
                        break;
                }
                customData.put(decodeString("", i).intern(), segment.getLevel());
            }
            if (segment.getIsPaying() != null) {
                int i7 = stateA + 119;
                stateB = i7 % 128;
                int i8 = i7 % 2;
                if (i8 == 0) {
                    // Stores the value held by the paying-status wrapper, not the wrapper itself.
                    customData.put(decodeString("", 4 + View.resolveSize(1, 1)).intern(), segment.getIsPaying().get());
                } else {
                    customData.put(decodeString("", 4 + View.resolveSize(0, 0)).intern(), segment.getIsPaying().get());
                }
            }
            if (segment.getInAppPurchasesTotal() != -1.0d) {
                customData.put(decodeString("", 5 - KeyEvent.getDeadChar(0, 0)).intern(), segment.getInAppPurchasesTotal());
            }
            if (segment.getUserCreationDate() != 0) {
                customData.put(decodeString("", 4 - ExpandableListView.getPackedPositionGroup(0)).intern(), segment.getUserCreationDate());
            }
        } catch (JSONException e) {
        }
        return customData;
    }

    // Decodes an obfuscated string constant and keeps its first i chars.
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // TeaState.index is static state shared with other decoders, so the lock keeps concurrent
        // calls from moving each other's position.
        synchronized (TeaState.lock) {
            char[] cArr = new char[charArray.length];
            TeaState.index = 0;
            char[] cArr2 = new char[2];
            // Chars are read in pairs, so the input length must be even.
            while (TeaState.index < charArray.length) {
                cArr2[0] = charArray[TeaState.index];
                cArr2[1] = charArray[TeaState.index + 1];
                int i2 = 58224;
                // Each of the sixteen rounds subtracts from one half a mix of the other half
                // shifted left 4 and right 5, offset by two key chars and by a running sum. The
                // sum starts at 58224 and drops by 40503 per round, and char arithmetic wraps
                // modulo 65536.
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] -= (cArr2[0] + i2) ^ ((cArr2[0] << 4) + keyA) ^ ((cArr2[0] >>> 5) + keyC);
                    cArr2[0] -= (cArr2[1] + i2) ^ ((cArr2[1] << 4) + keyD) ^ ((cArr2[1] >>> 5) + keyB);
                    i2 -= 40503;
                }
                cArr[TeaState.index] = cArr2[0];
                cArr[TeaState.index + 1] = cArr2[1];
                TeaState.index += 2;
            }
            // Only the first i decoded chars become the result, so i must not exceed the input
            // length.
            String str2 = new String(cArr, 0, i);
            return str2;
        }
    }
}
