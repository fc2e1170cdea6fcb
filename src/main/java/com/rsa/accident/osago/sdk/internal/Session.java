package com.rsa.accident.osago.sdk.internal;

/**
 * The session an EventHandler handles payloads for.
 */
public interface Session {
}
