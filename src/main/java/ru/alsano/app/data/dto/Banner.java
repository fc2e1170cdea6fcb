/*
 * Read-only Gson model of a banner: a numeric id, a title, a text and a site address, taken from
 * upper-case server keys. The id stays 0 if ID is missing.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Dashboard banner; a tap opens url.
 */
public class Banner {
    @SerializedName("ID")
    long id;

    @SerializedName("STITLE")
    String title;

    @SerializedName("STEXT")
    String message;

    @SerializedName("SSITE")
    String url;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
