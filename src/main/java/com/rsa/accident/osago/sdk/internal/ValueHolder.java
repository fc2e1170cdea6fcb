package com.rsa.accident.osago.sdk.internal;

/**
 * Each get() returns the value given at construction, which is final and never changes.
 */
public final class ValueHolder<T> implements Provider, ApiProvider<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return value;
    }
}
