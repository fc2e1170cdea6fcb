/*
 * Fixed SdkError with code 1075, a Russian message saying the driver's licence series has the
 * wrong number of characters, and 0.
 */
package com.rsa.accident.osago.sdk.internal;

public final class ValidationError extends SdkError {

    public static final ValidationError INSTANCE = new ValidationError();

    public ValidationError() {
        super(
                1075,
                "Неверное количество символов в серии водительского удостоверения",
                0);
    }
}
