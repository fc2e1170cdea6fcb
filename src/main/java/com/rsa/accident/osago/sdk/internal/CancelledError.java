/*
 * A fixed SdkError for a cancelled operation. It has code 1112, a Russian message and 0 as the
 * third SdkError argument.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Ошибка 1112: Операция отменена
 */
public final class CancelledError extends SdkError {

    /**
     * Shared instance for error 1112. The public constructor still allows separate copies.
     */
    public static final CancelledError instance = new CancelledError();

    public CancelledError() {
        super(
                1112,
                "Операция отменена",
                0
        );
    }
}
