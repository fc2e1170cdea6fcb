package com.rsa.accident.osago.sdk.internal;

/**
 * The payload of a finished response.
 */
public interface ResponsePayload {
}
