/*
 * Writes a ClaimImage into a Parcel and reads it back, carrying only its id. write sends either a
 * back-reference key or a new key followed by the id. read resolves a known key to the instance
 * already built with the same IdentityCollection, or creates a new ClaimImage.
 * ClaimDetails$$Parcelable calls both static methods for each image with its own map, while
 * CREATOR and writeToParcel start a fresh map for a standalone image.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClaimImage$$Parcelable
    implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.ClaimImage>
{

    private ru.alsano.app.data.dto.ClaimImage claimImage;
    public final static Parcelable.Creator<ClaimImage$$Parcelable> CREATOR = new Creator<ClaimImage$$Parcelable>() {


        public ClaimImage$$Parcelable createFromParcel(Parcel parcel) {
            return new ClaimImage$$Parcelable(ClaimImage$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ClaimImage$$Parcelable[] newArray(int size) {
            return new ClaimImage$$Parcelable[size] ;
        }

    }
    ;

    public ClaimImage$$Parcelable(ru.alsano.app.data.dto.ClaimImage image) {
        claimImage = image;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(claimImage, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.ClaimImage image, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this image has not yet been written with this map.
        int key = identityMap .getKey(image);
        if ((key ) != (-1)) {
            parcel .writeInt(key);
        }
        else {
            parcel .writeInt(identityMap .put(image));
            // Only id is written. The transient localImageFile is left out, so a rebuilt image has
            // no local file.
            parcel .writeLong(image .id);
        }
    }

    public ru.alsano.app.data.dto.ClaimImage getParcel() {
        return claimImage;
    }

    public static ru.alsano.app.data.dto.ClaimImage read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A key whose slot is still only reserved means a reference loop, which this reader
            // cannot resolve, so it throws.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ru.alsano.app.data.dto.ClaimImage) identityMap .get(identity));
        }
        int reservedIdentity = identityMap .reserve();
        ru.alsano.app.data.dto.ClaimImage image = new ru.alsano.app.data.dto.ClaimImage();
        identityMap .put(reservedIdentity, image);
        // After unparcelling, localImageFile stays null, so getImageUri on this instance builds
        // the remote form.
        image .id = parcel .readLong();
        identityMap .put(identity, image);
        return image;
    }

    public int describeContents() {
        return 0;
    }

}
