/*
 * Holds a constant String expression; the source text is passed through StringDecoder.decode
 * before ConstantExpression stores it with its CountedValue. toString puts the parent's text
 * between two strings decoded by decodeText. decodeText reads the static byteTable backwards, or
 * shortTable when byteTable is null, from an index based on tableOffset, and builds each char as a
 * running sum. All of this runs under DecodeState3's lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class StringConstant extends ConstantExpression<String> {
    private static short[] shortTable;
    private static int counter = 0;
    private static int counterBase = 1;
    private static int tableOffset = 320533002;
    private static int baseIndex = 59;
    private static int charBase = -960068359;
    private static byte[] byteTable = {0};

    public StringConstant(String str, CountedValue countedValue) {
        // Decoding happens once, at construction, so the stored constant is the decoded text.
        super(StringDecoder.decode(str), countedValue);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The first call decodes a prefix and the call after super.toString decodes a suffix; the
        // platform calls only adjust the constant arguments.
        sb.append(decodeText(TextUtils.lastIndexOf("", '0', 0) - 320533001, (short) ExpandableListView.getPackedPositionType(0L), ExpandableListView.getPackedPositionGroup(0L) + 960068393, (byte) (Gravity.getAbsoluteGravity(0, 0) - 16), -58 - KeyEvent.getDeadChar(0, 0)).intern());
        sb.append(super.toString());
        sb.append(decodeText(-320533002 - ExpandableListView.getPackedPositionGroup(0L), (short) (ViewConfiguration.getLongPressTimeout() >> 16), 960068393 - KeyEvent.normalizeMetaState(0), (byte) (-16 - View.resolveSize(0, 0)), -58 - ExpandableListView.getPackedPositionType(0L)).intern());
        String obj = sb.toString();
        int i2 = counterBase + 47;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            int i5 = 31 / 0;
        }
        return obj;
    }

    // Decodes an obfuscated string from the static byte or short table.
    private static String decodeText(int i2, short s2, int i5, byte b, int b2) {
        String str;
        synchronized (DecodeState3.lock) {
            StringBuilder sb = new StringBuilder();
            // The output length is b2 + baseIndex; if that sum is exactly -1, the length is read
            // from the table at tableOffset + i2 instead, and the start index moves forward by
            // one.
            int i8 = b2 + baseIndex;
            int i7;
            if (i8 == -1) {
                i7 = 1;
            } else {
                i7 = 0;
            }
            if (i7 != 0) {
                if (byteTable != null) {
                    i8 = (byte) (byteTable[tableOffset + i2] + baseIndex);
                } else {
                    i8 = (short) (shortTable[tableOffset + i2] + baseIndex);
                }
            }
            // A length of zero or less leaves the builder empty, so an empty string is returned.
            if (i8 > 0) {
                // The index starts at the last table entry of the run and counts down as chars are
                // produced.
                DecodeState3.index = i2 + i8 - 2 + tableOffset + (i7 != 0 ? 1 : 0);
                DecodeState3.mask = b;
                // The first char comes straight from i5 + charBase, not from the table.
                DecodeState3.current = (char) (i5 + charBase);
                sb.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                DecodeState3.step = 1;
                while (DecodeState3.step < i8) {
                    if (byteTable != null) {
                        byte b3 = byteTable[DecodeState3.index--];
                        // Each later char is the previous char plus ((entry + s2) XOR mask), cut
                        // to a char; for example, previous 100, entry 3, s2 0 and mask 0 give 103.
                        DecodeState3.current = (char) (DecodeState3.previous + ((byte) (b3 + s2) ^ DecodeState3.mask));
                    } else {
                        short s3 = shortTable[DecodeState3.index--];
                        DecodeState3.current = (char) (DecodeState3.previous + ((short) (s3 + s2) ^ DecodeState3.mask));
                    }
                    sb.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                    DecodeState3.step++;
                }
            }
            str = sb.toString();
        }
        return str;
    }
}
