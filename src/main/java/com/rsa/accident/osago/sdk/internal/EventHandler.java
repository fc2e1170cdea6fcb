package com.rsa.accident.osago.sdk.internal;

public interface EventHandler {
    /**
     * Called with the session for each payload; failures are signalled through HandlerException.
     */
    void handle(Session session, Payload payload) throws HandlerException;
}
