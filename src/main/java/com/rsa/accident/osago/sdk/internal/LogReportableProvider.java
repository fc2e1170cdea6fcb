/*
 * Each get() collects the formatter, event storage, log service and session storage from their
 * providers and hands them, in that order, to the factory's createLogReporter. Nothing is cached
 * here, so each call returns whatever the factory builds for the current dependencies, typed as
 * Object.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the session log.
 */
public final class LogReportableProvider implements Provider {
    public final ServiceFactory factory;
    public final Provider<LogEntryFormatter> formatterProvider;
    public final Provider<EventStorage> eventStorageProvider;
    public final Provider<LogService> logServiceProvider;
    public final Provider<SessionStorage> sessionStorageProvider;

    public LogReportableProvider(ServiceFactory factory, Provider<LogEntryFormatter> formatter, Provider<EventStorage> eventStorage, Provider<LogService> logService, Provider<SessionStorage> sessionStorage) {
        this.factory = factory;
        this.formatterProvider = formatter;
        this.eventStorageProvider = eventStorage;
        this.logServiceProvider = logService;
        this.sessionStorageProvider = sessionStorage;
    }

    @Override
    public Object get() {
        return this.factory.createLogReporter(this.formatterProvider.get(), this.eventStorageProvider.get(), this.logServiceProvider.get(), this.sessionStorageProvider.get());
    }
}
