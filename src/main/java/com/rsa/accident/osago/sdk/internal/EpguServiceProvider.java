/*
 * Builds the EPGU draft service through RepositoryFactory. It passes the API as a dagger Lazy, the
 * token storage resolved at the time of get, and a new DraftMapper on each call.
 */
package com.rsa.accident.osago.sdk.internal;

import dagger.Lazy;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Provides the EPGU draft service.
 */
public final class EpguServiceProvider implements Provider {
    public final RepositoryFactory factory;
    public final Provider<EuroprotocolApi> apiProvider;
    public final Provider<TokenStorage> tokenStorageProvider;

    public EpguServiceProvider(RepositoryFactory factory, Provider<EuroprotocolApi> api, Provider<TokenStorage> tokenStorage) {
        this.factory = factory;
        this.apiProvider = api;
        this.tokenStorageProvider = tokenStorage;
    }

    @Override
    public Object get() {
        Provider<EuroprotocolApi> provider = this.apiProvider;
        // The API is handed on lazily; a provider that already is a Lazy is reused as it is.
        Lazy<EuroprotocolApi> api = provider instanceof Lazy ? (Lazy<EuroprotocolApi>) provider : new ScopedProvider<>(Objects.requireNonNull(provider));
        return this.factory.createEpguService(api, this.tokenStorageProvider.get(), new DraftMapper());
    }
}
