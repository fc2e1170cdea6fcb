/*
 * Passes Context and ApiConfig, read from their providers on every get, to the HttpClientFactory
 * given at construction, and returns the client it builds. The factory is a plain object rather
 * than a Provider, so the same instance serves every call.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provides the HTTP client of the EPGU server.
 */
public final class EpguApiClientProvider implements Provider {
    public final HttpClientFactory factory;
    public final Provider<Context> contextProvider;
    public final Provider<ApiConfig> apiConfigProvider;

    public EpguApiClientProvider(HttpClientFactory factory, Provider<Context> context, Provider<ApiConfig> apiConfig) {
        this.factory = factory;
        this.contextProvider = context;
        this.apiConfigProvider = apiConfig;
    }

    @Override
    public Object get() {
        return this.factory.createHttpClient(this.contextProvider.get(), this.apiConfigProvider.get());
    }
}
