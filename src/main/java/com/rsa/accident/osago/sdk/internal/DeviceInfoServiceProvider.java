/*
 * Supplies DeviceInfoService through AppModule's static factory. Because Provider is used raw,
 * callers receive the result as Object and cast it themselves.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;

import javax.inject.Provider;

public final class DeviceInfoServiceProvider implements Provider {

    public final AppModule module;
    public final Provider<Context> contextProvider;

    public DeviceInfoServiceProvider(AppModule module, Provider<Context> context) {
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public Object get() {
        // Each call reads the Context from contextProvider and passes it to the static factory.
        Context context = this.contextProvider.get();
        // No result is kept here; each get asks the factory again.
        return AppModule.provideDeviceInfoService(context);
    }

}
