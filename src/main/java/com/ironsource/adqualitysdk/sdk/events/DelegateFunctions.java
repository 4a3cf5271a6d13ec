/*
 * Turns script arguments into a runnable task and schedules it through MainThreadPoster: on the
 * main thread, on a worker thread, right away, or after a delay. Each public run method calls
 * createFunction. If position 0 already holds a BackgroundTask, createFunction passes it through;
 * otherwise it wraps the ActionSpec at position 0 in a DelegateTask, together with the forwarded
 * arguments, the scope and the namespace. The delayed variants read their delay with toLongArg.
 * Every method except decryptString rewrites the shared static counters stateA and stateB, so
 * which branch runs depends on the history of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

import java.util.List;

public final class DelegateFunctions extends BaseBridge {
    // Rolling counters; their parity steers some of the branches below.
    private static int stateA = 0;

    private static int stateB = 1;

    private static long sentinel = 0L;

    private static int flagA = 0;

    private static char mask = '\ud668';

    /**
     * Builds the task that every run method schedules. On any exception, such as a wrong type at
     * position 0, it logs under the namespace tag and returns null, and the caller hands that null
     * to the poster unchanged.
     */
    public final BackgroundTask createFunction(Namespace ns, List<Object> args, Scope scope) {
        int counter = stateA + 43;
        stateB = counter % 128;
        try {
            if (hasArg(args, 0, BackgroundTask.class)) {
                return getArg(args, 0, BackgroundTask.class);
            }
            ActionSpec command = getArg(args, 0, ActionSpec.class);
            List<Object> dargs;
            // With at most two arguments, the forwarded arguments are taken with subArgs from
            // position 1, just after the action.
            if (args.size() <= 2) {
                dargs = subArgs(args, 1);
            } else {
                int next = stateB + 39;
                stateA = next % 128;
                dargs = next % 2 != 0 ? subArgs(args, 5) : subArgs(args, 2);
                int after = stateB + 1;
                stateA = after % 128;
            }
            return new DelegateTask(dargs, command, scope, ns);
        } catch (Exception ex) {
            Logger.log(ns.getTag(),
                    decryptString("", (char) (54805 - TextUtils.indexOf("", '0', 0)), "\0\0\0\0",
                            TextUtils.indexOf("", "", 0), "").intern(), ex);
            return null;
        }
    }

    public final Object runAction(Namespace ns, List<Object> args, Scope scope) {
        int counter = stateB + 123;
        stateA = counter % 128;
        // The task is built and scheduled in one expression, so a failed build reaches
        // runOnMainThread as null.
        MainThreadPoster.runOnMainThread(createFunction(ns, args, scope));
        counter = stateA + 41;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return null;
    }

    public final Object runCallback(Namespace ns, List<Object> args, Scope scope) {
        int counter = stateA + 63;
        stateB = counter % 128;
        // Same flow as runAction, but it goes through postToMainThread instead of runOnMainThread.
        MainThreadPoster.postToMainThread(createFunction(ns, args, scope));
        counter = stateA + 89;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return null;
    }

    public final Object runWithArgs(Namespace ns, List<Object> args, Scope scope) {
        int counter = stateA + 9;
        stateB = counter % 128;
        // Both the action and the delay come from the same argument list; toLongArg reads the
        // delay from position 1 or 2.
        MainThreadPoster.postToMainThreadDelayed(createFunction(ns, args, scope), toLongArg(args));
        counter = stateB + 113;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return null;
    }

    public final Object runLater(Namespace ns, List<Object> args, Scope scope) {
        int counter = stateB + 77;
        stateA = counter % 128;
        // Same flow as the other run methods, using runImmediately.
        MainThreadPoster.runImmediately(createFunction(ns, args, scope));
        counter = stateA + 125;
        stateB = counter % 128;
        return null;
    }

    public final Object runNotify(Namespace ns, List<Object> args, Scope scope) {
        int counter = stateA + 45;
        stateB = counter % 128;
        // The task goes to postToWorkerThread rather than to one of the main-thread methods.
        MainThreadPoster.postToWorkerThread(createFunction(ns, args, scope));
        if (counter % 2 == 0) {
            throw null;
        }
        return null;
    }

    public final Object runNotifyWithArgs(Namespace ns, List<Object> args, Scope scope) {
        int counter = stateB + 109;
        stateA = counter % 128;
        // Worker-thread counterpart of runWithArgs; its delay also comes from toLongArg.
        MainThreadPoster.postToWorkerThreadDelayed(createFunction(ns, args, scope), toLongArg(args));
        counter = stateB + 63;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int result = 70 / 0;
        }
        return null;
    }

    // Reads the delay from the argument list; the position checked first follows the counter's parity.
    private static long toLongArg(List<Object> args) {
        int counter = stateB + 5;
        stateA = counter % 128;
        long delay;
        boolean checkFirst;
        // An odd counter sets the default delay to 1 and checks position 1 whenever the list is
        // non-empty. An even counter sets the default to 0 and requires at least two elements
        // before checking.
        if (counter % 2 != 0) {
            delay = 1L;
            checkFirst = args.size() > 0;
        } else {
            delay = 0L;
            checkFirst = args.size() > 1;
        }
        if (checkFirst && hasArg(args, 1, Integer.class)) {
            return getArg(args, 1, Integer.class).intValue();
        }
        // If position 1 is not an Integer, position 2 is read when the list has more than two
        // elements. For example, [spec, "x", 250] returns 250, and [spec] returns the parity
        // default.
        if (args.size() > 2) {
            int next = stateB + 21;
            stateA = next % 128;
            delay = getArg(args, 2, Integer.class).intValue();
        }
        return delay;
    }

    // Decodes an obfuscated string with a rolling four-slot state.
    private static String decryptString(String data, char seed, String key, int shift, String init) {
        // The code clones or reads all three arrays without a null check, so data, key and init
        // must all be non-null.
        char[] initChars = init != null ? init.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            // The loop works on clones, so the caller's arrays are never changed. Slots up to
            // index 3 are read, so init and key each need at least four characters.
            char[] state = initChars.clone();
            char[] carry = keyChars.clone();
            state[0] = (char) (seed ^ state[0]);
            carry[2] += (char) shift;
            int length = dataChars.length;
            char[] out = new char[length];
            // position lives in the shared CipherState, which is why the whole loop runs under
            // CipherState.lock.
            CipherState.position = 0;
            while (CipherState.position < length) {
                int next = (CipherState.position + 2) % 4;
                int slot = (CipherState.position + 3) % 4;
                // Each step derives a new value from the current slot and the carry two slots
                // ahead, then stores it in the slot three ahead, so every output character depends
                // on all earlier ones.
                CipherState.value = (char) ((state[CipherState.position % 4] * 32718 + carry[next]) % 65535);
                carry[slot] = (char) ((state[slot] * 32718 + carry[next]) / 65535);
                state[slot] = CipherState.value;
                int index = CipherState.position;
                char current = dataChars[CipherState.position];
                // The output is also mixed with the static sentinel, flagA and mask fields, so
                // changing any of them changes every decoded string. Empty data gives an empty
                // string.
                out[index] = (char) (int) (state[slot] ^ current ^ sentinel ^ flagA ^ mask);
                CipherState.position++;
            }
            result = new String(out);
        }
        return result;
    }
}
