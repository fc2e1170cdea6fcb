/*
 * Represents the catch-all unexpected error by passing code 1001, its message and 0 to SdkError,
 * so every copy carries identical values.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Ошибка 1001: Непредвиденная ошибка
 */
public final class UnexpectedError extends SdkError {

    /**
     * Shared instance for error 1001. The public constructor still allows separate copies.
     */
    public static final UnexpectedError instance = new UnexpectedError();

    public UnexpectedError() {
        super(
                1001,
                "Непредвиденная ошибка",
                0
        );
    }
}
