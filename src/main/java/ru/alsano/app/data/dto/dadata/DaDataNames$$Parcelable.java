/*
 * Writes a DaDataNames into a Parcel as an identity number followed by its names list. The list
 * goes out as a length and then each DaDataName through DaDataName$$Parcelable, using the same
 * IdentityCollection. Sharing that collection means a name object appearing twice in the list is
 * written in full once and then as its identity number, and reading puts the same instance in both
 * slots. read consumes exactly the layout that write produces.
 */
package ru.alsano.app.data.dto.dadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DaDataNames$$Parcelable
        implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.dadata.DaDataNames> {

    private ru.alsano.app.data.dto.dadata.DaDataNames daDataNames;

    /**
     * Each rebuild from a Parcel gets its own identity collection, so numbers do not carry over
     * between parcels.
     */
    public static final Parcelable.Creator<ru.alsano.app.data.dto.dadata.DaDataNames$$Parcelable> CREATOR
            = new Creator<ru.alsano.app.data.dto.dadata.DaDataNames$$Parcelable>() {
        @Override
        public ru.alsano.app.data.dto.dadata.DaDataNames$$Parcelable createFromParcel(Parcel parcel) {
            return new ru.alsano.app.data.dto.dadata.DaDataNames$$Parcelable(
                    read(parcel, new IdentityCollection()));
        }


        @Override
        public ru.alsano.app.data.dto.dadata.DaDataNames$$Parcelable[] newArray(int size) {
            return new ru.alsano.app.data.dto.dadata.DaDataNames$$Parcelable[size];
        }

    };

    public DaDataNames$$Parcelable(ru.alsano.app.data.dto.dadata.DaDataNames daDataNames) {
        this.daDataNames = daDataNames;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(daDataNames, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.dadata.DaDataNames daDataNames, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(daDataNames);
        // getKey returns -1 for an object not yet written. Any other value means only the identity
        // number is needed.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(daDataNames));
            // -1 stands for a null list and 0 for an empty one, so read can tell them apart.
            if (daDataNames.names == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(daDataNames.names.size());
                for (ru.alsano.app.data.dto.dadata.DaDataName daDataName : daDataNames.names) {
                    DaDataName$$Parcelable.write(daDataName, parcel, flags, identityCollection);
                }
            }
        }
    }

    @Override
    public ru.alsano.app.data.dto.dadata.DaDataNames getParcel() {
        return daDataNames;
    }

    public static ru.alsano.app.data.dto.dadata.DaDataNames read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A repeated identity returns the earlier object. A still-reserved one means construction
        // is in progress, and it is reported as an instance loop.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.dadata.DaDataNames) identityCollection.get(identity);
        } else {
            int key = identityCollection.reserve();
            ru.alsano.app.data.dto.dadata.DaDataNames daDataNames;
            daDataNames = new ru.alsano.app.data.dto.dadata.DaDataNames();
            // Registering the bare object before reading its elements lets any element that refers
            // back to it resolve to this instance.
            identityCollection.put(key, daDataNames);
            int size = parcel.readInt();
            List<ru.alsano.app.data.dto.dadata.DaDataName> list;
            // Any negative length yields null.
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(DaDataName$$Parcelable.read(parcel, identityCollection));
                }
            }
            daDataNames.names = list;
            // Records the finished object under the identity read at the start.
            identityCollection.put(identity, daDataNames);
            return daDataNames;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
