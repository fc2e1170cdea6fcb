/*
 * Lets an OfficeHour travel through an Android Parcel by wrapping it and writing or reading its
 * fields by hand. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection
 * and hand off to the static write and read. Those take the collection as a parameter, so an
 * object reached twice within one pass is written once and read back as the same instance. For a
 * new object the stream holds an identity int followed by dayOfWeek, end and begin, and read must
 * consume them in exactly that order.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OfficeHour$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.OfficeHour> {

  private ru.alsano.app.data.dto.OfficeHour officeHour$$0;

  public OfficeHour$$Parcelable(ru.alsano.app.data.dto.OfficeHour officeHour$$2) {
    officeHour$$0 = officeHour$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(officeHour$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final ru.alsano.app.data.dto.OfficeHour officeHour$$1, final Parcel parcel$$1, final int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 when this instance has not yet been written in the current pass.
    int identity$$0 = identityMap$$0.getKey(officeHour$$1);
    if (identity$$0 != -1) {
      // Already written: only its identity goes out, and read resolves it to the object it built
      // earlier.
      parcel$$1.writeInt(identity$$0);
    } else {
    // put registers the instance and returns its new identity, which is written before the fields
    // so read can index the object before reading them.
    parcel$$1.writeInt(identityMap$$0.put(officeHour$$1));
    parcel$$1.writeInt(officeHour$$1.dayOfWeek);
    parcel$$1.writeString(officeHour$$1.end);
    parcel$$1.writeString(officeHour$$1.begin);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ru.alsano.app.data.dto.OfficeHour getParcel() {
    return officeHour$$0;
  }

  public static ru.alsano.app.data.dto.OfficeHour read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ru.alsano.app.data.dto.OfficeHour) identityMap$$1.get(identity$$1);
    }
    int reservation$$0 = identityMap$$1.reserve();
    ru.alsano.app.data.dto.OfficeHour officeHour$$3 = new ru.alsano.app.data.dto.OfficeHour();
    identityMap$$1.put(reservation$$0, officeHour$$3);
    officeHour$$3.dayOfWeek = parcel$$2.readInt();
    officeHour$$3.end = parcel$$2.readString();
    officeHour$$3.begin = parcel$$2.readString();
    identityMap$$1.put(identity$$1, officeHour$$3);
    return officeHour$$3;
  }

  public static final Parcelable.Creator<ru.alsano.app.data.dto.OfficeHour$$Parcelable> CREATOR = new Parcelable.Creator<ru.alsano.app.data.dto.OfficeHour$$Parcelable>() {
    @Override
    public ru.alsano.app.data.dto.OfficeHour$$Parcelable createFromParcel(final Parcel parcel$$3) {
      return new ru.alsano.app.data.dto.OfficeHour$$Parcelable(read(parcel$$3, new IdentityCollection()));
     }

    @Override
    public ru.alsano.app.data.dto.OfficeHour$$Parcelable[] newArray(int size) {
      return new ru.alsano.app.data.dto.OfficeHour$$Parcelable[size];
    }
    };
}
