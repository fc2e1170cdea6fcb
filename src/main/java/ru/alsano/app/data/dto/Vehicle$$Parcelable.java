/*
 * Moves a Vehicle through an Android Parcel. Both entry points start a fresh IdentityCollection
 * and pass it to the static write or read, which other wrappers can reuse with a shared
 * collection. A vehicle already written appears as its key alone and is restored as the same
 * object. A new one is followed by eight strings in a fixed order that read must take back the
 * same way.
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
public class Vehicle$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.Vehicle> {

    private ru.alsano.app.data.dto.Vehicle vehicle;

    public Vehicle$$Parcelable(ru.alsano.app.data.dto.Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(vehicle, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.Vehicle vehicle, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a vehicle this collection has not stored yet. Otherwise the
        // existing key is written as a back-reference.
        int identity = identityMap.getKey(vehicle);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(vehicle));
            // The order is model, name, regNumber, vin, pts, sts, buyDate, toEndDate. Changing it
            // here without changing read shifts every value into the wrong field.
            parcel.writeString(vehicle.model);
            parcel.writeString(vehicle.name);
            parcel.writeString(vehicle.regNumber);
            parcel.writeString(vehicle.vin);
            parcel.writeString(vehicle.pts);
            parcel.writeString(vehicle.sts);
            parcel.writeString(vehicle.buyDate);
            parcel.writeString(vehicle.toEndDate);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.Vehicle getParcel() {
        return vehicle;
    }

    public static final Parcelable.Creator<Vehicle$$Parcelable> CREATOR = new Parcelable.Creator<Vehicle$$Parcelable>() {
        @Override
        public Vehicle$$Parcelable createFromParcel(Parcel parcel) {
            return new Vehicle$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Vehicle$$Parcelable[] newArray(int size) {
            return new Vehicle$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.Vehicle read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means that vehicle is still being read, so meeting it again is a loop
            // and reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.Vehicle) identityMap.get(identity);
        } else {
            // A key is reserved and the empty vehicle stored before reading begins.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.Vehicle vehicle = new ru.alsano.app.data.dto.Vehicle();
            identityMap.put(reservedKey, vehicle);
            vehicle.model = parcel.readString();
            vehicle.name = parcel.readString();
            vehicle.regNumber = parcel.readString();
            vehicle.vin = parcel.readString();
            vehicle.pts = parcel.readString();
            vehicle.sts = parcel.readString();
            vehicle.buyDate = parcel.readString();
            vehicle.toEndDate = parcel.readString();
            // The vehicle is put under its written identity only after all eight strings are set,
            // so back-references get the complete object.
            identityMap.put(identity, vehicle);
            return vehicle;
        }
    }
}
