/*
 * Bridges MedInsured to Android's Parcelable through Parceler's wrapper contract, with the same
 * identity scheme as the other generated wrappers: each instance gets an integer key in an
 * IdentityCollection, and a repeat within one pass is written as its key only. The static write
 * flattens the insured person's own fields and then the inherited MedResult fields, and read
 * rebuilds them in that same order. Two distinct message values travel: the subclass's SMSG field
 * and the hidden MedResult field, each written and read separately.
 */
package ru.alsano.app.data.dto.med;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MedInsured$$Parcelable
    implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.med.MedInsured>
{

  private ru.alsano.app.data.dto.med.MedInsured medInsured;

  public MedInsured$$Parcelable(ru.alsano.app.data.dto.med.MedInsured insured) {
    medInsured = insured;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ru.alsano.app.data.dto.med.MedInsured$$Parcelable.write(medInsured, parcel, flags, new IdentityCollection());
  }

  /**
   * On first sight writes the new key and 24 values; otherwise only the existing key.
   */
  public static void write(ru.alsano.app.data.dto.med.MedInsured insured, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(insured);
    if (identity != (- 1)) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(insured));
      // Booleans are encoded as 1 or 0 and decoded by comparing with 1.
      parcel .writeInt(((insured .request )? 1 : 0));
      parcel .writeString(insured .firstname);
      parcel .writeLong(insured .idMedPartner);
      parcel .writeString(insured .birthdate);
      parcel .writeInt(((insured .isCovid )? 1 : 0));
      // This is MedInsured's own message, the one getMessage returns.
      parcel .writeString(insured .message);
      parcel .writeString(insured .fio);
      parcel .writeString(insured .policyDateFrom);
      parcel .writeLong(insured .idPolicy);
      parcel .writeString(insured .secondname);
      parcel .writeInt(((insured .isDefault )? 1 : 0));
      parcel .writeInt(((insured .requestGLserv )? 1 : 0));
      parcel .writeString(insured .thirdname);
      parcel .writeString(insured .phone);
      parcel .writeString(insured .sDate);
      parcel .writeString(insured .sAddress);
      parcel .writeString(insured .policyDateTo);
      parcel .writeString(insured .time);
      parcel .writeString(insured .clinic);
      parcel .writeString(insured .stomatol);
      parcel .writeString(insured .policy);
      parcel .writeString(insured .child);
      parcel .writeLong(insured .errorCode);
      // the inherited message, hidden by MedInsured.message
      parcel .writeString(((MedResult) insured) .message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ru.alsano.app.data.dto.med.MedInsured getParcel() {
    return medInsured;
  }

  /**
   * Returns the cached instance for a known key, fails on a key still reserved for an object under
   * construction, and otherwise creates, registers and fills a new MedInsured.
   */
  public static ru.alsano.app.data.dto.med.MedInsured read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ru.alsano.app.data.dto.med.MedInsured) identityMap .get(identity));
    }
    int key = identityMap .reserve();
    ru.alsano.app.data.dto.med.MedInsured insured = new ru.alsano.app.data.dto.med.MedInsured();
    // Registered before its fields are read, so references back to it during this read resolve to
    // this object.
    identityMap .put(key, insured);
    insured .request = (parcel .readInt()==1);
    insured .firstname = parcel .readString();
    insured .idMedPartner = parcel .readLong();
    insured .birthdate = parcel .readString();
    insured .isCovid = (parcel .readInt()==1);
    // Unqualified, this assigns the subclass field; the inherited one is set only by the cast
    // below.
    insured .message = parcel .readString();
    insured .fio = parcel .readString();
    insured .policyDateFrom = parcel .readString();
    insured .idPolicy = parcel .readLong();
    insured .secondname = parcel .readString();
    insured .isDefault = (parcel .readInt()==1);
    insured .requestGLserv = (parcel .readInt()==1);
    insured .thirdname = parcel .readString();
    insured .phone = parcel .readString();
    insured .sDate = parcel .readString();
    insured .sAddress = parcel .readString();
    insured .policyDateTo = parcel .readString();
    insured .time = parcel .readString();
    insured .clinic = parcel .readString();
    insured .stomatol = parcel .readString();
    insured .policy = parcel .readString();
    insured .child = parcel .readString();
    // errorCode is not hidden, so plain access reaches the MedResult field.
    insured .errorCode = parcel .readLong();
    ((MedResult) insured) .message = parcel .readString();
    // Maps the parcel's key to the finished object for later back-references.
    identityMap .put(identity, insured);
    return insured;
  }

  public static final Parcelable.Creator<MedInsured$$Parcelable> CREATOR = new Parcelable.Creator<MedInsured$$Parcelable>() {


    @Override
    public MedInsured$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection per call confines back-references to one parcel.
      return new MedInsured$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MedInsured$$Parcelable[] newArray(int size) {
      return new MedInsured$$Parcelable[size] ;
    }

  }
  ;

}
