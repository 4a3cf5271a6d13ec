/*
 * Reacts to a value read from local storage. When the value is null or empty, it first writes a
 * decoded key and value through putAsync. In every case it then runs a DeliverResultTask right
 * away, passing whether the value was empty. decryptText XORs each character with a mask that
 * depends on its position.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ResultCallback implements LocalStorage.Listener {
    /**
     * Only the low 16 bits of this key affect each character, because the result is cast to char.
     */
    private static long key = -378883568601775516L;
    final SdkCore$1$3$4 parent;

    ResultCallback(SdkCore$1$3$4 callback) {
        parent = callback;
    }

    @Override
    public void onValue(String result) {
        boolean empty = TextUtils.isEmpty(result);
        if (empty) {
            // The null third argument is passed to putAsync as is.
            SdkCore.access$36000(parent.grandparent.greatGrandparent.config).putAsync(decryptText("", 2039 + TextUtils.indexOf("", "", 0, 0)).intern(), decryptText("", 28643 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), null);
        }
        MainThreadPoster.runImmediately(new DeliverResultTask(this, empty));
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decryptText(String string, int i) {
        char[] charArray = string != null ? string.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.multiplier = i;
            // Output length equals input length.
            char[] cArr = new char[charArray.length];
            XorState.index = 0;
            while (XorState.index < charArray.length) {
                // Character i is c XOR (i * multiplier) XOR key, so at index 0 only the key
                // applies.
                cArr[XorState.index] = (char) ((charArray[XorState.index] ^ (XorState.index * XorState.multiplier)) ^ key);
                XorState.index++;
            }
            return new String(cArr);
        }
    }
}
