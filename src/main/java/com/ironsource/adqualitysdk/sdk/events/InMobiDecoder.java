/*
 * Supplies the name, target class, version and provider for the SDK whose entry class is
 * InMobiSdk, by overriding AdQualityAdapter. getName and getVersion build their text through
 * decode and intern it. decode is a digraph substitution over keyTable, with keyChar as the grid
 * width. createProvider calls getVersion and passes that string to a new InMobiProvider, so
 * building a provider runs the version decode. Every method shares the static counters flowSeed
 * and flowStep, adding a constant to one and storing the sum modulo 128 in the other; the parity
 * of that sum picks the arguments for decode.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiDecoder extends AdQualityAdapter {
    /**
     * Substitution grid read row by row: decode looks up cell row * keyChar + column, with row and
     * column each in 0..keyChar-1, so any pair that reaches the lookup needs keyChar * keyChar
     * entries here.
     */
    private static char[] keyTable = {};
    /**
     * Grid width: a character value v maps to row v / keyChar and column v % keyChar; with 4, the
     * value 9 lands at row 2, column 1.
     */
    private static char keyChar = 4;
    /**
     * Step counters kept in 0..127 by the modulo; each method adds a constant to one of them and
     * stores the remainder in the other.
     */
    private static int flowSeed = 0;
    private static int flowStep = 1;

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getName() {
        int i = flowSeed + 15;
        flowStep = i % 128;
        int length;
        byte offset;
        // An even sum takes the first length and offset pair and an odd sum the second; nothing
        // else about the decode call changes.
        if (i % 2 == 0) {
            length = 57 >>> MotionEvent.axisFromString("");
            offset = (byte) (85 / (ViewConfiguration.getTouchSlop() >> 7));
        } else {
            length = 23 - MotionEvent.axisFromString("");
            offset = (byte) (78 - (ViewConfiguration.getTouchSlop() >> 8));
        }
        // intern returns the pooled canonical instance, so repeated calls hand back the same
        // String object.
        String intern = decode("", length, offset).intern();
        int i2 = flowSeed + 99;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            ((InMobiDecoder) null).superHashCode();
            throw null;
        }
        return intern;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final Class getTargetClass() {
        int i = flowSeed + 27;
        flowStep = i % 128;
        int i3 = flowStep + 9;
        flowSeed = i3 % 128;
        return InMobiSdk.class;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final BridgeBase createProvider() {
        // The provider receives the decoded version string, so every call runs the full getVersion
        // path, including its counter updates.
        InMobiProvider inMobiProvider = new InMobiProvider(getVersion());
        int i3 = flowSeed + 71;
        flowStep = i3 % 128;
        return inMobiProvider;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getVersion() {
        int i = flowSeed + 71;
        flowStep = i % 128;
        int length;
        int offset;
        // As in getName, the parity of the new sum picks both the output length and the byte
        // offset passed to decode.
        if (i % 2 == 0) {
            length = 36 << (ViewConfiguration.getKeyRepeatTimeout() - 21);
            offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 27;
        } else {
            length = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            offset = 114 - View.MeasureSpec.makeMeasureSpec(0, 0);
        }
        String intern = decode("", length, (byte) offset).intern();
        int i2 = flowStep + 69;
        flowSeed = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return intern;
    }

    // Decodes the string pair by pair against the key table.
    private static String decode(String str, int i, byte b2) {
        int i2;
        int i3;
        // A null string gives a null array, so decode needs real input whenever the requested
        // length is nonzero.
        char[] charArray = str != null ? str.toCharArray() : null;
        // The lock serializes use of the shared DigraphState fields, which carry the loop index
        // and the pair coordinates between steps.
        synchronized (DigraphState.lock) {
            char[] cArr = keyTable;
            char c = keyChar;
            char[] cArr2 = new char[i];
            // An odd length decodes the last character alone by subtracting the offset, then
            // shrinks i so the pair loop sees an even count; length 5 decodes index 4 first, then
            // pairs (0,1) and (2,3).
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b2);
            }
            if (i > 1) {
                DigraphState.index = 0;
                while (DigraphState.index < i) {
                    DigraphState.first = charArray[DigraphState.index];
                    DigraphState.second = charArray[DigraphState.index + 1];
                    // Identical characters in a pair bypass the grid and are both just lowered by
                    // the offset.
                    if (DigraphState.first == DigraphState.second) {
                        cArr2[DigraphState.index] = (char) (DigraphState.first - b2);
                        cArr2[DigraphState.index + 1] = (char) (DigraphState.second - b2);
                    } else {
                        DigraphState.firstRow = DigraphState.first / c;
                        DigraphState.firstCol = DigraphState.first % c;
                        DigraphState.secondRow = DigraphState.second / c;
                        DigraphState.secondCol = DigraphState.second % c;
                        // Same column: each row moves up one with wraparound; adding c before
                        // subtracting 1 keeps the value non-negative, so with c = 4, row 0 becomes
                        // row 3.
                        if (DigraphState.firstCol == DigraphState.secondCol) {
                            DigraphState.firstRow = (DigraphState.firstRow + c) - 1;
                            DigraphState.firstRow %= c;
                            DigraphState.secondRow = (DigraphState.secondRow + c) - 1;
                            DigraphState.secondRow %= c;
                            i2 = (DigraphState.firstRow * c) + DigraphState.firstCol;
                            i3 = (DigraphState.secondRow * c) + DigraphState.secondCol;
                        } else if (DigraphState.firstRow == DigraphState.secondRow) {
                            DigraphState.firstCol = (DigraphState.firstCol + c) - 1;
                            DigraphState.firstCol %= c;
                            DigraphState.secondCol = (DigraphState.secondCol + c) - 1;
                            DigraphState.secondCol %= c;
                            i2 = (DigraphState.firstRow * c) + DigraphState.firstCol;
                            i3 = (DigraphState.secondRow * c) + DigraphState.secondCol;
                        } else {
                            // Otherwise the rectangle rule swaps columns: cells (r1,c1) and
                            // (r2,c2) are read back as (r1,c2) and (r2,c1).
                            i2 = (DigraphState.firstRow * c) + DigraphState.secondCol;
                            i3 = (DigraphState.secondRow * c) + DigraphState.firstCol;
                        }
                        cArr2[DigraphState.index] = cArr[i2];
                        cArr2[DigraphState.index + 1] = cArr[i3];
                    }
                    DigraphState.index += 2;
                }
            }
            // cArr2 was sized before the odd-length decrement, so the result has the full
            // requested length.
            return new String(cArr2);
        }
    }

    /**
     * Returns the hashCode inherited from the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
