package com.rsa.accident.osago.sdk.internal;

/**
 * A payload an EventHandler handles.
 */
public interface Payload {
}
