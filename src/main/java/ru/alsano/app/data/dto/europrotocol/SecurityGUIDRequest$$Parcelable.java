/*
 * Lets a SecurityGUIDRequest travel in an Android Parcel using Parceler identity tracking. write
 * emits an integer id followed by mpGuid and then os, and read consumes them in the same order, so
 * the two methods must change together. The IdentityCollection maps objects to ids within one
 * parcel operation, so a repeated instance is written once and afterwards referenced by its id
 * alone.
 */
package ru.alsano.app.data.dto.europrotocol;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SecurityGUIDRequest$$Parcelable
    implements Parcelable, ParcelWrapper<SecurityGUIDRequest>
{

    private SecurityGUIDRequest securityGUIDRequest;
    /**
     * Each unparcel starts a fresh IdentityCollection, so ids only have meaning within one parcel.
     */
    public final static Parcelable.Creator<SecurityGUIDRequest$$Parcelable> CREATOR = new Creator<SecurityGUIDRequest$$Parcelable>() {


        public SecurityGUIDRequest$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new SecurityGUIDRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SecurityGUIDRequest$$Parcelable[] newArray(int size) {
            return new SecurityGUIDRequest$$Parcelable[size] ; }
    };

    public SecurityGUIDRequest$$Parcelable(SecurityGUIDRequest request) {
        securityGUIDRequest = request;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(securityGUIDRequest, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an object not yet written; the object is then registered, its new id
     * is written, and its fields follow. An object already written costs only its id.
     */
    public static void write(SecurityGUIDRequest request, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(request);
        if (identity  != (- 1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(request));
            parcel .writeString(request .mpGuid);
            parcel .writeInt(request .os);
        }
    }

    public int describeContents() {
        return  0 ;
    }

    public SecurityGUIDRequest getParcel() {
        return securityGUIDRequest;
    }

    public static SecurityGUIDRequest read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int input = parcel .readInt();
        if (identityMap .containsKey(input)) {
            // A reserved id belongs to an object still being built, so meeting it again means a
            // reference cycle.
            if (identityMap .isReserved(input)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SecurityGUIDRequest) identityMap .get(input));
        }
        // The id is reserved before any field is read, and the object is filled afterwards and
        // then registered under the id read from the parcel.
        int reservedKey = identityMap .reserve();
        SecurityGUIDRequest request = new SecurityGUIDRequest();
        identityMap .put(reservedKey, request);
        request .mpGuid = parcel .readString();
        request .os = parcel .readInt();
        identityMap .put(input, request);
        return request;
    }
}
