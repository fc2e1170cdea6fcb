/*
 * Parcels a CarBrand as an integer identity key, then its id as a long, then its name as a string.
 * Within one write or read pass an IdentityCollection maps instances to keys. A brand met twice is
 * stored once; the second time only its key is written, and it is read back as the same object.
 * write and read must keep the same field order, because the Parcel carries no field names.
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
public class CarBrand$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.CarBrand> {

    private ru.alsano.app.data.dto.CarBrand carBrand;

    public CarBrand$$Parcelable(ru.alsano.app.data.dto.CarBrand carBrand) {
        this.carBrand = carBrand;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(carBrand, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.CarBrand carBrand, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this brand has not been written in the current pass.
        int identity = identityMap.getKey(carBrand);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(carBrand));
            // id goes before name, and read takes them in that same order.
            parcel.writeLong(carBrand.id);
            parcel.writeString(carBrand.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.CarBrand getParcel() {
        return carBrand;
    }

    public static final Parcelable.Creator<CarBrand$$Parcelable> CREATOR = new Parcelable.Creator<CarBrand$$Parcelable>() {
        @Override
        public CarBrand$$Parcelable createFromParcel(Parcel parcel) {
            return new CarBrand$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CarBrand$$Parcelable[] newArray(int size) {
            return new CarBrand$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.CarBrand read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // The key is reserved but not filled, so the object it points to is still being built;
            // reading stops instead of handing back a partial brand.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.CarBrand) identityMap.get(identity);
        } else {
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.CarBrand carBrand = new ru.alsano.app.data.dto.CarBrand();
            // Registering the new brand before its fields are read lets a back-reference inside
            // the same read find this instance.
            identityMap.put(reservedKey, carBrand);
            carBrand.id = parcel.readLong();
            carBrand.name = parcel.readString();
            // Keyed again by the number read from the parcel, which later back-references in this
            // parcel use.
            identityMap.put(identity, carBrand);
            return carBrand;
        }
    }
}
