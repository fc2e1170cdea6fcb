/*
 * Wraps an EvacEntry so Android can pass it in a Parcel, using the Parceler runtime's
 * IdentityCollection to track instances already written or read. writeToParcel and CREATOR each
 * start a fresh collection and hand off to the static write and read, which can also be called
 * with a shared collection. Each object is written as an int identity followed, the first time
 * only, by its thirteen fields. read must consume the same types in the same order, so any field
 * added or moved in write needs the matching change in read.
 */
package ru.alsano.app.data.dto.evacuation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EvacEntry$$Parcelable
    implements Parcelable, ParcelWrapper<EvacEntry>
{

  private EvacEntry evacEntry;

  public EvacEntry$$Parcelable(EvacEntry evacEntry) {
    this.evacEntry = evacEntry;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    EvacEntry$$Parcelable.write(evacEntry, parcel, flags, new IdentityCollection());
  }

  public static void write(EvacEntry evacEntry, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 when this instance has not yet been written through this collection; any
    // other value is an earlier key, so only that int is emitted as a back-reference.
    int identity = identityMap .getKey(evacEntry);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put registers the instance and returns its new key, written first so read can find it; the
      // field sequence after it is the wire format.
      parcel .writeInt(identityMap .put(evacEntry));
      parcel .writeString(evacEntry .date);
      parcel .writeDouble(evacEntry .latFrom);
      parcel .writeDouble(evacEntry .latTo);
      parcel .writeDouble(evacEntry .longTo);
      parcel .writeLong(evacEntry .idCar);
      parcel .writeString(evacEntry .addressTo);
      parcel .writeDouble(evacEntry .longFrom);
      parcel .writeString(evacEntry .car);
      parcel .writeString(evacEntry .comment);
      parcel .writeString(evacEntry .evacType);
      parcel .writeLong(evacEntry .id);
      parcel .writeString(evacEntry .addressFrom);
      parcel .writeString(evacEntry .status);
    }
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no special objects such as file descriptors.
    return  0;
  }

  @Override
  public EvacEntry getParcel() {
    return evacEntry;
  }

  public static final Parcelable.Creator<EvacEntry$$Parcelable> CREATOR = new Parcelable.Creator<EvacEntry$$Parcelable>() {
    @Override
    public EvacEntry$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts from an empty collection, matching writeToParcel.
      return new EvacEntry$$Parcelable(EvacEntry$$Parcelable.read(parcel, new IdentityCollection ()));
    }

    @Override
    public EvacEntry$$Parcelable[] newArray(int size) {
      return new EvacEntry$$Parcelable[size];
    }

  }
  ;

  public static EvacEntry read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key means that instance is still being built further up this same read, so
      // handing it back would give an incomplete object; reading stops with an exception instead.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((EvacEntry) identityMap .get(identity));
    } else {
      // A key is reserved and the empty object stored under it before any field is read.
      int reservedKey = identityMap .reserve();
      EvacEntry evacEntry = new EvacEntry();
      identityMap .put(reservedKey, evacEntry);
      evacEntry .date = parcel .readString();
      evacEntry .latFrom = parcel .readDouble();
      evacEntry .latTo = parcel .readDouble();
      evacEntry .longTo = parcel .readDouble();
      evacEntry .idCar = parcel .readLong();
      evacEntry .addressTo = parcel .readString();
      evacEntry .longFrom = parcel .readDouble();
      evacEntry .car = parcel .readString();
      evacEntry .comment = parcel .readString();
      evacEntry .evacType = parcel .readString();
      evacEntry .id = parcel .readLong();
      evacEntry .addressFrom = parcel .readString();
      evacEntry .status = parcel .readString();
      // Also stored under the identity from the parcel, so later back-references to that key in
      // this read return this same object.
      identityMap .put(identity, evacEntry);
      return evacEntry;
    }
  }

}
