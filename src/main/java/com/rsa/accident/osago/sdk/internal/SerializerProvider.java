package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the Moshi instance with the SDK's adapters.
 */
public final class SerializerProvider implements Provider {
    public final AppModuleFactoryKt module;

    public SerializerProvider(AppModuleFactoryKt module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return AppModuleFactory.createMoshi();
    }
}
