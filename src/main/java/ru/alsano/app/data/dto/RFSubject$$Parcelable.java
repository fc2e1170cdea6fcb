/*
 * Lets an RFSubject travel through an Android Parcel in the same way: writeToParcel and
 * CREATOR.createFromParcel each open a new IdentityCollection and call the static write and read,
 * which can also be called with a collection shared across a larger object graph. For a new object
 * the stream holds an identity int, then tz, name and id as strings and order as an int, and read
 * must take them in that order. A repeat object is written as its identity alone.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RFSubject$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.RFSubject> {

  private ru.alsano.app.data.dto.RFSubject rFSubject$$0;

  public RFSubject$$Parcelable(ru.alsano.app.data.dto.RFSubject rFSubject$$2) {
    rFSubject$$0 = rFSubject$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(rFSubject$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final ru.alsano.app.data.dto.RFSubject rFSubject$$1, final Parcel parcel$$1, final int flags$$0, IdentityCollection identityMap$$0) {
    // -1 from getKey means this instance is not yet in the collection for this pass.
    int identity$$0 = identityMap$$0.getKey(rFSubject$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
    parcel$$1.writeInt(identityMap$$0.put(rFSubject$$1));
    parcel$$1.writeString(rFSubject$$1.tz);
    parcel$$1.writeString(rFSubject$$1.name);
    parcel$$1.writeString(rFSubject$$1.id);
    // Adding or reordering a field here needs the same change in read, otherwise every later value
    // is read from the wrong position.
    parcel$$1.writeInt(rFSubject$$1.order);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ru.alsano.app.data.dto.RFSubject getParcel() {
    return rFSubject$$0;
  }

  public static ru.alsano.app.data.dto.RFSubject read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity is treated as an instance loop and ends deserialization with an
      // exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ru.alsano.app.data.dto.RFSubject) identityMap$$1.get(identity$$1);
    }
    int reservation$$0 = identityMap$$1.reserve();
    ru.alsano.app.data.dto.RFSubject rFSubject$$3 = new ru.alsano.app.data.dto.RFSubject();
    // The empty object is registered under a reservation before its fields are read, and only
    // afterwards under the identity taken from the parcel.
    identityMap$$1.put(reservation$$0, rFSubject$$3);
    rFSubject$$3.tz = parcel$$2.readString();
    rFSubject$$3.name = parcel$$2.readString();
    rFSubject$$3.id = parcel$$2.readString();
    rFSubject$$3.order = parcel$$2.readInt();
    identityMap$$1.put(identity$$1, rFSubject$$3);
    return rFSubject$$3;
  }

  public static final Parcelable.Creator<ru.alsano.app.data.dto.RFSubject$$Parcelable> CREATOR = new Parcelable.Creator<ru.alsano.app.data.dto.RFSubject$$Parcelable>() {
    @Override
    public ru.alsano.app.data.dto.RFSubject$$Parcelable createFromParcel(final Parcel parcel$$3) {
      return new ru.alsano.app.data.dto.RFSubject$$Parcelable(read(parcel$$3, new IdentityCollection()));
     }

    @Override
    public ru.alsano.app.data.dto.RFSubject$$Parcelable[] newArray(int size) {
      return new ru.alsano.app.data.dto.RFSubject$$Parcelable[size];
    }
    };
}
