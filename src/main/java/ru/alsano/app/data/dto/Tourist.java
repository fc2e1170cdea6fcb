/*
 * Gson and Parceler fill the traveller's name, which getName returns unchanged.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Insured traveller of a travel policy (CTOURLIST).
 */
@Parcel
public class Tourist {
    @SerializedName("SNAME")
    String name;

    public String getName() {
        return name;
    }
}
