/*
 * Represents the server-response timeout error by passing code 1007, its message and 0 to
 * SdkError; every new copy carries the same values.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Ошибка 1007: Превышено время ожидания ответа сервера
 */
public final class TimeoutError extends SdkError {

    /**
     * Shared instance for error 1007. The public constructor still allows separate copies.
     */
    public static final TimeoutError instance = new TimeoutError();

    public TimeoutError() {
        super(
                1007,
                "Превышено время ожидания ответа сервера",
                0
        );
    }
}
