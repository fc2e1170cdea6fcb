/*
 * Each call of get() fetches the current storage config and preferences from their providers and
 * passes both to the factory's createGlobalTimer. No timer is kept here. Because the Provider is
 * raw, callers receive an Object and must cast it.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Provides the global session timer.
 */
public final class GlobalTimerProvider implements Provider {
    public final SessionStorageFactory factory;
    public final Provider<StorageConfig> storageConfigProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public GlobalTimerProvider(SessionStorageFactory factory, Provider<StorageConfig> storageConfig, Provider<SharedPreferences> preferences) {
        this.factory = factory;
        this.storageConfigProvider = storageConfig;
        this.preferencesProvider = preferences;
    }

    @Override
    public Object get() {
        return this.factory.createGlobalTimer(this.storageConfigProvider.get(), this.preferencesProvider.get());
    }
}
