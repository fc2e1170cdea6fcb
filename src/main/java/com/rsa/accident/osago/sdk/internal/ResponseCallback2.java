/*
 * Callback contract for a request's lifecycle, covering start, progress, retry, cancel, skip,
 * success, failure and finish events, plus writeEntity, which takes an HttpEntity and may throw
 * IOException.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import java.io.IOException;

public interface ResponseCallback2 {
    public void onStart();

    public void onFinish();

    public void onCancel();

    void onSkip();

    public void onProgress(long bytesWritten, long totalSize);

    public void onRetry(int retryNo);

    void onFailure(int statusCode, Header[] headers, byte[] responseBody, IOException error);

    void onSuccess();

    void writeEntity(HttpEntity entity) throws IOException;
}
