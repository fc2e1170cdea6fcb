/*
 * Each get() calls the factory's createLogClient with the Context and ApiConfig that the two
 * providers return at that moment. No client is kept here between calls, and callers of the raw
 * Provider must cast the result.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provides the HTTP client of the log server.
 */
public final class LogApiClientProvider implements Provider {
    public final ApiClientFactory factory;
    public final Provider<Context> contextProvider;
    public final Provider<ApiConfig> apiConfigProvider;

    public LogApiClientProvider(ApiClientFactory factory, Provider<Context> context, Provider<ApiConfig> apiConfig) {
        this.factory = factory;
        this.contextProvider = context;
        this.apiConfigProvider = apiConfig;
    }

    @Override
    public Object get() {
        return this.factory.createLogClient(this.contextProvider.get(), this.apiConfigProvider.get());
    }
}
