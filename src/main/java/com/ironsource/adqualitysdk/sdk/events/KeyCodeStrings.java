/*
 * Targets an imported SDK entry class and decodes a tag and a name with decodeWords, wrapping the
 * tag in an OptionProvider. The static counters counter and nextCounter shift on each call, and
 * their parity picks the returning branch. decodeWords turns each pair of ints into four chars
 * through a sixteen-round Feistel network keyed by a copy of keyTable. It works under the
 * CipherState lock because left, right and index are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.view.KeyEvent;

import com.tapjoy.Tapjoy;

public final class KeyCodeStrings extends AdQualityAdapter {
    private static int counter = 0;
    private static int nextCounter = 1;
    private static int[] keyTable = {};

    @Override
    public final Class getTargetClass() {
        int step = counter + 11;
        nextCounter = step % 128;
        switch (step % 2 == 0 ? 'a' : 5) {
            case 5:
                return Tapjoy.class;
            default:
                try {
                    ((KeyCodeStrings) null).superHashCode();
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
    }

    @Override
    public final String readTag() {
        int step = nextCounter + 59;
        counter = step % 128;
        int[] words = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is at least 1.0, so the sign term is 1 and the tag length is 7
        // - 1 = 6 chars.
        String tag = decodeWords(words, 7 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))).intern();
        int nextStep = counter + 111;
        nextCounter = nextStep % 128;
        switch (nextStep % 2 == 0 ? 'X' : '/') {
            case '/':
                return tag;
            default:
                try {
                    ((KeyCodeStrings) null).superHashCode();
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
    }

    @Override
    public final BridgeBase createProvider() {
        OptionProvider optionProvider = new OptionProvider(readTag());
        int step = counter + 27;
        nextCounter = step % 128;
        return optionProvider;
    }

    @Override
    public final String readName() {
        int step = nextCounter + 3;
        counter = step % 128;
        // Android key codes fit in 16 bits, so the shift yields 0 and the requested name length is
        // 17 chars.
        String name = decodeWords(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 17).intern();
        int nextStep = counter + 27;
        nextCounter = nextStep % 128;
        switch (nextStep % 2 == 0 ? 42 : 72) {
            case 42:
                try {
                    ((KeyCodeStrings) null).superHashCode();
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                return name;
        }
    }

    // Decodes an embedded string with a sixteen-round Feistel cipher over pairs of words.
    private static String decodeWords(int[] words, int length) {
        String str;
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each int yields two 16-bit chars, so the buffer holds twice as many chars as there
            // are words.
            char[] decoded = new char[(words.length << 1)];
            // keyTable is cloned so the applyKeys calls act on a private copy and leave the static
            // table as it was.
            int[] keys = (int[]) keyTable.clone();
            CipherState.index = 0;
            // Words are read two at a time via index + 1, so the array needs an even length; keys
            // must also hold at least 18 entries for rounds 0..15 plus the final two.
            while (CipherState.index < words.length) {
                block[0] = (char) (words[CipherState.index] >> 16);
                block[1] = (char) words[CipherState.index];
                block[2] = (char) (words[CipherState.index + 1] >> 16);
                block[3] = (char) words[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.applyKeys(keys);
                // Each round XORs left with its round key, mixes it into right and swaps the
                // halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.mix(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // This swap undoes the swap from the last round before the final two keys are
                // applied.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                int leftWord = CipherState.left;
                int rightWord = CipherState.right;
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                CipherState.applyKeys(keys);
                decoded[CipherState.index << 1] = block[0];
                decoded[(CipherState.index << 1) + 1] = block[1];
                decoded[(CipherState.index << 1) + 2] = block[2];
                decoded[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed twice the word
            // count.
            str = new String(decoded, 0, length);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
