/*
 * Bridges the base MedResult to Android's Parcelable using Parceler's identity scheme: a fresh
 * IdentityCollection per writeToParcel or createFromParcel, an integer key per instance, and the
 * key alone for an instance already written in the same pass. Only errorCode and message are
 * carried, in that order, by both write and read.
 */
package ru.alsano.app.data.dto.med;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MedResult$$Parcelable
    implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.med.MedResult>
{

  private ru.alsano.app.data.dto.med.MedResult medResult;

  public MedResult$$Parcelable(ru.alsano.app.data.dto.med.MedResult result) {
    medResult = result;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ru.alsano.app.data.dto.med.MedResult$$Parcelable.write(medResult, parcel, flags, new IdentityCollection());
  }

  /**
   * Statically typed on MedResult, so a subclass passed here loses its own fields and comes back
   * as a plain MedResult.
   */
  public static void write(ru.alsano.app.data.dto.med.MedResult result, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(result);
    if (identity != (- 1)) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(result));
      parcel .writeLong(result .errorCode);
      parcel .writeString(result .message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ru.alsano.app.data.dto.med.MedResult getParcel() {
    return medResult;
  }

  public static ru.alsano.app.data.dto.med.MedResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key points at an object still being built, so reading stops with an exception.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ru.alsano.app.data.dto.med.MedResult) identityMap .get(identity));
    }
    int key = identityMap .reserve();
    ru.alsano.app.data.dto.med.MedResult result = new ru.alsano.app.data.dto.med.MedResult();
    // Stored before its fields are read, then mapped under the parcel's key once filled.
    identityMap .put(key, result);
    result .errorCode = parcel .readLong();
    result .message = parcel .readString();
    identityMap .put(identity, result);
    return result;
  }

  public static final Parcelable.Creator<MedResult$$Parcelable> CREATOR = new Parcelable.Creator<MedResult$$Parcelable>() {


    @Override
    public MedResult$$Parcelable createFromParcel(Parcel parcel) {
      return new MedResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MedResult$$Parcelable[] newArray(int size) {
      return new MedResult$$Parcelable[size] ;
    }

  }
  ;

}
