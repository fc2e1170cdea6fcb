/*
 * Character coding exception that keeps its own message field, since CharacterCodingException
 * takes no message, and returns it from getMessage.
 */
package com.rsa.accident.osago.sdk.internal;

import java.nio.charset.CharacterCodingException;

public final class DetailedCodingException extends CharacterCodingException {
    public final String message;

    public DetailedCodingException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
