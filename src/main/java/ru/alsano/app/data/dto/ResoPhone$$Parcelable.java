/*
 * Moves a ResoPhone through an Android Parcel. writeToParcel and the CREATOR each start a new
 * IdentityCollection and pass it to the static write or read, which other wrappers can call
 * directly with a collection they already hold. A phone that was already written goes out as its
 * integer key alone and comes back as the same instance.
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
public class ResoPhone$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.ResoPhone> {

    private ru.alsano.app.data.dto.ResoPhone resoPhone;

    public ResoPhone$$Parcelable(ru.alsano.app.data.dto.ResoPhone resoPhone) {
        this.resoPhone = resoPhone;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(resoPhone, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.ResoPhone resoPhone, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object this collection has not seen yet. Any other value is the
        // key of the earlier copy, and only that key is written.
        int identity = identityMap.getKey(resoPhone);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(resoPhone));
            // The three strings go out in the order phone, type, ext, and read must take them in
            // exactly this order or every field shifts.
            parcel.writeString(resoPhone.phone);
            parcel.writeString(resoPhone.type);
            parcel.writeString(resoPhone.ext);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.ResoPhone getParcel() {
        return resoPhone;
    }

    public static final Parcelable.Creator<ResoPhone$$Parcelable> CREATOR = new Parcelable.Creator<ResoPhone$$Parcelable>() {
        @Override
        public ResoPhone$$Parcelable createFromParcel(Parcel parcel) {
            return new ResoPhone$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ResoPhone$$Parcelable[] newArray(int size) {
            return new ResoPhone$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.ResoPhone read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object whose fields are still being read, so a
            // reference back to it cannot be resolved and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.ResoPhone) identityMap.get(identity);
        } else {
            // A key is reserved and the empty object stored before any field is read. The object
            // is filed under the identity from the stream only once all three fields are set.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.ResoPhone resoPhone = new ru.alsano.app.data.dto.ResoPhone();
            identityMap.put(reservedKey, resoPhone);
            resoPhone.phone = parcel.readString();
            resoPhone.type = parcel.readString();
            resoPhone.ext = parcel.readString();
            identityMap.put(identity, resoPhone);
            return resoPhone;
        }
    }
}
