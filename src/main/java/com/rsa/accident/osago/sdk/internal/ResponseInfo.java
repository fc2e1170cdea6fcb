/*
 * Read-only view of a response: error text, status code and payload.
 */
package com.rsa.accident.osago.sdk.internal;

public interface ResponseInfo {
    String getErrorText();
    int getStatusCode();
    ResponsePayload getPayload();
}
