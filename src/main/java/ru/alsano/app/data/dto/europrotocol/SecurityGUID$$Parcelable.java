/*
 * Lets a SecurityGUID travel in an Android Parcel using Parceler identity tracking. write emits an
 * integer id followed by mpGuid, code, message and securityGUID in that order, and read consumes
 * them in the same order, so the two methods must change together. The IdentityCollection maps
 * objects to ids within one parcel operation, so a repeated instance is written once and
 * afterwards referenced by its id alone.
 */
package ru.alsano.app.data.dto.europrotocol;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SecurityGUID$$Parcelable
    implements Parcelable, ParcelWrapper<SecurityGUID>
{

    private SecurityGUID securityGUID;
    /**
     * Each unparcel starts a fresh IdentityCollection, so ids only have meaning within one parcel.
     */
    public final static Parcelable.Creator<SecurityGUID$$Parcelable> CREATOR = new Creator<SecurityGUID$$Parcelable>() {


        public SecurityGUID$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new SecurityGUID$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SecurityGUID$$Parcelable[] newArray(int size) {
            return new SecurityGUID$$Parcelable[size] ; }
    };

    public SecurityGUID$$Parcelable(SecurityGUID guid) {
        securityGUID = guid;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(securityGUID, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an object not yet written; the object is then registered, its new id
     * is written, and its fields follow. An object already written costs only its id.
     */
    public static void write(SecurityGUID guid, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(guid);
        if (identity  != (- 1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(guid));
            parcel .writeString(guid .mpGuid);
            parcel .writeInt(guid .code);
            parcel .writeString(guid .message);
            parcel .writeString(guid .securityGUID);
        }
    }

    public int describeContents() {
        return  0 ;
    }

    public SecurityGUID getParcel() {
        return securityGUID;
    }

    public static SecurityGUID read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int input = parcel .readInt();
        if (identityMap .containsKey(input)) {
            // A reserved id belongs to an object still being built, so meeting it again means a
            // reference cycle.
            if (identityMap .isReserved(input)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SecurityGUID) identityMap .get(input));
        }
        // The id is reserved before any field is read, and the object is filled afterwards and
        // then registered under the id read from the parcel.
        int reservedKey = identityMap .reserve();
        SecurityGUID guid = new SecurityGUID();
        identityMap .put(reservedKey, guid);
        guid .mpGuid = parcel .readString();
        guid .code = parcel .readInt();
        guid .message = parcel .readString();
        guid .securityGUID = parcel .readString();
        identityMap .put(input, guid);
        return guid;
    }
}
