/*
 * Provider that builds a new LogRequestMapper on each get call, while SingletonHolder keeps one
 * shared provider instance.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

public final class LogRequestMapperProvider implements Provider {
    @Override
    public final Object get() {
        return new LogRequestMapper();
    }

    public static final class SingletonHolder {
        public static final LogRequestMapperProvider INSTANCE = new LogRequestMapperProvider();
    }
}
