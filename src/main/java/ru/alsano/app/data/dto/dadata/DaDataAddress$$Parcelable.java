/*
 * Writes a DaDataAddress into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an instance met twice in one pass is written once and read back as
 * one shared object. write emits an identity number and then the data, unrestricted_value and
 * value strings, and read must consume them in that same order. CREATOR and writeToParcel each
 * start a fresh collection, so identity numbers hold only within a single parcel operation.
 */
package ru.alsano.app.data.dto.dadata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DaDataAddress$$Parcelable
        implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.dadata.DaDataAddress> {

    private ru.alsano.app.data.dto.dadata.DaDataAddress daDataAddress;

    public static final Parcelable.Creator<ru.alsano.app.data.dto.dadata.DaDataAddress$$Parcelable> CREATOR
            = new Creator<ru.alsano.app.data.dto.dadata.DaDataAddress$$Parcelable>() {
        @Override
        public ru.alsano.app.data.dto.dadata.DaDataAddress$$Parcelable createFromParcel(Parcel parcel) {
            return new ru.alsano.app.data.dto.dadata.DaDataAddress$$Parcelable(
                    read(parcel, new IdentityCollection()));
        }


        @Override
        public ru.alsano.app.data.dto.dadata.DaDataAddress$$Parcelable[] newArray(int size) {
            return new ru.alsano.app.data.dto.dadata.DaDataAddress$$Parcelable[size];
        }

    };

    public DaDataAddress$$Parcelable(ru.alsano.app.data.dto.dadata.DaDataAddress daDataAddress) {
        this.daDataAddress = daDataAddress;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(daDataAddress, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an address not yet written in this pass. Any other key means only that
     * identity number is written, and the reader resolves the fields from its own collection.
     */
    public static void write(ru.alsano.app.data.dto.dadata.DaDataAddress daDataAddress, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(daDataAddress);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new identity, which goes out before the fields so that read can tell
            // a first occurrence from a repeat.
            parcel.writeInt(identityCollection.put(daDataAddress));
            parcel.writeString(daDataAddress.data);
            parcel.writeString(daDataAddress.unrestricted_value);
            parcel.writeString(daDataAddress.value);
        }
    }

    @Override
    public ru.alsano.app.data.dto.dadata.DaDataAddress getParcel() {
        return daDataAddress;
    }

    public static ru.alsano.app.data.dto.dadata.DaDataAddress read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity means this address was already read in this pass. A still-reserved one
        // means it is mid-construction, which is raised as an instance loop rather than returning
        // a half-filled object.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.dadata.DaDataAddress) identityCollection.get(identity);
        } else {
            int key = identityCollection.reserve();
            ru.alsano.app.data.dto.dadata.DaDataAddress daDataAddress;
            daDataAddress = new ru.alsano.app.data.dto.dadata.DaDataAddress();
            // Registering the empty instance before reading its fields lets nested references back
            // to it resolve to this object.
            identityCollection.put(key, daDataAddress);
            daDataAddress.data = parcel.readString();
            daDataAddress.unrestricted_value = parcel.readString();
            daDataAddress.value = parcel.readString();
            // Also records the instance under the identity read from the parcel, so later repeats
            // of that number return it.
            identityCollection.put(identity, daDataAddress);
            return daDataAddress;
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

}
