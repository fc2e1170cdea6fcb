/*
 * Declares one handler step that takes a request and its context and returns a HandlerResponse.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.HttpException;

public interface RequestHandler extends ProtocolComponent {

    /**
     * Implementations signal failure by throwing HttpException.
     */
    HandlerResponse handleRequest(ProtocolRequest request, ProtocolContext context) throws HttpException;

}
