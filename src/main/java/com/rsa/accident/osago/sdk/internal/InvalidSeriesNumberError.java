/*
 * Defines SDK error 1118 with a fixed user-facing message and 0 as the third argument; instance
 * holds one shared object that callers can reuse.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Неправильное количество символов в серии/номере свидетельства регистрации
 */
public final class InvalidSeriesNumberError extends SdkError {

    public static final InvalidSeriesNumberError instance = new InvalidSeriesNumberError();

    public InvalidSeriesNumberError() {
        super(
                1118,
                "Недопустимое количество символов в серии/номере свидетельства о регистрации",
                0
        );
    }
}
