/*
 * Serves an input stream, set through the public fields, as an HTTP entity that can be written
 * only once. writeTo copies the stream to the output in 4 KB chunks and closes it afterwards, even
 * on failure.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.entity.AbstractHttpEntity;
import cz.msebera.android.httpclient.impl.io.EmptyInputStream;
import cz.msebera.android.httpclient.util.Asserts;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * {@link AbstractHttpEntity} based on an input stream.
 *
 */
public final class InputStreamContent extends AbstractHttpEntity {

    /** Input stream. */
    public InputStream content;

    /** Length of the input stream or {@code -1} for unknown length. */
    public long contentLength = -1;

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public boolean isStreaming() {
        // A null stream or the shared empty stream counts as not streaming.
        return content != null && content != EmptyInputStream.INSTANCE;
    }

    @Override
    public InputStream getContent() {
        // Throws IllegalStateException when no stream has been set.
        Asserts.check(content != null, "Content has not been provided");
        return content;
    }

    @Override
    public long getContentLength() {
        return contentLength;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        InputStream input = getContent();
        try {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            input.close();
        }
    }
}
