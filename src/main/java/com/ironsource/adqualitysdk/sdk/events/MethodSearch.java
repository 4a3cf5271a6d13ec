/*
 * Serves two roles: static helpers that search a class's methods by reflection against
 * FieldSearchOptions, and instances that form a chain of AdUnitConfig nodes, each linked to a
 * parent. findMethod and findMethods both run collectMethods, which builds a fresh MethodMatcher
 * and passes every candidate from collectMatching through it. Instance lookups walk from a node up
 * through parent: getNames and getItems gather this node's entries before its ancestors', while
 * findInfo and findMember stop at the first node that has the name, so a child's entry shadows its
 * parent's.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class MethodSearch {

    /**
     * Config of this node; a null parent marks the root of the chain.
     */
    private AdUnitConfig info;
    private MethodSearch parent;

    public static Method findMethod(Class searchClass, FieldSearchOptions options) {

        List<Method> methods = new ArrayList<>();

        collectMethods(searchClass, options, methods);

        // The first match follows collectMatching's order, which puts subclass methods before
        // superclass ones when the hierarchy is searched; null comes back when nothing matches.
        if (!methods.isEmpty()) {
            return methods.get(0);
        }

        return null;
    }

    public static List<Method> findMethods(Class searchClass, FieldSearchOptions options) {

        List<Method> methods = new ArrayList<>();

        collectMethods(searchClass, options, methods);

        return methods;
    }


    private static void collectMethods(Class cls, FieldSearchOptions criteria, List<Method> methods) {

        // A new matcher per search matters because matches uses up the skip count as it passes
        // over early hits.
        MethodMatcher matcher = new MethodMatcher();

        matcher.setCriteria(criteria);

        collectMatching(cls, matcher, methods);
    }

    private static void collectMatching(Class cls, MethodMatcher methodMatcher, List<Method> methods) {

        SearchOptions criteria = methodMatcher.getCriteria();

        List<Method> classMethods;
        // Without superclass search only declared methods are checked, so inherited public methods
        // are not seen. getDeclaredMethods returns no particular order, so with several matches
        // the first one can vary.
        if (criteria != null && criteria.includesSuperclasses()) {
            classMethods = methodsOfHierarchy(cls, criteria.includesSuperclasses(), criteria.getSuperclassDepth());
        } else {
            classMethods = Arrays.asList(cls.getDeclaredMethods());
        }

        for (Method method : classMethods) {
            if (methodMatcher.matches(method)) {
                methods.add(method);
            }
        }

    }

    private static List<Method> methodsOfHierarchy(Class cls, boolean includeSuper, int hierarchyLevels) {
        Method[] methods = new Method[0];
        if (cls != null) {
            // getMethods adds inherited public methods. Duplicates of the declared ones are
            // dropped by the LinkedHashSet at the end, which keeps first-seen order.
            methods = ArrayTools.concat(cls.getDeclaredMethods(), cls.getMethods());

            if (!includeSuper) {
                return new ArrayList<>(new LinkedHashSet<>(Arrays.asList(methods)));
            }

            int level = 0;
            cls = cls.getSuperclass();

            // hierarchyLevels caps how many superclasses are added: 0 adds none and 1 adds the
            // direct superclass. A negative value never equals level, so the walk runs up to
            // Object.
            while (cls != null && level != hierarchyLevels) {
                // First start with self methods then super methods down the hierarchy
                methods = ArrayTools.concat(ArrayTools.concat(methods, cls.getDeclaredMethods()), cls.getMethods());
                level++;

                cls = cls.getSuperclass();
            }
        }

        return new ArrayList<>(new LinkedHashSet<>(Arrays.asList(methods)));
    }

    static final class MethodMatcher {

        private FieldSearchOptions criteria;
        /**
         * The number of fully matching methods still to pass over; it is copied from criteria and
         * counted down in matches.
         */
        private int skip;

        MethodMatcher() {
        }

        public void setCriteria(FieldSearchOptions criteria) {
            this.criteria = criteria;
            this.skip = criteria.getSkipCount();
        }

        public FieldSearchOptions getCriteria() {
            return criteria;
        }

        public boolean matches(Method method) {
            if (criteria != null) {

                // Every required modifier bit must be present: with required PUBLIC|STATIC (0x9),
                // a public instance method gives 0x1 and is rejected. Any excluded bit also
                // rejects the method.
                if ((method.getModifiers() & criteria.getModifiers()) != criteria.getModifiers()) {
                    return false;
                }

                if ((method.getModifiers() & criteria.getExcludedModifiers()) != 0) {
                    return false;
                }

                if (criteria.getExcludedTypes().contains(method.getReturnType())) {
                    return false;
                }

                Class<?>[] argTypes = method.getParameterTypes();

                // A limit of -1 accepts any parameter count; any other limit must equal the count.
                if (criteria.getLimit() != -1 && criteria.getLimit() != argTypes.length) {
                    return false;
                }

                List<Class> argTypesList = criteria.getIncludedTypes();

                // Included types must match the parameter list exactly, position by position and
                // by equality, so a subtype parameter does not match.
                if (argTypesList != null) {

                    if (argTypesList.size() != argTypes.length) {
                        return false;
                    }

                    for (int i = 0; i < argTypesList.size(); i++) {
                        Class argType = argTypesList.get(i);

                        if (!argType.equals(argTypes[i])) {
                            return false;
                        }
                    }
                }

                if (criteria.getType() != null) {

                    // isExactType demands the same return type; otherwise any return type
                    // assignable to getType passes, so getType Object accepts String or List
                    // returns but not int.
                    boolean condition = criteria.isExactType() ?
                            method.getReturnType().equals(criteria.getType()) :
                            criteria.getType().isAssignableFrom(method.getReturnType());

                    if (!condition) {
                        return false;
                    }
                }

                // Skipping happens only after every other test passes. With skip 2 the third fully
                // matching method is accepted, and so is every later one, since skip then stays 0.
                if (skip == 0) {
                    return true;
                } else {
                    skip--;
                    return false;
                }
            }
            // Without criteria nothing matches.
            return false;
        }
    }

    public MethodSearch() {
    }

    public MethodSearch(AdUnitConfig info, MethodSearch parent) {
        this.info = info;
        this.parent = parent;
    }

    public final String getName() {
        return info.getName();
    }

    public final MethodSearch getParent() {
        return parent;
    }

    /**
     * This node's tags come first, then each ancestor's in turn up to the root; duplicates are
     * kept.
     */
    public final List<String> getNames() {

        List<String> names = new ArrayList<String>(info.getTags());

        if (parent != null) {
            names.addAll(parent.getNames());
        }

        return names;
    }

    public final List<AdInfo> getItems() {

        List<AdInfo> items = new ArrayList<AdInfo>(info.getItems());

        if (parent != null) {
            items.addAll(parent.getItems());
        }

        return items;
    }

    /**
     * A name mapped to null in a node's options counts as absent, so the search goes on to the
     * parent; null comes back when no node has it.
     */
    public final AdConfig2 findInfo(String name) {
        MethodSearch node = this;

        AdConfig2 info = node.info.getOptions().get(name);

        while (info == null && node.parent != null) {

            node = node.parent;

            info = node.info.getOptions().get(name);
        }

        return info;
    }

    /**
     * The same upward search as findInfo, over getEntries instead of getOptions.
     */
    public final ActionSpec findMember(String name) {
        MethodSearch node = this;

        ActionSpec member = node.info.getEntries().get(name);

        while (member == null && node.parent != null) {

            node = node.parent;

            member = node.info.getEntries().get(name);
        }

        return member;

    }


}
