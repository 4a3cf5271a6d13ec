/*
 * Represents a for-style loop in the event scripting model. evaluate runs the optional init once,
 * then repeatedly tests the condition, runs the body and then the optional step, all in the
 * caller's scope and namespace. A body result reporting isLocked ends the loop with an EvalResult
 * wrapping null. On the path that continues, a result reporting isNegated is returned at once.
 * evaluateOperand makes a null init or step a no-op. toString joins fragments from decrypt with
 * the four parts, and the static flowSeed and flowState counters are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class LoopExpression extends ActionHandler {
    /**
     * Evaluated on each pass. toString appends it without a check, and equals and hashCode accept
     * null.
     */
    private ActionHandler body;
    /**
     * Must be non-null for evaluate, which calls it before every pass. equals and hashCode accept
     * null.
     */
    private Expression condition;
    /**
     * May be null. evaluateOperand then skips it, and toString omits it.
     */
    private Expression init;
    /**
     * May be null, with the same handling as init. When present it runs after each completed body.
     */
    private Expression step;
    // Rolling counters that steer the padding branches below.
    private static int flowSeed = 0;
    private static int flowState = 1;
    /**
     * Alternate source for decrypt, consulted only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Added to every offset passed to decrypt. Callers pass offsets near its negation, so the sum
     * lands at a small index inside the table.
     */
    private static int decodeOffset = 1196812186;
    /**
     * Added to lengthDelta, and also to a length read from the table.
     */
    private static int decodeShift = 7;
    /**
     * Added to firstChar to form the first output character. Callers pass firstChar values chosen
     * relative to it.
     */
    private static int decodeSalt = -1076127021;
    /**
     * The 9 entries hold both table-supplied lengths and the per-character deltas that decrypt
     * sums.
     */
    private static byte[] byteTable = {-2, 8, -82, 3, 9, -5, -27, -5, -9};

    public LoopExpression(Expression init, Expression condition, Expression step, ActionHandler body) {
        this.init = init;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }

    @Override
    public final EvalResult evaluate(Scope scope, Namespace ns) {
        // Init runs once before the first condition test, and its result is discarded.
        evaluateOperand(this.init, scope, ns);
        while (true) {
            loop: {
                // The condition is re-evaluated before every pass. A false value leaves through
                // the labeled block to the null result.
                if (this.condition.evaluate(scope, ns).asBoolean()) {
                    int i1 = flowSeed + 53;
                    flowState = i1 % 128;
                    EvalResult evaluate;
                    if (i1 % 2 == 0) {
                        evaluate = this.body.evaluate(scope, ns);
                        boolean z = evaluate.isLocked();
                        int i2;
                        try {
                            int i3 = 77 / 0;
                            i2 = !z ? 45 : 30;
                        } catch (Throwable e) {
                            throw e;
                        }
                        switch (i2) {
                            case 30:
                                break loop;
                            default:
                                break;
                        }
                    } else {
                        evaluate = this.body.evaluate(scope, ns);
                        // A locked body result stops the loop without running the step.
                        switch (!evaluate.isLocked() ? 61 : 84) {
                            case 61:
                                break;
                            default:
                                break loop;
                        }
                    }
                    int i2 = flowState + 101;
                    flowSeed = i2 % 128;
                    if (i2 % 2 == 0) {
                        // A negated body result goes straight back to the caller, skipping the
                        // step and any further passes.
                        if (evaluate.isNegated()) {
                            return evaluate;
                        }
                        // The step runs only after a body that was neither locked nor negated;
                        // control then returns to the condition test.
                        evaluateOperand(this.step, scope, ns);
                        continue;
                    }
                    evaluate.isNegated();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // Shared exit for a false condition or a locked body. The caller gets an EvalResult
            // wrapping null, not the body's result.
            return new EvalResult(null);
        }
    }

    /**
     * Returns an EvalResult wrapping null for a missing operand, so evaluate can treat init and
     * step uniformly without null checks.
     */
    private static EvalResult evaluateOperand(Expression operand, Scope mainScope, Namespace ns) {
        switch (operand != null ? 52 : 65) {
            case 65:
                {
                    EvalResult result = new EvalResult(null);
                    int i1 = flowSeed + 63;
                    flowState = i1 % 128;
                    return result;
                }
            default:
                {
                    int i1 = flowState + 35;
                    flowSeed = i1 % 128;
                    if (i1 % 2 != 0) {}
                    // A present operand is evaluated in the same scope and namespace as the loop,
                    // so its side effects are visible to the condition and body.
                    return operand.evaluate(mainScope, ns);
                }
        }
    }

    @Override
    public final String toString() {
        // The text is appended in this order: opening fragment, init if present, separator,
        // condition, separator, step if present, closing fragment, then body.
        StringBuilder sb = new StringBuilder();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i1 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1196812185;
        short s = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int i2 = 1076127123 - (ViewConfiguration.getTouchSlop() >> 8);
        byte b = (byte) TextUtils.indexOf("", "", 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        sb.append(decrypt(i1, s, i2, b, -8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern());
        // A null init contributes nothing, leaving the two fragments next to each other.
        switch (this.init != null ? 3 : 28) {
            case 3:
                {
                    sb.append(this.init);
                    break;
                }
            default:
                break;
        }
        // resolveSize(0, 0) is 0, so the offset -1196812181 becomes 5 inside decrypt. lengthDelta
        // is 1 - 9 = -8, which plus decodeShift 7 gives -1, so this fragment's length comes from
        // the table.
        int i3 = View.resolveSize(0, 0) - 1196812181;
        float length = PointF.length(0.0F, 0.0F);
        short s1 = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int i4 = Color.alpha(0) + 1076127080;
        byte b1 = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        sb.append(decrypt(i3, s1, i4, b1,
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 9).intern());
        sb.append(this.condition);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i5 = -1196812181 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        short s2 = (short) View.combineMeasuredStates(0, 0);
        float complexToFloat1 = TypedValue.complexToFloat(0);
        int i6 = 1076127080 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
        byte b2 = (byte) ExpandableListView.getPackedPositionType(0L);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        sb.append(decrypt(i5, s2, i6, b2,
                (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) - 7).intern());
        // A null step contributes nothing, so the closing fragment follows the second separator
        // directly.
        switch (this.step != null ? 1 : 0) {
            case 1:
                {
                    int i7 = flowState + 105;
                    flowSeed = i7 % 128;
                    sb.append(this.step);
                    break;
                }
            default:
                break;
        }
        // The closing fragment and the body are appended in one chain, so the body's own toString
        // ends the text.
        String str = sb.append(decrypt(TextUtils.indexOf("", "", 0, 0) - 1196812179, (short) Color.blue(0),
                1076127062 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (byte) ExpandableListView.getPackedPositionGroup(0L), ImageFormat.getBitsPerPixel(0) - 7).intern())
                .append(this.body).toString();
        int i7 = flowSeed + 17;
        flowState = i7 % 128;
        return str;
    }

    /**
     * Two instances are equal when their runtime classes match and init, condition, step and body
     * are pairwise equal, with two nulls counting as equal. Comparison stops at the first
     * mismatch.
     */
    @Override
    public final boolean equals(Object o) {
        int i1 = flowState + 101;
        flowSeed = i1 % 128;
        switch (i1 % 2 != 0 ? 58 : 18) {
            case 58:
                try {
                    int i2 = 34 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (this == o) {
                    return true;
                }
                break;
            default:
                if (this == o) {
                    return true;
                }
                break;
        }
        // A null argument or a different runtime class skips every part check and returns false.
        if (o != null && getClass() == o.getClass()) {
            LoopExpression loopExpression = (LoopExpression) o;
            if (this.init != null ? !this.init.equals(loopExpression.init) : loopExpression.init != null) {
                return false;
            }
            switch (this.condition != null ? 57 : 15) {
                case 15:
                    if (loopExpression.condition != null) {
                        return false;
                    }
                    break;
                default:
                    {
                        int i2 = flowSeed + 11;
                        flowState = i2 % 128;
                        if (i2 % 2 == 0) {}
                        if (!this.condition.equals(loopExpression.condition)) {
                            return false;
                        }
                        break;
                    }
            }
            switch (this.step != null ? 25 : 8) {
                case 8:
                    if (loopExpression.step != null) {
                        return false;
                    }
                    break;
                default:
                    if (!this.step.equals(loopExpression.step)) {
                        int i2 = flowSeed + 101;
                        flowState = i2 % 128;
                        return false;
                    }
                    break;
            }
            switch (this.body != null ? 1 : 0) {
                case 0:
                    // With a null body, the result depends only on whether the other body is also
                    // null.
                    return loopExpression.body == null;
                default:
                    {
                        int i2 = flowState + 49;
                        flowSeed = i2 % 128;
                        if (i2 % 2 != 0) {}
                        return this.body.equals(loopExpression.body);
                    }
            }
        }
        return false;
    }

    /**
     * Computes ((h(init) * 31 + h(condition)) * 31 + h(step)) * 31 + h(body), using 0 for null
     * parts. For example, hashes 1, 0, 0 and 0 give 31 * 31 * 31 = 29791.
     */
    @Override
    public final int hashCode() {
        int i1 = this.init != null ? 7 : 3;
        int i2 = 0;
        int hashCode;
        switch (i1) {
            case 7:
                {
                    int i3 = flowState + 5;
                    flowSeed = i3 % 128;
                    hashCode = this.init.hashCode();
                    break;
                }
            default:
                hashCode = 0;
                break;
        }
        int i3 = (hashCode * 31 + (this.condition != null ? this.condition.hashCode() : 0)) * 31;
        int i4;
        switch (this.step != null ? 4 : 96) {
            case 96:
                i4 = 0;
                break;
            default:
                i4 = this.step.hashCode();
                break;
        }
        int i5 = (i3 + i4) * 31;
        if (this.body != null) {
            int i6 = flowState + 31;
            flowSeed = i6 % 128;
            switch (i6 % 2 != 0 ? 83 : 37) {
                case 83:
                    {
                        this.body.hashCode();
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                default:
                    i2 = this.body.hashCode();
                    break;
            }
        }
        return i5 + i2;
    }

    // Decodes an obfuscated literal: each character is the previous one plus a keyed table entry.
    private static String decrypt(int offset, short shift, int firstChar, byte key, int lengthDelta) {
        String str;
        // The position, key, current, previous and index fields used below are static and shared,
        // so ShortCipherState.LOCK keeps concurrent calls from mixing their state.
        synchronized (ShortCipherState.LOCK) {
            StringBuilder sb = new StringBuilder();
            // The length is lengthDelta + decodeShift. For example, -8 + 7 = -1 means the length is
            // read from the table itself instead of being passed in.
            int i3 = lengthDelta + decodeShift;
            int i4 = 0;
            int i5;
            // This flag records that the length will come from the table, which also shifts the
            // start position by one below.
            if (i3 == -1) {
                i5 = 1;
            } else {
                i5 = 0;
            }
            if (i5 != 0) {
                // The byte table takes precedence when present. The short table is used only when
                // byteTable is null.
                if (byteTable != null) {
                    i3 = (byte) (byteTable[decodeOffset + offset] + decodeShift);
                } else {
                    i3 = (short) (shortTable[decodeOffset + offset] + decodeShift);
                }
            }
            // A length of zero or less, whether passed in or read from the table, produces an
            // empty string.
            if (i3 > 0) {
                // Reading starts at the last entry of the run and moves backward. With offset 5
                // and a table length L, it starts at 5 + L - 2 + 1 = L + 4 and reads down to entry
                // 6, just after the length entry.
                ShortCipherState.position = offset + i3 - 2 + decodeOffset + (i5 != 0 ? 1 : i4);
                ShortCipherState.key = key;
                // The first character comes from firstChar and decodeSalt alone, so a run of
                // length L reads only L - 1 table entries.
                ShortCipherState.current = (char) (firstChar + decodeSalt);
                sb.append(ShortCipherState.current);
                ShortCipherState.previous = ShortCipherState.current;
                ShortCipherState.index = 1;
                while (ShortCipherState.index < i3) {
                    if (byteTable != null) {
                        byte b1 = byteTable[ShortCipherState.position--];
                        // Each later char is the previous char plus ((entry + shift) XOR key),
                        // computed in the table's element width before widening. The text is
                        // therefore a running sum, and one wrong entry shifts every character
                        // after it.
                        ShortCipherState.current = (char) (ShortCipherState.previous
                                + ((byte) (b1 + shift) ^ ShortCipherState.key));
                    } else {
                        short s2 = shortTable[ShortCipherState.position--];
                        ShortCipherState.current = (char) (ShortCipherState.previous
                                + ((short) (s2 + shift) ^ ShortCipherState.key));
                    }
                    sb.append(ShortCipherState.current);
                    ShortCipherState.previous = ShortCipherState.current;
                    ShortCipherState.index++;
                }
            }
            // The string is built inside the lock, so it reflects only this call's walk over the
            // table.
            str = sb.toString();
        }
        return str;
    }
}
