package com.rsa.accident.osago.sdk.internal;

/**
 * What a RequestHandler gives back for a request.
 */
public interface HandlerResponse {
}
