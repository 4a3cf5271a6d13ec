/*
 * Finds fields of a class by reflection that satisfy a query or a type-name prefix. Each public
 * lookup hands a filter to addMatchingFields, which takes candidates from getFieldsFor, keeps
 * those the filter accepts and makes them accessible. The cached filter, query and result list are
 * instance fields guarded by one class-wide lock, so lookups on every instance of this class run
 * one at a time.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {
    private FieldFilter filter;
    private FieldQuery options;
    private List<Field> matchedFields;

    /**
     * Matches when the field's type name starts with the given text, ignoring case, so "java.util"
     * matches a field of type java.util.List. The anonymous filter never gets options, so
     * getFieldsFor receives null and only declared fields are searched.
     */
    public final Field findFieldByTypeName(Class cls, final String name) {
        FieldFilter typeNameFilter = new FieldFilter() {
            @Override
            public final boolean matches(Field field) {
                String typeName = field.getType().getName();
                return typeName.toLowerCase().startsWith(name.toLowerCase());
            }
        };

        // The shared list is cleared under the lock before each search so results from an earlier
        // call cannot leak in; the first field in reflection order wins, or null if none matched.
        synchronized (FieldFinder.class) {
            if (matchedFields == null) matchedFields = new ArrayList<>();
            matchedFields.clear();

            addMatchingFields(cls, typeNameFilter, matchedFields);

            if (matchedFields.isEmpty()) {
                return null;
            }
            return matchedFields.get(0);
        }
    }

    public final <T> Field findFieldByType(Class cls, Class<T> type) {
        synchronized (FieldFinder.class) {
            // The cached query is reused across calls; only its type is set here before the
            // search.
            if (options == null) options = new FieldQuery();
            options.setType(type);

            return findFirstField(cls, options);
        }
    }

    public final Field findFirstField(Class cls, FieldQuery options) {
        synchronized (FieldFinder.class) {
            if (matchedFields == null) matchedFields = new ArrayList<>();
            matchedFields.clear();

            collectFields(cls, options, matchedFields);

            if (matchedFields.isEmpty()) {
                return null;
            }
            return matchedFields.get(0);
        }
    }

    /**
     * Unlike the single-field lookups, results go into a fresh list that the caller owns.
     */
    public final List<Field> listFields(Class cls, FieldQuery options) {
        List<Field> fields = new ArrayList<>();
        collectFields(cls, options, fields);
        return fields;
    }

    private void collectFields(Class cls, FieldQuery options, List<Field> result) {
        synchronized (FieldFinder.class) {
            if (filter == null) filter = new FieldFilter();
            // Setting options also reloads the skip counter, so each search starts skipping from
            // the query's skip count again.
            filter.setOptions(options);

            addMatchingFields(cls, filter, result);
        }
    }

    public static FieldQuery.Builder newOptions() {
        return new FieldQuery.Builder();
    }

    class FieldFilter {
        private FieldQuery options;
        /**
         * How many more type-matching fields must still be rejected before matches begin.
         */
        private int remaining;

        private FieldFilter() {}

        public final void setOptions(FieldQuery options) {
            this.options = options;
            remaining = this.options.getSkipCount();
        }

        public final FieldQuery getOptions() {
            return options;
        }

        /**
         * Checks run in order: all required modifiers, no forbidden ones, type not excluded, then
         * type. Only fields passing every check use up the skip count. With a skip count of 1, the
         * first such field is rejected and every later one is accepted, because remaining stays at
         * 0.
         */
        public boolean matches(Field field) {
            if (options == null) return false;

            // With static and final required, a field that is only static masks to static alone
            // and is rejected.
            if ((field.getModifiers() & options.getRequiredModifiers()) != options.getRequiredModifiers()) {
                return false;
            }

            if ((field.getModifiers() & options.getForbiddenModifiers()) != 0) {
                return false;
            }

            if (options.getExcludedTypes().contains(field.getType())) return false;

            boolean typeMatches;
            if (options.isExactType()) {
                typeMatches = field.getType().equals(options.getType());
            } else {
                typeMatches = options.getType().isAssignableFrom(field.getType());
            }

            // the first "remaining" matching fields are skipped
            if (typeMatches) {
                if (remaining == 0) {
                    return true;
                }
                remaining--;
            }
            return false;
        }

    }

    /**
     * First climbs to the nearest class that ReflectionUtils accepts, returning an empty array if
     * none is found. An Error from either reflection call is ignored and leaves that part empty.
     */
    public static Field[] getFieldsWithSuperclasses(Class cls, boolean withSuperclasses, int maxSuperclassDepth, List<String> stopTypes) {
        while (cls != null && !ReflectionUtils.isAccepted(cls, stopTypes)) cls = cls.getSuperclass();

        if (cls == null) return new Field[0];

        Field[] fields = new Field[0];
        Field[] publicFields = new Field[0];
        Field[] privateFields = new Field[0];

        try {
            privateFields = cls.getDeclaredFields();
        } catch (Error e) {}
        try {
            publicFields = cls.getFields();
        } catch (Error e) {}
        fields = ReflectionUtils.concat(privateFields, publicFields);

        if (withSuperclasses) {
            int superclassIndex = 0;

            Class superclass = cls.getSuperclass();
            // A depth of -1 never equals the counter, so the walk reaches the root class; a depth
            // of 2 adds exactly two superclasses and 0 adds none.
            while (superclass != null && superclassIndex != maxSuperclassDepth) {
                try {
                    fields = ReflectionUtils.concat(fields, superclass.getDeclaredFields());
                } catch (Error e) {}
                try {
                    fields = ReflectionUtils.concat(fields, superclass.getFields());
                } catch (Error e) {}

                superclass = superclass.getSuperclass();
                superclassIndex++;
            }
        }

        return fields;
    }

    private void addMatchingFields(Class cls, FieldFilter fieldFilter, List<Field> result) {
        Field[] fields = getFieldsFor(cls, fieldFilter.getOptions());
        for (Field field : fields) {
            if (fieldFilter.matches(field)) {
                // Made accessible so callers can read or write private fields they receive.
                field.setAccessible(true);
                result.add(field);
            }
        }
    }

    private static Field[] getFieldsFor(Class cls, FieldQuery options) {
        // Without superclass search, declared fields are tried first and public fields serve as
        // the fallback when that call throws an Error.
        if (options == null || !options.includesSuperclasses()) {
            try {
                return cls.getDeclaredFields();
            } catch (Error e) {
                return cls.getFields();
            }
        }
        return getFieldsWithSuperclasses(cls, options.includesSuperclasses(), options.getSuperclassDepth(), null);
    }
}
