/*
 * Defines error 1006 with its fixed message. Every instance passes the same three values to
 * SdkError, so the shared instance and any new copy carry identical data.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Ошибка 1006: Ошибка сети. Проверьте подключение к интернету
 */
public final class NetworkError extends SdkError {

    /**
     * Shared instance for error 1006. The public constructor still allows separate copies.
     */
    public static final NetworkError instance = new NetworkError();

    public NetworkError() {
        super(
                1006,
                "Ошибка сети. Проверьте подключение к интернету",
                0
        );
    }
}
