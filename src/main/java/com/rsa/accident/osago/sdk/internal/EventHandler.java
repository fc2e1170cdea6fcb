package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.HttpException;

public interface EventHandler {
    /**
     * Called with the session for each payload; failures are signalled through HttpException.
     */
    void handle(Session session, Payload payload) throws HttpException;
}
