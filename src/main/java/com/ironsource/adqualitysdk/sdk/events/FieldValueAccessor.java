/*
 * Wraps a reflected field, a collection or a map together with a target object and a ClientHolder,
 * and exposes them through invoke, which turns a method name into one of ten actions. get reads
 * the field from the target by reflection, or hands back the target itself when only a collection
 * or map was given; set writes the field. Each accessor also updates the shared static counter and
 * tick, each kept in 0–127, and their parity picks the branch taken, so results depend on call
 * order across all instances. The names that invoke compares against are rebuilt at run time by
 * decryptString and decryptBlock from the static tables.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldValueAccessor<T> extends BaseBridge implements BridgeCommands, ClientHolder<T> {

    // counter and tick steer the branch choices below; some branches always throw
    private static int counter = 0;
    private static int tick = 1;
    /**
     * Source characters for decryptString, read from offset spec[0] for spec[1] characters.
     */
    private static char[] charTable = {};
    /**
     * Key material for decryptBlock, cloned on each call so that changes CipherState.prepare may
     * make to its copy never reach this table.
     */
    private static int[] intTable = {};

    /**
     * Each constructor sets exactly one of field, collection and map and leaves the other two
     * null, which is what hasField, hasCollection and hasMap test.
     */
    private Field field;
    private Collection collection;
    private Map map;
    /**
     * Only returned by getDelegate; get and set never consult it.
     */
    private ClientHolder delegate;
    private Object target;

    FieldValueAccessor(Field field, Object target, ClientHolder holder) {
        this.field = field;
        this.target = target;
        this.delegate = holder;
    }

    FieldValueAccessor(Collection collection, Object target, ClientHolder holder) {
        this.collection = collection;
        this.target = target;
        this.delegate = holder;
    }

    FieldValueAccessor(Map map, Object target, ClientHolder holder) {
        this.map = map;
        this.target = target;
        this.delegate = holder;
    }

    @Override
    public final T get() {
        // Example: with counter 0, next is 27 and tick becomes 27; next is odd, so the else branch
        // runs.
        int next = counter + 27;
        tick = next % 128;
        boolean fieldBacked;
        if (next % 2 == 0) {
            fieldBacked = hasField();
            int trap = 53 / 0; // always throws ArithmeticException
        } else {
            fieldBacked = hasField();
        }
        // Without a field the accessor answers with the target object itself, not the wrapped
        // collection or map, and returns null when nothing is wrapped.
        if (!fieldBacked) {
            if (!hasCollection() && !hasMap()) {
                return null;
            }
            Object obj = this.target;
            int after = tick + 35;
            counter = after % 128;
            return (T) obj;
        }
        // A reflection failure, such as an inaccessible field, a target of the wrong class or a
        // null target for an instance field, yields null instead of propagating.
        try {
            return (T) this.field.get(this.target);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes t into the field on target; collection- or map-backed accessors ignore the call, and
     * an exception from Field.set is swallowed, so callers cannot tell a failed write from a
     * successful one.
     */
    private void set(T t) {
        int next = counter + 71;
        tick = next % 128;
        if (!hasField()) {
            return;
        }
        int after = tick + 19;
        counter = after % 128;
        try {
            this.field.set(this.target, t);
            if (after % 2 != 0) {
                ((FieldValueAccessor) null).superHashCode(); // always throws NullPointerException
                throw null;
            }
        } catch (Exception e) {
            // write failures are ignored
        }
    }

    @Override
    public final Field getField() {
        int next = counter + 101;
        tick = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        Field field = this.field;
        int after = counter + 55;
        tick = after % 128;
        return field;
    }

    /**
     * Reports whether a field is wrapped: true for a non-null field, and false for a null field
     * when after is even.
     */
    private boolean hasField() {
        int next = counter + 97;
        tick = next % 128;
        if (next % 2 == 0) {
            ((FieldValueAccessor) null).superHashCode(); // always throws NullPointerException
            throw null;
        }
        if (this.field != null) {
            return true;
        }
        int after = tick + 63;
        counter = after % 128;
        if (after % 2 == 0) {
            return false;
        }
        throw null;
    }

    /**
     * Answers false when no collection is wrapped and true for a non-null collection.
     */
    private boolean hasCollection() {
        int next = tick + 123;
        counter = next % 128;
        if (next % 2 != 0) {
            int trap = 65 / 0; // always throws ArithmeticException
        } else if (this.collection == null) {
            return false;
        }
        int after = counter + 39;
        tick = after % 128;
        if (after % 2 == 0) {
            int trap = 48 / 0; // always throws ArithmeticException
        }
        return true;
    }

    /**
     * Unlike the other checks, the result depends only on map and not on parity; counter and tick
     * are still advanced.
     */
    private boolean hasMap() {
        int next = tick + 105;
        counter = next % 128;
        if (this.map == null) {
            return false;
        }
        int step = counter + 21;
        tick = step % 128;
        // Only this second write to tick survives, so tick ends as (counter + 89) % 128; with
        // counter 10 that is 99.
        int after = counter + 89;
        tick = after % 128;
        return true;
    }

    /**
     * Returns the wrapped collection, which is null for field- or map-backed accessors.
     */
    private Collection getCollection() {
        int next = counter + 87;
        tick = next % 128;
        if (next % 2 == 0) {
            ((FieldValueAccessor) null).superHashCode(); // always throws NullPointerException
            throw null;
        }
        Collection collection2 = this.collection;
        int after = tick + 31;
        counter = after % 128;
        return collection2;
    }

    /**
     * Returns the wrapped map, which is null for field- or collection-backed accessors.
     */
    private Map getMap() {
        int next = tick + 79;
        counter = next % 128;
        Map map2 = this.map;
        if (next % 2 != 0) {
            int trap = 80 / 0; // always throws ArithmeticException
        }
        int after = tick + 45;
        counter = after % 128;
        return map2;
    }

    private ClientHolder getDelegate() {
        int next = tick + 67;
        counter = next % 128;
        ClientHolder holder = this.delegate;
        int after = tick + 113;
        counter = after % 128;
        return holder;
    }

    private Object getTarget() {
        int next = tick + 31;
        counter = next % 128;
        Object obj = this.target;
        int after = tick + 73;
        counter = after % 128;
        return obj;
    }

    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext callback) {
        // Preset to 2, which is hasField, because the 2058833392 case only changes action on a
        // mismatch.
        int action = 2;
        int next;
        // The hashCode switch narrows the candidates cheaply. The equals check in each case then
        // rejects other names that share the hash, setting action to -1 so they return null.
        switch (methodName.hashCode()) {
            case -2039060844: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The length subtracts a sign-like value of the thread time from 14: -1 gives 14,
                // and any time above -1, such as a positive one, gives 13.
                if (methodName.equals(decryptBlock(new int[]{},
                        14 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                    action = 5;
                } else {
                    action = -1;
                }
                break;
            }
            case -1661939189:
                if (methodName.equals(decryptString(new int[]{}, "", false).intern())) {
                    next = tick + 53;
                    counter = next % 128;
                    // Here and in the 100472786 and 429960040 cases the action depends on the
                    // parity of next, so one name can map to different actions across calls;
                    // action values outside 0–9 fall to the default and return null.
                    action = next % 2 == 0 ? 9 : 72;
                } else {
                    action = -1;
                }
                break;
            case -1249356250:
                if (methodName.equals(decryptString(new int[]{}, "", false).intern())) {
                    next = counter + 77;
                    tick = next % 128;
                    action = 7;
                } else {
                    action = -1;
                }
                break;
            case 100472786:
                // The window touch slop shifted right by 8 is 0 for any slop under 256, giving
                // length 5.
                if (methodName.equals(decryptBlock(new int[]{},
                        5 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    next = counter + 53;
                    tick = next % 128;
                    action = next % 2 == 0 ? 84 : 6;
                } else {
                    action = -1;
                }
                break;
            case 429960040:
                if (methodName.equals(decryptBlock(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 13).intern())) {
                    next = tick + 65;
                    counter = next % 128;
                    action = next % 2 != 0 ? 5 : 4;
                } else {
                    action = -1;
                }
                break;
            case 700591008:
                if (methodName.equals(decryptString(new int[]{}, "", true).intern())) {
                    next = tick + 61;
                    counter = next % 128;
                    action = 8;
                } else {
                    action = -1;
                }
                break;
            case 1406685743:
                if (methodName.equals(decryptString(new int[]{}, "", false).intern())) {
                    next = counter + 19;
                    tick = next % 128;
                    action = 1;
                } else {
                    action = -1;
                }
                break;
            case 1953253188:
                // getMirror returns '0' unchanged because it has no mirrored form, so the length
                // is 48 - 40 = 8.
                if (methodName.equals(decryptBlock(new int[]{}, AndroidCharacter.getMirror('0') - 40).intern())) {
                    action = 3;
                } else {
                    action = -1;
                }
                break;
            case 1967798203:
                if (methodName.equals(decryptString(new int[]{}, "", true).intern())) {
                    action = 0;
                } else {
                    action = -1;
                }
                break;
            case 2058833392: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The length is 8 minus the sign of the global action key timeout, so any positive
                // timeout gives 7 and zero gives 8.
                if (!methodName.equals(decryptBlock(new int[]{},
                        8 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    action = -1;
                }
                break;
            }
            default:
                action = -1;
                break;
        }
        // Actions 0 to 9 map in order to get, set, hasField, getField, hasCollection,
        // getCollection, hasMap, getMap, getDelegate and getTarget, and boolean results come back
        // boxed.
        switch (action) {
            case 0:
                return get();
            // set takes the first element of args as the new value, and invoke reports null
            // whatever the outcome of the write.
            case 1:
                set((T) getArgument(args, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getDelegate();
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    /**
     * Rebuilds a string from charTable: spec[0] is the start offset, spec[1] the length, spec[3] a
     * left rotation and spec[2] a value subtracted from each char. The steps run in the order
     * mask, rotate, reverse, subtract.
     */
    private static String decryptString(int[] spec, String mask, boolean reverse) {
        try {
            byte[] maskBytes = (byte[]) null;
            if (mask != null) {
                maskBytes = mask.getBytes("");
            }
            // ByteState.index is a shared static loop counter, so the whole rebuild holds
            // ByteState.lock to keep concurrent calls from advancing each other's index.
            synchronized (ByteState.lock) {
                char[] chars = new char[spec[1]];
                System.arraycopy(charTable, spec[0], chars, 0, spec[1]);
                if (maskBytes != null) {
                    char[] decoded = new char[spec[1]];
                    ByteState.index = 0;
                    char previous = 0;
                    while (ByteState.index < decoded.length) {
                        // Each output char is twice the stored char, plus one where the mask byte
                        // is 1, minus the previous output char; for example, stored 5 with mask 1
                        // after a previous char of 3 gives 10 + 1 - 3 = 8.
                        if (maskBytes[ByteState.index] == 1) {
                            decoded[ByteState.index] = (char) ((chars[ByteState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ByteState.index] = (char) ((chars[ByteState.index] << 1) - previous);
                        }
                        previous = decoded[ByteState.index];
                        ByteState.index++;
                    }
                    chars = decoded;
                }
                if (spec[3] > 0) {
                    char[] copy = new char[spec[1]];
                    System.arraycopy(chars, 0, copy, 0, copy.length);
                    // These two copies move the first spec[3] chars to the end and the rest to the
                    // front: with length 5 and spec[3] 2, abcde becomes cdeab.
                    System.arraycopy(copy, 0, chars, copy.length - spec[3], spec[3]);
                    System.arraycopy(copy, spec[3], chars, 0, copy.length - spec[3]);
                }
                if (reverse) {
                    char[] reversed = new char[spec[1]];
                    ByteState.index = 0;
                    while (ByteState.index < reversed.length) {
                        reversed[ByteState.index] = chars[(reversed.length - ByteState.index) - 1];
                        ByteState.index++;
                    }
                    chars = reversed;
                }
                if (spec[2] > 0) {
                    ByteState.index = 0;
                    while (ByteState.index < chars.length) {
                        chars[ByteState.index] = (char) (chars[ByteState.index] - spec[2]);
                        ByteState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            // rethrow throws th unchanged without wrapping, including checked exceptions such as
            // UnsupportedEncodingException from getBytes; the throw keyword only lets this method
            // end without a return.
            throw rethrow(th);
        }
    }

    /**
     * Processes blocks two ints at a time through 16 keyed rounds and emits four chars per pair,
     * so output holds twice as many chars as blocks has ints. Only the first length chars are
     * kept: four ints give eight chars, and length 5 keeps five of them.
     */
    private static String decryptBlock(int[] blocks, int length) {
        String str;
        synchronized (CipherState.lock) {
            char[] halves = new char[4];
            char[] output = new char[(blocks.length << 1)];
            int[] keys = (int[]) intTable.clone();
            CipherState.index = 0;
            // blocks must hold an even number of ints, since each pass reads both index and index
            // + 1.
            while (CipherState.index < blocks.length) {
                halves[0] = (char) (blocks[CipherState.index] >> 16);
                halves[1] = (char) blocks[CipherState.index];
                halves[2] = (char) (blocks[CipherState.index + 1] >> 16);
                halves[3] = (char) blocks[CipherState.index + 1];
                // Rejoins the two 16-bit halves of each int into left and right.
                CipherState.left = (halves[0] << 16) + halves[1];
                CipherState.right = (halves[2] << 16) + halves[3];
                CipherState.prepare(keys);
                int round = 0;
                // Each round XORs left with its round key, folds mix(left) into right, and then
                // swaps the halves.
                while (round < 16) {
                    CipherState.left ^= keys[round];
                    CipherState.right = CipherState.mix(CipherState.left) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                    round++;
                }
                // Undoes the last round's swap; keys[16] then goes into right and keys[17] into
                // left.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                halves[0] = (char) (CipherState.left >>> 16);
                halves[1] = (char) CipherState.left;
                halves[2] = (char) (CipherState.right >>> 16);
                halves[3] = (char) CipherState.right;
                // prepare runs again after each pair, as it did before the rounds, on the same
                // keys array, so later pairs see its effect.
                CipherState.prepare(keys);
                output[CipherState.index << 1] = halves[0];
                output[(CipherState.index << 1) + 1] = halves[1];
                output[(CipherState.index << 1) + 2] = halves[2];
                output[(CipherState.index << 1) + 3] = halves[3];
                // index advances by two ints per pair while output positions use index << 1, so
                // pair p writes chars 4p through 4p + 3.
                CipherState.index += 2;
            }
            str = new String(output, 0, length);
        }
        return str;
    }

    /**
     * The cast to T is erased at run time, so th is thrown as it is even when it is a checked
     * exception. The RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
