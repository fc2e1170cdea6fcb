/*
 * Returns a new SdkConfig built with its no-argument constructor on every get call.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the SDK configuration with its default name.
 */
public final class SdkConfigProvider implements Provider {
    public final AppModule module;

    public SdkConfigProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new SdkConfig();
    }
}
