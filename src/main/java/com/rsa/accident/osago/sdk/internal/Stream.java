package com.rsa.accident.osago.sdk.internal;

/**
 * A stream of data.
 */
public interface Stream {
}
