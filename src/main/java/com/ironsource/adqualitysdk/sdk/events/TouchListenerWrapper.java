package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchListenerWrapper extends BaseListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    private TouchHandler handler;

    public interface TouchHandler {
        boolean onViewTouched(TouchListenerWrapper wrap, View view, MotionEvent motionEvent);
    }

    public TouchListenerWrapper(View.OnTouchListener listener, TouchHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            this.handler.onViewTouched(this, view, motionEvent);
        } catch (Throwable th) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decodeString("",
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23,
                    (byte) (Color.rgb(0, 0, 0) + 16777314)).intern(),
                    decodeString("",
                    View.combineMeasuredStates(0, 0) + 28,
                    (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 83)).intern(), th, false);
        }
        switch (getListener() != null ? 4 : 11) {
            case 4:
                int i2 = sequenceStep + 103;
                sequenceIndex = i2 % 128;
                return getListener().onTouch(view, motionEvent);
            default:
                int i3 = sequenceStep + 35;
                sequenceIndex = i3 % 128;
                return false;
        }
    }

    private static int sequenceIndex = 0;
    private static int sequenceStep = 1;
    private static char gridSize = '\u0005';
    private static char[] grid = {};

    private static String decodeString(String input, int length, byte salt) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (CipherState2.lock) {
            char[] tbl = grid;
            char key = gridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                int last = length - 1;
                out[last] = (char) (chars[last] - salt);
                length = last;
            }
            if (length > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < length) {
                    CipherState2.first = chars[CipherState2.index];
                    CipherState2.second = chars[CipherState2.index + 1];
                    if (CipherState2.first == CipherState2.second) {
                        out[CipherState2.index] = (char) (CipherState2.first - salt);
                        out[CipherState2.index + 1] = (char) (CipherState2.second - salt);
                    } else {
                        CipherState2.firstRow = CipherState2.first / key;
                        CipherState2.firstColumn = CipherState2.first % key;
                        CipherState2.secondRow = CipherState2.second / key;
                        CipherState2.secondColumn = CipherState2.second % key;
                        if (CipherState2.firstColumn == CipherState2.secondColumn) {
                            CipherState2.firstRow = (CipherState2.firstRow + key - 1) % key;
                            CipherState2.secondRow = (CipherState2.secondRow + key - 1) % key;
                            int f0 = CipherState2.firstRow * key + CipherState2.firstColumn;
                            int f1 = CipherState2.secondRow * key + CipherState2.secondColumn;
                            out[CipherState2.index] = tbl[f0];
                            out[CipherState2.index + 1] = tbl[f1];
                        } else if (CipherState2.firstRow == CipherState2.secondRow) {
                            CipherState2.firstColumn = (CipherState2.firstColumn + key - 1) % key;
                            CipherState2.secondColumn = (CipherState2.secondColumn + key - 1) % key;
                            int g0 = CipherState2.firstRow * key + CipherState2.firstColumn;
                            int g1 = CipherState2.secondRow * key + CipherState2.secondColumn;
                            out[CipherState2.index] = tbl[g0];
                            out[CipherState2.index + 1] = tbl[g1];
                        } else {
                            int h0 = CipherState2.firstRow * key + CipherState2.secondColumn;
                            int h1 = CipherState2.secondRow * key + CipherState2.firstColumn;
                            out[CipherState2.index] = tbl[h0];
                            out[CipherState2.index + 1] = tbl[h1];
                        }
                    }
                    CipherState2.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

}
