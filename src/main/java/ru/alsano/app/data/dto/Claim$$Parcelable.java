/*
 * Lets a Claim travel through an Android Parcel as Parceler's wrapper for that type. Both
 * writeToParcel and CREATOR start a fresh IdentityCollection and then hand off to the static write
 * and read. Those two must agree on one fixed field order: id, productId, onPolicy, risk,
 * actNumber, date, statusText, claimColor. Each record begins with an int identity key, so an
 * instance met twice under one shared collection is written once and later referred to by that
 * key.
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
public class Claim$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.Claim> {

    private ru.alsano.app.data.dto.Claim claim;

    public Claim$$Parcelable(ru.alsano.app.data.dto.Claim claim) {
        this.claim = claim;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(claim, parcel, flags, new IdentityCollection());
    }

    /**
     * A key other than -1 means this instance was already written with the same collection, so
     * only its key goes out. Otherwise put assigns a new key, which is written ahead of the
     * fields.
     */
    public static void write(ru.alsano.app.data.dto.Claim claim, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(claim);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(claim));
            parcel.writeLong(claim.id);
            parcel.writeLong(claim.productId);
            // The raw field is written, not getOnPolicy, so a null onPolicy is still null after
            // the round trip.
            parcel.writeString(claim.onPolicy);
            parcel.writeString(claim.risk);
            parcel.writeString(claim.actNumber);
            parcel.writeString(claim.date);
            parcel.writeString(claim.statusText);
            parcel.writeString(claim.claimColor);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.Claim getParcel() {
        return claim;
    }

    public static final Parcelable.Creator<Claim$$Parcelable> CREATOR = new Parcelable.Creator<Claim$$Parcelable>() {
        @Override
        public Claim$$Parcelable createFromParcel(Parcel parcel) {
            return new Claim$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Claim$$Parcelable[] newArray(int size) {
            return new Claim$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.Claim read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the instance read earlier. If that key is still reserved, the
        // instance is only half built, so reading stops with an exception instead of returning it.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.Claim) identityMap.get(identity);
        } else {
            // The new Claim is registered under a reserved key before its fields are read. It is
            // stored under the parcel's own key only after the last field, so a back-reference met
            // during reading hits the reserved case.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.Claim claim = new ru.alsano.app.data.dto.Claim();
            identityMap.put(reservedKey, claim);
            claim.id = parcel.readLong();
            claim.productId = parcel.readLong();
            claim.onPolicy = parcel.readString();
            claim.risk = parcel.readString();
            claim.actNumber = parcel.readString();
            claim.date = parcel.readString();
            claim.statusText = parcel.readString();
            claim.claimColor = parcel.readString();
            identityMap.put(identity, claim);
            return claim;
        }
    }
}
