package com.rsa.accident.osago.sdk.internal;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Provider wrapper that creates its instance once, on the first request,
 * from the wrapped factory.
 */
public final class ScopedProvider<T> implements Provider<T>, Lazy<T> {
    public volatile Provider<T> factory;

    // This field is volatile to prevent double-check locking issue.
    public volatile Object instance = UNINITIALIZED;
    public static final Object UNINITIALIZED = new Object();

    public ScopedProvider(Provider<T> factory) {
        // The assert runs only with assertions enabled. Otherwise a null factory fails at the
        // first get().
        assert factory != null;
        this.factory = factory;
    }

    /**
     * Returns the new instance, failing if a recursive call already stored a different one.
     */
    public static Object checkRecursion(Object oldInstance, Object newInstance) {
        if (oldInstance != UNINITIALIZED && oldInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + oldInstance + " & " + newInstance + ". This is "
                    + "likely due to a circular dependency.");
        } else {
            return newInstance;
        }
    }

    public final T get() {
        Object localInstance = instance;
        // One volatile read on the fast path. The check is repeated under the lock so only one
        // thread calls the factory.
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = instance;
                if (localInstance == UNINITIALIZED) {
                    localInstance = factory.get();
                    // factory.get() can re-enter get() on the same thread, since the lock is
                    // reentrant, and store an instance first. The same object is accepted; a
                    // different one throws.
                    instance = checkRecursion(instance, localInstance);
                    factory = null; // release reference to the factory.
                }
            }
        }

        //noinspection unchecked
        return (T) localInstance;
    }
}
