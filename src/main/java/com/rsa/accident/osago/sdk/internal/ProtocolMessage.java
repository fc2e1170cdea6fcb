package com.rsa.accident.osago.sdk.internal;

/**
 * A message of the request/response protocol, which a ResponseFactory turns into a component.
 */
public interface ProtocolMessage {
}
