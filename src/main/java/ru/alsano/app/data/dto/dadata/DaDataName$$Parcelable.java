/*
 * Writes a DaDataName into an Android Parcel and rebuilds it, so the object can travel as a
 * Parcelable. Each object in the stream starts with an int identity from an IdentityCollection
 * shared by the whole parcel, and its fields follow only the first time it appears. read consumes
 * exactly what write emits, in this order: identity, value, then person through
 * DaDataNameData$$Parcelable with the same collection.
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
public class DaDataName$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.dadata.DaDataName> {

    private ru.alsano.app.data.dto.dadata.DaDataName daDataName;

    public DaDataName$$Parcelable(ru.alsano.app.data.dto.dadata.DaDataName daDataName) {
        this.daDataName = daDataName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(daDataName, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.dadata.DaDataName daDataName, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written in this pass; any other key means only
        // that key is written.
        int identity = identityMap.getKey(daDataName);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its key, which is written first so read can map
            // the key back.
            parcel.writeInt(identityMap.put(daDataName));
            parcel.writeString(daDataName.value);
            // Because identityMap is shared, a person referenced by two names is written once and
            // restored as one instance.
            DaDataNameData$$Parcelable.write(daDataName.person, parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.dadata.DaDataName getParcel() {
        return daDataName;
    }

    public static final Parcelable.Creator<DaDataName$$Parcelable> CREATOR = new Parcelable.Creator<DaDataName$$Parcelable>() {
        @Override
        public DaDataName$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts with an empty collection, so keys mean something only within
            // one parcel.
            return new DaDataName$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DaDataName$$Parcelable[] newArray(int size) {
            return new DaDataName$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.dadata.DaDataName read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.dadata.DaDataName) identityMap.get(identity);
        } else {
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.dadata.DaDataName daDataName = new ru.alsano.app.data.dto.dadata.DaDataName();
            identityMap.put(reservedKey, daDataName);
            daDataName.value = parcel.readString();
            daDataName.person = DaDataNameData$$Parcelable.read(parcel, identityMap);
            // The object is stored under the parcel's identity only after both fields are read;
            // later occurrences of that identity return this instance.
            identityMap.put(identity, daDataName);
            return daDataName;
        }
    }
}
