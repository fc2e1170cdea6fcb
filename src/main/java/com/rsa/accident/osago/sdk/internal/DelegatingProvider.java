/*
 * get reads delegate at call time, so a delegate assigned after this provider was handed out is
 * still used. A get before that assignment throws IllegalStateException.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provider for a dependency cycle: handed out before it can provide, and given its delegate once
 * the provider it stands for has been built.
 */
public final class DelegatingProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
