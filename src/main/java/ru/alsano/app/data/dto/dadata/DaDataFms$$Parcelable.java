/*
 * Writes a DaDataFms into a Parcel and rebuilds it through Parceler's IdentityCollection. It
 * writes an identity number, then the nested data through DaDataFmsData$$Parcelable with the same
 * collection, then unrestricted_value and value. Because the nested object shares the collection,
 * its identity numbers stay consistent, and read must take the same three steps in the same order.
 */
package ru.alsano.app.data.dto.dadata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DaDataFms$$Parcelable
        implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.dadata.DaDataFms> {

    private ru.alsano.app.data.dto.dadata.DaDataFms daDataFms;

    /**
     * Each rebuild starts a new identity collection, so identity numbers apply only within one
     * parcel.
     */
    public static final Parcelable.Creator<ru.alsano.app.data.dto.dadata.DaDataFms$$Parcelable> CREATOR
            = new Creator<ru.alsano.app.data.dto.dadata.DaDataFms$$Parcelable>() {
        @Override
        public ru.alsano.app.data.dto.dadata.DaDataFms$$Parcelable createFromParcel(Parcel parcel) {
            return new ru.alsano.app.data.dto.dadata.DaDataFms$$Parcelable(
                    read(parcel, new IdentityCollection()));
        }


        @Override
        public ru.alsano.app.data.dto.dadata.DaDataFms$$Parcelable[] newArray(int size) {
            return new ru.alsano.app.data.dto.dadata.DaDataFms$$Parcelable[size];
        }

    };

    public DaDataFms$$Parcelable(ru.alsano.app.data.dto.dadata.DaDataFms daDataFms) {
        this.daDataFms = daDataFms;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(daDataFms, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.dadata.DaDataFms daDataFms, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(daDataFms);
        // An instance already written in this pass goes out as its identity number alone. A -1
        // from getKey marks a first occurrence, whose fields follow.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(daDataFms));
            DaDataFmsData$$Parcelable.write(daDataFms.data, parcel, flags, identityCollection);
            parcel.writeString(daDataFms.unrestricted_value);
            parcel.writeString(daDataFms.value);
        }
    }

    @Override
    public ru.alsano.app.data.dto.dadata.DaDataFms getParcel() {
        return daDataFms;
    }

    public static ru.alsano.app.data.dto.dadata.DaDataFms read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A repeated identity returns the object already built. One still reserved is
        // mid-construction, which is raised as an instance loop.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.dadata.DaDataFms) identityCollection.get(identity);
        } else {
            int key = identityCollection.reserve();
            ru.alsano.app.data.dto.dadata.DaDataFms daDataFms;
            daDataFms = new ru.alsano.app.data.dto.dadata.DaDataFms();
            // Registering the object before reading the nested data lets references back to it
            // resolve during that read.
            identityCollection.put(key, daDataFms);
            daDataFms.data = DaDataFmsData$$Parcelable.read(parcel, identityCollection);
            daDataFms.unrestricted_value = parcel.readString();
            daDataFms.value = parcel.readString();
            // Records the object under its parcel identity so later repeats return it.
            identityCollection.put(identity, daDataFms);
            return daDataFms;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
