/*
 * Concrete SDK exception that only forwards its message to SdkBaseException.
 */
package com.rsa.accident.osago.sdk.internal;

public class SdkException extends SdkBaseException {
    public SdkException(String message) {
        super(message);
    }
}
