/*
 * Supplies timer storage to the injection graph: each get() passes the context, SdkConfig and
 * EncryptionService from its providers to SessionStorageFactory.createTimerStorage.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provides the encrypted preferences that hold the session timers.
 */
public final class TimerPreferencesProvider implements Provider {
    public final SessionStorageFactory factory;
    public final Provider<EncryptionService> encryptionProvider;
    public final Provider<SdkConfig> configProvider;
    public final Provider<Context> contextProvider;

    public TimerPreferencesProvider(SessionStorageFactory factory, Provider<EncryptionService> encryption, Provider<SdkConfig> config, Provider<Context> context) {
        this.factory = factory;
        this.encryptionProvider = encryption;
        this.configProvider = config;
        this.contextProvider = context;
    }

    @Override
    public Object get() {
        // It takes the same factory type and the same kinds of inputs as SessionStorageProvider
        // and differs only in calling createTimerStorage; nothing is cached between calls.
        return this.factory.createTimerStorage(this.contextProvider.get(), this.configProvider.get(), this.encryptionProvider.get());
    }
}
