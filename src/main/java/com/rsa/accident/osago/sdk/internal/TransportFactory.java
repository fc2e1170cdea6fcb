/*
 * Builds a Transport from a request handler and a network listener.
 */
package com.rsa.accident.osago.sdk.internal;

public interface TransportFactory {
    Transport createTransport(RequestHandler requestHandler, NetworkListener networkListener);
}
