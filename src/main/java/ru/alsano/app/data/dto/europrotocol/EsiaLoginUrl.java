/*
 * Gson fills code, message and url from the upper-case JSON keys; nothing here sets them, so
 * callers only read them through the getters.
 */
package ru.alsano.app.data.dto.europrotocol;

import com.google.gson.annotations.SerializedName;

/**
 * ESIA login page address; a code other than 200 carries the server error in message.
 */
public class EsiaLoginUrl {
    /**
     * An absent CODE leaves 0.
     */
    @SerializedName("CODE")
    int code;

    @SerializedName("MESSAGE")
    String message;

    @SerializedName("URL")
    String url;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
