/*
 * Each get() builds a new LocationProvider from the current Context and a fresh LocationConfig, so
 * every instance uses the same ten-second limit.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provides the location of the device.
 */
public final class LocationServiceProvider implements Provider {
    public final Provider<Context> contextProvider;

    public LocationServiceProvider(Provider<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public Object get() {
        return new LocationProvider(this.contextProvider.get(), new LocationConfig());
    }
}
