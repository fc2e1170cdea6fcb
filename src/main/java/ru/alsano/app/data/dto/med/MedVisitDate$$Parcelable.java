/*
 * Wraps a MedVisitDate for an Android Parcel. write emits an identity key, then periodName,
 * required, requiredTo, errorCode and message, and read restores them in that same order.
 * writeToParcel and CREATOR each begin a fresh IdentityCollection, so repeat references are
 * collapsed only within one parcel pass. Adding a field means inserting it at the same position in
 * both read and write.
 */
package ru.alsano.app.data.dto.med;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MedVisitDate$$Parcelable
    implements Parcelable, ParcelWrapper<MedVisitDate>
{

    public MedVisitDate$$Parcelable(MedVisitDate medVisitDate$$0)
    {
        medVisitDate$$2 = medVisitDate$$0;
    }

    /**
     * Reads the identity key first. A key already complete returns the shared instance, and a key
     * still reserved signals a cycle during construction and throws.
     */
    public static MedVisitDate read(Parcel parcel, IdentityCollection identitycollection)
    {
        int i = parcel.readInt();
        if(identitycollection.containsKey(i))
        {
            if(identitycollection.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (MedVisitDate)identitycollection.get(i);
        } else
        {
            // Reserving and registering the empty object before its fields are read keeps lookups
            // consistent; the finished object is then stored under the parcel's own key.
            int j = identitycollection.reserve();
            MedVisitDate medvisitdate = new MedVisitDate();
            identitycollection.put(j, medvisitdate);
            // readString returns null where writeString was given null, so missing period or date
            // strings come back as null.
            medvisitdate.periodName = parcel.readString();
            medvisitdate.required = parcel.readString();
            medvisitdate.requiredTo = parcel.readString();
            medvisitdate.errorCode = parcel.readLong();
            medvisitdate.message = parcel.readString();
            identitycollection.put(i, medvisitdate);
            return medvisitdate;
        }
    }

    public static void write(MedVisitDate medvisitdate, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // A key other than -1 means this object was already written in the current pass, so only
        // the key is emitted.
        int j = identitycollection.getKey(medvisitdate);
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            parcel.writeInt(identitycollection.put(medvisitdate));
            parcel.writeString(medvisitdate.periodName);
            parcel.writeString(medvisitdate.required);
            parcel.writeString(medvisitdate.requiredTo);
            parcel.writeLong(medvisitdate.errorCode);
            parcel.writeString(medvisitdate.message);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public MedVisitDate getParcel()
    {
        return medVisitDate$$2;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(medVisitDate$$2, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<MedVisitDate$$Parcelable> CREATOR = new Parcelable.Creator<MedVisitDate$$Parcelable>() {
        public MedVisitDate$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MedVisitDate$$Parcelable(MedVisitDate$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MedVisitDate$$Parcelable[] newArray(int i)
        {
            return new MedVisitDate$$Parcelable[i];
        }

    }
;
    private MedVisitDate medVisitDate$$2;

}
