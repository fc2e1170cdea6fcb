/*
 * Builds the EPGU API through HttpClientFactory. Each get call resolves the HTTP client, Moshi,
 * session storage, SessionCommandSender and Context providers at that moment and adds a new
 * ErrorMapper.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import com.squareup.moshi.Moshi;
import javax.inject.Provider;

/**
 * Provides the API of the EPGU server.
 */
public final class EuroprotocolApiProvider implements Provider {
    public final HttpClientFactory factory;
    public final Provider<ApiClient> httpClientProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<SessionStorage> sessionStorageProvider;
    public final Provider<SessionCommandSender> loggerProvider;
    public final Provider<Context> contextProvider;

    public EuroprotocolApiProvider(HttpClientFactory factory, Provider<ApiClient> httpClient, Provider<Moshi> moshi, Provider<SessionStorage> sessionStorage, Provider<SessionCommandSender> logger, Provider<Context> context) {
        this.factory = factory;
        this.httpClientProvider = httpClient;
        this.moshiProvider = moshi;
        this.sessionStorageProvider = sessionStorage;
        this.loggerProvider = logger;
        this.contextProvider = context;
    }

    @Override
    public Object get() {
        // The ErrorMapper goes in fifth, between the SessionCommandSender and the Context. Because
        // the provider is a raw type, get returns Object and callers cast.
        return this.factory.createEuroprotocolApi(this.httpClientProvider.get(), this.moshiProvider.get(), this.sessionStorageProvider.get(), this.loggerProvider.get(), new ErrorMapper(), this.contextProvider.get());
    }
}
