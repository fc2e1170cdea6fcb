/*
 * Lets a MetroStation pass through an Android Parcel as Parceler's wrapper. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and call the static write and read. Those two must
 * keep one order: identity key, id, name, regionId. The key lets a station that is shared under
 * one collection be written once and afterwards referenced by number.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * The class which handles the actual parceling of data.  This is used by Parceler and should not
 * be used manually.
 **/
public class MetroStation$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.MetroStation> {

    private ru.alsano.app.data.dto.MetroStation metroStation;

    public MetroStation$$Parcelable(ru.alsano.app.data.dto.MetroStation metroStation) {
        this.metroStation = metroStation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(metroStation, parcel, flags, new IdentityCollection());
    }

    /**
     * A key of -1 means the station is new to this collection: it is given a key and its three
     * fields follow. Otherwise only the existing key is written.
     */
    public static void write(ru.alsano.app.data.dto.MetroStation metroStation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(metroStation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(metroStation));
            parcel.writeLong(metroStation.id);
            parcel.writeString(metroStation.name);
            // regionId is written last and must be read last; the stub from createAllStationsStub
            // carries 0 here.
            parcel.writeLong(metroStation.regionId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.MetroStation getParcel() {
        return metroStation;
    }

    public static final Parcelable.Creator<MetroStation$$Parcelable> CREATOR = new Parcelable.Creator<MetroStation$$Parcelable>() {
        @Override
        public MetroStation$$Parcelable createFromParcel(Parcel parcel) {
            return new MetroStation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MetroStation$$Parcelable[] newArray(int size) {
            return new MetroStation$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.MetroStation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key seen before yields the station read earlier. If that key is still only reserved,
        // the station is mid-build and reading throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.MetroStation) identityMap.get(identity);
        } else {
            // The station is mapped to a reserved key first, and to the parcel's key only after
            // regionId has been read.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.MetroStation metroStation = new ru.alsano.app.data.dto.MetroStation();
            identityMap.put(reservedKey, metroStation);
            metroStation.id = parcel.readLong();
            metroStation.name = parcel.readString();
            metroStation.regionId = parcel.readLong();
            identityMap.put(identity, metroStation);
            return metroStation;
        }
    }
}
