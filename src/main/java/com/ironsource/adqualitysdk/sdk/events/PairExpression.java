/*
 * An abstract node with two operands and an operator symbol that subclasses supply through
 * getSymbol. toString renders the left operand, decoded text, the symbol, more decoded text, and
 * the right operand. equals and hashCode combine both operands with nulls allowed. decode runs a
 * 16-round block routine over pairs of characters, keyed by the four static key chars.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.widget.ExpandableListView;

public abstract class PairExpression extends Expression {
    // Counters driving the obfuscated control flow.
    private static int cycle = 0;
    private static int phase = 1;
    /**
     * Four 16-bit key words that mix into every round of decode.
     */
    private static char keyWord0 = '\ua4de';
    private static char keyWord1 = '\uea7c';
    private static char keyWord2 = '\u25d2';
    private static char keyWord3 = '\u6e17';
    private Expression left;
    private Expression right;

    public PairExpression(Expression left, Expression right, CountedValue context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    public final Expression getLeft() {
        int i1 = phase + 23;
        cycle = i1 % 128;
        Expression expression = left;
        int i3 = cycle + 43;
        phase = i3 % 128;
        return expression;
    }

    /**
     * With cycle 0 the sum is 41, which is odd, so the switch selects 85 and returns right.
     */
    public final Expression getRight() {
        int i1 = cycle + 41;
        phase = i1 % 128;
        switch (i1 % 2 == 0 ? 16 : 85) {
            case 16:
                try {
                    ((PairExpression) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return right;
        }
    }

    @Override
    public String toString() {
        // The operands are appended through append(Object), so a null operand prints as null; the
        // fields are read directly, not through getLeft or getRight.
        String string = new StringBuilder().append(left)
                .append(decode("", -TextUtils.lastIndexOf("", '0', 0)).intern()).append(getSymbol())
                .append(decode("", -ExpandableListView.getPackedPositionChild(0L)).intern()).append(right)
                .toString();
        int i1 = phase + 109;
        cycle = i1 % 128;
        return string;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only instances of the exact same runtime class can be equal.
        if (o != null && getClass() == o.getClass()) {
            PairExpression that = (PairExpression) o;
            switch (left != null ? 72 : 52) {
                case 52:
                    if (that.left != null) {
                        return false;
                    }
                    break;
                default:
                    if (!left.equals(that.left)) {
                        int i1 = cycle + 67;
                        phase = i1 % 128;
                        if (i1 % 2 == 0) {
                            int i2 = 5 / 5;
                        }
                        return false;
                    }
                    break;
            }
            // With left operands matched, the right operands decide the result, and two nulls
            // count as equal.
            switch (right != null ? 91 : 41) {
                case 41:
                    switch (that.right == null ? 49 : 76) {
                        case 76:
                            return false;
                        default:
                            return true;
                    }
                default:
                    {
                        boolean equals = right.equals(that.right);
                        int i1 = phase + 119;
                        cycle = i1 % 128;
                        return equals;
                    }
            }
        }
        int i1 = cycle + 5;
        phase = i1 % 128;
        return false;
    }

    @Override
    public int hashCode() {
        Expression expression = left;
        int i1 = 0;
        int hashCode;
        switch (expression != null ? 1 : 0) {
            case 1:
                {
                    int i2 = phase + 27;
                    cycle = i2 % 128;
                    hashCode = left.hashCode();
                    break;
                }
            default:
                hashCode = 0;
                break;
        }
        // The hash is 31 times the left hash plus the right hash, with null counting as 0, the
        // same formula as in BinaryExpression.
        int result = hashCode * 31;
        if (right != null) {
            i1 = right.hashCode();
            int i3 = cycle + 59;
            phase = i3 % 128;
            if (i3 % 2 == 0) {}
        }
        return result + i1;
    }

    // Decodes an obfuscated string constant (TEA-style block cipher).
    private static String decode(String str, int length) {
        // str is processed two characters at a time, so its length must be even; length may be
        // shorter and trims the output.
        char[] str2Array = str != null ? str.toCharArray() : null;
        String result;
        synchronized (TeaDecodeState.lock) {
            char[] decoded = new char[str2Array.length];
            TeaDecodeState.index = 0;
            char[] buf = new char[2];
            while (TeaDecodeState.index < str2Array.length) {
                buf[0] = str2Array[TeaDecodeState.index];
                buf[1] = str2Array[TeaDecodeState.index + 1];
                int delta = 58224;
                // Each of the 16 rounds updates the second character from the first, then the
                // first from the updated second, and lowers delta by 40503.
                for (int i2 = 0; i2 < 16; i2++) {
                    // The compound assignment narrows the int result to char, so all arithmetic
                    // wraps modulo 65536.
                    buf[1] -= buf[0] + delta ^ (buf[0] << 4) + keyWord0 ^ (buf[0] >>> 5) + keyWord2;
                    buf[0] -= buf[1] + delta ^ (buf[1] << 4) + keyWord3 ^ (buf[1] >>> 5) + keyWord1;
                    delta -= 40503;
                }
                decoded[TeaDecodeState.index] = buf[0];
                decoded[TeaDecodeState.index + 1] = buf[1];
                TeaDecodeState.index += 2;
            }
            // Only the first length decoded characters are kept; any beyond that are dropped.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    /**
     * Supplies the operator text that toString places between the two operands.
     */
    public abstract String getSymbol();

    private int superHashCode() {
        return super.hashCode();
    }
}
