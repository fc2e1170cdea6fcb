/*
 * Moves an LpuInsured through an Android Parcel as an identity key followed by four flat fields,
 * with no nested records. It uses the same IdentityCollection scheme as the other wrappers. An
 * instance already written in this parcel becomes just its key, and read returns the previously
 * built object for that key.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LpuInsured$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.LpuInsured> {

  private ru.alsano.app.data.dto.LpuInsured lpuInsured;

  public LpuInsured$$Parcelable(ru.alsano.app.data.dto.LpuInsured lpuInsured) {
    this.lpuInsured = lpuInsured;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(lpuInsured, parcel, flags, new IdentityCollection());
  }

  public static void write(ru.alsano.app.data.dto.LpuInsured lpuInsured, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means not yet written; any other key means only the key is emitted.
    int identity = identityMap.getKey(lpuInsured);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(lpuInsured);
      parcel.writeInt(identity);
      // The order here (isDefault, idMedPartner, idPolicyDms, name) must match the reads below
      // exactly. isDefault goes out as 1 or 0.
      parcel.writeInt(lpuInsured.isDefault ? 1 : 0);
      parcel.writeLong(lpuInsured.idMedPartner);
      parcel.writeLong(lpuInsured.idPolicyDms);
      parcel.writeString(lpuInsured.name);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ru.alsano.app.data.dto.LpuInsured getParcel() {
    return lpuInsured;
  }

  public static ru.alsano.app.data.dto.LpuInsured read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key seen before either points to a finished instance, which is returned, or to a reserved
    // one still under construction, which cannot be returned, so reading stops.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ru.alsano.app.data.dto.LpuInsured) identityMap.get(identity);
    } else {
      ru.alsano.app.data.dto.LpuInsured lpuInsured;
      // The empty object is registered under a reserved key before its fields are read, as the
      // other read methods do.
      int reservedKey = identityMap.reserve();
      lpuInsured = new ru.alsano.app.data.dto.LpuInsured();
      identityMap.put(reservedKey, lpuInsured);
      // Only 1 reads back as true, mirroring the 1 or 0 written above.
      lpuInsured.isDefault = parcel.readInt() == 1;
      lpuInsured.idMedPartner = parcel.readLong();
      lpuInsured.idPolicyDms = parcel.readLong();
      lpuInsured.name = parcel.readString();
      // Records the completed instance under the key that write sent.
      identityMap.put(identity, lpuInsured);
      return lpuInsured;
    }
  }

  public static final Parcelable.Creator<LpuInsured$$Parcelable> CREATOR = new Parcelable.Creator<LpuInsured$$Parcelable>() {
    @Override
    public LpuInsured$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A new identity map per unparcelling, since keys are only valid within one parcel.
      return new LpuInsured$$Parcelable(read(parcel, new IdentityCollection()));
    }
    @Override
    public LpuInsured$$Parcelable[] newArray(int size) {
      return new LpuInsured$$Parcelable[size];
    }
  };
}
