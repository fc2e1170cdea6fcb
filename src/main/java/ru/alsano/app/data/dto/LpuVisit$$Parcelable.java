/*
 * Lets an LpuVisit pass through an Android Parcel as Parceler's wrapper. writeToParcel and CREATOR
 * each create a fresh IdentityCollection and delegate to the static write and read. Those two must
 * list the fifteen fields in exactly the same order: id, eleven strings from lpuName to
 * contactName, then canCancel and needQuality. Adding a field means adding it at the same position
 * in both methods. Otherwise every later value is read into the wrong field.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * The class which handles the actual parceling of data.  This is used by Parceler and should not
 * be used manually.
 **/
public class LpuVisit$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.LpuVisit> {

    private ru.alsano.app.data.dto.LpuVisit lpuVisit;

    public LpuVisit$$Parcelable(ru.alsano.app.data.dto.LpuVisit lpuVisit) {
        this.lpuVisit = lpuVisit;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(lpuVisit, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an instance not yet written with this collection. That case gets a new
     * key plus all fields; any other key is written alone as a back-reference.
     */
    public static void write(ru.alsano.app.data.dto.LpuVisit lpuVisit, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(lpuVisit);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(lpuVisit));
            parcel.writeLong(lpuVisit.id);
            parcel.writeString(lpuVisit.lpuName);
            parcel.writeString(lpuVisit.doctorName);
            parcel.writeString(lpuVisit.serviceName);
            parcel.writeString(lpuVisit.riskName);
            parcel.writeString(lpuVisit.reason);
            parcel.writeString(lpuVisit.date);
            parcel.writeString(lpuVisit.requiredDate);
            parcel.writeString(lpuVisit.requiredTime);
            parcel.writeString(lpuVisit.statusText);
            parcel.writeString(lpuVisit.statusColor);
            parcel.writeString(lpuVisit.phone);
            parcel.writeString(lpuVisit.contactName);
            // Booleans are stored as ints, true as 1 and false as 0.
            parcel.writeInt(lpuVisit.canCancel ? 1 : 0);
            parcel.writeInt(lpuVisit.needQuality ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.LpuVisit getParcel() {
        return lpuVisit;
    }

    public static final Parcelable.Creator<LpuVisit$$Parcelable> CREATOR = new Parcelable.Creator<LpuVisit$$Parcelable>() {
        @Override
        public LpuVisit$$Parcelable createFromParcel(Parcel parcel) {
            return new LpuVisit$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LpuVisit$$Parcelable[] newArray(int size) {
            return new LpuVisit$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.LpuVisit read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the visit already read. A key that is only reserved marks a visit
        // still under construction, and reading it again throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.LpuVisit) identityMap.get(identity);
        } else {
            // The new visit is registered under a reserved key before any field is read. It moves
            // to the parcel's key only after needQuality, the last field.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.LpuVisit lpuVisit = new ru.alsano.app.data.dto.LpuVisit();
            identityMap.put(reservedKey, lpuVisit);
            lpuVisit.id = parcel.readLong();
            lpuVisit.lpuName = parcel.readString();
            lpuVisit.doctorName = parcel.readString();
            lpuVisit.serviceName = parcel.readString();
            lpuVisit.riskName = parcel.readString();
            lpuVisit.reason = parcel.readString();
            lpuVisit.date = parcel.readString();
            lpuVisit.requiredDate = parcel.readString();
            lpuVisit.requiredTime = parcel.readString();
            lpuVisit.statusText = parcel.readString();
            lpuVisit.statusColor = parcel.readString();
            lpuVisit.phone = parcel.readString();
            lpuVisit.contactName = parcel.readString();
            // Only exactly 1 reads back as true; 0 or any other int gives false.
            lpuVisit.canCancel = parcel.readInt() == 1;
            lpuVisit.needQuality = parcel.readInt() == 1;
            identityMap.put(identity, lpuVisit);
            return lpuVisit;
        }
    }
}
