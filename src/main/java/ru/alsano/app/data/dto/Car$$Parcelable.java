/*
 * Wraps a Car so it can travel in an Android Parcel, using Parceler's IdentityCollection so that
 * an instance already written in the same pass is sent as a back-reference id instead of its
 * fields. writeToParcel and CREATOR each start a fresh identity set and then delegate to the
 * static write and read. Those two must stay in step, because read consumes exactly the field
 * order and types that write produces. getParcel hands the wrapped Car back after unparceling.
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
public class Car$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.Car> {

    private ru.alsano.app.data.dto.Car car;

    public Car$$Parcelable(ru.alsano.app.data.dto.Car car) {
        this.car = car;
    }

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(car, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.Car car, Parcel parcel, int flags, IdentityCollection identitySet) {
        // getKey returns -1 when this Car has not yet been written with this identity set. Any
        // other value means only that id goes into the parcel and the fields are skipped.
        int identity = identitySet.getKey(car);
        if (identity != -1)  {
            parcel.writeInt(identity);
        } else {
            // The id from put is written before the fields so that read can register the object
            // under it. The ten fields follow in a fixed order of strings and longs that read
            // mirrors. Swapping any two on one side shifts every later value, for example reading
            // a long where a string was written.
            parcel.writeInt(identitySet.put(car));
            parcel.writeString(car.getBrandSrc());
            parcel.writeString(car.getModelSrc());
            parcel.writeString(car.getRegNumber());
            parcel.writeLong(car.getModelId());
            parcel.writeLong(car.getBrandId());
            parcel.writeLong(car.getNewBrand());
            parcel.writeString(car.getModel());
            parcel.writeString(car.getVin());
            parcel.writeLong(car.getId());
            parcel.writeString(car.getChassis());
        }
    }

	@Override
    public int describeContents() {
        return 0;
    }

	@Override
    public ru.alsano.app.data.dto.Car getParcel() {
        return car;
    }

    public static final Parcelable.Creator<Car$$Parcelable> CREATOR = new Parcelable.Creator<Car$$Parcelable>() {
        @Override
        public Car$$Parcelable createFromParcel(Parcel parcel) {
            return new Car$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Car$$Parcelable[] newArray(int size) {
            return new Car$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.Car read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A known id means this Car was already rebuilt earlier in the same parcel, so the same
        // instance is returned. An id that is still only reserved points to an object whose fields
        // are still being read, which is treated as a loop and throws.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.Car) identitySet.get(identity);
        } else {
            // The empty Car is put under a reserved key before any field is read. After the fields
            // are read, it is stored again under the id taken from the parcel, so later
            // back-references resolve to this same instance.
            int reservedKey = identitySet.reserve();
            ru.alsano.app.data.dto.Car car = new Car();
            identitySet.put(reservedKey, car);
            // Fields are assigned directly rather than through setters, which relies on Car's
            // fields being package-visible; the order matches write.
            car.brandSrc = parcel.readString();
            car.modelSrc = parcel.readString();
            car.regNumber = parcel.readString();
            car.modelId = parcel.readLong();
            car.brandId = parcel.readLong();
            car.newBrand = parcel.readLong();
            car.model = parcel.readString();
            car.vin = parcel.readString();
            car.id = parcel.readLong();
            car.chassis = parcel.readString();
            identitySet.put(identity, car);
            return car;
        }
    }
}
