/*
 * Turns a DaDataNameData into an Android Parcel and back so it can be passed as a Parcelable. One
 * object is an int identity followed, on its first appearance only, by the gender string. The
 * IdentityCollection comes from the caller, so when DaDataName$$Parcelable nests this type, the
 * same person is written once and read back as one instance.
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
public class DaDataNameData$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.dadata.DaDataNameData> {

    private ru.alsano.app.data.dto.dadata.DaDataNameData daDataNameData;

    public DaDataNameData$$Parcelable(ru.alsano.app.data.dto.dadata.DaDataNameData daDataNameData) {
        this.daDataNameData = daDataNameData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(daDataNameData, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.dadata.DaDataNameData daDataNameData, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means not yet written in this pass; otherwise only the earlier key goes out and
        // gender is skipped.
        int identity = identityMap.getKey(daDataNameData);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key from put precedes the field, which is the order read relies on.
            parcel.writeInt(identityMap.put(daDataNameData));
            parcel.writeString(daDataNameData.gender);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.dadata.DaDataNameData getParcel() {
        return daDataNameData;
    }

    public static final Parcelable.Creator<DaDataNameData$$Parcelable> CREATOR = new Parcelable.Creator<DaDataNameData$$Parcelable>() {
        @Override
        public DaDataNameData$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per top-level unparcel keeps identities local to one parcel.
            return new DaDataNameData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DaDataNameData$$Parcelable[] newArray(int size) {
            return new DaDataNameData$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.dadata.DaDataNameData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // An identity seen earlier in this parcel returns the instance already restored,
            // without reading further bytes.
            return (ru.alsano.app.data.dto.dadata.DaDataNameData) identityMap.get(identity);
        } else {
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.dadata.DaDataNameData daDataNameData = new ru.alsano.app.data.dto.dadata.DaDataNameData();
            identityMap.put(reservedKey, daDataNameData);
            daDataNameData.gender = parcel.readString();
            // Mapping the parcel's identity only after gender is read lets later references to it
            // resolve here.
            identityMap.put(identity, daDataNameData);
            return daDataNameData;
        }
    }
}
