package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {

    static int counter = 0;
    static int step = 1;
    private static long xorKey = -7895666258947269960L;
    private static int xorMask = 0;
    private static char xorChar = '\0';
    private static char gridSize = '\u0005';
    private static char[] grid = {};
    private Namespace namespace;
    private List activityClasses;

    ActivityLifecycleTracker(Namespace namespace, List list) {
        this.namespace = namespace;
        this.activityClasses = list;
    }

    @Override
    public final void onActivityPreCreated(Activity activity) {
        int next = counter + 67;
        step = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        float complexToFloat = TypedValue.complexToFloat(0);
        char seedChar = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int timeoutPart;
        switch (branch) {
            case 0:
                timeoutPart = ViewConfiguration.getJumpTapTimeout() - 90;
                break;
            default:
                timeoutPart = ViewConfiguration.getJumpTapTimeout() >> 16;
                break;
        }
        sendActivityEvent(decodeStream("",
                seedChar, "", -192277445 - timeoutPart, "").intern(), activity);
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        int next = step + 1;
        counter = next % 128;
        long uptimeMillis = SystemClock.uptimeMillis();
        long laterUptimeMillis = SystemClock.uptimeMillis();
        sendActivityEvent(decodeStream("",
                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), "",
                -1126885650 - (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1), "")
                .intern(), activity);
        int after = counter + 59;
        step = after % 128;
        switch (after % 2 != 0 ? 0 : 1) {
            case 0:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (Namespace.access$36100(activity, activityClasses) ? 1 : 0) {
            case 1:
                {
                    int next = counter + 95;
                    step = next % 128;
                    sendActivityBundleEvent(decodeDigraphs("",
                            16 - TextUtils.lastIndexOf("", '0', 0),
                            (byte) (46 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern(), activity, bundle);
                    int after = step + 73;
                    counter = after % 128;
                    if (after % 2 != 0) {}
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int next = counter + 5;
        step = next % 128;
        switch (Namespace.access$36100(activity, activityClasses) ? 1 : 0) {
            case 1:
                {
                    int inner = counter + 53;
                    step = inner % 128;
                    sendActivityEvent(decodeDigraphs("",
                            View.combineMeasuredStates(0, 0) + 17,
                            (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 44)).intern(), activity);
                    break;
                }
            default:
                break;
        }
        int after = step + 55;
        counter = after % 128;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int next = step + 19;
        counter = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                {
                    boolean matches = Namespace.access$36100(activity, activityClasses);
                    int branch;
                    try {
                        int crash = 94 / 0;
                        branch = matches ? 22 : 26;
                    } catch (Throwable e) {
                        throw e;
                    }
                    switch (branch) {
                        case 22:
                            break;
                        default:
                            {
                                int skipped = step + 67;
                                counter = skipped % 128;
                                return;
                            }
                    }
                    break;
                }
            default:
                switch (Namespace.access$36100(activity, activityClasses) ? 85 : 69) {
                    case 85:
                        break;
                    default:
                        {
                            int skipped = step + 67;
                            counter = skipped % 128;
                            return;
                        }
                }
                break;
        }
        sendActivityEvent(decodeStream("",
                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 58341), "",
                View.MeasureSpec.makeMeasureSpec(0, 0) - 1081474287, "").intern(), activity);
        int after = step + 67;
        counter = after % 128;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int next = counter + 47;
        step = next % 128;
        if (next % 2 == 0) {
            boolean matches = Namespace.access$36100(activity, activityClasses);
            int branch;
            try {
                int crash = 27 / 0;
                branch = matches ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            switch (branch) {
                case 0:
                    break;
                default:
                    return;
            }
        } else {
            switch (Namespace.access$36100(activity, activityClasses) ? 0 : 1) {
                case 1:
                    return;
                default:
                    break;
            }
        }
        int after = counter + 37;
        step = after % 128;
        int length;
        int shift;
        if (after % 2 == 0) {
            length = (ViewConfiguration.getFadingEdgeLength() << 15) + 123;
            shift = 87 >>> View.resolveSize(1, 0);
        } else {
            length = 16 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            shift = 44 - View.resolveSize(0, 0);
        }
        sendActivityEvent(decodeDigraphs("", length, (byte) shift).intern(),
                activity);
        int last = counter + 89;
        step = last % 128;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int next = step + 83;
        counter = next % 128;
        int parity = next % 2;
        int fallback = 1;
        switch (parity != 0 ? 0 : 1) {
            case 1:
                switch (Namespace.access$36100(activity, activityClasses) ? 0 : fallback) {
                    case 1:
                        {
                            int skipped = step + 95;
                            counter = skipped % 128;
                            return;
                        }
                    default:
                        break;
                }
                break;
            default:
                {
                    boolean matches = Namespace.access$36100(activity, activityClasses);
                    int branch;
                    try {
                        int crash = 88 / 0;
                        branch = matches ? 31 : 60;
                    } catch (Throwable e) {
                        throw e;
                    }
                    switch (branch) {
                        case 31:
                            break;
                        default:
                            {
                                int skipped = step + 95;
                                counter = skipped % 128;
                                return;
                            }
                    }
                    break;
                }
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        sendActivityEvent(decodeStream("",
                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7996), "",
                1332154649 - MotionEvent.axisFromString(""), "").intern(), activity);
        int after = step + 95;
        counter = after % 128;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int next = step + 79;
        counter = next % 128;
        switch (Namespace.access$36100(activity, activityClasses) ? 1 : 0) {
            case 0:
                break;
            default:
                {
                    int inner = step + 93;
                    counter = inner % 128;
                    int length = 27 - (ViewConfiguration.getTapTimeout() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    sendActivityBundleEvent(decodeDigraphs("",
                            length, (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 123))
                            .intern(), activity, bundle);
                    int after = counter + 119;
                    step = after % 128;
                    break;
                }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int current = counter;
        int marker = 89;
        int next = current + 89;
        step = next % 128;
        send: {
            switch (next % 2 == 0 ? 16 : 44) {
                case 44:
                    switch (!Namespace.access$36100(activity, activityClasses) ? 63 : marker) {
                        case 63:
                            break send;
                        default:
                            break;
                    }
                    break;
                default:
                    {
                        boolean matches = Namespace.access$36100(activity, activityClasses);
                        int branch;
                        try {
                            int crash = 64 / 0;
                            branch = matches ? 34 : 79;
                        } catch (Throwable e) {
                            throw e;
                        }
                        switch (branch) {
                            case 34:
                                break;
                            default:
                                break send;
                        }
                        break;
                    }
            }
            sendActivityEvent(decodeStream("",
                    (char) (TextUtils.lastIndexOf("", '0') + 29985), "",
                    AndroidCharacter.getMirror('0') - 480198943, "").intern(), activity);
        }
        int after = step + 111;
        counter = after % 128;
        if (after % 2 == 0) {
            return;
        }
        try {
            ((ActivityLifecycleTracker) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void sendActivityEvent(String event, Activity activity) {
        int next = counter + 83;
        step = next % 128;
        postEvent(event, Collections.singletonList(activity));
        int after = step + 63;
        counter = after % 128;
    }

    private void sendActivityBundleEvent(String event, Activity activity, Bundle bundle) {
        int next = step + 93;
        counter = next % 128;
        postEvent(event, Arrays.asList(activity, bundle));
        int after = step + 63;
        counter = after % 128;
        switch (after % 2 != 0 ? 67 : 46) {
            case 67:
                try {
                    int crash = 39 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    // Reports the event right away, then once more through the poster with the flag cleared.
    private void postEvent(String event, List<Object> list) {
        dispatchEvent(event, true, list);
        MainThreadPoster.runImmediately(new ActivityLifecycleTracker$5(this, event, list));
        int next = step + 95;
        counter = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    final void dispatchEvent(String event, boolean enabled, List<Object> list) {
        Namespace.access$35700(namespace,
                new StringBuilder()
                .append(decodeDigraphs("",
                TextUtils.getOffsetBefore("", 0) + 18, (byte) (34 - TextUtils.indexOf("", "", 0))).intern()).append(event)
                .toString(), enabled, false, list);
        int next = counter + 83;
        step = next % 128;
        switch (next % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    int crash = 36 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    // Decodes an obfuscated string literal with a keyed multiply-with-carry stream.
    private static String decodeStream(String data, char seedChar, String carrySeed, int offset, String stateSeed) {
        char[] stateChars = stateSeed != null ? stateSeed.toCharArray() : null;
        char[] carryChars = carrySeed != null ? carrySeed.toCharArray() : null;
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (StreamCipherState.lock) {
            char[] state = stateChars.clone();
            char[] carry = carryChars.clone();
            state[0] = (char) (seedChar ^ state[0]);
            carry[2] += (char) offset;
            int length = input.length;
            char[] out = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int carryIndex = (StreamCipherState.index + 2) % 4;
                int slot = (StreamCipherState.index + 3) % 4;
                StreamCipherState.value = (char) ((state[StreamCipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[slot] = (char) ((state[slot] * 32718 + carry[carryIndex]) / 65535);
                state[slot] = StreamCipherState.value;
                int position = StreamCipherState.index;
                char current = input[StreamCipherState.index];
                out[position] = (char) (int) (state[slot] ^ current ^ xorKey ^ xorMask ^ xorChar);
                StreamCipherState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    // Decodes an obfuscated string literal by reversing a digraph substitution over a square grid.
    private static String decodeDigraphs(String data, int length, byte shift) {
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (DigraphCipherState.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                DigraphCipherState.index = 0;
                while (DigraphCipherState.index < length) {
                    DigraphCipherState.first = input[DigraphCipherState.index];
                    DigraphCipherState.second = input[DigraphCipherState.index + 1];
                    if (DigraphCipherState.first == DigraphCipherState.second) {
                        out[DigraphCipherState.index] = (char) (DigraphCipherState.first - shift);
                        out[DigraphCipherState.index + 1] = (char) (DigraphCipherState.second - shift);
                    } else {
                        DigraphCipherState.firstRow = DigraphCipherState.first / size;
                        DigraphCipherState.firstColumn = DigraphCipherState.first % size;
                        DigraphCipherState.secondRow = DigraphCipherState.second / size;
                        DigraphCipherState.secondColumn = DigraphCipherState.second % size;
                        if (DigraphCipherState.firstColumn == DigraphCipherState.secondColumn) {
                            DigraphCipherState.firstRow = (DigraphCipherState.firstRow + size - 1) % size;
                            DigraphCipherState.secondRow = (DigraphCipherState.secondRow + size - 1) % size;
                            int firstCell = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
                            int secondCell = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
                            out[DigraphCipherState.index] = table[firstCell];
                            out[DigraphCipherState.index + 1] = table[secondCell];
                        } else if (DigraphCipherState.firstRow == DigraphCipherState.secondRow) {
                            DigraphCipherState.firstColumn = (DigraphCipherState.firstColumn + size - 1) % size;
                            DigraphCipherState.secondColumn = (DigraphCipherState.secondColumn + size - 1) % size;
                            int firstCell = DigraphCipherState.firstRow * size + DigraphCipherState.firstColumn;
                            int secondCell = DigraphCipherState.secondRow * size + DigraphCipherState.secondColumn;
                            out[DigraphCipherState.index] = table[firstCell];
                            out[DigraphCipherState.index + 1] = table[secondCell];
                        } else {
                            int firstCell = DigraphCipherState.firstRow * size + DigraphCipherState.secondColumn;
                            int secondCell = DigraphCipherState.secondRow * size + DigraphCipherState.firstColumn;
                            out[DigraphCipherState.index] = table[firstCell];
                            out[DigraphCipherState.index + 1] = table[secondCell];
                        }
                    }
                    DigraphCipherState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
