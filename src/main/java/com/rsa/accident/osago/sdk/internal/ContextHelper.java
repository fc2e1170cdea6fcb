package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provides the location of the device.
 */
public final class ContextHelper implements Provider {
    public final Provider<Context> contextProvider;

    public ContextHelper(Provider<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public Object get() {
        return new LocationProvider(this.contextProvider.get(), new LocationConfig());
    }
}
