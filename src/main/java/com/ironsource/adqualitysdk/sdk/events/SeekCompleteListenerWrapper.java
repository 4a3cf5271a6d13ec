/*
 * Wraps a MediaPlayer seek-complete listener: the SeekHandler is told first, with any Throwable
 * caught and reported via ErrorReporter using texts from decodeBlocks, and the original listener
 * from BaseListenerWrapper is then called if set.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;
import android.widget.ExpandableListView;

public final class SeekCompleteListenerWrapper extends BaseListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private SeekHandler handler;

    public interface SeekHandler {
        void onPlayerSeekCompleted(SeekCompleteListenerWrapper wrap, MediaPlayer mediaPlayer);
    }

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        int i2 = sequenceStep + 97;
        sequenceIndex = i2 % 128;
        try {
            this.handler.onPlayerSeekCompleted(this, mediaPlayer);
            int i4 = sequenceStep + 5;
            sequenceIndex = i4 % 128;
            if (i4 % 2 != 0) {
            }
        } catch (Throwable th) {
            String s = decodeBlocks("",
                    31 - (android.os.Process.myPid() >> 22)).intern();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(s,
                    decodeBlocks("",
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 35).intern(), th,
                    false);
        }
        // sequenceStep starts odd, and both paths set sequenceIndex to that odd step plus an odd
        // amount (97, or 5 after the handler), which is even modulo 128, so i7 is odd,
        // sequenceStep stays odd and the throw below never runs.
        if (getListener() != null) {
            int i7 = sequenceIndex + 109;
            sequenceStep = i7 % 128;
            getListener().onSeekComplete(mediaPlayer);
            if (i7 % 2 == 0) {
                throw null;
            }
        }
    }

    private static int sequenceIndex = 0;
    private static int sequenceStep = 1;
    private static char key2 = '\u01e8';
    private static char key1 = '\u5718';
    private static char key3 = '\u7480';
    private static char key0 = '\ub083';

    /**
     * Decodes two chars per pass through 16 rounds, so the input length must be even; the result
     * is cut to totalLength chars. TeaState.index is shared static state guarded by the lock.
     */
    private static String decodeBlocks(String input, int totalLength) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (TeaState.lock) {
            char[] out = new char[chars.length];
            TeaState.index = 0;
            char[] block = new char[2];
            while (TeaState.index < chars.length) {
                block[0] = chars[TeaState.index];
                block[1] = chars[TeaState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, each update subtracts (x + sum) ^ ((x << 4) +
                    // k) ^ ((x >>> 5) + k') from the other half, with char casts keeping 16 bits;
                    // sum starts at 58224 and falls by 40503 per round.
                    block[1] = (char) (block[1] - ((block[0] + sum) ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3));
                    block[0] = (char) (block[0] - ((block[1] + sum) ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1));
                    sum -= 40503;
                }
                out[TeaState.index] = block[0];
                out[TeaState.index + 1] = block[1];
                TeaState.index += 2;
            }
            result = new String(out, 0, totalLength);
        }
        return result;
    }

}
