/*
 * Sits between a MediaPlayer and its original completion listener: on each completion it first
 * passes the event to a CompletionHandler, then forwards it to the wrapped listener held by
 * BaseListenerWrapper. A failure in the handler is caught and sent to ErrorReporter with two
 * messages built by decodeBytes, so the original listener still runs. decodeBytes rebuilds text
 * from the static encodedChars table under the ByteState lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;
import java.io.UnsupportedEncodingException;

public final class CompletionListenerWrapper extends BaseListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private CompletionHandler handler;

    public interface CompletionHandler {
        void onPlayerCompleted(CompletionListenerWrapper wrap, MediaPlayer mediaPlayer);
    }

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // sequenceIndex is never assigned in this class, so it stays 0 and i2 is always 89; i3 is
        // then 1 and the switch takes case 0, which calls the handler once and leaves the try
        // normally.
        int i2 = sequenceIndex + 89;
        sequenceStep = i2 % 128;
        int i3 = i2 % 2;
        try {
            switch (i3 == 0 ? 1 : 0) {
                case 0:
                    this.handler.onPlayerCompleted(this, mediaPlayer);
                    break;
                default:
                    this.handler.onPlayerCompleted(this, mediaPlayer);
                    super.hashCode();
                    throw null;
            }
        } catch (Throwable th) {
            ErrorReporter.report(decodeBytes(new int[]{},
                    "",
                    true).intern(),
                    decodeBytes(new int[]{},
                    "",
                    false).intern(), th, false);
        }
        // A missing original listener simply ends the call; with sequenceIndex still 0, i4 is
        // always 55, which is odd.
        if (getListener() != null) {
            int i4 = sequenceIndex + 55;
            sequenceStep = i4 % 128;
            getListener().onCompletion(mediaPlayer);
            if (i4 % 2 == 0) {
                throw null;
            }
        }
    }

    private static int sequenceIndex = 0;
    private static int sequenceStep = 1;
    private static char[] encodedChars = {};

    /**
     * params holds offset, length, shift and bias in that order; the locked block guards
     * ByteState.index, a shared static counter, so concurrent decodes cannot interleave.
     */
    private static String decodeBytes(int[] params, String input, boolean reverse) {
        try {
            byte[] bytes = (byte[]) (input != null ? input.getBytes("") : input);
            String result;
            synchronized (ByteState.lock) {
                int offset = params[0];
                int len = params[1];
                int shift = params[2];
                int bias = params[3];
                char[] src = encodedChars;
                char[] buf = new char[len];
                System.arraycopy(src, offset, buf, 0, len);
                if (bytes != null) {
                    char[] tmp = new char[len];
                    ByteState.index = 0;
                    char prev = '\0';
                    while (ByteState.index < len) {
                        // Each char is doubled, plus one where the matching byte is 1, then the
                        // previous output char is subtracted; for chars 3 and 2 with bytes 1 and 0
                        // this gives 7, then 4 - 7, which wraps to char 65533.
                        if (bytes[ByteState.index] == 1) {
                            int val = (buf[ByteState.index] << 1) + 1;
                            tmp[ByteState.index] = (char) (val - prev);
                        } else {
                            int val = (buf[ByteState.index] << 1);
                            tmp[ByteState.index] = (char) (val - prev);
                        }
                        prev = tmp[ByteState.index];
                        ByteState.index++;
                    }
                    buf = tmp;
                }
                // Rotates left by bias: with len 5 and bias 2, "abcde" becomes "cdeab".
                if (bias > 0) {
                    char[] tmp2 = new char[len];
                    System.arraycopy(buf, 0, tmp2, 0, len);
                    System.arraycopy(tmp2, 0, buf, len - bias, bias);
                    System.arraycopy(tmp2, bias, buf, 0, len - bias);
                }
                if (reverse) {
                    char[] tmp3 = new char[len];
                    ByteState.index = 0;
                    while (ByteState.index < len) {
                        tmp3[ByteState.index] = buf[(len - ByteState.index) - 1];
                        ByteState.index++;
                    }
                    buf = tmp3;
                }
                if (shift > 0) {
                    ByteState.index = 0;
                    while (ByteState.index < len) {
                        int val = buf[ByteState.index];
                        buf[ByteState.index] = (char) (val - params[2]);
                        ByteState.index++;
                    }
                }
                result = new String(buf);
            }
            return result;
        } catch (UnsupportedEncodingException cause) {
            throw rethrow(cause);
        }
    }

    /**
     * Throws any Throwable as unchecked; the RuntimeException return type only lets callers write
     * throw rethrow(...) so the compiler treats that path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
