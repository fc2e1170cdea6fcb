/*
 * Holds one name suggestion read by Gson: the display text under value, and the data object, kept
 * in person, that carries the gender.
 */
package ru.alsano.app.data.dto.dadata;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One name suggestion; its data part holds the gender the suggestion implies.
 */
@Parcel
public class DaDataName {
    @SerializedName("value")
    String value;

    /**
     * The JSON key is data, not person.
     */
    @SerializedName("data")
    DaDataNameData person;

    public DaDataNameData getPerson() {
        return person;
    }

    @Override
    public String toString() {
        // The suggestion list shows the suggested name.
        return value == null ? "" : value;
    }
}
