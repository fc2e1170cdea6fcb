package com.rsa.accident.osago.sdk.internal;

public final class MessageException extends HandlerException {

    /**
     * Carries only a message, with no cause attached.
     */
    public MessageException(String message) {
        super(message);
    }
}
