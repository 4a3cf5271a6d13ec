/*
 * Sends one event for a stored-value lookup and, when a flag on the outer chain is set, flushes
 * the sender. It is built from a ResultCallback and an empty flag. execute reads every dependency
 * from the same config reached through the outer chain. It decodes an event name and an optional
 * user id, builds the payload and hands it to the sender. decodeString rebuilds each constant from
 * static tables under a lock shared with other callers.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewConfiguration;

final class DeliverResultTask extends BackgroundTask {
    private static short[] encodedShorts;
    /**
     * Added to start to index the tables, both for the length entry and for the first data entry.
     */
    private static int tableOffset = -1474294752;
    /**
     * Added to lengthOffset, and to a table entry, to give the string length.
     */
    private static int lengthBias = 20;
    /**
     * Added to charOffset to give the first character, which is never read from a table.
     */
    private static int charBase = 1840164665;
    private static byte[] encodedBytes = {};
    private ResultCallback outer;
    private boolean empty;

    /**
     * The empty flag is passed unchanged into the payload.
     */
    DeliverResultTask(ResultCallback callback, boolean empty) {
        super();
        outer = callback;
        this.empty = empty;
    }

    @Override
    public void execute() {
        // Every dependency below comes from this one config.
        AdEventSender adEventSender = SdkCore.access$36600(outer.parent.grandparent.greatGrandparent.config);
        float length = PointF.length(0.0f, 0.0f);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the first argument is -21; with
        // lengthBias 20 that gives -1, so the length is read from the table.
        String event = decodeString(-21 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), 1474294752 - View.MeasureSpec.makeMeasureSpec(0, 0), -1856941765 - Color.rgb(0, 0, 0), (short) (98 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), (byte) ((ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) - 113)).intern();
        // With useName false the user id is null; otherwise the stored name is used, and a decoded
        // default stands in when it is null.
        String userId = outer.parent.grandparent.greatGrandparent.useName ? (outer.parent.grandparent.greatGrandparent.name != null ? outer.parent.grandparent.greatGrandparent.name : decodeString((ViewConfiguration.getEdgeSlop() >> 16) - 21, 1474294759 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Drawable.resolveOpacity(0, 0) - 1840164555, (short) (-38 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), (byte) (-68 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)))).intern()) : null;
        EventContext eventContext = SdkCore.access$36800(outer.parent.grandparent.greatGrandparent.config);
        new SdkDecoders(SdkCore.access$36700(outer.parent.grandparent.greatGrandparent.config));
        SdkCore.access$36700(outer.parent.grandparent.greatGrandparent.config);
        // The payload combines the user id, the event context, the empty flag and one more value
        // taken from the config.
        adEventSender.sendEvent(event, PayloadBuilder.build(userId, eventContext, empty, SdkCore.access$37400(outer.parent.grandparent.greatGrandparent.config)));
        // The sender is fetched again from the config, so the flush hits the same sender that took
        // the event.
        if (outer.parent.grandparent.greatGrandparent.shouldNotify) {
            SdkCore.access$36600(outer.parent.grandparent.greatGrandparent.config).flush();
        }
    }

    // Decodes an obfuscated string constant from the encoded tables.
    private static String decodeString(int lengthOffset, int start, int charOffset, short delta, byte mask) {
        String result;
        // DeltaCipherState holds static scratch fields, so concurrent calls must not interleave.
        synchronized (DeltaCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int length = lengthOffset + lengthBias;
            // A computed length of -1 means the real length is stored in the table at tableOffset
            // + start.
            boolean fromTable = length == -1;
            if (fromTable) {
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[tableOffset + start] + lengthBias);
                } else {
                    length = (short) (encodedShorts[tableOffset + start] + lengthBias);
                }
            }
            // A length of zero or below leaves the builder empty and returns "".
            if (length > 0) {
                // Data is read backward from the last entry. When the length came from the table,
                // the data starts one past that length entry.
                DeltaCipherState.position = start + length - 2 + tableOffset + (fromTable ? 1 : 0);
                DeltaCipherState.mask = mask;
                DeltaCipherState.current = (char) (charOffset + charBase);
                builder.append(DeltaCipherState.current);
                DeltaCipherState.previous = DeltaCipherState.current;
                DeltaCipherState.count = 1;
                while (DeltaCipherState.count < length) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[DeltaCipherState.position--];
                        // Each character is the previous one plus (entry + delta) XOR mask. The
                        // byte cast wraps the sum to -128..127 and the char cast wraps the result
                        // to 16 bits.
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (value + delta) ^ DeltaCipherState.mask));
                    } else {
                        short value = encodedShorts[DeltaCipherState.position--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (value + delta) ^ DeltaCipherState.mask));
                    }
                    builder.append(DeltaCipherState.current);
                    DeltaCipherState.previous = DeltaCipherState.current;
                    DeltaCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
