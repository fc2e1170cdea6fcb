/*
 * Wraps a ResoAgency so Android can pass it through a Parcel, writing and reading every field in
 * one fixed order. The static write and read methods carry an IdentityCollection so that an object
 * met twice in one parcel is stored once and read back as the same instance. Nested metro
 * stations, phones and office hours go through their own wrappers' write and read methods with
 * that shared collection. The CREATOR and writeToParcel each start a fresh collection per parcel.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResoAgency$$Parcelable
    implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.ResoAgency>
{

    /**
     * The agency being wrapped; writeToParcel serialises it and getParcel hands it back after
     * unparcelling.
     */
    private ru.alsano.app.data.dto.ResoAgency resoAgency;
    /**
     * Every top-level unparcel gets its own empty IdentityCollection, so back-references resolve
     * only within the one parcel being read.
     */
    public final static Parcelable.Creator<ResoAgency$$Parcelable> CREATOR = new Creator<ResoAgency$$Parcelable>() {


        public ResoAgency$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ResoAgency$$Parcelable(read(parcel, (IdentityCollection) new org.parceler.IdentityCollection()));
        }

        // The array comes back filled with nulls; Android fills the slots itself.
        public ResoAgency$$Parcelable[] newArray(int size) {
            return new ResoAgency$$Parcelable[size] ;
        }
    }
    ;

    public ResoAgency$$Parcelable(ru.alsano.app.data.dto.ResoAgency resoAgency) {
        this.resoAgency = resoAgency;
    }

    /**
     * A new IdentityCollection per call means identity sharing covers this agency and its nested
     * objects, not other parcels.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(resoAgency, parcel, flags, (IdentityCollection) new org.parceler.IdentityCollection());
    }

    /**
     * Writes the identity key first, then either stops or writes the full record; read consumes
     * exactly the same sequence.
     */
    public static void write(ru.alsano.app.data.dto.ResoAgency resoAgency, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this instance has not been written yet; any other key means it is
        // already in the parcel, so only the key is repeated.
        int identity = identityMap .getKey(resoAgency);
        if (identity != (- 1)) {
            parcel .writeInt(identity);
            return ;
        }
        // make the beginning of the parcelable
        identity = identityMap .put(resoAgency);
        parcel .writeInt(identity);
        // Field order from here on must match read step for step; inserting, removing or
        // reordering a field on one side only shifts every later value.
        parcel .writeString(resoAgency.address);
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel .writeInt(((resoAgency.cardsAccepted) ? 1 : 0));
        parcel .writeInt(resoAgency.okrugId);
        parcel .writeString(resoAgency.howToGetToByAutoHint);
        parcel .writeDouble(resoAgency.distance);
        parcel .writeString(resoAgency.tz);
        parcel .writeString(resoAgency.shortAddress);
        // A null list is written as count -1 and an empty one as count 0, so read can tell them
        // apart; three phones, for example, write 3 followed by three phone records.
        if (resoAgency.metroStations == null) {
            parcel .writeInt((- 1));
        } else {
            parcel .writeInt(resoAgency.metroStations.size());
            // Nested elements share identityMap, so the same station object listed twice is
            // written in full once and then as its key alone.
            for (MetroStationRef metroStationRef :resoAgency.metroStations) {
                MetroStationRef$$Parcelable.write(metroStationRef, parcel, flags, identityMap);
            }
        }
        if (resoAgency.phones == null) {
            parcel .writeInt((- 1));
        } else {
            parcel .writeInt(resoAgency.phones.size());
            for (ResoPhone resoPhone :resoAgency.phones) {
                ResoPhone$$Parcelable.write(resoPhone, parcel, flags, identityMap);
            }
        }
        parcel .writeDouble(resoAgency.lon);
        if (resoAgency.officeHours == null) {
            parcel .writeInt((- 1));
        } else {
            parcel .writeInt(resoAgency.officeHours.size());
            for (OfficeHour officeHour :resoAgency.officeHours) {
                OfficeHour$$Parcelable.write(officeHour, parcel, flags, identityMap);
            }
        }
        parcel .writeString(resoAgency.workTime);
        parcel .writeString(resoAgency.workTimeSpr);
        parcel .writeString(resoAgency.phone);
        parcel .writeString(resoAgency.name);
        parcel .writeLong(resoAgency.id);
        parcel .writeInt(((resoAgency.atm) ? 1 : 0));
        parcel .writeInt(((resoAgency.lspr) ? 1 : 0));
        parcel .writeString(resoAgency.howToGetTo);
        parcel .writeDouble(resoAgency.lat);
        parcel .writeString(resoAgency.email);
    }

    public ru.alsano.app.data.dto.ResoAgency getParcel() {
        return resoAgency;
    }

    /**
     * Rebuilds an agency in write's order. It reads the key, returns an already built instance
     * when the key is known, and otherwise creates the agency, registers it and fills each field.
     */
    public static ru.alsano.app.data.dto.ResoAgency read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known key means the instance was already built earlier in this parcel, so the same
        // object is returned rather than a copy.
        if (identityMap .containsKey(identity)) {
            // A key that is only reserved belongs to an object still being built, so reaching it
            // again means a reference cycle that cannot be resolved here.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            return ((ru.alsano.app.data.dto.ResoAgency) identityMap .get(identity));
        }
        // The empty agency is registered before any nested reads, so a nested object that points
        // back to it can find it.
        int reservation = identityMap .reserve();
        ru.alsano.app.data.dto.ResoAgency resoAgency;
        resoAgency = new ru.alsano.app.data.dto.ResoAgency();
        identityMap .put(reservation, resoAgency);
        resoAgency.address = parcel .readString();
        // Only an exact 1 reads as true; any other int gives false.
        resoAgency.cardsAccepted = (parcel .readInt() == 1);
        resoAgency.okrugId = parcel .readInt();
        resoAgency.howToGetToByAutoHint = parcel .readString();
        resoAgency.distance = parcel .readDouble();
        resoAgency.tz = parcel .readString();
        resoAgency.shortAddress = parcel .readString();
        // list begins
        int metroStationCount = parcel .readInt();
        List<MetroStationRef> metroStations;
        // A negative count restores null, so a list that was null before parcelling is null after
        // it, while an empty list stays empty.
        if (metroStationCount < 0) {
            metroStations = null;
        } else {
            // The written count sets the initial capacity, so the loop adds exactly that many
            // elements.
            metroStations = new ArrayList<MetroStationRef>(metroStationCount);
            for (int i = 0; i < metroStationCount; i++) {
                // object begins
                MetroStationRef metroStationRef = MetroStationRef$$Parcelable.read(parcel, identityMap);
                metroStations .add(metroStationRef);
            }
        }
        resoAgency .metroStations = metroStations;
        // list ends
        // list begins
        int phoneCount = parcel .readInt();
        List<ResoPhone> phones;
        if (phoneCount < 0) {
            phones = null;
        } else {
            phones = new ArrayList<ResoPhone>(phoneCount);
            for (int i = 0; i < phoneCount; i++) {
                // object begins
                ResoPhone resoPhone = ResoPhone$$Parcelable.read(parcel, identityMap);
                phones .add(resoPhone);
            }
        }
        resoAgency .phones = phones;
        // list ends
        resoAgency.lon = parcel .readDouble();
        // list begins
        int officeHourCount = parcel .readInt();
        List<OfficeHour> officeHours;
        if (officeHourCount < 0) {
            officeHours = null;
        } else {
            officeHours = new ArrayList<OfficeHour>(officeHourCount);
            for (int i = 0; i < officeHourCount; i++) {
                // object begins
                OfficeHour officeHour = OfficeHour$$Parcelable.read(parcel, identityMap);
                officeHours .add(officeHour);
            }
        }
        resoAgency .officeHours = officeHours;
        // list ends
        resoAgency.workTime = parcel .readString();
        resoAgency.workTimeSpr = parcel .readString();
        resoAgency.phone = parcel .readString();
        resoAgency.name = parcel .readString();
        resoAgency.id = parcel .readLong();
        resoAgency.atm = (parcel .readInt() == 1);
        resoAgency.lspr = (parcel .readInt() == 1);
        resoAgency.howToGetTo = parcel .readString();
        resoAgency.lat = parcel .readDouble();
        resoAgency.email = parcel .readString();
        // Stores the finished agency under the key that was read from the parcel, which later
        // back-references in the same parcel look up.
        identityMap .put(identity, resoAgency);
        return resoAgency;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

}
