/*
 * Parcels a CarCategory as an integer identity key, then its id as a long, then its name as a
 * string. An IdentityCollection gives each instance a key within one pass. A category met again is
 * written only as its key and is read back as the same object, not a copy. The order of writes in
 * write must match the order of reads in read exactly, since a Parcel is read by position and not
 * by field name.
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
public class CarCategory$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.CarCategory> {

    private ru.alsano.app.data.dto.CarCategory carCategory;

    public CarCategory$$Parcelable(ru.alsano.app.data.dto.CarCategory carCategory) {
        this.carCategory = carCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(carCategory, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.CarCategory carCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 marks a category not yet written in this pass.
        int identity = identityMap.getKey(carCategory);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(carCategory));
            // id first, then name; read takes them in this order.
            parcel.writeLong(carCategory.id);
            parcel.writeString(carCategory.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.CarCategory getParcel() {
        return carCategory;
    }

    public static final Parcelable.Creator<CarCategory$$Parcelable> CREATOR = new Parcelable.Creator<CarCategory$$Parcelable>() {
        @Override
        public CarCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new CarCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CarCategory$$Parcelable[] newArray(int size) {
            return new CarCategory$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.CarCategory read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key still waiting for its object means that object is under construction,
            // so the read aborts instead of returning something half-filled.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.CarCategory) identityMap.get(identity);
        } else {
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.CarCategory carCategory = new ru.alsano.app.data.dto.CarCategory();
            // Put in under a reserved key before its fields are read, so a reference to it met
            // during the read finds this instance.
            identityMap.put(reservedKey, carCategory);
            carCategory.id = parcel.readLong();
            carCategory.name = parcel.readString();
            // Also stored under the key taken from the parcel, which later back-references carry.
            identityMap.put(identity, carCategory);
            return carCategory;
        }
    }
}
