/*
 * Relays MediaPlayer prepared events: the PreparedHandler sees each one first, and then the
 * original listener from BaseListenerWrapper, if any, receives it. Handler failures are caught and
 * reported through ErrorReporter with texts built by decodeChars, so forwarding still happens.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class PreparedListenerWrapper extends BaseListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private PreparedHandler handler;

    public interface PreparedHandler {
        void onPlayerPrepared(PreparedListenerWrapper wrap, MediaPlayer mediaPlayer);
    }

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The two static counters feed each other modulo 128 but change no call made in this
        // method.
        int i2 = sequenceIndex + 89;
        sequenceStep = i2 % 128;
        try {
            this.handler.onPlayerPrepared(this, mediaPlayer);
            int i4 = sequenceStep + 39;
            sequenceIndex = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 5 / 4;
            }
        } catch (Throwable th) {
            // Each sign test on a system timeout or CPU time gives -1, 0 or 1, which is added to
            // the decodeChars arguments.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String s = decodeChars((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                    (char) (36443 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                    26 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
            int start = View.MeasureSpec.makeMeasureSpec(0, 0) + 27;
            char base = (char) Color.red(0);
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(s,
                    decodeChars(start, base, (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 30).intern(),
                    th, false);
        }
        // 58 means a listener is present and receives the event; 97 returns without forwarding.
        switch (getListener() != null ? 58 : 97) {
            case 58:
                int i7 = sequenceIndex + 33;
                sequenceStep = i7 % 128;
                getListener().onPrepared(mediaPlayer);
                return;
            default:
                return;
        }
    }

    private static int sequenceIndex = 0;
    private static int sequenceStep = 1;
    private static char[] encodedChars = {};
    private static long xorKey = 2253410054340262747L;

    /**
     * Each output char is encodedChars[start + i] XORed with base and with i times xorKey; the
     * long product may overflow, but only its low 16 bits survive the char cast, and at i = 0 the
     * mask is 0. KeyState.index is shared static state, hence the lock.
     */
    private static String decodeChars(int start, char base, int length) {
        String result;
        synchronized (KeyState.lock) {
            char[] out = new char[length];
            KeyState.index = 0;
            while (KeyState.index < length) {
                int index = start + KeyState.index;
                long mask = KeyState.index * xorKey;
                out[KeyState.index] = (char) (((mask) ^ encodedChars[index]) ^ (int) base);
                KeyState.index += 1;
            }
            result = new String(out);
        }
        return result;
    }

}
