/*
 * Builds an OkHttp upload body by reading the file behind a content URI fully into memory through
 * the application's content resolver.
 */
package ru.alsano.app.data.dao;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.io.IOUtils;

import ru.alsano.app.core.App;
import ru.alsano.app.util.MimeUtils;

/**
 * Request bodies for file uploads.
 */
public class FilesHelper {

    /**
     * The whole content of the file behind the UriInfo. A null mediaType sends the file's own MIME
     * type.
     */
    public static RequestBody fileRequestBody(MimeUtils.UriInfo fileUri, MediaType mediaType) throws IOException {
        InputStream input = App.getContext().getContentResolver().openInputStream(fileUri.getUri());
        // The resolver may return null instead of a stream; this turns that case into an
        // IOException so callers handle one kind of failure.
        if (input == null) throw new IOException("Cannot open " + fileUri.getUri());
        byte[] content;
        try {
            content = IOUtils.toByteArray(input);
        } finally {
            // Closed in finally so a failed read does not leak the stream.
            input.close();
        }
        if (mediaType == null && fileUri.getMimeType() != null) {
            mediaType = MediaType.parse(fileUri.getMimeType());
        }
        // If both the argument and the file's MIME type are null, the body is sent with no content
        // type.
        return RequestBody.create(content, mediaType);
    }
}
