/*
 * Moves a ResoPolicy through an Android Parcel. Both entry points create a fresh
 * IdentityCollection and pass it to the static write or read, which other wrappers can call with
 * one they share. A policy already in the collection is written as its key alone and read back as
 * the same object. Otherwise two longs, five strings and the expired flag follow the key in a
 * fixed order that read must mirror.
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
public class ResoPolicy$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.ResoPolicy> {

    private ru.alsano.app.data.dto.ResoPolicy resoPolicy;

    public ResoPolicy$$Parcelable(ru.alsano.app.data.dto.ResoPolicy resoPolicy) {
        this.resoPolicy = resoPolicy;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(resoPolicy, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.ResoPolicy resoPolicy, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A value of -1 means this policy has not been written through this collection yet. Any
        // other value is the back-reference written on the next line.
        int identity = identityMap.getKey(resoPolicy);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(resoPolicy));
            // id and productId go first as longs, followed by productName, number, fromDate,
            // toDate and policyObject as strings. Adding a field means adding it at the same
            // position in read.
            parcel.writeLong(resoPolicy.id);
            parcel.writeLong(resoPolicy.productId);
            parcel.writeString(resoPolicy.productName);
            parcel.writeString(resoPolicy.number);
            parcel.writeString(resoPolicy.fromDate);
            parcel.writeString(resoPolicy.toDate);
            parcel.writeString(resoPolicy.policyObject);
            // The boolean travels as an int: 1 for expired and 0 otherwise.
            parcel.writeInt(resoPolicy.expired ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.ResoPolicy getParcel() {
        return resoPolicy;
    }

    public static final Parcelable.Creator<ResoPolicy$$Parcelable> CREATOR = new Parcelable.Creator<ResoPolicy$$Parcelable>() {
        @Override
        public ResoPolicy$$Parcelable createFromParcel(Parcel parcel) {
            return new ResoPolicy$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ResoPolicy$$Parcelable[] newArray(int size) {
            return new ResoPolicy$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.ResoPolicy read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved entry is an object still half read, so meeting its key again means an
            // instance loop and reading aborts.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.ResoPolicy) identityMap.get(identity);
        } else {
            // The key is reserved before the fields are read, and the finished policy is put under
            // the identity from the stream only after its last field is set.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.ResoPolicy resoPolicy = new ru.alsano.app.data.dto.ResoPolicy();
            identityMap.put(reservedKey, resoPolicy);
            resoPolicy.id = parcel.readLong();
            resoPolicy.productId = parcel.readLong();
            resoPolicy.productName = parcel.readString();
            resoPolicy.number = parcel.readString();
            resoPolicy.fromDate = parcel.readString();
            resoPolicy.toDate = parcel.readString();
            resoPolicy.policyObject = parcel.readString();
            // Only the value 1 restores true. Any other int reads as false.
            resoPolicy.expired = parcel.readInt() == 1;
            identityMap.put(identity, resoPolicy);
            return resoPolicy;
        }
    }
}
