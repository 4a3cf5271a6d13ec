/*
 * Wraps one fixed value as an expression: resolve returns it in a new EvalResult without
 * consulting the scope or namespace, and toString, equals and hashCode all derive from that value.
 */
package com.ironsource.adqualitysdk.sdk.events;

/**
 * Expression that always evaluates to a fixed value.
 */
public class ConstantExpression<T> extends Expression {
    private T value;

    public ConstantExpression(T value, Environment2 env) {
        super(env);
        this.value = value;
    }

    @Override
    public final EvalResult resolve(Scope scope, Namespace namespace) {
        return new EvalResult(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality requires the exact same runtime class, so a subclass instance never equals a
        // base one; two null values compare equal, and null hashes to 0.
        if (o != null && getClass() == o.getClass()) {
            ConstantExpression<?> constantExpression = (ConstantExpression<?>) o;
            if (value != null) {
                return value.equals(constantExpression.value);
            }
            return constantExpression.value == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }
}
