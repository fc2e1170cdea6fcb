/*
 * IOException carrying either a plain message or, with no message, an HttpException as its cause.
 */
package com.rsa.accident.osago.sdk.internal;

import java.io.IOException;

public class CausedIOException extends IOException {
    public CausedIOException(String reason) {
        super(reason);
    }

    public CausedIOException(HttpException cause) {
        initCause(cause);
    }
}
