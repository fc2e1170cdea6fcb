/*
 * Builds a new SchemeAdapterRegistry around the Moshi instance taken from its provider on every
 * get call, caching nothing.
 */
package com.rsa.accident.osago.sdk.internal;

import com.squareup.moshi.Moshi;
import javax.inject.Provider;

/**
 * Provides the serializer of SDK models for the session log.
 */
public final class SchemeAdapterRegistryProvider implements Provider {
    public final Provider<Moshi> moshiProvider;

    public SchemeAdapterRegistryProvider(Provider<Moshi> moshi) {
        this.moshiProvider = moshi;
    }

    @Override
    public Object get() {
        return new SchemeAdapterRegistry(this.moshiProvider.get());
    }
}
