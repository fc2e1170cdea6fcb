/*
 * Builds SharedPrefsDraftStorage over encrypted preferences and a Moshi instance, taking both from
 * their providers on every get.
 */
package com.rsa.accident.osago.sdk.internal;

import com.squareup.moshi.Moshi;
import javax.inject.Provider;

/**
 * Provides the draft repository over the draft preferences.
 */
public final class DraftRepositoryProvider implements Provider {
    public final Provider<EncryptedSharedPreferences> preferencesProvider;
    public final Provider<Moshi> moshiProvider;

    public DraftRepositoryProvider(Provider<EncryptedSharedPreferences> preferences, Provider<Moshi> moshi) {
        this.preferencesProvider = preferences;
        this.moshiProvider = moshi;
    }

    @Override
    public Object get() {
        // The declared result is Object because Provider is raw; the object returned is always a
        // new SharedPrefsDraftStorage.
        return new SharedPrefsDraftStorage(this.preferencesProvider.get(), this.moshiProvider.get());
    }
}
