/*
 * Holds a fixed value and returns it from get, serving as both a Provider and a Lazy.
 */
package com.rsa.accident.osago.sdk.internal;

import dagger.Lazy;

import javax.inject.Provider;

public final class ValueHolder<T> implements Provider, Lazy<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return value;
    }
}
