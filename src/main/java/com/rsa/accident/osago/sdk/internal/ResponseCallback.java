/*
 * Adapts the byte-array callbacks of AsyncHttpResponseHandler into text callbacks. Each response
 * body is decoded with the handler's charset, or with UTF-8 when none is set, and is stripped of a
 * leading byte order mark. The result is passed to the abstract onSuccess or onFailure that takes
 * a String. Both byte-array overrides are final, so subclasses handle only the decoded text.
 */
package com.rsa.accident.osago.sdk.internal;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

public abstract class ResponseCallback extends AsyncHttpResponseHandler {

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Stays null when the body is null or the charset is not supported, and the subclass then
        // receives null.
        String responseString = null;
        String charset = (getCharset() == null) ? "UTF-8" : getCharset();
        try {
            if (responseBody != null) {
                responseString = new String(responseBody, charset);
                // Strip a leading byte order mark
                if (responseString.startsWith("\ufeff")) {
                    responseString = responseString.substring(1);
                }

            }
        }
        catch (UnsupportedEncodingException e) {
            // A decoding failure is logged and not rethrown, so the text onFailure is still
            // called.
            AsyncHttpClient.log.e("TextHttpRH", "Encoding response into string failed", e);
        }
        onFailure(statusCode, responseString, error);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String responseString = null;
        String charset = (getCharset() == null) ? "UTF-8" : getCharset();
        try {
            if (responseBody != null) {
                responseString = new String(responseBody, charset);
                // Strip a leading byte order mark
                if (responseString.startsWith("\ufeff")) {
                    responseString = responseString.substring(1);
                }
            }
        }
        catch (UnsupportedEncodingException e) {
            AsyncHttpClient.log.e("TextHttpRH", "Encoding response into string failed", e);
        }
        onSuccess(statusCode, responseString);
    }

    public abstract void onSuccess(int statusCode, String responseString);

    public abstract void onFailure(int statusCode, String responseString, Throwable throwable);

    public ResponseCallback() {
        // Delegates to the flags constructor with zero.
        this(0);
    }

    /**
     * The flags argument is ignored.
     */
    public ResponseCallback(int flags) {
        super();
    }
}
