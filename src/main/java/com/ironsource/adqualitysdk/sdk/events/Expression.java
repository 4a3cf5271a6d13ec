/*
 * Base class for expression nodes. Each node holds an optional CountedValue context, and each
 * subclass supplies evaluate. resolve evaluates a node repeatedly, following results whose value
 * is itself an Expression, until it reaches a plain value or a null wrapper. getKind and getLabel
 * report on the context, and joinArguments formats argument arrays with decoded punctuation. The
 * static cycle and phase counters are shared by all instances and are stepped as these methods
 * run.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class Expression {
    // Counters driving the obfuscated control flow.
    private static int cycle = 0;
    private static int phase = 1;
    /**
     * Subtracted from every character that decode produces after offset has been added, so the net
     * shift is offset minus 163.
     */
    private static int charOffset = 163;
    /**
     * The context may be null; getKind and getLabel check for that before using it.
     */
    private CountedValue context;

    public Expression(CountedValue context) {
        this.context = context;
    }

    // Evaluates this expression, following results that are themselves expressions.
    public final ValueWrapper resolve(Request request, AdContext adContext) {
        // The loop follows chains of expressions. If A evaluates to a wrapper holding B, and B
        // evaluates to a wrapper holding x, the result is the wrapper holding x. A null wrapper
        // from evaluate ends the loop and is returned as it is.
        Expression localEx = this;
        while (true) {
            ValueWrapper localValue = localEx.evaluate(request, adContext);
            switch (localValue != null ? 1 : 0) {
                case 0:
                    break;
                default:
                    {
                        int i3 = phase + 11;
                        cycle = i3 % 128;
                        switch (localValue.getValue() instanceof Expression ? 26 : 41) {
                            case 41:
                                {
                                    int i5 = phase + 1;
                                    cycle = i5 % 128;
                                    return localValue;
                                }
                            default:
                                // The inner expression is evaluated next, with the same request
                                // and adContext.
                                localEx = (Expression) localValue.getValue();
                                continue;
                        }
                    }
            }
            int i3 = phase + 1;
            cycle = i3 % 128;
            return localValue;
        }
    }

    /**
     * Elements are appended in array order. Each element after the first gets a decoded separator
     * in front of it. String elements are enclosed by two decoded pieces; other objects go through
     * StringBuilder.append(Object), which writes null for null elements. An empty array gives an
     * empty string.
     */
    static String joinArguments(Object[] arguments) {
        StringBuilder sb = new StringBuilder();
        int length = arguments.length;
        // Stays 1 until the first element has been appended; after that, every later element is
        // preceded by the separator.
        int first = 1;
        int index = 0;
        while (true) {
            switch (index < length ? 85 : 49) {
                case 49:
                    return sb.toString();
                default:
                    {
                        int i3 = phase + 67;
                        cycle = i3 % 128;
                        if (i3 % 2 != 0) {}
                        Object obj = arguments[index];
                        switch (first == 0 ? 1 : 0) {
                            case 1:
                                {
                                    int i4 = cycle + 97;
                                    phase = i4 % 128;
                                    sb.append(decode("",
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2, false,
                                            -ExpandableListView.getPackedPositionChild(0L), Color.alpha(0) + 201)
                                            .intern());
                                    break;
                                }
                            default:
                                break;
                        }
                        if (obj instanceof String) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            sb.append(decode("", scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, true,
                                    -TextUtils.lastIndexOf("", '0', 0),
                                    197 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
                            sb.append(obj);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            sb.append(decode("",
                                    1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), true,
                                    View.combineMeasuredStates(0, 0) + 1, 197 - View.resolveSizeAndState(0, 0, 0))
                                    .intern());
                        } else {
                            sb.append(obj);
                        }
                        // Clearing first here is what makes the separator appear before every
                        // element except index 0.
                        index++;
                        first = 0;
                        continue;
                    }
            }
        }
    }

    public final int getKind() {
        // Returns -1 when there is no context, otherwise the context's count.
        switch (context != null ? 48 : 89) {
            case 89:
                {
                    int i3 = phase + 77;
                    cycle = i3 % 128;
                    switch (i3 % 2 != 0 ? 82 : 97) {
                        case 97:
                            return -1;
                        default:
                            try {
                                int i4 = 21 / 0;
                                return -1;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
            default:
                {
                    int i3 = cycle + 63;
                    phase = i3 % 128;
                    if (i3 % 2 == 0) {}
                    return context.getCount();
                }
        }
    }

    /**
     * Returns an empty string when the context is null; otherwise a decoded prefix followed by the
     * context's toString.
     */
    public final String getLabel() {
        int i3 = phase + 57;
        cycle = i3 % 128;
        int i4 = i3 % 2;
        int i5 = 1;
        switch (i4 != 0 ? 1 : 0) {
            case 1:
                {
                    CountedValue countedValue = context;
                    try {
                        int i6 = 68 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (countedValue != null) {
                        break;
                    }
                    return "";
                }
            default:
                if (context != null) {
                    break;
                }
                return "";
        }
        String labelStr = new StringBuilder()
                .append(decode("",
                11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), false, TextUtils.indexOf("", "", 0) + 7,
                ImageFormat.getBitsPerPixel(0) + 250).intern()).append(context).toString();
        int i6 = cycle + 19;
        phase = i6 % 128;
        switch (i6 % 2 != 0 ? 0 : i5) {
            case 1:
                try {
                    ((Expression) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return labelStr;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int length, boolean reverse, int rotation, int offset) {
        // The first length characters of str are each shifted by offset minus charOffset. For
        // example, char 100 with offset 201 gives 138. The result is then rotated left and
        // optionally reversed, so str needs at least length characters.
        char[] buf = str != null ? str.toCharArray() : null;
        String result;
        // The lock guards the shared CaesarDecodeState fields that the loop uses as its counter
        // and scratch value.
        synchronized (CaesarDecodeState.lock) {
            char[] newBuf = new char[length];
            CaesarDecodeState.index = 0;
            while (CaesarDecodeState.index < length) {
                CaesarDecodeState.current = buf[CaesarDecodeState.index];
                newBuf[CaesarDecodeState.index] = (char) (CaesarDecodeState.current + offset);
                newBuf[CaesarDecodeState.index] -= charOffset;
                CaesarDecodeState.index++;
            }
            // A left rotation. For example, abcd rotated by 1 becomes bcda.
            if (rotation > 0) {
                CaesarDecodeState.shift = rotation;
                char[] temp = new char[length];
                System.arraycopy(newBuf, 0, temp, 0, length);
                System.arraycopy(temp, 0, newBuf, length - CaesarDecodeState.shift, CaesarDecodeState.shift);
                System.arraycopy(temp, CaesarDecodeState.shift, newBuf, 0, length - CaesarDecodeState.shift);
            }
            if (reverse) {
                char[] temp2 = new char[length];
                CaesarDecodeState.index = 0;
                while (CaesarDecodeState.index < length) {
                    temp2[CaesarDecodeState.index] = newBuf[length - CaesarDecodeState.index - 1];
                    CaesarDecodeState.index++;
                }
                newBuf = temp2;
            }
            result = new String(newBuf);
        }
        return result;
    }

    /**
     * Subclasses compute the node's value here. resolve follows any result whose value is another
     * Expression and passes a null result through.
     */
    public abstract ValueWrapper evaluate(Request request, AdContext adContext);

    /**
     * Object's identity hash, ignoring any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
