/*
 * Lets a MetroStationRef pass through an Android Parcel as Parceler's wrapper. Each record is an
 * identity key followed by the single id field. writeToParcel and CREATOR each start a fresh
 * IdentityCollection before calling the static write and read. A ref shared under one collection
 * is therefore written once and later referenced by key.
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
public class MetroStationRef$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.MetroStationRef> {

    private ru.alsano.app.data.dto.MetroStationRef metroStationRef;

    public MetroStationRef$$Parcelable(ru.alsano.app.data.dto.MetroStationRef metroStationRef) {
        this.metroStationRef = metroStationRef;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(metroStationRef, parcel, flags, new IdentityCollection());
    }

    /**
     * A key other than -1 means the ref was written before with this collection, so only that key
     * is sent. Otherwise put assigns a new key, which precedes the id.
     */
    public static void write(ru.alsano.app.data.dto.MetroStationRef metroStationRef, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(metroStationRef);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(metroStationRef));
            // id is the only value parcelled, so anything else the object holds is not restored.
            parcel.writeLong(metroStationRef.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.MetroStationRef getParcel() {
        return metroStationRef;
    }

    public static final Parcelable.Creator<MetroStationRef$$Parcelable> CREATOR = new Parcelable.Creator<MetroStationRef$$Parcelable>() {
        @Override
        public MetroStationRef$$Parcelable createFromParcel(Parcel parcel) {
            return new MetroStationRef$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MetroStationRef$$Parcelable[] newArray(int size) {
            return new MetroStationRef$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.MetroStationRef read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the ref read earlier. A key still reserved signals a ref under
        // construction, and reading throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.MetroStationRef) identityMap.get(identity);
        } else {
            // The ref is stored under a reserved key before its id is read, then under the
            // parcel's key.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.MetroStationRef metroStationRef = new ru.alsano.app.data.dto.MetroStationRef();
            identityMap.put(reservedKey, metroStationRef);
            metroStationRef.id = parcel.readLong();
            identityMap.put(identity, metroStationRef);
            return metroStationRef;
        }
    }
}
