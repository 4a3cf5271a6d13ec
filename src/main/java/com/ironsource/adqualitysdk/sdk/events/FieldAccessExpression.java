/*
 * Reads a named field from whatever value a parent expression resolves to. evaluate resolves the
 * parent first. An AdContext result is asked for the field through getField; any other object is
 * read by reflection, searching its class and then each superclass in turn. A failure on the
 * reflection path becomes a wrapper holding null. equals and hashCode use the parent and
 * fieldName, and toString renders the parent, a decoded separator and the field name.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;

public final class FieldAccessExpression extends Expression {
    // Counters driving the obfuscated control flow.
    private static int cycle = 0;
    private static int phase = 1;
    /**
     * The one source character that decode XORs with the running key and mask.
     */
    private static char[] encodedChars = {'\ube78'};
    private static long xorKey = 7388121727780528165L;
    private Expression parent;
    private String fieldName;

    public FieldAccessExpression(Expression parent, String fieldName, CountedValue context) {
        super(context);
        this.parent = parent;
        this.fieldName = fieldName;
    }

    @Override
    public final ValueWrapper evaluate(Request request, AdContext adContext) {
        int i1 = cycle + 87;
        phase = i1 % 128;
        Object owner;
        lookup: {
            switch (i1 % 2 == 0 ? 47 : 59) {
                case 47:
                    {
                        // The parent is resolved again on every evaluate call; its value is not
                        // cached.
                        owner = parent.resolve(request, adContext).getValue();
                        boolean isContext = owner instanceof AdContext;
                        try {
                            int i2 = 72 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (isContext) {
                            break;
                        }
                        break lookup;
                    }
                default:
                    // The parent is resolved fully before the type check, so an Expression-valued
                    // parent is followed to its final value first.
                    owner = parent.resolve(request, adContext).getValue();
                    if (owner instanceof AdContext) {
                        break;
                    }
                    break lookup;
            }
            // For an AdContext, the lookup is delegated to getField and no reflection is used.
            ValueWrapper valueWrapper = new ValueWrapper(((AdContext) owner).getField(fieldName));
            int i2 = cycle + 77;
            phase = i2 % 128;
            return valueWrapper;
        }
        // Not a context: read the field reflectively from the plain object, from its own class or
        // the nearest superclass that declares it.
        try {
            Field field = null;
            // The search starts at the runtime class and climbs until the field is found or
            // getSuperclass returns null above Object. For example, a field declared in B, where C
            // extends B, fails on C and is found on B.
            for (Class<?> type = owner.getClass(); field == null && type != null; type = type.getSuperclass()) {
                try {
                    field = type.getDeclaredField(fieldName);
                } catch (NoSuchFieldException e) {
                    // not declared here: look in the superclass
                }
            }
            // If no class declares the name, field is still null here and the resulting exception
            // is caught below, as is a null owner failing at getClass.
            field.setAccessible(true);
            return new ValueWrapper(field.get(owner));
        } catch (Exception e) {
            // Any Exception becomes a wrapper of null, so a missing field looks the same to
            // callers as a field that holds null.
            return new ValueWrapper(null);
        }
    }

    @Override
    public final String toString() {
        // Output is the parent's text, a decoded separator, and then the field name.
        String s = new StringBuilder().append(parent.toString())
                .append(decode(ViewConfiguration.getPressedStateDuration() >> 16,
                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 48726),
                KeyEvent.keyCodeFromString("") + 1).intern()).append(fieldName).toString();
        int i1 = cycle + 117;
        phase = i1 % 128;
        switch (i1 % 2 == 0 ? 0 : 1) {
            case 1:
                return s;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal. Otherwise the runtime classes must match, the parents must
        // match with null tolerated, and the field names must match.
        if (this == o) {
            int i1 = cycle + 109;
            phase = i1 % 128;
            return true;
        }
        if (o != null) {
            int i1 = phase + 115;
            cycle = i1 % 128;
            if (i1 % 2 != 0) {
                Class<?> ownClass = getClass();
                Class<?> otherClass = o.getClass();
                try {
                    int i2 = 28 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (ownClass != otherClass) {
                    return false;
                }
            } else if (getClass() != o.getClass()) {
                return false;
            }
            FieldAccessExpression that = (FieldAccessExpression) o;
            switch (parent != null ? 66 : 1) {
                case 66:
                    if (!parent.equals(that.parent)) {
                        return false;
                    }
                    break;
                default:
                    if (that.parent != null) {
                        return false;
                    }
                    break;
            }
            switch (fieldName != null ? 1 : 0) {
                case 1:
                    return fieldName.equals(that.fieldName);
                default:
                    return that.fieldName == null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the parent hash plus the fieldName hash, with null counting as 0.
        // For example, a null parent and field a gives 97.
        int i1 = parent != null ? 46 : 83;
        int i2 = 0;
        int hashCode;
        switch (i1) {
            case 46:
                hashCode = parent.hashCode();
                break;
            default:
                {
                    int i3 = phase + 11;
                    cycle = i3 % 128;
                    hashCode = 0;
                    break;
                }
        }
        int result = hashCode * 31;
        switch (fieldName != null ? 0 : 1) {
            case 1:
                {
                    int i4 = cycle + 43;
                    phase = i4 % 128;
                    break;
                }
            default:
                {
                    i2 = fieldName.hashCode();
                    int i4 = phase + 111;
                    cycle = i4 % 128;
                    break;
                }
        }
        return result + i2;
    }

    // Decodes an obfuscated string constant.
    private static String decode(int offset, char mask, int length) {
        String s;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                cArr[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * xorKey ^ mask);
                DecodeState.index++;
            }
            s = new String(cArr);
        }
        return s;
    }
}
