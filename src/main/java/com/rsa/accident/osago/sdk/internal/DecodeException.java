/*
 * An abstract checked exception. stackTraceEnabled and NO_TRACE are static, so they are shared by
 * every subclass, and changing the flag affects all of them at once.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Base of the barcode decoding failures. Unless stack traces are enabled, callers throw shared
 * instances whose trace is NO_TRACE.
 */
public abstract class DecodeException extends Exception {

    public static boolean stackTraceEnabled = false;

    public static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];

    public DecodeException() {
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
