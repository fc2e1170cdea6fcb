/*
 * get() does not use the stored module; it calls the static AppModuleFactory.createMoshi on every
 * call.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the Moshi instance with the SDK's adapters.
 */
public final class MoshiProvider implements Provider {
    public final AppModule module;

    public MoshiProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return AppModuleFactory.createMoshi();
    }
}
