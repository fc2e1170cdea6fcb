package com.rsa.accident.osago.sdk.internal;

/**
 * The context a request is handled in.
 */
public interface ProtocolContext {
}
