/*
 * Bridges the injection graph to ServiceFactory: every get() reads a SessionConfig from its
 * provider at that moment and asks the factory for a session command sender built on it, keeping
 * no copy of its own.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the listener that writes network requests to the session log.
 */
public final class SessionCommandSenderProvider implements Provider {
    public final ServiceFactory factory;
    public final Provider<SessionConfig> sessionConfigProvider;

    public SessionCommandSenderProvider(ServiceFactory factory, Provider<SessionConfig> sessionConfig) {
        this.factory = factory;
        this.sessionConfigProvider = sessionConfig;
    }

    @Override
    public Object get() {
        return this.factory.createSessionCommandSender(this.sessionConfigProvider.get());
    }
}
