package com.rsa.accident.osago.sdk.internal;

import android.util.Log;

import java.io.UnsupportedEncodingException;

/**
 * Turns the raw response bytes into a string before calling the string-based onSuccess and
 * onFailure.
 */
public abstract class ResponseCallback extends AsyncResponseHandler {

    @Override
    public final void onFailure(int statusCode, ResponseHeader[] headers, byte[] responseBody, Throwable error) throws InterruptedException {
        String responseString = null;
        // Falls back to UTF-8 when no charset was set on the handler.
        String charset = (responseCharset == null) ? "UTF-8" : responseCharset;
        try {
            // A null body reaches the subclass as a null string.
            if (responseBody != null) {
                responseString = new String(responseBody, charset);
                // Strip a leading byte order mark
                if (responseString.startsWith("\ufeff")) {
                    responseString = responseString.substring(1);
                }

            }
        }
        catch (UnsupportedEncodingException e) {
            SdkLog.log(Log.ERROR, "TextHttpRH", "Encoding response into string failed", e);
        }
        onFailure(statusCode, responseString, error);
    }

    @Override
    public final void onSuccess(int statusCode, ResponseHeader[] headers, byte[] responseBody) {
        String responseString = null;
        String charset = (responseCharset == null) ? "UTF-8" : responseCharset;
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
            SdkLog.log(Log.ERROR, "TextHttpRH", "Encoding response into string failed", e);
        }
        onSuccess(statusCode, responseString);
    }

    public abstract void onSuccess(int statusCode, String responseString);

    public abstract void onFailure(int statusCode, String responseString, Throwable throwable) throws InterruptedException;

    public ResponseCallback() {
        this(0);
    }

    /**
     * The flags argument is ignored, and both constructors end in initialize().
     */
    public ResponseCallback(int flags) {
        super();
        initialize();
    }
}
