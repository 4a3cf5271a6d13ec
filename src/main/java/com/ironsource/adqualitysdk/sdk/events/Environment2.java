/*
 * Pairs a string value with a count. The static create factory returns an instance only when
 * Config.getInstance().isEnabled() is true and returns null otherwise, so callers must handle
 * null. toString joins the value, a string produced by the private decode routine, and the count.
 * decode runs a 16-round block cipher over pairs of ints, keyed by a copy of keyTable.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.KeyEvent;

public final class Environment2 {

    private int count;
    private String value;
    private static int decodeIndex = 0;
    private static int decodeStep = 1;
    private static int[] keyTable = {};

    public static Environment2 create(String value, int count) {
        // Both paths advance the shared counters, but only the enabled path constructs an object.
        decodeStep = (decodeIndex + 99) % 128;
        if (Config.getInstance().isEnabled()) {
            return new Environment2(value, count);
        }
        decodeStep = (decodeIndex + 43) % 128;
        return null;
    }

    private Environment2(String value, int count) {
        this.value = value;
        this.count = count;
    }

    public final int getCount() {
        decodeStep = (decodeIndex + 113) % 128;
        switch (decodeStep % 2 == 0 ? 17 : 63) {
            case 17:
                try {
                    throw null;
                } finally {
                }
            default:
                return count;
        }
    }

    @Override
    public final String toString() {
        // The decode result is interned before appending, and the count is appended in decimal via
        // StringBuilder.append(int).
        String text = new StringBuilder().append(value)
                .append(decode(new int[]{-555983378, 170641764}, -(byte) KeyEvent.getModifierMetaStateMask()).intern())
                .append(count).toString();
        decodeStep = (decodeIndex + 33) % 128;
        switch (decodeStep % 2 == 0 ? 7 : 41) {
            case 7:
                try {
                    throw null;
                } finally {
                }
            default:
                return text;
        }
    }

    // Decodes an obfuscated string with a block cipher over pairs of ints.
    private static String decode(int[] input, int length) {
        // The lock serializes use of CipherState's static index, left and right fields, which
        // every call overwrites.
        synchronized (CipherState.lock) {
            char[] tempIn = new char[4];
            // Each int yields two 16-bit chars, so an input of two ints fills four output chars;
            // length then chooses how many of them are kept.
            char[] outputChars = new char[input.length << 1];
            // keySchedule gets a clone, so the keyTable array itself is never the one passed to
            // it.
            int[] keySchedule = keyTable.clone();
            CipherState.index = 0;
            while (CipherState.index < input.length) {
                // Reads input[index + 1] as well, so input is consumed two ints at a time as one
                // 64-bit block split into left and right halves.
                tempIn[0] = (char) (input[CipherState.index] >> 16);
                tempIn[1] = (char) input[CipherState.index];
                tempIn[2] = (char) (input[CipherState.index + 1] >> 16);
                tempIn[3] = (char) input[CipherState.index + 1];
                CipherState.left = (tempIn[0] << 16) + tempIn[1];
                CipherState.right = (tempIn[2] << 16) + tempIn[3];
                CipherState.keySchedule(keySchedule);
                // Each round XORs left with round key r, XORs right with feistel(left), then swaps
                // the halves.
                for (int roundIndex = 0; roundIndex < 16; roundIndex++) {
                    CipherState.left ^= keySchedule[roundIndex];
                    CipherState.right = CipherState.feistel(CipherState.left) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                // Undoes the final round's swap, then whitens with entries 16 and 17, so
                // keySchedule must hold at least 18 ints.
                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;
                CipherState.right ^= keySchedule[16];
                CipherState.left ^= keySchedule[17];
                int leftVar = CipherState.left;
                int rightVar = CipherState.right;
                tempIn[0] = (char) (CipherState.left >>> 16);
                tempIn[1] = (char) CipherState.left;
                tempIn[2] = (char) (CipherState.right >>> 16);
                tempIn[3] = (char) CipherState.right;
                CipherState.keySchedule(keySchedule);
                // The four chars land at index * 2 through index * 2 + 3, and index advances by 2,
                // so consecutive blocks fill consecutive groups of four.
                outputChars[CipherState.index << 1] = tempIn[0];
                outputChars[(CipherState.index << 1) + 1] = tempIn[1];
                outputChars[(CipherState.index << 1) + 2] = tempIn[2];
                outputChars[(CipherState.index << 1) + 3] = tempIn[3];
                CipherState.index = CipherState.index + 2;
            }
            // Keeps only the first length chars; a length above twice the input length makes the
            // String constructor throw.
            return new String(outputChars, 0, length);
        }
    }
}
