package com.rsa.accident.osago.sdk.internal;

/**
 * A request a RequestHandler handles.
 */
public interface ProtocolRequest {
}
