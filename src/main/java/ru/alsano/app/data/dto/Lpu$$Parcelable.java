/*
 * Moves an Lpu through an Android Parcel by writing and reading its fields in one fixed order.
 * writeToParcel and the CREATOR both start a fresh IdentityCollection and hand it to the static
 * write and read. Those in turn pass it to MetroStation$$Parcelable and ResoPhone$$Parcelable for
 * the nested lists. The collection gives each object an integer key, so an instance met again in
 * the same parcel is written as its key alone and read back as the same object.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Lpu$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.Lpu> {

  /**
   * The wrapped object that writeToParcel serialises and getParcel returns unchanged.
   */
  private ru.alsano.app.data.dto.Lpu lpu;

  public Lpu$$Parcelable(ru.alsano.app.data.dto.Lpu lpu) {
    this.lpu = lpu;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new identity map for each top-level write means keys only have meaning inside this one
    // parcel, matching the new map that CREATOR gives to read.
    write(lpu, parcel, flags, new IdentityCollection());
  }

  public static void write(ru.alsano.app.data.dto.Lpu lpu, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an object not yet written; any other value means this instance was
    // already emitted earlier in the same parcel, so only its key goes out.
    int identity = identityMap.getKey(lpu);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The key is written before any field so that read can register the instance under it before
      // it reads nested records.
      identity = identityMap.put(lpu);
      parcel.writeInt(identity);
      // From here every write must match read below in type and order; adding, dropping or
      // reordering a field on one side only shifts every later value and corrupts the rest of the
      // parcel.
      parcel.writeInt(lpu.onlineAppointmentStatus);
      parcel.writeString(lpu.address);
      parcel.writeString(lpu.accessTypeText);
      parcel.writeString(lpu.carRoute);
      // Booleans travel as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(lpu.signupBottom ? 1 : 0);
      parcel.writeString(lpu.shortAddress);
      parcel.writeInt(lpu.rating);
      // A null list is written as count -1 and an empty one as 0, so read can tell them apart; a
      // list of two stations writes 2 followed by two station records.
      if (lpu.metroStations == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(lpu.metroStations.size());
        for (ru.alsano.app.data.dto.MetroStation metroStation : lpu.metroStations) {
          // Passing the shared identityMap lets a station instance that appears twice be written
          // once in full and once as a bare key.
          MetroStation$$Parcelable.write(metroStation, parcel, flags, identityMap);
        }
      }
      if (lpu.phones == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(lpu.phones.size());
        for (ru.alsano.app.data.dto.ResoPhone resoPhone : lpu.phones) {
          ResoPhone$$Parcelable.write(resoPhone, parcel, flags, identityMap);
        }
      }
      parcel.writeDouble(lpu.lon);
      parcel.writeString(lpu.workTime);
      parcel.writeLong(lpu.lpuCode);
      parcel.writeInt(lpu.accessType);
      parcel.writeString(lpu.schedule);
      parcel.writeString(lpu.phone);
      parcel.writeInt(lpu.showOnFirstScreen ? 1 : 0);
      parcel.writeString(lpu.name);
      parcel.writeString(lpu.publicTransportRoute);
      parcel.writeString(lpu.phoneInfo);
      parcel.writeString(lpu.phoneActionText);
      parcel.writeString(lpu.shortName);
      parcel.writeDouble(lpu.lat);
      parcel.writeString(lpu.phoneAction);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ru.alsano.app.data.dto.Lpu getParcel() {
    return lpu;
  }

  public static ru.alsano.app.data.dto.Lpu read(Parcel parcel, IdentityCollection identityMap) {
    // The first int is always the key that write emitted, whether or not field data follows it.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key still marked reserved belongs to an object an outer read has not finished building,
      // so it cannot be handed back and reading stops.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // A known key means write sent only the key, so the instance already built earlier in this
      // parcel is returned and shared references stay shared.
      return (ru.alsano.app.data.dto.Lpu) identityMap.get(identity);
    } else {
      ru.alsano.app.data.dto.Lpu lpu;
      // The new object is registered before its fields are read so nested records that point back
      // to it resolve to this instance.
      int reservedKey = identityMap.reserve();
      lpu = new ru.alsano.app.data.dto.Lpu();
      identityMap.put(reservedKey, lpu);
      lpu.onlineAppointmentStatus = parcel.readInt();
      lpu.address = parcel.readString();
      lpu.accessTypeText = parcel.readString();
      lpu.carRoute = parcel.readString();
      lpu.signupBottom = parcel.readInt() == 1;
      lpu.shortAddress = parcel.readString();
      lpu.rating = parcel.readInt();
      int metroStationCount = parcel.readInt();
      java.util.ArrayList<ru.alsano.app.data.dto.MetroStation> metroStations;
      // Count -1 restores a null list; 0 gives an empty ArrayList.
      if (metroStationCount < 0) {
        metroStations = null;
      } else {
        metroStations = new java.util.ArrayList<ru.alsano.app.data.dto.MetroStation>(metroStationCount);
        for (int i = 0; i < metroStationCount; i++) {
          ru.alsano.app.data.dto.MetroStation metroStation;
          metroStation = MetroStation$$Parcelable.read(parcel, identityMap);
          metroStations.add(metroStation);
        }
      }
      lpu.metroStations = metroStations;
      int phoneCount = parcel.readInt();
      java.util.ArrayList<ru.alsano.app.data.dto.ResoPhone> phones;
      if (phoneCount < 0) {
        phones = null;
      } else {
        phones = new java.util.ArrayList<ru.alsano.app.data.dto.ResoPhone>(phoneCount);
        for (int i = 0; i < phoneCount; i++) {
          ru.alsano.app.data.dto.ResoPhone resoPhone;
          resoPhone = ResoPhone$$Parcelable.read(parcel, identityMap);
          phones.add(resoPhone);
        }
      }
      lpu.phones = phones;
      lpu.lon = parcel.readDouble();
      lpu.workTime = parcel.readString();
      lpu.lpuCode = parcel.readLong();
      lpu.accessType = parcel.readInt();
      lpu.schedule = parcel.readString();
      lpu.phone = parcel.readString();
      lpu.showOnFirstScreen = parcel.readInt() == 1;
      lpu.name = parcel.readString();
      lpu.publicTransportRoute = parcel.readString();
      lpu.phoneInfo = parcel.readString();
      lpu.phoneActionText = parcel.readString();
      lpu.shortName = parcel.readString();
      lpu.lat = parcel.readDouble();
      lpu.phoneAction = parcel.readString();
      // Stores the finished object under the key that write sent.
      identityMap.put(identity, lpu);
      return lpu;
    }
  }

  public static final Parcelable.Creator<Lpu$$Parcelable> CREATOR = new Parcelable.Creator<Lpu$$Parcelable>() {
    @Override
    public Lpu$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each unparcelling starts with an empty identity map, matching the fresh map writeToParcel
      // used.
      return new Lpu$$Parcelable(read(parcel, new IdentityCollection()));
    }
    @Override
    public Lpu$$Parcelable[] newArray(int size) {
      return new Lpu$$Parcelable[size];
    }
  };
}
