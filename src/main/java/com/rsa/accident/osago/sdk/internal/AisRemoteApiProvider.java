/*
 * Builds the AIS remote API on every get() from five dependencies drawn from their providers:
 * session config, HTTP client, Moshi, the SessionCommandSender held as logger, and session
 * storage. It passes them to ClientFactory.createAisRemoteApi. The error mapper is not injected:
 * each call constructs a new ErrorMapper in the fifth argument position.
 */
package com.rsa.accident.osago.sdk.internal;

import com.squareup.moshi.Moshi;
import javax.inject.Provider;

/**
 * Provides the API of the AIS server.
 */
public final class AisRemoteApiProvider implements Provider {
    public final ClientFactory factory;
    public final Provider<SessionConfig> sessionConfigProvider;
    public final Provider<ApiClient> httpClientProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<SessionCommandSender> loggerProvider;
    public final Provider<SessionStorage> sessionStorageProvider;

    public AisRemoteApiProvider(ClientFactory factory, Provider<SessionConfig> sessionConfig, Provider<ApiClient> httpClient, Provider<Moshi> moshi, Provider<SessionCommandSender> logger, Provider<SessionStorage> sessionStorage) {
        this.factory = factory;
        this.sessionConfigProvider = sessionConfig;
        this.httpClientProvider = httpClient;
        this.moshiProvider = moshi;
        this.loggerProvider = logger;
        this.sessionStorageProvider = sessionStorage;
    }

    @Override
    public Object get() {
        // Arguments are positional, so their order must follow createAisRemoteApi's parameter
        // list.
        return this.factory.createAisRemoteApi(this.sessionConfigProvider.get(), this.httpClientProvider.get(), this.moshiProvider.get(), this.loggerProvider.get(), new ErrorMapper(), this.sessionStorageProvider.get());
    }
}
