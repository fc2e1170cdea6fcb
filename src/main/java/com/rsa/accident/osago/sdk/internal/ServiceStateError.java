/*
 * Represents the temporarily-unavailable service error by passing code 1013, its message and 0 to
 * SdkError; instance offers one ready-made copy.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Ошибка 1013: Сервис временно недоступен
 */
public final class ServiceStateError extends SdkError {

    /**
     * Shared instance for error 1013. The public constructor still allows separate copies.
     */
    public static final ServiceStateError instance = new ServiceStateError();

    public ServiceStateError() {
        super(
                1013,
                "Сервис временно недоступен",
                0
        );
    }
}
