/*
 * Parcels a CarModel as an integer identity key, then id, name, brandId and brand in that order.
 * brandId and brand are the model's own copies and are not written as a nested CarBrand. Within
 * one write or read pass an IdentityCollection turns a repeated model into just its key. That key
 * is read back as the same instance. write and read must list the four fields in one order,
 * because a Parcel is read by position.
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
public class CarModel$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.CarModel> {

    private ru.alsano.app.data.dto.CarModel carModel;

    public CarModel$$Parcelable(ru.alsano.app.data.dto.CarModel carModel) {
        this.carModel = carModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(carModel, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.CarModel carModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this model is new to the current pass.
        int identity = identityMap.getKey(carModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(carModel));
            // id, name, brandId, brand: read takes them in exactly this order.
            parcel.writeLong(carModel.id);
            parcel.writeString(carModel.name);
            parcel.writeLong(carModel.brandId);
            parcel.writeString(carModel.brand);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.CarModel getParcel() {
        return carModel;
    }

    public static final Parcelable.Creator<CarModel$$Parcelable> CREATOR = new Parcelable.Creator<CarModel$$Parcelable>() {
        @Override
        public CarModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CarModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CarModel$$Parcelable[] newArray(int size) {
            return new CarModel$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.CarModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // The key is reserved but not yet filled, so the model it names is still being read
            // and cannot be returned whole; the read stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.CarModel) identityMap.get(identity);
        } else {
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.CarModel carModel = new ru.alsano.app.data.dto.CarModel();
            // The new model is registered before its fields are read, so a reference back to it
            // during the read gets this instance.
            identityMap.put(reservedKey, carModel);
            carModel.id = parcel.readLong();
            carModel.name = parcel.readString();
            carModel.brandId = parcel.readLong();
            carModel.brand = parcel.readString();
            // Keyed again by the number from the parcel, which later back-references carry.
            identityMap.put(identity, carModel);
            return carModel;
        }
    }
}
