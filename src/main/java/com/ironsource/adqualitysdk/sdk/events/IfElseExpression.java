/*
 * Represents a conditional action in the event scripting model. evaluate tests the condition's
 * boolean value and runs either the then-action or the optional else-action with the caller's
 * scope and namespace. A false condition with no else-action yields an EvalResult wrapping
 * Boolean.FALSE. toString builds text by interleaving literal fragments from decode with the
 * condition and branches, choosing fragments by whether each branch is a BlockHandler. equals and
 * hashCode handle null parts, and the static flowSeed and flowState counters are shared by every
 * instance and rewritten on many paths.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class IfElseExpression extends ActionHandler {
    /**
     * Must be non-null for evaluate, which calls it without a check; equals and hashCode accept
     * null here.
     */
    private Expression condition;
    /**
     * Optional. When null, a false condition produces Boolean.FALSE and toString leaves out the
     * whole else part.
     */
    private ActionHandler falseBranch;
    /**
     * Runs when the condition is true. evaluate and toString use it without a null check, while
     * equals and hashCode accept null.
     */
    private ActionHandler trueBranch;
    // Rolling counters that steer the padding branches below.
    private static int flowSeed = 0;
    private static int flowState = 1;
    /**
     * Source characters for decode. Each call reads length consecutive entries from offset, so
     * offset + length must stay within these 11 entries.
     */
    private static char[] charTable = {'\u7856', '\u29c3', '\udb2b', '\u8cd9', ')', ' ', '\n', '\u5852', '\u09c1', '\ufb70',
            '\uac9c'};
    /**
     * Multiplied by each character's index before XOR, so index 0 gets no mask from it. Only the
     * low 16 bits of the product survive the char cast.
     */
    private static long xorKey = -8183880007451782758L;

    /**
     * Stores the three parts exactly as passed, with no checks.
     */
    public IfElseExpression(Expression condition, ActionHandler thenAction, ActionHandler elseAction) {
        this.condition = condition;
        this.trueBranch = thenAction;
        this.falseBranch = elseAction;
    }

    @Override
    public final EvalResult evaluate(Scope scope, Namespace ns) {
        // The condition is evaluated exactly once per call, and its boolean picks the branch.
        switch (this.condition.evaluate(scope, ns).asBoolean() ? 86 : 8) {
            case 86:
                {
                    // The then-action's result is returned unchanged, so any flags it carries
                    // reach the caller.
                    EvalResult result = this.trueBranch.evaluate(scope, ns);
                    // Counter bookkeeping only; the returned result does not depend on it.
                    int i1 = flowSeed + 39;
                    flowState = i1 % 128;
                    return result;
                }
            default:
                // A null else-action goes to the default case instead of being called.
                switch (this.falseBranch != null ? 21 : 62) {
                    case 21:
                        {
                            int i1 = flowSeed + 21;
                            flowState = i1 % 128;
                            return this.falseBranch.evaluate(scope, ns);
                        }
                    default:
                        // This is the result when the condition is false and there is no
                        // else-action.
                        return new EvalResult(Boolean.FALSE);
                }
        }
    }

    @Override
    public final String toString() {
        // The text is appended in this order: opening fragment, condition, separator, then-part
        // prefix, then-action, and then the else fragments and else-action when an else-action
        // exists.
        StringBuilder sb = new StringBuilder();
        // The framework calls only supply small fixed arguments. For example, a value shifted
        // right by 16 is 0 for these small settings, and lastIndexOf on an empty string is -1, so
        // the length here is -1 + 5 = 4.
        sb.append(decode(ViewConfiguration.getFadingEdgeLength() >> 16,
                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 30783),
                TextUtils.lastIndexOf("", '0', 0, 0) + 5).intern());
        sb.append(this.condition);
        sb.append(decode(4 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern());
        // The prefix before the then-action depends on whether it is a BlockHandler, so block
        // bodies and single actions print differently.
        if (this.trueBranch instanceof BlockHandler) {
            int i1 = flowSeed + 43;
            flowState = i1 % 128;
            int i2;
            char c;
            int i3;
            if (i1 % 2 == 0) {
                i2 = 5 % View.MeasureSpec.getSize(0);
                c = (char) ExpandableListView.getPackedPositionType(0L);
                i3 = 1 / TextUtils.indexOf("", "");
            } else {
                i2 = View.MeasureSpec.getSize(0) + 5;
                c = (char) ExpandableListView.getPackedPositionType(0L);
                i3 = TextUtils.indexOf("", "") + 1;
            }
            sb.append(decode(i2, c, i3).intern());
        } else {
            // Uptime and scroll friction are positive on a running device, giving offset 1 + 5 =
            // 6, key -1 - (-1) = 0 and length 1.
            long uptimeMillis = SystemClock.uptimeMillis();
            int i1 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5;
            char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            sb.append(decode(i1, c, scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern());
            int i2 = flowSeed + 69;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 3 / 3;
            }
        }
        sb.append(this.trueBranch);
        // The else fragments and else-action are appended only when an else-action exists.
        switch (this.falseBranch != null ? 0 : 1) {
            case 0:
                {
                    // The fragment before the else keyword area depends on whether the else-action
                    // is a BlockHandler.
                    if (this.falseBranch instanceof BlockHandler) {
                        sb.append(decode(5 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (-1 - android.os.Process.getGidForName("")),
                                -(byte) KeyEvent.getModifierMetaStateMask()).intern());
                    } else {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        sb.append(decode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1), TextUtils.indexOf("", "", 0) + 1)
                                .intern());
                    }
                    // This fragment is shared by both else forms: getDefaultSize(0, 0) is 0,
                    // giving offset 7, and a positive zoom timeout gives length 1 + 3 = 4, which
                    // ends exactly at the table's 11th entry.
                    int i1 = View.getDefaultSize(0, 0) + 7;
                    char c = (char) (TextUtils.indexOf("", "") + 22583);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    sb.append(decode(i1, c, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3)
                            .intern());
                    // A second BlockHandler check picks the fragment placed immediately before the
                    // else-action text.
                    switch (this.falseBranch instanceof BlockHandler ? 1 : 0) {
                        case 0:
                            {
                                sb.append(decode(ExpandableListView.getPackedPositionChild(0L) + 7,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
                                break;
                            }
                        default:
                            {
                                int i2 = flowSeed + 67;
                                flowState = i2 % 128;
                                if (i2 % 2 == 0) {}
                                sb.append(decode(5 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (char) KeyEvent.getDeadChar(0, 0), -TextUtils.lastIndexOf("", '0', 0, 0))
                                        .intern());
                                break;
                            }
                    }
                    // The else-action's own toString is appended last, so nested conditionals
                    // print recursively.
                    sb.append(this.falseBranch);
                    // Counter bookkeeping only; the built string does not depend on it.
                    int i2 = flowState + 21;
                    flowSeed = i2 % 128;
                    if (i2 % 2 != 0) {
                        int i3 = 2 / 3;
                    }
                    break;
                }
            default:
                break;
        }
        return sb.toString();
    }

    /**
     * Two instances are equal when their runtime classes match and the condition, then-action and
     * else-action are pairwise equal, with two nulls counting as equal. Parts are compared in that
     * order, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument falls to the default case and returns false.
        switch (o != null ? 26 : 30) {
            case 26:
                {
                    int i1 = flowSeed + 81;
                    flowState = i1 % 128;
                    // A different runtime class breaks out of the switch to the final return
                    // false.
                    if (getClass() != o.getClass()) {
                        break;
                    }
                    IfElseExpression ifElseExpression = (IfElseExpression) o;
                    // Two null conditions match. A null condition against a non-null one does not.
                    switch (this.condition != null ? 1 : 0) {
                        case 0:
                            if (ifElseExpression.condition != null) {
                                return false;
                            }
                            break;
                        default:
                            if (!this.condition.equals(ifElseExpression.condition)) {
                                return false;
                            }
                            break;
                    }
                    int i3;
                    if (this.trueBranch != null) {
                        int i4 = flowState + 31;
                        flowSeed = i4 % 128;
                        switch (i4 % 2 != 0 ? 1 : 0) {
                            case 1:
                                {
                                    boolean equals = this.trueBranch.equals(ifElseExpression.trueBranch);
                                    try {
                                        int i5 = 48 / 0;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (!equals) {
                                        i3 = flowSeed + 41;
                                        flowState = i3 % 128;
                                        return false;
                                    }
                                    break;
                                }
                            default:
                                if (!this.trueBranch.equals(ifElseExpression.trueBranch)) {
                                    i3 = flowSeed + 41;
                                    flowState = i3 % 128;
                                    return false;
                                }
                                break;
                        }
                    } else if (ifElseExpression.trueBranch != null) {
                        i3 = flowSeed + 41;
                        flowState = i3 % 128;
                        return false;
                    }
                    // When this else-action is non-null, its equals decides the result and
                    // receives the other's else-action, which may be null.
                    if (this.falseBranch != null) {
                        return this.falseBranch.equals(ifElseExpression.falseBranch);
                    }
                    // Both else-actions are null, so all three parts matched.
                    if (ifElseExpression.falseBranch == null) {
                        int i4 = flowSeed + 19;
                        flowState = i4 % 128;
                        return true;
                    }
                    return false;
                }
            default:
                break;
        }
        return false;
    }

    /**
     * Combines the parts as (h(condition) * 31 + h(then)) * 31 + h(else), using 0 for a null part.
     * For example, hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
     */
    @Override
    public final int hashCode() {
        Expression expression = this.condition;
        int i1 = 0;
        // The condition's hash is multiplied by 31 before the then-action's hash is added, so
        // swapping the two parts changes the result.
        int i2 = (expression != null ? this.condition.hashCode() : 0) * 31;
        int i3;
        switch (this.trueBranch != null ? 30 : 29) {
            case 29:
                i3 = 0;
                break;
            default:
                i3 = this.trueBranch.hashCode();
                break;
        }
        int i4 = (i2 + i3) * 31;
        int i5;
        switch (this.falseBranch != null ? 1 : 0) {
            case 0:
                i5 = 0;
                break;
            default:
                {
                    int i6 = flowState + 27;
                    flowSeed = i6 % 128;
                    if (i6 % 2 != 0) {}
                    i5 = this.falseBranch.hashCode();
                    int i7 = flowState + 59;
                    flowSeed = i7 % 128;
                    switch (i7 % 2 != 0 ? 0 : 1) {
                        case 0:
                            {
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                }
        }
        // This sum is the value that equal instances share, because equal parts give equal hashes.
        int hashCode = i4 + i5;
        int i7 = flowSeed + 9;
        flowState = i7 % 128;
        switch (i7 % 2 != 0 ? 1 : i1) {
            case 1:
                return hashCode;
            default:
                try {
                    ((IfElseExpression) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    // Decodes an obfuscated literal from the character table.
    private static String decode(int offset, char key, int length) {
        // The result is held outside the lock. The loop counter is the shared static
        // CharCipherState.index, so holding CharCipherState.LOCK keeps concurrent decoders from
        // overwriting it.
        String str;
        synchronized (CharCipherState.LOCK) {
            // length must be non-negative; a length of 0 returns an empty string.
            char[] cArr = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                // Each output char is charTable[offset + i] XOR (i * xorKey) XOR key. At i = 0
                // only the table entry and key contribute.
                cArr[CharCipherState.index] = (char) (int) (charTable[CharCipherState.index + offset]
                        ^ CharCipherState.index * xorKey ^ key);
                CharCipherState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    /**
     * Returns the hashCode inherited from ActionHandler, bypassing the override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
