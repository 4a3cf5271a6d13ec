/*
 * Applies a script action across a list. map collects each action result, filter keeps the source
 * elements whose result is valid, and fail runs map and discards what it returns. map and filter
 * both take the list at position 0, the ActionSpec at 1, an optional Namespace at 2 and extra
 * arguments after that. Each action call receives the current element prepended to those extras.
 * On an exception inside their try block, both log a decoded message under the caller's namespace
 * tag and return the source list; decryptString builds that message from the static pools while
 * holding DecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends BaseBridge {
    // Rolling counters; their parity steers some of the branches below.
    private static int stateA = 0;
    private static int stateB = 1;

    private static short[] shortPool;

    private static int keyA = 354585702;

    private static int keyB = 111;

    private static byte[] bytePool = {};

    private static int keyC = 1133685387;

    public final Object map(Namespace ns, List<Object> args) {
        // The list is read before the try, so a failure at position 0 propagates instead of being
        // logged.
        List<Object> source = getArg(args, 0, List.class);
        try {
            ActionSpec func = getArg(args, 1, ActionSpec.class);
            List<Object> prefix = new ArrayList<>();
            Namespace namespace;
            if (args.size() > 2) {
                // If position 2 is not a Namespace, the caller's namespace is kept and the extras
                // come from subArgs at position 2.
                if (!hasArg(args, 2, Namespace.class)) {
                    prefix = subArgs(args, 2);
                    int counter = stateB + 65;
                    stateA = counter % 128;
                    namespace = ns;
                } else {
                    namespace = getArg(args, 2, Namespace.class);
                    if (args.size() > 3) {
                        int counter = stateB + 15;
                        stateA = counter % 128;
                        // When a Namespace was found at position 2, the extras start at position 5
                        // or 3 depending on the counter's parity.
                        prefix = counter % 2 != 0 ? subArgs(args, 5) : subArgs(args, 3);
                    }
                }
            } else {
                namespace = ns;
            }
            List<Object> results = new ArrayList<>();
            for (int i = 0; i < source.size(); i++) {
                // The element goes to the front of the reused prefix list and is removed after the
                // call. Between iterations the list therefore holds only the extras, as long as
                // the action leaves its length alone.
                prefix.add(0, source.get(i));
                // The action runs in the scope of the chosen namespace, which may not be the
                // caller's.
                ActionResult res = func.execute(namespace.getScope(), namespace, prefix);
                // The results keep the source order, one per element. An empty source list gives
                // an empty result, and the action is never called.
                results.add(res.getResult());
                prefix.remove(0);
                int counter = stateA + 49;
                stateB = counter % 128;
            }
            return results;
        } catch (Exception ex) {
            Logger.log(ns.getTag(),
                    decryptString((ViewConfiguration.getScrollBarSize() >> 8) - 354585702,
                            (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 47),
                            KeyEvent.keyCodeFromString("") - 1133685318,
                            (byte) (15 - KeyEvent.keyCodeFromString("")),
                            -113 - TextUtils.indexOf("", '0', 0, 0)).intern(), ex);
            // On failure the original list is returned instead of a partial result.
            return source;
        }
    }

    /**
     * Both parity branches call map first, so the actions run for their side effects and the
     * mapped list is thrown away.
     */
    public final Object fail(Namespace ns, List<Object> args) {
        int counter = stateB + 117;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            map(ns, args);
            throw null;
        }
        map(ns, args);
        return null;
    }

    public final Object filter(Namespace ns, List<Object> args) {
        List<Object> source = getArg(args, 0, List.class);
        try {
            ActionSpec func = getArg(args, 1, ActionSpec.class);
            List<Object> prefix = new ArrayList<>();
            Namespace namespace;
            if (args.size() > 2) {
                int counter = stateB + 15;
                stateA = counter % 128;
                // The position checked for a namespace follows the counter's parity.
                boolean hasNamespace = counter % 2 != 0
                        ? hasArg(args, 3, Namespace.class)
                        : hasArg(args, 2, Namespace.class);
                if (hasNamespace) {
                    namespace = getArg(args, 2, Namespace.class);
                    if (args.size() > 3) {
                        // Extras are taken only when there is something after the namespace;
                        // otherwise prefix stays as the empty list created above.
                        prefix = subArgs(args, 3);
                    }
                } else {
                    prefix = subArgs(args, 2);
                    namespace = ns;
                }
            } else {
                namespace = ns;
            }
            List<Object> results = new ArrayList<>();
            for (int i = 0; i < source.size(); i++) {
                prefix.add(0, source.get(i));
                ActionResult res = func.execute(namespace.getScope(), namespace, prefix);
                // Only elements whose result is valid are kept. What is stored is the original
                // element, not the action's result, so filter never changes element values.
                if (res.isValid()) {
                    int counter = stateB + 1;
                    stateA = counter % 128;
                    results.add(source.get(i));
                }
                prefix.remove(0);
            }
            return results;
        } catch (Exception ex) {
            Logger.log(ns.getTag(),
                    decryptString(TextUtils.getTrimmedLength("") - 354585669,
                            (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 69),
                            TextUtils.lastIndexOf("", '0') - 1133685317,
                            (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 74),
                            -112 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), ex);
            return source;
        }
    }

    // Decodes an obfuscated string from the pools, walking them backwards.
    private static String decryptString(int offset, short delta, int seed, byte mask, int length) {
        String result;
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // count starts as length plus keyB. Only when that sum is exactly -1 is the real
            // length read from the pool at keyA + offset.
            int count = length + keyB;
            int zero = 0;
            int lengthFromPool;
            if (count == -1) {
                lengthFromPool = 1;
            } else {
                lengthFromPool = 0;
            }
            if (lengthFromPool != 0) {
                if (bytePool != null) {
                    // bytePool is used whenever it is non-null; shortPool is read only when
                    // bytePool is null.
                    count = (byte) (bytePool[keyA + offset] + keyB);
                } else {
                    count = (short) (shortPool[keyA + offset] + keyB);
                }
            }
            // A count of zero or less gives an empty string.
            if (count > 0) {
                // The index starts near the end of the entry and walks downward. It moves one
                // further when the length was read from the pool.
                DecoderState.index = offset + count - 2 + keyA + (lengthFromPool != 0 ? 1 : zero);
                DecoderState.key = mask;
                // The first character comes directly from seed plus keyC. Every later one adds a
                // shifted, xored pool value to the previous character, so an error in one entry
                // carries into every character after it.
                DecoderState.current = (char) (seed + keyC);
                builder.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                while (DecoderState.count < count) {
                    if (bytePool != null) {
                        byte value = bytePool[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (value + delta) ^ DecoderState.key));
                    } else {
                        short value = shortPool[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (value + delta) ^ DecoderState.key));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

}
