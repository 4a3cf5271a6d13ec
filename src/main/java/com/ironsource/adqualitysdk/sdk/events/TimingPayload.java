package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class TimingPayload
{
    private static long xorKey = -6192151443298679407L;

    private static char gridSize = '\u0005';

    private static char[] cipherTable = {};

    private int sourceId;

    private Boolean firstRun;

    private long startTime;

    private long lastTime;

    private long endTime;

    private long elapsedTime;

    TimingPayload(int sourceId)
    {
        this.firstRun = null;

        this.sourceId = sourceId;

        final TimingPayload self = this;

        AdQualityConfig.getInstance().schedule(new Action() {

            private static final long TEXT_KEY = 3266625835755888475L;

            @Override
            public final void execute() {

                SessionTimer timer = AdQualityConfig.getInstance().getTimer();

                long currentTime = timer.getCurrentTime();

                if (currentTime == 0L) {

                    self.firstRun = Boolean.FALSE;

                    currentTime = timer.getPreviousTime();

                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();

                    ErrorReporter.report(decodeText("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern(), decodeText("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern(), null, false);

                } else {

                    self.firstRun = Boolean.TRUE;
                }

                self.startTime = timer.getOriginTime();

                self.lastTime = timer.getPreviousTime();

                self.elapsedTime = currentTime - self.startTime;

                self.endTime = currentTime - self.lastTime;
            }

            // Decodes an obfuscated string literal with this class's key.
            private String decodeText(String text, int length)
            {
                char[] chars = text != null ? text.toCharArray() : null;

                String result;

                synchronized (XorStringDecoder.LOCK) {

                    char[] decoded = XorStringDecoder.prepare(TEXT_KEY, chars, length);

                    XorStringDecoder.index = 4;

                    while (XorStringDecoder.index < decoded.length) {

                        XorStringDecoder.offset = XorStringDecoder.index - 4;

                        decoded[XorStringDecoder.index] = (char) (int) (decoded[XorStringDecoder.index] ^ decoded[XorStringDecoder.index % 4] ^ XorStringDecoder.offset * TEXT_KEY);

                        XorStringDecoder.index++;
                    }

                    result = new String(decoded, 4, decoded.length - 4);
                }

                return result;
            }
        });
    }

    final boolean fillEvent(JSONObject baseEvent)
    {
        if (!hasTimeKeys(baseEvent)) {

            if (firstRun != null) {

                try {

                    putTimes(baseEvent);

                    return true;

                } catch (Exception e) {

                    ErrorReporter.report(xorDecode("", KeyEvent.getDeadChar(0, 0) + 1).intern(), digraphDecode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 25, (byte) (87 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern(), e, false);

                    return false;
                }
            }
        }

        return false;
    }

    private void putTimes(JSONObject baseEvent)
    {
        long timestamp;

        boolean useElapsed;

        try {

            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);

            // Events from another source outside the tolerance window are shifted by the end time.
            if (baseEvent.optInt(digraphDecode("", 3 - View.resolveSizeAndState(0, 0, 0), (byte) (54 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))).intern(), 1) != sourceId && !isWithinTolerance(baseEvent)) {

                timestamp = baseEvent.optLong(digraphDecode("", 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) (ExpandableListView.getPackedPositionGroup(0L) + 8)).intern()) + endTime;

                baseEvent.put(digraphDecode("", TextUtils.indexOf("", "", 0, 0) + 3, (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 58)).intern(), this.endTime);

                useElapsed = false;

            } else {

                timestamp = baseEvent.optLong(xorDecode("", 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()) + elapsedTime;

                baseEvent.put(xorDecode("", 1 - TextUtils.indexOf("", "", 0)).intern(), elapsedTime);

                useElapsed = true;
            }

            baseEvent.put(JsonKeys.TIMESTAMP, timestamp);

            if (!firstRun) {

                baseEvent.put(xorDecode("", -android.os.Process.getGidForName("")).intern(), false);
            }

            putElapsed(baseEvent, useElapsed);

            putOffset(baseEvent, useElapsed);

        } catch (JSONException ignored) {
        }
    }

    private static boolean hasTimeKeys(JSONObject event)
    {
        return event.has(xorDecode("", 1 - Color.green(0)).intern()) || event.has(digraphDecode("", 3 - TextUtils.getTrimmedLength(""), (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 59)).intern());
    }

    private void putElapsed(JSONObject baseEvent, boolean addTimestampElapsed)
    {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);

        if (baseEvent.has(digraphDecode("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3, (byte) (66 - KeyEvent.keyCodeFromString(""))).intern())) {

            long value;

            if (addTimestampElapsed) {

                value = baseEvent.optLong(xorDecode("", 1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()) + elapsedTime;

            } else {

                long optLong = baseEvent.optLong(digraphDecode("", ExpandableListView.getPackedPositionGroup(0L) + 3, (byte) (66 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern());

                value = endTime + optLong;
            }

            try {

                baseEvent.put(digraphDecode("", TextUtils.lastIndexOf("", '0') + 4, (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 66)).intern(), value);

            } catch (JSONException ignored) {
            }
        }
    }

    private void putOffset(JSONObject baseEvent, boolean addTimestampElapsed)
    {
        JSONObject offsetObject;

        try {

            Long timestampOffset = null;

            if ((offsetObject = baseEvent.optJSONObject(digraphDecode("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9, (byte) (View.resolveSize(0, 0) + 14)).intern())) != null) {

                if (!addTimestampElapsed) {

                    float scrollFriction = ViewConfiguration.getScrollFriction();

                    long unparsedTimestamp = offsetObject.optLong(digraphDecode("", scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, (byte) (152 - AndroidCharacter.getMirror('0'))).intern());

                    if (unparsedTimestamp > 0) {

                        timestampOffset = unparsedTimestamp + this.endTime;
                    }

                } else {

                    long unparsedTimestamp = offsetObject.optLong(xorDecode("", 1 - TextUtils.indexOf("", "", 0)).intern());

                    if (unparsedTimestamp > 0) {

                        timestampOffset = unparsedTimestamp + this.elapsedTime;
                    }
                }

                if (timestampOffset != null) {

                    offsetObject.put(digraphDecode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1, (byte) (View.getDefaultSize(0, 0) + 104)).intern(), timestampOffset);
                }
            }

        } catch (JSONException ignored) {
        }
    }

    // True when the event's own time span matches the session span within 10 ms.
    private boolean isWithinTolerance(JSONObject jsonObject)
    {
        return Math.abs((lastTime - startTime) - (jsonObject.optLong(digraphDecode("", 3 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 8)).intern()) - jsonObject.optLong(xorDecode("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern()))) <= 10L;
    }

    // Decodes an obfuscated string literal with an XOR stream.
    private static String xorDecode(String text, int length)
    {
        char[] chars = text != null ? text.toCharArray() : null;

        String result;

        synchronized (XorStringDecoder.LOCK) {

            char[] decoded = XorStringDecoder.prepare(xorKey, chars, length);

            XorStringDecoder.index = 4;

            while (XorStringDecoder.index < decoded.length) {

                XorStringDecoder.offset = XorStringDecoder.index - 4;

                decoded[XorStringDecoder.index] = (char) (int) (decoded[XorStringDecoder.index] ^ decoded[XorStringDecoder.index % 4] ^ XorStringDecoder.offset * xorKey);

                XorStringDecoder.index++;
            }

            result = new String(decoded, 4, decoded.length - 4);
        }

        return result;
    }

    // Decodes an obfuscated string literal pair by pair over a square character grid.
    private static String digraphDecode(String text, int length, byte shift)
    {
        char[] chars = text != null ? text.toCharArray() : null;

        String result;

        synchronized (DigraphStringDecoder.LOCK) {

            char[] table = cipherTable;

            char size = gridSize;

            char[] decoded = new char[length];

            if (length % 2 != 0) {

                length--;

                decoded[length] = (char) (chars[length] - shift);
            }

            if (length > 1) {

                DigraphStringDecoder.index = 0;

                while (DigraphStringDecoder.index < length) {

                    DigraphStringDecoder.first = chars[DigraphStringDecoder.index];

                    DigraphStringDecoder.second = chars[DigraphStringDecoder.index + 1];

                    if (DigraphStringDecoder.first == DigraphStringDecoder.second) {

                        decoded[DigraphStringDecoder.index] = (char) (DigraphStringDecoder.first - shift);

                        decoded[DigraphStringDecoder.index + 1] = (char) (DigraphStringDecoder.second - shift);

                    } else {

                        DigraphStringDecoder.firstRow = DigraphStringDecoder.first / size;

                        DigraphStringDecoder.firstColumn = DigraphStringDecoder.first % size;

                        DigraphStringDecoder.secondRow = DigraphStringDecoder.second / size;

                        DigraphStringDecoder.secondColumn = DigraphStringDecoder.second % size;

                        if (DigraphStringDecoder.firstColumn == DigraphStringDecoder.secondColumn) {

                            DigraphStringDecoder.firstRow = (DigraphStringDecoder.firstRow + size - 1) % size;

                            DigraphStringDecoder.secondRow = (DigraphStringDecoder.secondRow + size - 1) % size;

                            int firstIndex = DigraphStringDecoder.firstRow * size + DigraphStringDecoder.firstColumn;

                            int secondIndex = DigraphStringDecoder.secondRow * size + DigraphStringDecoder.secondColumn;

                            decoded[DigraphStringDecoder.index] = table[firstIndex];

                            decoded[DigraphStringDecoder.index + 1] = table[secondIndex];

                        } else if (DigraphStringDecoder.firstRow == DigraphStringDecoder.secondRow) {

                            DigraphStringDecoder.firstColumn = (DigraphStringDecoder.firstColumn + size - 1) % size;

                            DigraphStringDecoder.secondColumn = (DigraphStringDecoder.secondColumn + size - 1) % size;

                            int firstIndex = DigraphStringDecoder.firstRow * size + DigraphStringDecoder.firstColumn;

                            int secondIndex = DigraphStringDecoder.secondRow * size + DigraphStringDecoder.secondColumn;

                            decoded[DigraphStringDecoder.index] = table[firstIndex];

                            decoded[DigraphStringDecoder.index + 1] = table[secondIndex];

                        } else {

                            int firstIndex = DigraphStringDecoder.firstRow * size + DigraphStringDecoder.secondColumn;

                            int secondIndex = DigraphStringDecoder.secondRow * size + DigraphStringDecoder.firstColumn;

                            decoded[DigraphStringDecoder.index] = table[firstIndex];

                            decoded[DigraphStringDecoder.index + 1] = table[secondIndex];
                        }
                    }

                    DigraphStringDecoder.index += 2;
                }
            }

            result = new String(decoded);
        }

        return result;
    }
}
