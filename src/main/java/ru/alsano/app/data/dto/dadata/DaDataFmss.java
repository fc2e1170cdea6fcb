/*
 * Wraps the DaDataFms list that Gson reads from the suggestions key, and Parceler can parcel it.
 */
package ru.alsano.app.data.dto.dadata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DaDataFmss {
    @SerializedName("suggestions")
    List<DaDataFms> fmsList;

    public List<DaDataFms> getFmss() {
        return fmsList;
    }

    public void setFmss(List<DaDataFms> names) {
        this.fmsList = names;
    }
}
