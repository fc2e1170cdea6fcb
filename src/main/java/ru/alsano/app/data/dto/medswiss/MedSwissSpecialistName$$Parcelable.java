/*
 * Writes a MedSwissSpecialistName into an Android Parcel and reads it back. The instance method
 * and CREATOR start a new IdentityCollection and delegate to the static write and read. Each
 * instance is keyed, so a specialist met twice in one collection is stored once and restored as
 * one object. The value order in write and read must stay identical.
 */
package ru.alsano.app.data.dto.medswiss;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import ru.alsano.app.data.dto.med.MedResult$$PackageHelper;

public class MedSwissSpecialistName$$Parcelable
    implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName>
{

  private MedSwissSpecialistName medSwissSpecialistName;

  public MedSwissSpecialistName$$Parcelable(ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName name) {
    medSwissSpecialistName = name;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(medSwissSpecialistName, parcel, flags, new IdentityCollection());
  }

  public static void write(ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName name, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this specialist has not been written with this collection yet; otherwise only its
    // key is written and the reader resolves it to the earlier object.
    int key = identityMap.getKey(name);
    if (key != -1) {
      parcel . writeInt(key);
    } else {
      // A new key is followed by idSpecialist, specialist, fullName, id and the two MedResult
      // values, and read consumes them in exactly this order.
      parcel . writeInt(identityMap.put(name));
      parcel . writeLong(name .idSpecialist);
      parcel . writeString(name .specialist);
      parcel . writeString(name .fullName);
      parcel . writeLong(name .id);
      // The last long and String come from MedResult through MedResult$$PackageHelper; read sets
      // them back through its FS accessors.
      parcel . writeLong(MedResult$$PackageHelper.accessMedResult$FG$errorCode(name));
      parcel . writeString(MedResult$$PackageHelper.accessMedResult$FG$message(name));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName getParcel() {
    return medSwissSpecialistName;
  }

  public static final Parcelable.Creator<MedSwissSpecialistName$$Parcelable> CREATOR = new Parcelable.Creator<MedSwissSpecialistName$$Parcelable>() {


    @Override
    public MedSwissSpecialistName$$Parcelable[] newArray(int size) {
      return new MedSwissSpecialistName$$Parcelable[size];
    }

    @Override
    public MedSwissSpecialistName$$Parcelable createFromParcel(Parcel parcel) {
      return new MedSwissSpecialistName$$Parcelable(read(parcel, new IdentityCollection()));
    }
  }
  ;

  /**
   * Reads a key first; a finished known key returns the object built before, while a key that is
   * only reserved means a self-reference during construction and stops deserialization with an
   * exception.
   */
  public static MedSwissSpecialistName read(Parcel parcel, IdentityCollection identityMap) {
    int key = parcel.readInt();
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName) identityMap.get(key);
    } else {
      // The empty object is stored under a reservation before any field is read, so a nested
      // reference to it can be found while it is filled.
      int reservation = identityMap.reserve();
      ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName name = new ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName();
      identityMap.put(reservation, name);
      name .idSpecialist = parcel.readLong();
      name .specialist = parcel.readString();
      name .fullName = parcel.readString();
      name .id = parcel.readLong();
      MedResult$$PackageHelper.accessMedResult$FS$errorCode(name, parcel.readLong());
      MedResult$$PackageHelper.accessMedResult$FS$message(name, parcel.readString());
      // Stores the finished object under the parcel's key, so later key-only entries resolve to
      // this same instance.
      identityMap.put(key, name);
      return name;
    }
  }

}
