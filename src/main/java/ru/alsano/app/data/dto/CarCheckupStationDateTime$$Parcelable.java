/*
 * Wraps a CarCheckupStationDateTime for Android Parcel transport through Parceler. writeToParcel
 * and the CREATOR each open a new IdentityCollection, so back-references are only shared within
 * one write or one read pass. The static write emits an identity int followed by date, line and
 * time, and the static read consumes the same sequence to rebuild the object. getParcel returns
 * the wrapped instance to the receiving side.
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
public class CarCheckupStationDateTime$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.CarCheckupStationDateTime> {

    private ru.alsano.app.data.dto.CarCheckupStationDateTime carCheckupStationDateTime;

    public CarCheckupStationDateTime$$Parcelable(ru.alsano.app.data.dto.CarCheckupStationDateTime carCheckupStationDateTime) {
        this.carCheckupStationDateTime = carCheckupStationDateTime;
    }

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(carCheckupStationDateTime, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.CarCheckupStationDateTime carCheckupStationDateTime, Parcel parcel, int flags, IdentityCollection identitySet) {
        // -1 means the object is new to this identity set; otherwise the object was already
        // written in this pass and only its id is emitted.
        int identity = identitySet.getKey(carCheckupStationDateTime);
        if (identity != -1)  {
            parcel.writeInt(identity);
        } else {
            // Field order here is string, long, string (date, line, time), not the declaration
            // order in the class. read must consume the same order, or the long and the strings
            // would be misread.
            parcel.writeInt(identitySet.put(carCheckupStationDateTime));
            parcel.writeString(carCheckupStationDateTime.getDate());
            parcel.writeLong(carCheckupStationDateTime.getLine());
            parcel.writeString(carCheckupStationDateTime.getTime());
        }
    }

	@Override
    public int describeContents() {
        return 0;
    }

	@Override
    public ru.alsano.app.data.dto.CarCheckupStationDateTime getParcel() {
        return carCheckupStationDateTime;
    }

    public static final Parcelable.Creator<CarCheckupStationDateTime$$Parcelable> CREATOR = new Parcelable.Creator<CarCheckupStationDateTime$$Parcelable>() {
        @Override
        public CarCheckupStationDateTime$$Parcelable createFromParcel(Parcel parcel) {
            return new CarCheckupStationDateTime$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CarCheckupStationDateTime$$Parcelable[] newArray(int size) {
            return new CarCheckupStationDateTime$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.CarCheckupStationDateTime read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // An id seen before returns the earlier instance. An id that is only reserved means its
        // object is still being read, so the loop check throws instead of returning a half-built
        // object.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.CarCheckupStationDateTime) identitySet.get(identity);
        } else {
            // Registering the empty object under a reserved key before reading fields lets the
            // loop check above detect a self-reference during this read.
            int reservedKey = identitySet.reserve();
            ru.alsano.app.data.dto.CarCheckupStationDateTime carCheckupStationDateTime = new CarCheckupStationDateTime();
            identitySet.put(reservedKey, carCheckupStationDateTime);
            // Fields are set directly in the date, line, time order that write used. The object is
            // then stored under the parcel's id for later back-references.
            carCheckupStationDateTime.date = parcel.readString();
            carCheckupStationDateTime.line = parcel.readLong();
            carCheckupStationDateTime.time = parcel.readString();
            identitySet.put(identity, carCheckupStationDateTime);
            return carCheckupStationDateTime;
        }
    }
}
