/*
 * Defines error 1012 with its fixed message. Every instance passes the same three values to
 * SdkError, so the shared instance and new copies carry identical data.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Ошибка 1012: Получены некорректные данные
 */
public final class InvalidDataError extends SdkError {

    /**
     * Shared instance for error 1012. The public constructor still allows separate copies.
     */
    public static final InvalidDataError instance = new InvalidDataError();

    public InvalidDataError() {
        super(
                1012,
                "Получены некорректные данные",
                0
        );
    }
}
