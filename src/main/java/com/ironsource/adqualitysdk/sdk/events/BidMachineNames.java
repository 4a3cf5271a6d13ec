/*
 * Registers BidMachine.class as a target. getName and getLabel build interned strings with
 * decodeString, and createAdapter wraps the label in a BidMachineAdapter. Each public method first
 * adds a constant to seed or state and stores the sum modulo 128 in the other counter, so every
 * call changes the branches later calls take. decodeString holds DecodeKeys.lock for the whole
 * loop because DecodeKeys.index and DecodeKeys.mixed are static fields that every decode
 * overwrites.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;

import io.bidmachine.BidMachine;

public final class BidMachineNames extends AdQualityAdapter {

    // Counters that drive the opaque branch checks.
    private static int seed = 0;
    private static int state = 1;
    private static long longKey = 0;
    private static int intKey = 0;
    private static char charKey = '\u627c';

    @Override
    public final String getName() {
        int next = state + 75;
        seed = next % 128;
        // The parity of next picks the carryShift argument; both mask expressions are the same
        // call, so the mask never depends on the branch.
        String intern = decodeString("", next % 2 == 0 ? (char) TextUtils.getOffsetBefore("", 0) : (char) TextUtils.getOffsetBefore("", 0), "\0\0\0\0", next % 2 != 0 ? TextUtils.getCapsMode("", 0, 1) : TextUtils.getCapsMode("", 0, 0), "").intern();
        int after = state + 109;
        seed = after % 128;
        if (after % 2 == 0) {
            return intern;
        }
        throw null;
    }

    @Override
    public final Class getTargetClass() {
        int next = seed + 57;
        state = next % 128;
        int after = seed + 23;
        state = after % 128;
        if (after % 2 != 0) {
            return BidMachine.class;
        }
        throw null;
    }

    @Override
    public final BridgeBase createAdapter() {
        BidMachineAdapter bidMachineAdapter = new BidMachineAdapter(getLabel());
        int next = seed + 111;
        state = next % 128;
        return bidMachineAdapter;
    }

    @Override
    public final String getLabel() {
        char mask;
        int shift;
        int next = state + 117;
        seed = next % 128;
        if (next % 2 == 0) {
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so this mask is 0. In the
            // other branch only the low five bits of the shift distance count (0x100 & 31 is 0),
            // so that mask also ends up 0 after the char cast.
            mask = (char) (-16777216 - Color.rgb(0, 0, 0));
            shift = Process.getGidForName("") + 1;
        } else {
            mask = (char) (-16777216 >> Color.rgb(0, 1, 0));
            shift = 1 << Process.getGidForName("");
        }
        String intern = decodeString("", mask, "\0\0\0\0", shift, "").intern();
        int after = seed + 83;
        state = after % 128;
        return intern;
    }

    // Runs a mixing generator over two 4-char states and XORs its output into the encoded chars.
    private static String decodeString(String encoded, char mask, String carryChars, int carryShift, String stateChars) {
        char[] stateSource = stateChars != null ? stateChars.toCharArray() : null;
        char[] carrySource = carryChars != null ? carryChars.toCharArray() : null;
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecodeKeys.lock) {
            // Work on copies so that the arrays passed in keep their values.
            char[] mixState = (char[]) stateSource.clone();
            char[] carry = (char[]) carrySource.clone();
            // Seeds the generator by folding the mask into the first state char and adding
            // carryShift to the third carry char.
            mixState[0] = (char) (mask ^ mixState[0]);
            carry[2] = (char) (carry[2] + ((char) carryShift));
            int length = charArray.length;
            char[] decoded = new char[length];
            DecodeKeys.index = 0;
            while (DecodeKeys.index < length) {
                // The slots rotate modulo 4. For index 0 the step reads mixState[0] and carry[2],
                // then writes carry[3] and mixState[3]; for index 1 it reads slot 1 and carry[3],
                // then writes slot 0.
                int carryIndex = (DecodeKeys.index + 2) % 4;
                int stateIndex = (DecodeKeys.index + 3) % 4;
                DecodeKeys.mixed = (char) (((mixState[DecodeKeys.index % 4] * 32718) + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) (((32718 * mixState[stateIndex]) + carry[carryIndex]) / 65535);
                mixState[stateIndex] = DecodeKeys.mixed;
                // The fresh state char is XORed with the encoded char and the three static keys,
                // and the char cast keeps only the low 16 bits.
                decoded[DecodeKeys.index] = (char) ((int) (mixState[stateIndex] ^ charArray[DecodeKeys.index] ^ longKey ^ intKey ^ charKey));
                DecodeKeys.index++;
            }
            String str = new String(decoded);
            return str;
        }
    }
}
