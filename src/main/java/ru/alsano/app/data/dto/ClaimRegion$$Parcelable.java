/*
 * Parcels a ClaimRegion and rebuilds it. write sends a back-reference key for an instance the
 * IdentityCollection has already seen, or else a new key followed by code, tz, name and order.
 * read reverses this and reuses the existing instance for a repeated key. CREATOR and
 * writeToParcel each begin with an empty map.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClaimRegion$$Parcelable
    implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.ClaimRegion>
{

    private ru.alsano.app.data.dto.ClaimRegion claimRegion;
    public final static Parcelable.Creator<ClaimRegion$$Parcelable> CREATOR = new Creator<ClaimRegion$$Parcelable>() {


        public ClaimRegion$$Parcelable createFromParcel(Parcel parcel) {
            return new ClaimRegion$$Parcelable(ClaimRegion$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ClaimRegion$$Parcelable[] newArray(int size) {
            return new ClaimRegion$$Parcelable[size] ;
        }

    }
    ;

    public ClaimRegion$$Parcelable(ru.alsano.app.data.dto.ClaimRegion region) {
        claimRegion = region;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(claimRegion, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.ClaimRegion region, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap .getKey(region);
        if ((key ) != (-1)) {
            parcel .writeInt(key);
        }
        else {
            parcel .writeInt(identityMap .put(region));
            // This field order is the wire format: code, tz, name, order. read must consume the
            // fields in exactly this order. Swapping tz and name would raise no error, since both
            // are strings, but would put each value in the other field.
            parcel .writeString(region .code);
            parcel .writeString(region .tz);
            parcel .writeString(region .name);
            parcel .writeInt(region .order);
        }
    }

    public ru.alsano.app.data.dto.ClaimRegion getParcel() {
        return claimRegion;
    }

    public static ru.alsano.app.data.dto.ClaimRegion read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved key means the region is referenced while it is still being read, which
            // cannot be resolved, so the read fails.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ru.alsano.app.data.dto.ClaimRegion) identityMap .get(identity));
        }
        int reservedIdentity = identityMap .reserve();
        ru.alsano.app.data.dto.ClaimRegion region = new ru.alsano.app.data.dto.ClaimRegion();
        identityMap .put(reservedIdentity, region);
        region .code = parcel .readString();
        region .tz = parcel .readString();
        region .name = parcel .readString();
        region .order = parcel .readInt();
        // Records the finished region under the parcel's key, so later back-references return it.
        identityMap .put(identity, region);
        return region;
    }

    public int describeContents() {
        return 0;
    }

}
