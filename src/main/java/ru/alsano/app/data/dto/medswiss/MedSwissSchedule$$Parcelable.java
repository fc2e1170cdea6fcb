/*
 * Writes a MedSwissSchedule into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read, which can also be called with a shared collection. Every instance gets an integer key,
 * and an instance already seen in the same collection is written as that key alone, so repeated
 * references come back as one object. write and read must handle the same values in the same
 * order, or every value after the mismatch is read into the wrong field.
 */
package ru.alsano.app.data.dto.medswiss;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import ru.alsano.app.data.dto.med.MedResult$$PackageHelper;

public class MedSwissSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.medswiss.MedSwissSchedule>
{

  private MedSwissSchedule medSwissSchedule;

  public MedSwissSchedule$$Parcelable(ru.alsano.app.data.dto.medswiss.MedSwissSchedule schedule) {
    medSwissSchedule = schedule;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(medSwissSchedule, parcel, flags, new IdentityCollection());
  }

  public static void write(ru.alsano.app.data.dto.medswiss.MedSwissSchedule schedule, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an instance not yet in this collection; any other value means the
    // schedule was already written earlier in the same parcel, so only its key goes out.
    int key = identityMap.getKey(schedule);
    if (key != -1) {
      parcel . writeInt(key);
    } else {
      // put registers the schedule and returns a new key, which read will not find and so treats
      // as a full record. The fields follow in this fixed order: idLpu, date, timeFrom, LpuName,
      // idPerson, timeTo, person, id, then the two values held in MedResult.
      parcel . writeInt(identityMap.put(schedule));
      parcel . writeLong(schedule .idLpu);
      parcel . writeString(schedule .date);
      parcel . writeString(schedule .timeFrom);
      parcel . writeString(schedule .LpuName);
      parcel . writeLong(schedule .idPerson);
      parcel . writeString(schedule .timeTo);
      parcel . writeString(schedule .person);
      parcel . writeLong(schedule .id);
      // The last long and String come through MedResult$$PackageHelper instead of direct field
      // access; read restores them with the matching FS accessors in the same order.
      parcel . writeLong(MedResult$$PackageHelper.accessMedResult$FG$errorCode(schedule));
      parcel . writeString(MedResult$$PackageHelper.accessMedResult$FG$message(schedule));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ru.alsano.app.data.dto.medswiss.MedSwissSchedule getParcel() {
    return medSwissSchedule;
  }

  public static final Parcelable.Creator<MedSwissSchedule$$Parcelable> CREATOR = new Parcelable.Creator<MedSwissSchedule$$Parcelable>() {


    @Override
    public MedSwissSchedule$$Parcelable[] newArray(int size) {
      return new MedSwissSchedule$$Parcelable[size];
    }

    @Override
    public MedSwissSchedule$$Parcelable createFromParcel(Parcel parcel) {
      return new MedSwissSchedule$$Parcelable(read(parcel, new IdentityCollection()));
    }
  }
  ;

  /**
   * Returns the schedule for the next key in the parcel. A known key whose object is finished
   * gives back that same object. A key that is still only reserved means the object is being asked
   * for while it is still being built, which cannot be resolved, so it throws.
   */
  public static MedSwissSchedule read(Parcel parcel, IdentityCollection identityMap) {
    int key = parcel.readInt();
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ru.alsano.app.data.dto.medswiss.MedSwissSchedule) identityMap.get(key);
    } else {
      // Reserving a slot and storing the empty object before reading any field lets a nested read
      // that refers back to this key resolve to it.
      int reservation = identityMap.reserve();
      ru.alsano.app.data.dto.medswiss.MedSwissSchedule schedule = new ru.alsano.app.data.dto.medswiss.MedSwissSchedule();
      identityMap.put(reservation, schedule);
      schedule .idLpu = parcel.readLong();
      schedule .date = parcel.readString();
      schedule .timeFrom = parcel.readString();
      schedule .LpuName = parcel.readString();
      schedule .idPerson = parcel.readLong();
      schedule .timeTo = parcel.readString();
      schedule .person = parcel.readString();
      schedule .id = parcel.readLong();
      MedResult$$PackageHelper.accessMedResult$FS$errorCode(schedule, parcel.readLong());
      MedResult$$PackageHelper.accessMedResult$FS$message(schedule, parcel.readString());
      // Stores the object under the key read from the parcel, so later entries written as that key
      // alone return this instance.
      identityMap.put(key, schedule);
      return schedule;
    }
  }

}
