/*
 * Wraps a MediaPlayer.OnInfoListener so that each info event goes first to an InfoCallback and
 * then to the listener held by BaseListenerWrapper. An exception from the callback is passed to
 * ErrorReporter with two strings built by decodeString, and it does not stop delegation. The
 * callback's boolean result is not used. onInfo returns the wrapped listener's answer, or false
 * when there is no wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class InfoListenerWrapper extends BaseListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private static int flowCounter = 0;
    private static int flowCounterNext = 1;
    private static char[] charTable = {};
    private static long xorKey = 3752853498850926842L;
    private InfoCallback callback;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        int step = flowCounterNext + 107;
        flowCounter = step % 128;
        try {
            if (step % 2 != 0) {
                this.callback.onInfoEvent(this, mediaPlayer, what, extra);
                int fault = 57 / 0;
            } else {
                this.callback.onInfoEvent(this, mediaPlayer, what, extra);
            }
        } catch (Throwable th) {
            // Both messages come from decodeString, each with a start offset, an XOR char and a
            // length computed from platform calls.
            ErrorReporter.report(
                    decodeString(KeyEvent.getDeadChar(0, 0), (char) (40506 - View.resolveSize(0, 0)),
                            23 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
                    decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23,
                            (char) (View.MeasureSpec.getMode(0) + 53598),
                            27 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(),
                    th, false);
        }
        // With no wrapped listener, false is returned, which tells MediaPlayer the info was not
        // handled.
        if (getListener() != null) {
            return getListener().onInfo(mediaPlayer, what, extra);
        }
        int after = flowCounter + 5;
        flowCounterNext = after % 128;
        return false;
    }

    // XORs each table char with its position times the key and with the given char.
    private static String decodeString(int offset, char key, int length) {
        String str;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // The casts narrow the long product i * xorKey to its low 16 bits. At i = 0 the
                // product is zero, so the first char is just the table char XOR key.
                cArr[DecodeState.index] = (char) (int) (charTable[DecodeState.index + offset] ^ DecodeState.index * xorKey ^ key);
                DecodeState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    public interface InfoCallback {
        boolean onInfoEvent(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }
}
