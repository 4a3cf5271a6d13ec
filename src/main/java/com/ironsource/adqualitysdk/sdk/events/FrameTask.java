/*
 * A Choreographer frame callback that moves one task onto the worker thread when the frame fires,
 * and logs any Throwable through DebugLogger with encoded message strings. Those strings come from
 * a stream decoder that runs a multiply-add generator over a four-char key and a four-char carry
 * buffer. Each generated char is XORed with an input char and with static constants, under a
 * shared lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewConfiguration;

final class FrameTask implements Choreographer.FrameCallback {
    private BackgroundTask task;

    FrameTask(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        try {
            // Catching Throwable keeps a failure in posting from propagating out of the
            // Choreographer's frame handling.
            MainThreadPoster.postToWorkerThread(this.task);
        } catch (Throwable e) {
            DebugLogger.logErrorConditional(decrypt("",
                    (char) Color.argb(0, 0, 0, 0), "",
                    ViewConfiguration.getPressedStateDuration() >> 16, "").intern(),
                    decrypt("",
                    (char) (View.MeasureSpec.getSize(0) + 49709), "",
                    -1 - ImageFormat.getBitsPerPixel(0), "").intern(), e, false);
        }
    }

    private static int sStateB = 0;
    private static char sStateA = 0;

    // Decodes an encoded string constant.
    private static String decrypt(String str1, char chC, String str2, int fr, String keyStr) {
        //strings to arrays region
        char[] key;
        if (keyStr != null) key = keyStr.toCharArray(); else key = null;

        char[] trust;
        if (str2 != null) trust = str2.toCharArray(); else trust = null;

        char[] buy;
        if (str1 != null) buy = str1.toCharArray(); else buy = null;

        //locking region
        synchronized (DecodeKeys.lock) {
            // The key and carry arrays are cloned, so the seed strings are never changed. Both
            // need at least four chars, since indices up to 3 are used.
            char[] keyExpanded = key.clone();
            char[] trustExpanded = trust.clone();
            // The first key char is perturbed by chC and the third carry char is shifted by fr, so
            // the same strings decode differently for different seeds.
            keyExpanded[0] = (char) ((int) keyExpanded[0] ^ (int) chC);
            trustExpanded[2] += fr;

            int tmpLen = buy.length;
            char[] decryptedArr = new char[tmpLen];
            DecodeKeys.index = 0;

            while (DecodeKeys.index < tmpLen) {
                // For index 0 this reads key[0] and carry[2] and writes slot 3. For index 1 it
                // reads key[1] and carry[3] and writes slot 0, so the writes cycle through all
                // four slots.
                int conModVal = (DecodeKeys.index + 2) % 4;
                int conModIndex = (DecodeKeys.index + 3) % 4;
                // Character.MAX_VALUE is 65535. The remainder of the product-plus-carry becomes
                // the new key char and the quotient becomes the next carry.
                DecodeKeys.carry = (char) ((keyExpanded[DecodeKeys.index % 4] * 32718 + trustExpanded[conModVal]) % Character.MAX_VALUE);
                trustExpanded[conModIndex] = (char) ((keyExpanded[conModIndex] * 32718 + trustExpanded[conModVal]) / Character.MAX_VALUE);

                keyExpanded[conModIndex] = DecodeKeys.carry;
                // XOR with the long sKey promotes the value to long, and the char cast keeps only
                // the low 16 bits.
                decryptedArr[DecodeKeys.index] = (char) ((keyExpanded[conModIndex] ^ buy[DecodeKeys.index]) ^ sKey ^ sStateB ^ sStateA);
                DecodeKeys.index += 1;
            }
            //convert char array to string
            String decryptedStr = new String(decryptedArr);
            return decryptedStr;
        }

    }

    private static long sKey = -2943514433089080825L;
}
