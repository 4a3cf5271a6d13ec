/*
 * Keeps a stack of field lists, one per nested scope, where depth indexes the innermost list that
 * addField and removeField change. The constructor opens depth 0, so each enterScope needs a
 * matching exitScope; after two enterScope calls depth is 2 and getScopes holds three lists.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopeStack {

    private List<List<Field>> scopes = new ArrayList<List<Field>>();
    private int depth = -1;

    public FieldScopeStack() {
        // one level field scope is created by default
        depth++;
        scopes.add(depth, new ArrayList<Field>());
    }

    final void addField(Field field) {
        scopes.get(depth).add(field);
    }

    final void removeField(Field field) {
        scopes.get(depth).remove(field);
    }

    final void enterScope() {
        depth++;
        scopes.add(depth, new ArrayList<Field>());
    }

    final void exitScope() {
        scopes.remove(depth);
        depth--;
    }

    final List<List<Field>> getScopes() {
        return scopes;
    }
}
