/*
 * Adapts the file download handler to a two-method callback. The final overrides drop the headers,
 * and on failure also the file, then call the abstract onSuccess or onFailure. Subclasses cannot
 * override the four-argument versions, so headers never reach them.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * Downloads the response into a temporary file of the context and hands on only the status code
 * and the file, or the status code and the error.
 */
public abstract class FileDownloadListener extends FileAsyncHttpResponseHandler {

    public FileDownloadListener(Context context) {
        super(context);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, File file) {
        onSuccess(statusCode, file);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        onFailure(statusCode, throwable);
    }

    public abstract void onSuccess(int statusCode, File file);

    public abstract void onFailure(int statusCode, Throwable throwable);
}
