/*
 * Hands out one static ErrorMapper. InstanceHolder holds the single factory, which is created when
 * that holder class is first used.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the error mapper. ErrorMapper keeps no state (its mapping is static), so one instance
 * serves every caller.
 */
public final class ErrorMapperFactory implements Provider<ErrorMapper> {

    /**
     * EuroprotocolApiProvider builds its own ErrorMapper and does not use this one.
     */
    private static final ErrorMapper MAPPER = new ErrorMapper();

    @Override
    public ErrorMapper get() {
        return MAPPER;
    }

    public static final class InstanceHolder {
        public static final ErrorMapperFactory INSTANCE = new ErrorMapperFactory();
    }
}
