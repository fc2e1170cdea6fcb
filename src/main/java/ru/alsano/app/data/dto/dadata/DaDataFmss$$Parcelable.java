/*
 * Writes a DaDataFmss into a Parcel as its identity number followed by its list. The list goes out
 * as a length and then each element through DaDataFms$$Parcelable, all sharing one
 * IdentityCollection. Because elements share that collection, two slots holding the same DaDataFms
 * are written once in full and once as a bare identity, and they read back as one object. read
 * mirrors this layout step for step.
 */
package ru.alsano.app.data.dto.dadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DaDataFmss$$Parcelable
        implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.dadata.DaDataFmss> {

    private ru.alsano.app.data.dto.dadata.DaDataFmss daDataFmss;

    /**
     * A fresh identity collection for each rebuild keeps identity numbers local to one parcel.
     */
    public static final Parcelable.Creator<ru.alsano.app.data.dto.dadata.DaDataFmss$$Parcelable> CREATOR
            = new Creator<ru.alsano.app.data.dto.dadata.DaDataFmss$$Parcelable>() {
        @Override
        public ru.alsano.app.data.dto.dadata.DaDataFmss$$Parcelable createFromParcel(Parcel parcel) {
            return new ru.alsano.app.data.dto.dadata.DaDataFmss$$Parcelable(
                    read(parcel, new IdentityCollection()));
        }


        @Override
        public ru.alsano.app.data.dto.dadata.DaDataFmss$$Parcelable[] newArray(int size) {
            return new ru.alsano.app.data.dto.dadata.DaDataFmss$$Parcelable[size];
        }

    };

    public DaDataFmss$$Parcelable(ru.alsano.app.data.dto.dadata.DaDataFmss daDataFmss) {
        this.daDataFmss = daDataFmss;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a new collection, so this parcel's identities do not depend on any other write.
        write(daDataFmss, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.dadata.DaDataFmss daDataFmss, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(daDataFmss);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(daDataFmss));
            // A length of -1 encodes a null list so that read can restore null. An empty list
            // writes 0 and comes back as an empty ArrayList.
            if (daDataFmss.fmsList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(daDataFmss.fmsList.size());
                for (ru.alsano.app.data.dto.dadata.DaDataFms daDataFms : daDataFmss.fmsList) {
                    DaDataFms$$Parcelable.write(daDataFms, parcel, flags, identityCollection);
                }
            }
        }
    }

    @Override
    public ru.alsano.app.data.dto.dadata.DaDataFmss getParcel() {
        return daDataFmss;
    }

    public static ru.alsano.app.data.dto.dadata.DaDataFmss read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A repeated identity returns the object already built. A reserved identity means the
        // object is still being built, and it is reported as an instance loop.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.dadata.DaDataFmss) identityCollection.get(identity);
        } else {
            int key = identityCollection.reserve();
            ru.alsano.app.data.dto.dadata.DaDataFmss daDataFmss;
            daDataFmss = new ru.alsano.app.data.dto.dadata.DaDataFmss();
            // Registered before its elements are read, so an element that refers back to this
            // object resolves to it.
            identityCollection.put(key, daDataFmss);
            int size = parcel.readInt();
            List<ru.alsano.app.data.dto.dadata.DaDataFms> list;
            // Any negative length restores null, not only -1.
            if (size < 0) {
                list = null;
            } else {
                // Sizing the list to the length read up front avoids growing it while elements are
                // added.
                list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(DaDataFms$$Parcelable.read(parcel, identityCollection));
                }
            }
            daDataFmss.fmsList = list;
            // Records the object under its parcel identity.
            identityCollection.put(identity, daDataFmss);
            return daDataFmss;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
