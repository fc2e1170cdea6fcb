package com.rsa.accident.osago.sdk.internal;

import android.content.Context;

public final class ContextProvider implements ar {

    public final AppModuleFactoryKt module;
    public final ar<Context> contextProvider;

    public ContextProvider(AppModuleFactoryKt module, ar<Context> context) {
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public Object get() {
        // Each call reads the Context from contextProvider and passes it to the static factory.
        Context context = this.contextProvider.get();
        return AppModuleFactoryKt.provideDeviceInfoService(context);
    }

}
