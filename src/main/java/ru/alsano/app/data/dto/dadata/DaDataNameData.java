/*
 * Holds the gender string Gson reads from the gender key; the value stays plain text, not an enum.
 */
package ru.alsano.app.data.dto.dadata;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Data part of a name suggestion: MALE, FEMALE or UNKNOWN.
 */
@Parcel
public class DaDataNameData {
    @SerializedName("gender")
    String gender;

    public String getGender() {
        return gender;
    }
}
