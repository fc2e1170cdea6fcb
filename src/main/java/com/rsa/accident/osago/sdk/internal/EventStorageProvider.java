/*
 * Builds the log-record storage through ServiceFactory, resolving the context, config and
 * encryption service on each get call.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provides the encrypted database of log records.
 */
public final class EventStorageProvider implements Provider {
    public final ServiceFactory factory;
    public final Provider<SdkConfig> configProvider;
    public final Provider<Context> contextProvider;
    public final Provider<EncryptionService> encryptionProvider;

    public EventStorageProvider(ServiceFactory factory, Provider<SdkConfig> config, Provider<Context> context, Provider<EncryptionService> encryption) {
        this.factory = factory;
        this.configProvider = config;
        this.contextProvider = context;
        this.encryptionProvider = encryption;
    }

    @Override
    public Object get() {
        // The factory takes Context before SdkConfig, the reverse of the constructor's order. The
        // raw Provider type makes get return Object.
        return this.factory.createEventStorage(this.contextProvider.get(), this.configProvider.get(), this.encryptionProvider.get());
    }
}
