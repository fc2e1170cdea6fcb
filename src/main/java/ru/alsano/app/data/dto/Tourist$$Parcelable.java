/*
 * Moves a Tourist through an Android Parcel. writeToParcel and the CREATOR each open a new
 * IdentityCollection and hand it to the static write or read, which other wrappers can also call
 * with a shared collection. A tourist seen before in that collection travels as its key only and
 * returns as the same instance, and a new one is written as its key followed by the name.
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
public class Tourist$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.Tourist> {

    private ru.alsano.app.data.dto.Tourist tourist;

    public Tourist$$Parcelable(ru.alsano.app.data.dto.Tourist tourist) {
        this.tourist = tourist;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tourist, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.Tourist tourist, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means not yet written through this collection. Any other result is the key of the
        // earlier copy.
        int identity = identityMap.getKey(tourist);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(tourist));
            parcel.writeString(tourist.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.Tourist getParcel() {
        return tourist;
    }

    public static final Parcelable.Creator<Tourist$$Parcelable> CREATOR = new Parcelable.Creator<Tourist$$Parcelable>() {
        @Override
        public Tourist$$Parcelable createFromParcel(Parcel parcel) {
            return new Tourist$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Tourist$$Parcelable[] newArray(int size) {
            return new Tourist$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.Tourist read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved key is an object still being built, so a reference back to it cannot
                // be resolved and reading throws.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.Tourist) identityMap.get(identity);
        } else {
            // The key is reserved and the empty tourist stored first. The tourist is put under its
            // stream identity only after the name is read.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.Tourist tourist = new ru.alsano.app.data.dto.Tourist();
            identityMap.put(reservedKey, tourist);
            tourist.name = parcel.readString();
            identityMap.put(identity, tourist);
            return tourist;
        }
    }
}
