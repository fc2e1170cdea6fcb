/*
 * Defines error 1010 with its fixed message. Every instance passes the same three values to
 * SdkError, so the shared instance and new copies carry identical data.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Ошибка 1010: Сервер вернул некорректный ответ
 */
public final class HttpError extends SdkError {

    /**
     * Shared instance for error 1010. The public constructor still allows separate copies.
     */
    public static final HttpError instance = new HttpError();

    public HttpError() {
        super(
                1010,
                "Сервер вернул некорректный ответ",
                0
        );
    }
}
