/*
 * Lets Android flatten one MedSwissLpu into a Parcel and rebuild it. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and delegate to the static write and read. These two must
 * handle the fields in exactly the same order, because a Parcel stores values by position, not by
 * name. Each object is prefixed with an int key, so within one IdentityCollection an instance met
 * again is written as that key alone and read back as the same object.
 */
package ru.alsano.app.data.dto.medswiss;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import ru.alsano.app.data.dto.med.MedResult$$PackageHelper;

public class MedSwissLpu$$Parcelable implements Parcelable, ParcelWrapper<MedSwissLpu> {

    public static final Creator<MedSwissLpu$$Parcelable> CREATOR = new Creator<MedSwissLpu$$Parcelable>() {
        @Override
        public MedSwissLpu$$Parcelable createFromParcel(Parcel parcel) {
            // Android finds this field by the exact name CREATOR when it unmarshals the wrapper.
            return new MedSwissLpu$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MedSwissLpu$$Parcelable[] newArray(int size) {
            return new MedSwissLpu$$Parcelable[size];
        }
    };
    private MedSwissLpu medSwissLpu;

    public MedSwissLpu$$Parcelable(MedSwissLpu medSwissLpu) {
        this.medSwissLpu = medSwissLpu;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(medSwissLpu, parcel, i, new IdentityCollection());
    }

    public static void write(MedSwissLpu lpu, Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet recorded. Otherwise only its key is written, and
        // read maps that key back to the object it already built.
        int key = identityCollection.getKey(lpu);
        if (key != -1) {
            parcel.writeInt(key);
        }
        else {
            parcel.writeInt(identityCollection.put(lpu));
            parcel.writeString(lpu.path);
            parcel.writeString(lpu.address);
            parcel.writeString(lpu.phone);
            parcel.writeString(lpu.lpuName);
            parcel.writeString(lpu.lon);
            parcel.writeLong(lpu.id);
            parcel.writeString(lpu.time);
            parcel.writeString(lpu.lat);
            parcel.writeString(lpu.phoneName);
            // errorCode and message belong to MedResult and are reached through
            // MedResult$$PackageHelper. They come last here and must stay last in read too.
            parcel.writeLong(MedResult$$PackageHelper.accessMedResult$FG$errorCode(lpu));
            parcel.writeString(MedResult$$PackageHelper.accessMedResult$FG$message(lpu));
        }
    }

    public MedSwissLpu getParcel() {
        return medSwissLpu;
    }

    public static MedSwissLpu read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            // A reserved key marks an instance whose fields are still being read, so meeting it
            // again means a reference loop, and reading stops with an exception.
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MedSwissLpu) identityCollection.get(readInt);
        }
        // The slot is reserved before any field is read, which is what the loop check above
        // detects.
        int reserve = identityCollection.reserve();
        MedSwissLpu lpu = new MedSwissLpu();
        identityCollection.put(reserve, lpu);
        lpu.path = parcel.readString();
        lpu.address = parcel.readString();
        lpu.phone = parcel.readString();
        lpu.lpuName = parcel.readString();
        lpu.lon = parcel.readString();
        lpu.id = parcel.readLong();
        lpu.time = parcel.readString();
        lpu.lat = parcel.readString();
        lpu.phoneName = parcel.readString();
        MedResult$$PackageHelper.accessMedResult$FS$errorCode(lpu, parcel.readLong());
        MedResult$$PackageHelper.accessMedResult$FS$message(lpu, parcel.readString());
        // Registering the instance under the key from the parcel lets later occurrences of that
        // key return this same object.
        identityCollection.put(readInt, lpu);
        return lpu;
    }
}
