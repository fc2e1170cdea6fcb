package com.rsa.accident.osago.sdk.internal;

public interface RequestHandler extends ProtocolComponent {

    /**
     * Implementations signal failure by throwing HandlerException.
     */
    HandlerResponse handleRequest(ProtocolRequest request, ProtocolContext context) throws HandlerException;

}
