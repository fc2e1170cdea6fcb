/*
 * Delegates to AppModuleFactory.createEncryptionService, with Context and SdkConfig read from
 * their providers on each get.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provides the Tink encryption service for the SDK's prefixed key storage.
 */
public final class EncryptionServiceProvider implements Provider {
    public final AppModule module;
    public final Provider<Context> contextProvider;
    public final Provider<SdkConfig> configProvider;

    public EncryptionServiceProvider(AppModule module, Provider<Context> context, Provider<SdkConfig> config) {
        this.module = module;
        this.contextProvider = context;
        this.configProvider = config;
    }

    @Override
    public Object get() {
        // No result is kept here; every get reaches the factory again.
        return AppModuleFactory.createEncryptionService(this.contextProvider.get(), this.configProvider.get());
    }
}
