/*
 * Converts one Risk to and from an Android Parcel. write emits an identity key followed by note,
 * name, show and id, and read consumes them in that same order. Both take an IdentityCollection.
 * ResoPolicyDetails$$Parcelable shares its collection when risks travel inside a policy, while
 * writeToParcel and CREATOR create a fresh one when a Risk is parcelled on its own.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Risk$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.Risk> {

    private ru.alsano.app.data.dto.Risk risk;

    public static final Creator<ru.alsano.app.data.dto.Risk$$Parcelable> CREATOR = new Creator<ru.alsano.app.data.dto.Risk$$Parcelable>() {
        @Override
        public ru.alsano.app.data.dto.Risk$$Parcelable createFromParcel(Parcel parcel) {
            return new ru.alsano.app.data.dto.Risk$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public ru.alsano.app.data.dto.Risk$$Parcelable[] newArray(int size) {
            return new ru.alsano.app.data.dto.Risk$$Parcelable[size];
        }
    };

    public Risk$$Parcelable(ru.alsano.app.data.dto.Risk risk) {
        this.risk = risk;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(risk, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.Risk risk, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this Risk has not yet been written in the current pass; any other value means
        // only its key is written.
        int identity = identityMap.getKey(risk);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(risk));
            parcel.writeString(risk.note);
            parcel.writeString(risk.name);
            // show is stored as 1 or 0, and reading maps only 1 to true.
            parcel.writeInt(risk.show ? 1 : 0);
            parcel.writeLong(risk.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.Risk getParcel() {
        return risk;
    }

    public static ru.alsano.app.data.dto.Risk read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved but unfilled key means this Risk is still being built further up the
            // read, so it cannot be returned yet.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.Risk) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Risk risk;
        risk = new Risk();
        identityMap.put(reservation, risk);
        risk.note = parcel.readString();
        risk.name = parcel.readString();
        risk.show = (parcel.readInt() == 1);
        risk.id = parcel.readLong();
        // Records the finished Risk under the key read first, so later references in the same pass
        // return this object.
        identityMap.put(identity, risk);
        return risk;
    }
}
