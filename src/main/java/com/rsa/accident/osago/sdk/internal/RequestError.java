/*
 * Defines error 1011 for a failed server request, passing the code, the Russian message and an
 * HTTP code of 0 to SdkError.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Ошибка 1011: Ошибка выполнения запроса к серверу
 */
public final class RequestError extends SdkError {

    /**
     * Shared instance for error 1011. The public constructor still allows separate copies.
     */
    public static final RequestError instance = new RequestError();

    public RequestError() {
        super(
                1011,
                "Ошибка выполнения запроса к серверу",
                0
        );
    }
}
