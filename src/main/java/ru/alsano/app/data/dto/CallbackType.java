/*
 * Gson model with an int id and a name; toString returns the name, so list adapters that call
 * toString show the topic text.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Topic of a callback request.
 */
public class CallbackType {
    @SerializedName("ID")
    int id;

    @SerializedName("SNAME")
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
