package com.rsa.accident.osago.sdk.internal;

/**
 * Listens to a transport's network.
 */
public interface NetworkListener {
}
