/*
 * Copies a TourCountry into an Android Parcel and back, field by field, behind Parceler's
 * ParcelWrapper contract. writeToParcel and CREATOR.createFromParcel each start a new
 * IdentityCollection for the static write and read. Each object is preceded by an integer
 * identity, so a country referenced twice within one parcel is written once and restored as one
 * instance. The object holds only strings, ints and booleans, so nothing recurses.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TourCountry$$Parcelable implements Parcelable, ParcelWrapper<TourCountry> {

  private TourCountry tourCountry;

  public TourCountry$$Parcelable(TourCountry country) {
    tourCountry = country;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(tourCountry, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order here must match read exactly: country, code, noYearMult, comment2, comment, id,
   * noCancel, currencies, territory. Reordering either side silently shifts every value after the
   * change.
   */
  public static void write(TourCountry country, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(country);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(country));
      parcel.writeString(country.country);
      parcel.writeInt(country.code);
      // Booleans travel as ints, 1 for true and 0 for false.
      parcel.writeInt(country.noYearMult ? 1 : 0);
      parcel.writeString(country.comment2);
      parcel.writeString(country.comment);
      parcel.writeString(country.id);
      parcel.writeInt(country.noCancel ? 1 : 0);
      parcel.writeString(country.currencies);
      parcel.writeInt(country.territory);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TourCountry getParcel() {
    return tourCountry;
  }

  public static final Parcelable.Creator<ru.alsano.app.data.dto.TourCountry$$Parcelable> CREATOR = new Parcelable.Creator<ru.alsano.app.data.dto.TourCountry$$Parcelable>() {
    @Override
    public ru.alsano.app.data.dto.TourCountry$$Parcelable createFromParcel(Parcel parcel) {
      return new ru.alsano.app.data.dto.TourCountry$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ru.alsano.app.data.dto.TourCountry$$Parcelable[] newArray(int size) {
      return new ru.alsano.app.data.dto.TourCountry$$Parcelable[size];
    }
  };

  public static TourCountry read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A known but still-reserved key means the object is under construction and cannot be
      // returned, so an exception is thrown.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TourCountry) identityMap.get(identity);
    } else {
      TourCountry country;
      int reservation = identityMap.reserve();
      country = new TourCountry();
      identityMap.put(reservation, country);
      country.country = parcel.readString();
      country.code = parcel.readInt();
      // Only 1 counts as true; any other stored int reads back as false.
      country.noYearMult = parcel.readInt() == 1;
      country.comment2 = parcel.readString();
      country.comment = parcel.readString();
      country.id = parcel.readString();
      country.noCancel = parcel.readInt() == 1;
      country.currencies = parcel.readString();
      country.territory = parcel.readInt();
      // Re-registered under the parcel's identity, so later references to that key in the same
      // read return this instance.
      identityMap.put(identity, country);
      return country;
    }
  }
}
