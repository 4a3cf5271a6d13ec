/*
 * Decides whether a ClientHolder passes an optional class check and an optional ActionSpec check,
 * both set through the nested Builder. The class check is one of three ClassMatcher variants: an
 * instance test on the held object, an exact match on the member's type, or an assignability test
 * on that type. When a class check is set it runs first, and a failure returns false without
 * running the ActionSpec. A matcher with neither check accepts every holder.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

public final class EntryMatcher
{
    private ClassMatcher classFilter;
    private ActionSpec extraFilter;

    /**
     * The ActionSpec receives a copy of fields with the holder inserted at index 0, so the
     * caller's list is left unchanged. For example, fields [x, y] become [holder, x, y], and the
     * result is the spec's isSuccess().
     */
    public final boolean matches(ClientHolder holder, Request request, AdContext container, List<Object> fields)
    {
        if(classFilter!=null &&!classFilter.matches(holder))
        {
            return false;
        }

        if(extraFilter!=null)
        {
            List<Object> updatedFields=new ArrayList<>(fields);
            updatedFields.add(0, holder);
            boolean result=extraFilter.execute(request, container, updatedFields).isSuccess();
            return result;
        }

        return true;
    }

    static final class InstanceOfMatcher extends ClassMatcher
    {
        InstanceOfMatcher(Class cls)
        {
            super(cls);
        }

        @Override
        final boolean matches(ClientHolder type)
        {
            // Tests the runtime object held by the holder, so an object of a subclass passes even
            // when the member's declared type is broader.
            return this.getTargetClass().isInstance(type.getObject());
        }
    }

    static final class ExactTypeMatcher extends ClassMatcher
    {
        ExactTypeMatcher(Class cls)
        {
            super(cls);
        }

        @Override
        public final boolean matches(ClientHolder type)
        {
            // Compares the member's declared type rather than the held object:
            // ExactTypeMatcher(View) rejects a member typed Button.
            return this.getTargetClass().equals(type.getMember().getType());
        }
    }

    static final class AssignableMatcher extends ClassMatcher
    {
        AssignableMatcher(Class cls)
        {
            super(cls);
        }

        @Override
        public final boolean matches(ClientHolder type)
        {
            // Accepts any member type that is the target or a subtype of it, so
            // AssignableMatcher(View) accepts a member typed Button.
            return this.getTargetClass().isAssignableFrom(type.getMember().getType());
        }
    }

    static abstract class ClassMatcher
    {
        private Class targetClass;

        ClassMatcher(Class cls)
        {
            this.targetClass = cls;
        }

        final Class getTargetClass()
        {
            return this.targetClass;
        }

        abstract boolean matches(ClientHolder type);
    }

    public static final class Builder
    {
        private EntryMatcher matcher;

        public Builder()
        {
            this.matcher = new EntryMatcher();
        }

        /**
         * Each class-filter setter replaces any filter set before it, so only the last call among
         * assignableTo, exactType and instanceOf takes effect.
         */
        public final Builder assignableTo(Class cls)
        {
            this.matcher.classFilter = new AssignableMatcher(cls);
            return this;
        }

        public final Builder exactType(Class cls)
        {
            this.matcher.classFilter = new ExactTypeMatcher(cls);
            return this;
        }

        public final Builder instanceOf(Class cls)
        {
            this.matcher.classFilter = new InstanceOfMatcher(cls);
            return this;
        }

        public final Builder withFilter(ActionSpec filter)
        {
            this.matcher.extraFilter = filter;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so calling setters after build
         * changes the matcher already handed out.
         */
        public final EntryMatcher build()
        {
            return this.matcher;
        }
    }
}
