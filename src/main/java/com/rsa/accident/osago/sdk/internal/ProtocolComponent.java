package com.rsa.accident.osago.sdk.internal;

/**
 * A part of the request/response protocol.
 */
public interface ProtocolComponent {
}
