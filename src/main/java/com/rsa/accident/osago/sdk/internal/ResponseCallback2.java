package com.rsa.accident.osago.sdk.internal;

import java.io.IOException;

/**
 * Lifecycle hooks for one request; onFailure gets the raw body bytes and an IOException.
 */
public interface ResponseCallback2 {
    public void onStart();

    public void onFinish();

    public void onCancel();

    void onSkip();

    public void onProgress(long bytesWritten, long totalSize);

    public void onRetry(int retryNo);

    void onFailure(int statusCode, ResponseHeader[] headers, byte[] responseBody, IOException error);

    void onSuccess();

    void writeEntity(ResponseEntity entity) throws IOException;
}
