/*
 * Asks SessionStorageFactory for the photo timer, passing a StorageConfig and SharedPreferences
 * fetched from their providers on every get call. The factory itself is held directly rather than
 * through a Provider. get returns Object because the raw Provider type is implemented.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Provides the photo fixation timer.
 */
public final class PhotoTimerProvider implements Provider {
    public final SessionStorageFactory factory;
    public final Provider<StorageConfig> storageConfigProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public PhotoTimerProvider(SessionStorageFactory factory, Provider<StorageConfig> storageConfig, Provider<SharedPreferences> preferences) {
        this.factory = factory;
        this.storageConfigProvider = storageConfig;
        this.preferencesProvider = preferences;
    }

    @Override
    public Object get() {
        return this.factory.createPhotoTimer(this.storageConfigProvider.get(), this.preferencesProvider.get());
    }
}
