/*
 * Constructs a new ApiConfig from the current Resources and SessionConfig on every get(); nothing
 * is cached, so each call draws both dependencies from their providers again.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.res.Resources;
import javax.inject.Provider;

/**
 * Provides the server addresses for the current environment.
 */
public final class ApiConfigProvider implements Provider {
    public final Provider<Resources> resourcesProvider;
    public final Provider<SessionConfig> sessionConfigProvider;

    public ApiConfigProvider(Provider<Resources> resources, Provider<SessionConfig> sessionConfig) {
        this.resourcesProvider = resources;
        this.sessionConfigProvider = sessionConfig;
    }

    @Override
    public Object get() {
        return new ApiConfig(this.resourcesProvider.get(), this.sessionConfigProvider.get());
    }
}
