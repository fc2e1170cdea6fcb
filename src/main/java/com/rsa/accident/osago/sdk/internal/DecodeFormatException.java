/*
 * Signals an unreadable QR layout or bit stream; create hands out one shared instance without a
 * stack trace unless DecodeException.stackTraceEnabled is set.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class DecodeFormatException extends DecodeException {

    public static final DecodeFormatException instance = new DecodeFormatException();

    static {
        instance.setStackTrace(DecodeException.NO_TRACE);
    }

    public DecodeFormatException() {
    }

    /**
     * Keeps the Reed-Solomon failure as the cause.
     */
    public DecodeFormatException(ReedSolomonException cause) {
        super(cause);
    }

    public static DecodeFormatException create() {
        return DecodeException.stackTraceEnabled ? new DecodeFormatException() : instance;
    }

}
