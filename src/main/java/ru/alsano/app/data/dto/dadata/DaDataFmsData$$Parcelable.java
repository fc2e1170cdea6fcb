/*
 * Moves a DaDataFmsData through an Android Parcel. Both entry points create a new
 * IdentityCollection and pass it to the static write or read, which other wrappers may call with
 * one they already share. An object already in the collection is written as its key only and read
 * back as that same instance. A new one is written as its key followed by code and name.
 */
package ru.alsano.app.data.dto.dadata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * The class which handles the actual parceling of data.  This is used by Parceler and should not
 * be used manually.
 **/
public class DaDataFmsData$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.dadata.DaDataFmsData> {

    private ru.alsano.app.data.dto.dadata.DaDataFmsData daDataFmsData;

    public DaDataFmsData$$Parcelable(ru.alsano.app.data.dto.dadata.DaDataFmsData daDataFmsData) {
        this.daDataFmsData = daDataFmsData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(daDataFmsData, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.dadata.DaDataFmsData daDataFmsData, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 signals that this object is new to the collection. Any other value is written alone
        // as a back-reference.
        int identity = identityMap.getKey(daDataFmsData);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(daDataFmsData));
            // code is written before name, and read takes them back in this same order.
            parcel.writeString(daDataFmsData.code);
            parcel.writeString(daDataFmsData.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.dadata.DaDataFmsData getParcel() {
        return daDataFmsData;
    }

    public static final Parcelable.Creator<DaDataFmsData$$Parcelable> CREATOR = new Parcelable.Creator<DaDataFmsData$$Parcelable>() {
        @Override
        public DaDataFmsData$$Parcelable createFromParcel(Parcel parcel) {
            return new DaDataFmsData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DaDataFmsData$$Parcelable[] newArray(int size) {
            return new DaDataFmsData$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.dadata.DaDataFmsData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object whose fields are still being read, so a
            // reference back to it is an instance loop and reading aborts.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.dadata.DaDataFmsData) identityMap.get(identity);
        } else {
            // The key is reserved and the empty object stored before its fields are read. The
            // object is filed under its stream identity only after both strings are set.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.dadata.DaDataFmsData daDataFmsData = new ru.alsano.app.data.dto.dadata.DaDataFmsData();
            identityMap.put(reservedKey, daDataFmsData);
            daDataFmsData.code = parcel.readString();
            daDataFmsData.name = parcel.readString();
            identityMap.put(identity, daDataFmsData);
            return daDataFmsData;
        }
    }
}
