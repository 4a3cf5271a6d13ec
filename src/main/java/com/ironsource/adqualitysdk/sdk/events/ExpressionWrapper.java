/*
 * Wraps one Expression as an ActionHandler so that evaluation, text form, equality and hashing all
 * go through the wrapped expression. A null expression is handled as its own case in every
 * override. evaluate passes the Request and AdContext straight to the wrapped expression. toString
 * and decodeText use the static keySchedule under the CipherState lock, because CipherState's
 * index, iv and mask are static fields that every decode shares as scratch state.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.TextUtils;

public class ExpressionWrapper extends ActionHandler {
    private static int counter = 0;
    private static int counterBase = 1;
    private static int[] keySchedule = {};
    /**
     * The only instance state; it may be null, and evaluate, toString, equals and hashCode each
     * check for that before delegating.
     */
    private Expression expression;

    public ExpressionWrapper(Expression expression) {
        this.expression = expression;
    }

    /**
     * Package-private accessor for subclasses; NegatedExpression reads the private field through
     * it.
     */
    final Expression getExpression() {
        int i2 = counterBase + 97;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            ((ExpressionWrapper) null).superHashCode();
            throw null;
        }
        Expression expression = this.expression;
        int i5 = counter + 105;
        counterBase = i5 % 128;
        if (i5 % 2 == 0) {
            int i7 = 69 / 0;
        }
        return expression;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.ActionHandler
    public ValueWrapper evaluate(Request request, AdContext adContext) {
        // With no expression, the result is still a new ValueWrapper holding null rather than a
        // null reference.
        if (this.expression == null) {
            ValueWrapper valueWrapper = new ValueWrapper(null);
            int i2 = counterBase + 69;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                int i5 = 84 / 0;
            }
            return valueWrapper;
        }
        int i2 = counterBase + 51;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            ValueWrapper valueWrapper = this.expression.evaluate(request, adContext);
            int i5 = 84 / 0;
            return valueWrapper;
        }
        return this.expression.evaluate(request, adContext);
    }

    @Override
    public String toString() {
        int i5 = counterBase + 23;
        counter = i5 % 128;
        if (this.expression != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.expression);
            // Appends a suffix decoded from a fixed two-int block; the second argument sets how
            // many decoded chars are kept.
            sb.append(decodeText(new int[]{623252030, -1246887880}, TextUtils.getOffsetBefore("", 0) + 1).intern());
            return sb.toString();
        }
        // With no expression the same block is decoded, but the kept length is the sign of the
        // thread CPU-time clock: 1 for any positive reading and 0 for zero.
        int[] iArr = {623252030, -1246887880};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        String str = decodeText(iArr, currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern();
        int i8 = counterBase + 51;
        counter = i8 % 128;
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        int i2 = counterBase + 5;
        counter = i2 % 128;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes instead of using instanceof means an ExpressionWrapper never
        // equals a NegatedExpression that wraps the same expression.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ExpressionWrapper expressionWrapper = (ExpressionWrapper) obj;
        if (this.expression != null) {
            int i5 = counterBase + 67;
            counter = i5 % 128;
            if (i5 % 2 == 0) {
                return this.expression.equals(expressionWrapper.expression);
            }
            this.expression.equals(expressionWrapper.expression);
            ((ExpressionWrapper) null).superHashCode();
            throw null;
        }
        // Two wrappers with null expressions count as equal, which matches hashCode returning 0
        // for both.
        return expressionWrapper.expression == null;
    }

    @Override
    public int hashCode() {
        int i5 = counterBase + 77;
        counter = i5 % 128;
        // A null expression hashes to 0, so equal empty wrappers share a hash.
        if (this.expression == null) {
            return 0;
        }
        int i8 = counterBase + 77;
        counter = i8 % 128;
        return this.expression.hashCode();
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher over the key schedule.
    private static String decodeText(int[] iArr, int i2) {
        String str;
        // The whole decode holds the lock, because the CipherState fields below are static and
        // would clash between threads.
        synchronized (CipherState.lock) {
            char[] cArr = new char[4];
            // Each input int yields two chars, so the buffer is twice the input length.
            char[] cArr2 = new char[iArr.length << 1];
            // Only this copy is passed to reverseKeys, so the static keySchedule itself is never
            // handed out.
            int[] iArr2 = (int[]) keySchedule.clone();
            CipherState.index = 0;
            // Each pass reads iArr[index] and iArr[index + 1] and then advances by 2, so the input
            // is consumed in pairs.
            while (CipherState.index < iArr.length) {
                cArr[0] = (char) (iArr[CipherState.index] >> 16);
                cArr[1] = (char) iArr[CipherState.index];
                cArr[2] = (char) (iArr[CipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[CipherState.index + 1];
                // Joins the high and low 16-bit halves of each int back into a 32-bit left half
                // (iv) and right half (mask).
                CipherState.iv = (cArr[0] << 16) + cArr[1];
                CipherState.mask = (cArr[2] << 16) + cArr[3];
                CipherState.reverseKeys(iArr2);
                // Each round XORs the left half with round key i, XORs codeword of that into the
                // right half, then swaps the halves.
                for (int i5 = 0; i5 < 16; i5++) {
                    CipherState.mask = CipherState.codeword(CipherState.iv ^= iArr2[i5]) ^ CipherState.mask;
                    int i7 = CipherState.iv;
                    CipherState.iv = CipherState.mask;
                    CipherState.mask = i7;
                }
                // Undoes the last round's swap, then XORs in keys 16 and 17, so the schedule must
                // have at least 18 entries.
                int i8 = CipherState.iv;
                CipherState.iv = CipherState.mask;
                CipherState.mask = i8;
                CipherState.mask = i8 ^ iArr2[16];
                CipherState.iv ^= iArr2[17];
                int i9 = CipherState.iv;
                int i10 = CipherState.mask;
                cArr[0] = (char) (CipherState.iv >>> 16);
                cArr[1] = (char) CipherState.iv;
                cArr[2] = (char) (CipherState.mask >>> 16);
                cArr[3] = (char) CipherState.mask;
                CipherState.reverseKeys(iArr2);
                cArr2[CipherState.index << 1] = cArr[0];
                cArr2[(CipherState.index << 1) + 1] = cArr[1];
                cArr2[(CipherState.index << 1) + 2] = cArr[2];
                cArr2[(CipherState.index << 1) + 3] = cArr[3];
                CipherState.index += 2;
            }
            // i2 trims the output; for example, two input ints give four chars, and i2 = 1 keeps
            // only the first.
            str = new String(cArr2, 0, i2);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
