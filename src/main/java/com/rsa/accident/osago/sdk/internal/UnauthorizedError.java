/*
 * Represents the ESIA authorization error by passing code 1056, its message and 0 to SdkError;
 * instance is built once when the class loads.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Ошибка 1056: Ошибка авторизации ЕСИА
 */
public final class UnauthorizedError extends SdkError {

    /**
     * Shared instance for error 1056. The public constructor still allows separate copies.
     */
    public static final UnauthorizedError instance = new UnauthorizedError();

    public UnauthorizedError() {
        super(
                1056,
                "Ошибка авторизации ЕСИА",
                0
        );
    }
}
