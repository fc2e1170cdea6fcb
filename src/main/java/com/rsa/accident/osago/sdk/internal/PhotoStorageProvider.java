/*
 * Builds a new PhotoStorageImpl on every get call, reading SdkConfig, Context, EncryptionService
 * and PhotoConfig from their providers at that moment, so nothing is cached here. get returns
 * Object because the raw Provider type is implemented, and callers must cast the result.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provides the storage of the photo files.
 */
public final class PhotoStorageProvider implements Provider {
    public final Provider<SdkConfig> configProvider;
    public final Provider<Context> contextProvider;
    public final Provider<EncryptionService> encryptionProvider;
    public final Provider<PhotoConfig> photoConfigProvider;

    public PhotoStorageProvider(Provider<SdkConfig> config, Provider<Context> context, Provider<EncryptionService> encryption, Provider<PhotoConfig> photoConfig) {
        this.configProvider = config;
        this.contextProvider = context;
        this.encryptionProvider = encryption;
        this.photoConfigProvider = photoConfig;
    }

    @Override
    public Object get() {
        return new PhotoStorageImpl(this.configProvider.get(), this.contextProvider.get(), this.encryptionProvider.get(), this.photoConfigProvider.get());
    }
}
