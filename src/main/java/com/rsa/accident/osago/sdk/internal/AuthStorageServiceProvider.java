/*
 * Builds the auth storage service by drawing a TokenStorage and a SessionConfig from their
 * providers on every get() and handing both to AppModuleFactory.createAuthStorageService. Nothing
 * is cached here, so any sharing depends on that factory and the graph's scoping.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the storage of the authorization data passed with each call.
 */
public final class AuthStorageServiceProvider implements Provider {
    public final AppModule module;
    public final Provider<TokenStorage> tokenStorageProvider;
    public final Provider<SessionConfig> sessionConfigProvider;

    public AuthStorageServiceProvider(AppModule module, Provider<TokenStorage> tokenStorage, Provider<SessionConfig> sessionConfig) {
        this.module = module;
        this.tokenStorageProvider = tokenStorage;
        this.sessionConfigProvider = sessionConfig;
    }

    @Override
    public Object get() {
        return AppModuleFactory.createAuthStorageService(this.tokenStorageProvider.get(), this.sessionConfigProvider.get());
    }
}
