package com.rsa.accident.osago.sdk.internal;

/**
 * A transport bound to a request handler and a network listener.
 */
public interface Transport {
}
