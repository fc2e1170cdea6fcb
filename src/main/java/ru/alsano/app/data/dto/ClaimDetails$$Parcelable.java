/*
 * Flattens a ClaimDetails into an Android Parcel and rebuilds it from one. The static write and
 * read methods do the work, and writeToParcel and CREATOR each start them with a fresh
 * IdentityCollection. That map records every object already written or read, so a repeated
 * reference is stored once as a key and restored as the same instance. Fields go out and come back
 * in one fixed order. Nested ClaimImage entries pass through ClaimImage$$Parcelable with the same
 * identity map.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClaimDetails$$Parcelable
    implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.ClaimDetails>
{

    /**
     * The wrapped object: writeToParcel serialises it, and getParcel hands it back after
     * createFromParcel has rebuilt it.
     */
    private ru.alsano.app.data.dto.ClaimDetails claimDetails;
    /**
     * Android's entry point for unparcelling. Each createFromParcel call uses a new identity map,
     * so instances are shared only within one parcelled object graph.
     */
    public final static Parcelable.Creator<ClaimDetails$$Parcelable> CREATOR = new Creator<ClaimDetails$$Parcelable>() {


        public ClaimDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new ClaimDetails$$Parcelable(ClaimDetails$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Allocates an empty array of wrappers, as the Parcelable.Creator contract requires.
        public ClaimDetails$$Parcelable[] newArray(int size) {
            return new ClaimDetails$$Parcelable[size] ;
        }

    }
    ;

    public ClaimDetails$$Parcelable(ru.alsano.app.data.dto.ClaimDetails details) {
        claimDetails = details;
    }

    /**
     * Top-level write: a new IdentityCollection per call keeps identity keys from one parcel out
     * of any other.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(claimDetails, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes details either as a back-reference or in full. Enclosing writers can pass a shared
     * identityMap, so one ClaimDetails reached twice is written once.
     */
    public static void write(ru.alsano.app.data.dto.ClaimDetails details, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this instance has not yet been written with this map; any other
        // value is the key assigned earlier.
        int key = identityMap .getKey(details);
        if ((key ) != (-1)) {
            // Already written: only its key goes out, and read resolves that key to the instance
            // it has already built.
            parcel .writeInt(key);
        }
        else {
            // First time this instance is seen: register it, write its new key, then every field.
            // The order of the writes below is the wire format and must match read exactly, so a
            // new field has to be added at the same position on both sides.
            parcel .writeInt(identityMap .put(details));
            parcel .writeInt(details .statusNumber);
            parcel .writeString(details .compensationVar);
            // Booleans go out as int 1 or 0; read maps 1 back to true and any other value to
            // false.
            parcel .writeInt((details .euroProtocol)?1 :0);
            parcel .writeString(details .color);
            parcel .writeString(details .repairServiceCompany);
            parcel .writeInt((details .withoutRefs)?1 :0);
            parcel .writeString(details .policyNumber);
            parcel .writeString(details .insuranceType);
            parcel .writeString(details .productName);
            parcel .writeString(details .onPolicy);
            parcel .writeLong(details .id);
            parcel .writeString(details .wayOfPayment);
            // A null list is written as -1 so that read can restore null rather than an empty
            // list. Otherwise the size comes first: three images write 3, followed by three image
            // records.
            if ((details .images) == null) {
                parcel .writeInt(-1);
            }
            else {
                parcel .writeInt(details .images.size());
                // Images share identityMap, so the same ClaimImage instance listed twice is
                // written in full once and then as its key.
                for (ru.alsano.app.data.dto.ClaimImage image : details .images) {
                    ru.alsano.app.data.dto.ClaimImage$$Parcelable.write(image, parcel, flags, identityMap);
                }
            }
            parcel .writeInt((details .canSelectStoa)?1 :0);
            parcel .writeInt(details .productId);
            parcel .writeString(details .actNumber);
            parcel .writeString(details .secondDriver);
            parcel .writeInt((details .guilty)?1 :0);
            parcel .writeInt((details .glassOnly)?1 :0);
            parcel .writeString(details .claimDate);
            parcel .writeString(details .risk);
            parcel .writeString(details .eventRegion);
            parcel .writeLong(details .stoaId);
            parcel .writeString(details .eventDate);
            parcel .writeString(details .object);
            parcel .writeString(details .status);
        }
    }

    public ru.alsano.app.data.dto.ClaimDetails getParcel() {
        return claimDetails;
    }

    /**
     * Mirror of write. It reads the key first, then either returns an instance already built with
     * this map or builds a new one field by field, in the same order write used.
     */
    public static ru.alsano.app.data.dto.ClaimDetails read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // The key is known but its slot is still only reserved, so the object is referenced
            // while it is being built. This reader cannot resolve that case and throws.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ru.alsano.app.data.dto.ClaimDetails) identityMap .get(identity));
        }
        // Reserve a slot and store the new, still empty instance there before its fields are read.
        // The instance is filed under the parcel's own key only at the end.
        int reservedIdentity = identityMap .reserve();
        ru.alsano.app.data.dto.ClaimDetails details = new ru.alsano.app.data.dto.ClaimDetails();
        identityMap .put(reservedIdentity, details);
        details .statusNumber = parcel .readInt();
        details .compensationVar = parcel .readString();
        details .euroProtocol = (parcel .readInt() == 1);
        details .color = parcel .readString();
        details .repairServiceCompany = parcel .readString();
        details .withoutRefs = (parcel .readInt() == 1);
        details .policyNumber = parcel .readString();
        details .insuranceType = parcel .readString();
        details .productName = parcel .readString();
        details .onPolicy = parcel .readString();
        details .id = parcel .readLong();
        details .wayOfPayment = parcel .readString();
        // Size -1 restores a null list, 0 gives an empty list, and a positive size reads that many
        // image records. The result replaces the empty list set by ClaimDetails' field
        // initialiser.
        int size = parcel .readInt();
        ArrayList<ru.alsano.app.data.dto.ClaimImage> list;
        if (size < 0) {
            list = null;
        }
        else {
            list = new ArrayList<ru.alsano.app.data.dto.ClaimImage>(size);
            for (int i = 0; i < size; i++) {
                ru.alsano.app.data.dto.ClaimImage image = ru.alsano.app.data.dto.ClaimImage$$Parcelable.read(parcel, identityMap);
                list .add(image);
            }
        }
        details .images = list;
        details .canSelectStoa = (parcel .readInt() == 1);
        details .productId = parcel .readInt();
        details .actNumber = parcel .readString();
        details .secondDriver = parcel .readString();
        details .guilty = (parcel .readInt() == 1);
        details .glassOnly = (parcel .readInt() == 1);
        details .claimDate = parcel .readString();
        details .risk = parcel .readString();
        details .eventRegion = parcel .readString();
        details .stoaId = parcel .readLong();
        details .eventDate = parcel .readString();
        details .object = parcel .readString();
        details .status = parcel .readString();
        // Maps the parcel's key to the finished instance, so later back-references in the same
        // parcel return it.
        identityMap .put(identity, details);
        return details;
    }

    /**
     * 0 tells Android that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
