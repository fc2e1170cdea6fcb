/*
 * Assembles a SessionConfig for the injection graph from six providers held as public fields:
 * draft repository, photo storage, logger, session storage and two session timers. Nothing is
 * cached, so each get() builds a new SessionConfig from whatever the providers return then.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the session controller.
 */
public final class SessionConfigProvider implements Provider {
    public final Provider<DraftRepository> draftRepositoryProvider;
    public final Provider<PhotoStorage> photoStorageProvider;
    public final Provider<LogReportable> loggerProvider;
    public final Provider<SessionStorage> sessionStorageProvider;
    public final Provider<SessionTimer> globalTimerProvider;
    public final Provider<SessionTimer> photoTimerProvider;

    public SessionConfigProvider(Provider<DraftRepository> draftRepository, Provider<PhotoStorage> photoStorage, Provider<LogReportable> logger, Provider<SessionStorage> sessionStorage, Provider<SessionTimer> globalTimer, Provider<SessionTimer> photoTimer) {
        this.draftRepositoryProvider = draftRepository;
        this.photoStorageProvider = photoStorage;
        this.loggerProvider = logger;
        this.sessionStorageProvider = sessionStorage;
        this.globalTimerProvider = globalTimer;
        this.photoTimerProvider = photoTimer;
    }

    @Override
    public Object get() {
        // The two SessionTimer values are told apart only by position, global timer before photo
        // timer, so swapping those constructor arguments would exchange the timers without any
        // error.
        return new SessionConfig(this.draftRepositoryProvider.get(), this.photoStorageProvider.get(), this.loggerProvider.get(), this.sessionStorageProvider.get(), this.globalTimerProvider.get(), this.photoTimerProvider.get());
    }
}
