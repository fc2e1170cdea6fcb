/*
 * Builds the draft storage by handing Context, SdkConfig and EncryptionService, each taken from
 * its provider at that moment, to DraftStorageFactory.create. The factory takes them in a
 * different order from this constructor: context first, encryption last.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provides the encrypted preferences that hold the draft.
 */
public final class DraftPreferencesProvider implements Provider {
    public final Provider<EncryptionService> encryptionProvider;
    public final Provider<SdkConfig> configProvider;
    public final Provider<Context> contextProvider;

    public DraftPreferencesProvider(Provider<EncryptionService> encryption, Provider<SdkConfig> config, Provider<Context> context) {
        this.encryptionProvider = encryption;
        this.configProvider = config;
        this.contextProvider = context;
    }

    @Override
    public Object get() {
        // Nothing is cached, so every get reaches the factory again.
        return DraftStorageFactory.create(this.contextProvider.get(), this.configProvider.get(), this.encryptionProvider.get());
    }
}
