/*
 * Checked HttpException that carries only a message, passed unchanged to its parent.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.HttpException;

public final class MessageException extends HttpException {

    public MessageException(String message) {
        super(message);
    }
}
