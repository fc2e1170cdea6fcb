/*
 * Builds the service that sends log records. The API provider is handed on as a Lazy, so the
 * service decides when the API is obtained. The formatter is fetched at once, and a new
 * LogRequestMapper is made per call. A null API provider fails here with NullPointerException from
 * requireNonNull.
 */
package com.rsa.accident.osago.sdk.internal;

import dagger.Lazy;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Provides the service that sends log records to the log server.
 */
public final class LogServiceProvider implements Provider {
    public final ServiceFactory factory;
    public final Provider<LanitApi> apiProvider;
    public final Provider<LogEntryFormatter> formatterProvider;

    public LogServiceProvider(ServiceFactory factory, Provider<LanitApi> api, Provider<LogEntryFormatter> formatter) {
        this.factory = factory;
        this.apiProvider = api;
        this.formatterProvider = formatter;
    }

    @Override
    public Object get() {
        Provider<LanitApi> provider = this.apiProvider;
        // The API is handed on lazily; a provider that already is a Lazy is reused as it is.
        Lazy<LanitApi> api = provider instanceof Lazy ? (Lazy<LanitApi>) provider : new ScopedProvider<>(Objects.requireNonNull(provider));
        return this.factory.createLogService(api, new LogRequestMapper(), this.formatterProvider.get());
    }
}
