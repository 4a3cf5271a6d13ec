/*
 * Implements the binary plus operator of an expression evaluator. resolve evaluates the left
 * operand and then the right one in the given scope and namespace. It then chooses string
 * concatenation or numeric addition from the runtime types of the two values, and a numeric result
 * widens from int through long to double. getSymbol returns the operator's display text from the
 * private decoder, and both methods read and rewrite the static counter fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;

/**
 * Expression that adds two numbers, or concatenates the values when either operand is a string.
 */
public final class AddExpression extends PairExpression {
    private static int counter = 0;
    private static int nextCounter = 1;
    /**
     * Key characters for the round function in decode: keyA and keyC mix the first character into
     * the second, and keyD and keyB mix the second back into the first.
     */
    private static char keyA = '\ua2df';
    private static char keyB = '\uf3a6';
    private static char keyC = '\uf8cd';
    private static char keyD = '\u2a9f';

    public AddExpression(Expression lhs, Expression rhs, Environment2 env) {
        super(lhs, rhs, env);
    }

    @Override
    public final EvalResult resolve(Scope scope, Namespace namespace) {
        // Both operands are always evaluated, left before right, even when the result ends up
        // being a string.
        EvalResult evaluate = getLeft().evaluate(scope, namespace);
        EvalResult evaluate2 = getRight().evaluate(scope, namespace);
        // If either value is a String the checks fall through to concatenation, so 1 plus "a"
        // gives "1a"; only when neither is a String are both converted with asNumber.
        if (!(evaluate.getValue() instanceof String)) {
            if (!(evaluate2.getValue() instanceof String)) {
                Number asNumber = evaluate.asNumber();
                Number asNumber2 = evaluate2.asNumber();
                // A Double on either side reaches the double addition below: a Double left skips
                // this block, and a Double right skips the inner one.
                if (!(asNumber instanceof Double)) {
                    int i3 = counter + 51;
                    nextCounter = i3 % 128;
                    if (i3 % 2 == 0) {
                        throw new NullPointerException();
                    }
                    if (!(asNumber2 instanceof Double)) {
                        // Without a Double, a Long on either side gives long addition, so Integer
                        // 2 plus Long 3 yields 5 as a long; otherwise the int sum can wrap on
                        // overflow.
                        if (!(asNumber instanceof Long) && !(asNumber2 instanceof Long)) {
                            return new EvalResult(asNumber.intValue() + asNumber2.intValue());
                        }
                        return new EvalResult(asNumber.longValue() + asNumber2.longValue());
                    }
                }
                EvalResult result = new EvalResult(asNumber.doubleValue() + asNumber2.doubleValue());
                int i6 = nextCounter + 45;
                counter = i6 % 128;
                return result;
            }
        }
        // StringBuilder.append renders a null value as the text null, so null plus "x" gives
        // "nullx".
        return new EvalResult(new StringBuilder().append(evaluate.getValue()).append(evaluate2.getValue()).toString());
    }

    @Override
    public final String getSymbol() {
        int i3 = counter + 5;
        nextCounter = i3 % 128;
        String decode;
        if (i3 % 2 == 0) {
            // Both branches decode the same text, but Color.blue keeps only the low eight bits, so
            // the length argument is 2 here and 1 in the other branch.
            decode = decode("\u4158\u9896", Color.blue(1) + 1);
        } else {
            decode = decode("\u4158\u9896", 1 - Color.blue(0));
        }
        String intern = decode.intern();
        int i4 = counter + 41;
        nextCounter = i4 % 128;
        return intern;
    }

    // Decodes an obfuscated string two characters at a time with a TEA-style round function.
    private static String decode(String str, int i) {
        // The input is consumed in pairs, reading index+1 for each pair, so its length must be
        // even; only the first i decoded characters are returned.
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // The shared TeaState index is only touched under its lock, so concurrent callers cannot
        // interleave their loops.
        synchronized (TeaState.lock) {
            char[] cArr = new char[charArray.length];
            TeaState.index = 0;
            char[] cArr2 = new char[2];
            while (TeaState.index < charArray.length) {
                cArr2[0] = charArray[TeaState.index];
                cArr2[1] = charArray[TeaState.index + 1];
                int i4 = 58224;
                // Sixteen rounds per pair, each subtracting a mix of the other character, its
                // shifts, a key and the round value, which starts at 58224 and drops by 40503 each
                // round.
                for (int i5 = 0; i5 < 16; i5++) {
                    cArr2[1] -= (cArr2[0] + i4) ^ ((cArr2[0] << 4) + keyA) ^ ((cArr2[0] >>> 5) + keyC);
                    cArr2[0] -= (cArr2[1] + i4) ^ ((cArr2[1] << 4) + keyD) ^ ((cArr2[1] >>> 5) + keyB);
                    i4 -= 40503;
                }
                cArr[TeaState.index] = cArr2[0];
                cArr[TeaState.index + 1] = cArr2[1];
                TeaState.index += 2;
            }
            result = new String(cArr, 0, i);
        }
        return result;
    }
}
