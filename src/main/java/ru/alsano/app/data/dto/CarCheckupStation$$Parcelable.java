/*
 * Parcels a CarCheckupStation field by field after its identity key. The scalar fields, the phone
 * list and the slot list go in one fixed order, and read must follow that order exactly. Each list
 * is written as a size followed by its items, with -1 standing for a null list. The slots are
 * handed to the CarCheckupStationDateTime wrapper together with the same IdentityCollection and
 * flags, so object identity holds across the station and its slots. A slot object that appears
 * twice is written once and read back as one shared instance. A field added to the station needs a
 * matching write and read at the same position.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * The class which handles the actual parceling of data.  This is used by Parceler and should not
 * be used manually.
 **/
public class CarCheckupStation$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.CarCheckupStation> {

    private ru.alsano.app.data.dto.CarCheckupStation carCheckupStation;

    public CarCheckupStation$$Parcelable(ru.alsano.app.data.dto.CarCheckupStation carCheckupStation) {
        this.carCheckupStation = carCheckupStation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(carCheckupStation, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.CarCheckupStation carCheckupStation, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the station has not been written in this pass; otherwise only its key goes out.
        int identity = identityMap.getKey(carCheckupStation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key is written before the fields, so read can register the station before it
            // reads what follows.
            parcel.writeInt(identityMap.put(carCheckupStation));
            parcel.writeLong(carCheckupStation.id);
            parcel.writeString(carCheckupStation.name);
            parcel.writeString(carCheckupStation.address);
            // lat and lon go out as full doubles, so coordinates come back with the same value.
            parcel.writeDouble(carCheckupStation.lat);
            parcel.writeDouble(carCheckupStation.lon);
            parcel.writeString(carCheckupStation.phone);
            // A null list writes -1 as its size. An empty list writes 0, so read can tell the two
            // apart.
            if (carCheckupStation.phones == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(carCheckupStation.phones.size());
                for (String string : carCheckupStation.phones) {
                    parcel.writeString(string);
                }
            }
            parcel.writeLong(carCheckupStation.regionId);
            parcel.writeString(carCheckupStation.region);
            parcel.writeString(carCheckupStation.howtoget);
            if (carCheckupStation.schedule == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(carCheckupStation.schedule.size());
                for (CarCheckupStationDateTime carCheckupStationDateTime : carCheckupStation.schedule) {
                    // Sharing identityMap means a slot object already written in this pass costs
                    // only its key.
                    CarCheckupStationDateTime$$Parcelable.write(carCheckupStationDateTime, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.CarCheckupStation getParcel() {
        return carCheckupStation;
    }

    public static final Parcelable.Creator<CarCheckupStation$$Parcelable> CREATOR = new Parcelable.Creator<CarCheckupStation$$Parcelable>() {
        @Override
        public CarCheckupStation$$Parcelable createFromParcel(Parcel parcel) {
            return new CarCheckupStation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CarCheckupStation$$Parcelable[] newArray(int size) {
            return new CarCheckupStation$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.CarCheckupStation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved, unfilled key means this station is still being read, so a reference
                // back to it cannot be resolved and the read stops.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.CarCheckupStation) identityMap.get(identity);
        } else {
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.CarCheckupStation carCheckupStation = new ru.alsano.app.data.dto.CarCheckupStation();
            // Registered before its fields and slots are read, so a slot that refers back to this
            // station finds this instance.
            identityMap.put(reservedKey, carCheckupStation);
            carCheckupStation.id = parcel.readLong();
            carCheckupStation.name = parcel.readString();
            carCheckupStation.address = parcel.readString();
            carCheckupStation.lat = parcel.readDouble();
            carCheckupStation.lon = parcel.readDouble();
            carCheckupStation.phone = parcel.readString();
            int size = parcel.readInt();
            ArrayList<String> list;
            // A negative size restores null. The no-argument constructor gave phones an empty
            // list, and a station parcelled with null phones comes back with null, not that empty
            // list.
            if (size < 0) {
                list = null;
            } else {
                // The list is sized to the count read; each string is read in the order write
                // produced.
                list = new ArrayList<String>(size);
                for (int i = 0; i < size; i++) {
                    list.add(parcel.readString());
                }
            }
            carCheckupStation.phones = list;
            carCheckupStation.regionId = parcel.readLong();
            carCheckupStation.region = parcel.readString();
            carCheckupStation.howtoget = parcel.readString();
            int size2 = parcel.readInt();
            ArrayList<CarCheckupStationDateTime> list2;
            if (size2 < 0) {
                list2 = null;
            } else {
                list2 = new ArrayList<CarCheckupStationDateTime>(size2);
                for (int i = 0; i < size2; i++) {
                    // Each slot is read through its own wrapper with the same map, so a key met
                    // twice resolves to one slot object.
                    list2.add(CarCheckupStationDateTime$$Parcelable.read(parcel, identityMap));
                }
            }
            carCheckupStation.schedule = list2;
            // Keyed again by the number read from the parcel, which later back-references in this
            // parcel use.
            identityMap.put(identity, carCheckupStation);
            return carCheckupStation;
        }
    }
}
