/*
 * An abstract expression node that holds two child expressions, a left and a right operand, and
 * hands its CountedValue context on to Expression. Subclasses reach the operands through getLeft
 * and getRight. toString puts the operands' text together with text that decode builds from
 * encodedChars. equals and hashCode compare and combine both operands and treat null as a value.
 * The static cycle and phase counters change on almost every call, pick which branch runs, and are
 * shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.events;

public abstract class BinaryExpression extends Expression {
    // Counters driving the obfuscated control flow.
    private static int cycle = 0;
    private static int phase = 1;
    /**
     * Source characters for decode, which copies a slice of them; the first two entries of its int
     * array give the start index and the length of that slice.
     */
    private static char[] encodedChars = {'-', '.'};
    /**
     * Set only by the constructor and never reassigned in this class, so equals and hashCode stay
     * stable for the node's lifetime.
     */
    private Expression left;
    private Expression right;

    /**
     * Package-private, so only classes in this package can construct subclasses; the context goes
     * to Expression, where getKind and getLabel read it.
     */
    BinaryExpression(Expression left, Expression right, CountedValue context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    final Expression getLeft() {
        // The sum's parity selects the branch. For example, phase 1 gives 120, which is even, so
        // the switch takes case 1 and returns left.
        int i2 = phase + 119;
        cycle = i2 % 128;
        Expression expression;
        switch (i2 % 2 != 0 ? 0 : 1) {
            case 1:
                expression = left;
                break;
            default:
                expression = left;
                try {
                    int i3 = 1 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return expression;
    }

    final Expression getRight() {
        // With phase 1 the sum is 74, which is even, so the switch selects case 73 and returns
        // right.
        int i2 = phase + 73;
        cycle = i2 % 128;
        switch (i2 % 2 != 0 ? 22 : 73) {
            case 73:
                return right;
            default:
                try {
                    ((BinaryExpression) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public String toString() {
        // The text is left operand, decoded separator, right operand, then a second decoded piece;
        // the two decode calls differ only in the reverse flag.
        String s = new StringBuilder().append(getLeft().toString())
                .append(decode(new int[]{}, "", false).intern()).append(getRight().toString())
                .append(decode(new int[]{}, "", true).intern()).toString();
        // The phase counter is advanced after the string is built, so the next getLeft or getRight
        // call sees the new value.
        int i2 = cycle + 13;
        phase = i2 % 128;
        return s;
    }

    @Override
    public boolean equals(Object o) {
        // A reference compared with itself. With phase 1 the sum is 116, which is even, so case 0
        // returns true.
        if (this == o) {
            int i2 = phase + 115;
            cycle = i2 % 128;
            switch (i2 % 2 != 0 ? 1 : 0) {
                case 0:
                    return true;
                default:
                    return false;
            }
        }
        // A null argument falls through to the final return false. So does an object whose runtime
        // class differs, which means two different subclasses never compare equal.
        switch (o != null ? 0 : 1) {
            case 1:
                break;
            default:
                {
                    if (getClass() != o.getClass()) {
                        break;
                    }
                    BinaryExpression that = (BinaryExpression) o;
                    // Left operands must both be null, or be equal by their own equals.
                    if (left != null ? !left.equals(that.left) : that.left != null) {
                        return false;
                    }
                    // Once the left operands match, the right operands decide the result, again
                    // treating two nulls as equal.
                    switch (right != null ? 1 : 0) {
                        case 0:
                            return that.right == null;
                        default:
                            {
                                int i2 = phase + 5;
                                cycle = i2 % 128;
                                if (i2 % 2 != 0) {
                                    boolean equals = right.equals(that.right);
                                    try {
                                        int i3 = 67 / 0;
                                        return equals;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                return right.equals(that.right);
                            }
                    }
                }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the left hash plus the right hash, with null counting as 0. For
        // example, a left hash of 2 and a null right gives 62. With cycle 0 the sum is 51, which
        // is odd, so this branch runs.
        int i2 = cycle + 51;
        phase = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = left != null ? 10 : 24;
            int i4 = 0;
            int i5;
            switch (i3) {
                case 24:
                    i5 = 0;
                    break;
                default:
                    i5 = left.hashCode();
                    break;
            }
            int result = i5 * 31;
            if (right != null) {
                int i7 = cycle + 89;
                phase = i7 % 128;
                int i8 = i7 % 2;
                i4 = right.hashCode();
            } else {
                int i7 = cycle + 107;
                phase = i7 % 128;
            }
            return result + i4;
        }
        try {
            ((BinaryExpression) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(int[] iArr, String str, boolean z) {
        try {
            // The string's bytes, read as ISO-8859-1, supply one flag per output character. The
            // entries of iArr are the start index, the length, a value to subtract, and a rotation
            // count.
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            String result;
            // The lock serializes use of the shared ArrayDecodeState.index counter across threads.
            synchronized (ArrayDecodeState.lock) {
                int i2 = iArr[0];
                int i3 = iArr[1];
                int i4 = iArr[2];
                int i5 = iArr[3];
                char[] cArr = new char[i3];
                System.arraycopy(encodedChars, i2, cArr, 0, i3);
                // Each character becomes twice the source character, plus 1 when its flag byte is
                // 1, minus the previous output character. For example, a source of 10 with flag 1
                // and a previous output of 4 gives 17.
                if (bytes != null) {
                    char[] temp = new char[i3];
                    ArrayDecodeState.index = 0;
                    char prev = '\0';
                    while (ArrayDecodeState.index < i3) {
                        if (bytes[ArrayDecodeState.index] == 1) {
                            temp[ArrayDecodeState.index] = (char) ((cArr[ArrayDecodeState.index] << 1) + 1 - prev);
                        } else {
                            temp[ArrayDecodeState.index] = (char) ((cArr[ArrayDecodeState.index] << 1) - prev);
                        }
                        prev = temp[ArrayDecodeState.index];
                        ArrayDecodeState.index++;
                    }
                    cArr = temp;
                }
                // A left rotation by i5 places. For example, abcde rotated by 2 becomes cdeab.
                if (i5 > 0) {
                    char[] temp2 = new char[i3];
                    System.arraycopy(cArr, 0, temp2, 0, i3);
                    int i6 = i3 - i5;
                    System.arraycopy(temp2, 0, cArr, i6, i5);
                    System.arraycopy(temp2, i5, cArr, 0, i6);
                }
                // When z is set, the order of the characters is reversed.
                if (z) {
                    char[] temp3 = new char[i3];
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < i3) {
                        temp3[ArrayDecodeState.index] = cArr[i3 - ArrayDecodeState.index - 1];
                        ArrayDecodeState.index++;
                    }
                    cArr = temp3;
                }
                // iArr[2] is subtracted from every character when that entry is positive.
                if (i4 > 0) {
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < i3) {
                        cArr[ArrayDecodeState.index] = (char) (cArr[ArrayDecodeState.index] - iArr[2]);
                        ArrayDecodeState.index++;
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable th) {
            // Any failure, including the checked UnsupportedEncodingException from getBytes, is
            // rethrown unchanged without being declared.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t2) throws T {
        throw (T) t2;
    }

    /**
     * Calls Object.hashCode, bypassing the hashCode override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
