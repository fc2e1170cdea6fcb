/*
 * Holds the DaDataName list that Gson reads from the suggestions key, and Parceler can parcel it
 * through DaDataNames$$Parcelable.
 */
package ru.alsano.app.data.dto.dadata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DaDataNames {
    @SerializedName("suggestions")
    List<DaDataName> names;

    public List<DaDataName> getNames() {
        return names;
    }

    public void setNames(List<DaDataName> names) {
        this.names = names;
    }
}
