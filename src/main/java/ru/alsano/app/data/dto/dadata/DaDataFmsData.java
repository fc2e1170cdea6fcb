/*
 * Holds the code and name of one passport office suggestion, which Gson fills from the JSON keys;
 * the Parceler annotation makes it parcelable.
 */
package ru.alsano.app.data.dto.dadata;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Data part of a passport office suggestion: the office code and name.
 */
@Parcel
public class DaDataFmsData {
    @SerializedName("code")
    String code;

    @SerializedName("name")
    String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
