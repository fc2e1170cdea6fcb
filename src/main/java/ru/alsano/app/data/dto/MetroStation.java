/*
 * A station parsed by Gson and passed around both through Parceler and through Java serialization.
 * Equality and hashing use id only, so any station with id 0 equals the stub made by
 * createAllStationsStub.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

import ru.alsano.app.R;
import ru.alsano.app.core.App;

/**
 * Metro station for the office filter. Serializable because Lpu, which holds a list of them, is.
 */
@Parcel
public class MetroStation implements Serializable {
    @SerializedName("ID")
    long id;

    @SerializedName("SNAME")
    String name;

    @SerializedName("IDREGION")
    long regionId;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getRegionId() {
        return regionId;
    }

    /**
     * Placeholder meaning all stations; its id 0 makes the filter drop the station.
     */
    public static MetroStation createAllStationsStub() {
        // Needs App.getContext() to return a context already, because the name comes from the
        // all_metrostations string resource. regionId is left at 0.
        MetroStation allStations = new MetroStation();
        allStations.id = 0;
        allStations.name = App.getContext().getString(R.string.all_metrostations);
        return allStations;
    }

    @Override
    public String toString() {
        // The station dialog shows the name.
        return name;
    }

    @Override
    public int hashCode() {
        // Folds id the same way as the other dtos, so id 7 hashes to 7.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MetroStation that = (MetroStation) o;

        return id == that.id;
    }
}
