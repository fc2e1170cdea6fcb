/*
 * Gson-read reference that holds only the numeric id of a metro station near an office.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Reference from an office to a metro station near it (IDUNDERGROUND).
 */
@Parcel
public class MetroStationRef {
    @SerializedName("ID")
    long id;

    public long getId() {
        return id;
    }
}
