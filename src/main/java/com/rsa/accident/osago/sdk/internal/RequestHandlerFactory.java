package com.rsa.accident.osago.sdk.internal;

/**
 * Builds a response handler for the given request message.
 */
public interface RequestHandlerFactory {
    ResponseHandler createHandler(RequestMessage request);
}
