package com.rsa.accident.osago.sdk.internal;

/**
 * An event passed on to listeners.
 */
public interface ListenerEvent {
}
