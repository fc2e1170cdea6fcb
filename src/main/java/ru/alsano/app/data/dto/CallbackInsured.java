/*
 * Gson model whose toString returns the name unchanged, so adapters that call toString list names;
 * a null name gives a null label.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Insured person a DMS callback request is about; id is the med partner id.
 */
public class CallbackInsured {
    @SerializedName("IDMEDPARTNER")
    long id;

    @SerializedName("SNAME")
    String name;

    public long getId() {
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
