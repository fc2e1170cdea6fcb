/*
 * Bridges MedEntry to Android's Parcelable through Parceler's wrapper contract. writeToParcel and
 * the CREATOR each start a fresh IdentityCollection and delegate to the static write and read,
 * which flatten or rebuild every MedEntry field, including errorCode and message inherited from
 * MedResult. The collection gives each instance an integer key, so an instance met again in the
 * same pass travels as its key alone. Because a Parcel carries no field names, write and read must
 * visit the fields in the same order with the same types.
 */
package ru.alsano.app.data.dto.med;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MedEntry$$Parcelable
    implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.med.MedEntry>
{

  private ru.alsano.app.data.dto.med.MedEntry medEntry;

  public MedEntry$$Parcelable(ru.alsano.app.data.dto.med.MedEntry entry) {
    medEntry = entry;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ru.alsano.app.data.dto.med.MedEntry$$Parcelable.write(medEntry, parcel, flags, new IdentityCollection());
  }

  /**
   * On first sight writes one int key followed by 30 field values; if identityMap already holds
   * this entry, only its key is written. For example, writing the same entry twice with one
   * collection emits its fields once and then just the key.
   */
  public static void write(ru.alsano.app.data.dto.med.MedEntry entry, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(entry);
    if (identity != (- 1)) {
      parcel .writeInt(identity);
    } else {
      // put registers the entry and returns its new key, which read uses to recognise later
      // back-references.
      parcel .writeInt(identityMap .put(entry));
      parcel .writeString(entry .date);
      parcel .writeString(entry .reason);
      parcel .writeString(entry .color);
      parcel .writeString(entry .lpuName);
      parcel .writeString(entry .error);
      parcel .writeString(entry .required);
      parcel .writeLong(entry .idStatus);
      parcel .writeLong(entry .idDocPhoto);
      // Booleans travel as ints, 1 for true and 0 for false, matching the ==1 checks in read.
      parcel .writeInt(((entry .showAttach )? 1 : 0));
      parcel .writeInt(((entry .repeat )? 1 : 0));
      parcel .writeString(entry .linkGL);
      parcel .writeLong(entry .id);
      parcel .writeInt(entry .numPhoto);
      parcel .writeLong(entry .idLpu);
      parcel .writeInt(((entry .canClose )? 1 : 0));
      parcel .writeString(entry .activeName);
      parcel .writeString(entry .address);
      parcel .writeString(entry .contactName);
      parcel .writeString(entry .requiredWith);
      parcel .writeString(entry .fullName);
      parcel .writeString(entry .label);
      parcel .writeString(entry .analysisLink);
      parcel .writeString(entry .sDate);
      parcel .writeString(entry .specialist);
      parcel .writeString(entry .header);
      parcel .writeString(entry .time);
      parcel .writeString(entry .contactPhone);
      parcel .writeString(entry .status);
      // errorCode and message are the inherited MedResult fields; they come last here and must
      // come last in read too.
      parcel .writeLong(entry .errorCode);
      parcel .writeString(entry .message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ru.alsano.app.data.dto.med.MedEntry getParcel() {
    return medEntry;
  }

  public static ru.alsano.app.data.dto.med.MedEntry read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A key still marked reserved means the parcel refers back to an object whose construction
      // has not finished, so reading stops with an exception.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ru.alsano.app.data.dto.med.MedEntry) identityMap .get(identity));
    }
    // The fresh entry is stored before any field is read, so references back to it during this
    // read resolve to this object.
    int key = identityMap .reserve();
    ru.alsano.app.data.dto.med.MedEntry entry = new ru.alsano.app.data.dto.med.MedEntry();
    identityMap .put(key, entry);
    entry .date = parcel .readString();
    entry .reason = parcel .readString();
    entry .color = parcel .readString();
    entry .lpuName = parcel .readString();
    entry .error = parcel .readString();
    entry .required = parcel .readString();
    entry .idStatus = parcel .readLong();
    entry .idDocPhoto = parcel .readLong();
    // Any int other than 1 yields false.
    entry .showAttach = (parcel .readInt()==1);
    entry .repeat = (parcel .readInt()==1);
    entry .linkGL = parcel .readString();
    entry .id = parcel .readLong();
    entry .numPhoto = parcel .readInt();
    entry .idLpu = parcel .readLong();
    entry .canClose = (parcel .readInt()==1);
    entry .activeName = parcel .readString();
    entry .address = parcel .readString();
    entry .contactName = parcel .readString();
    entry .requiredWith = parcel .readString();
    entry .fullName = parcel .readString();
    entry .label = parcel .readString();
    entry .analysisLink = parcel .readString();
    entry .sDate = parcel .readString();
    entry .specialist = parcel .readString();
    entry .header = parcel .readString();
    entry .time = parcel .readString();
    entry .contactPhone = parcel .readString();
    entry .status = parcel .readString();
    entry .errorCode = parcel .readLong();
    entry .message = parcel .readString();
    identityMap .put(identity, entry);
    return entry;
  }

  public static final Parcelable.Creator<MedEntry$$Parcelable> CREATOR = new Parcelable.Creator<MedEntry$$Parcelable>() {


    @Override
    public MedEntry$$Parcelable createFromParcel(Parcel parcel) {
      return new MedEntry$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MedEntry$$Parcelable[] newArray(int size) {
      return new MedEntry$$Parcelable[size] ;
    }

  }
  ;

}
