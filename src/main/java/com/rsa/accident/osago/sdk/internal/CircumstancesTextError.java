/*
 * Defines SDK error 1069 with a fixed user-facing message and 0 as the third argument; instance
 * holds one shared object for reuse.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Ошибка 1069: требуется текст обстоятельств ДТП
 */
public final class CircumstancesTextError extends SdkError {

    public static final CircumstancesTextError instance = new CircumstancesTextError();

    public CircumstancesTextError() {
        super(
                1069,
                "Передайте текст обстоятельств ДТП",
                0
        );
    }
}
