/*
 * Wraps a MedSpecialist so it can travel through an Android Parcel, flattening its seven fields
 * into longs, ints and strings and rebuilding them in the same order. The constructor and
 * getParcel hold the wrapped object. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and delegate to the static write and read. Through that collection, an object
 * already seen in the same pass is sent as its key alone. read must consume values in exactly the
 * sequence write produced them, or every later field is misread.
 */
package ru.alsano.app.data.dto.med;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MedSpecialist$$Parcelable
    implements Parcelable, ParcelWrapper<MedSpecialist>
{

    public MedSpecialist$$Parcelable(MedSpecialist medSpecialist$$0)
    {
        medSpecialist$$2 = medSpecialist$$0;
    }

    /**
     * The identity key comes first. A known key yields the instance already built, while a key
     * that is only reserved means the object is still being filled and cannot be handed out, so
     * deserialization aborts.
     */
    public static MedSpecialist read(Parcel parcel, IdentityCollection identitycollection)
    {
        int i = parcel.readInt();
        if(identitycollection.containsKey(i))
        {
            if(identitycollection.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (MedSpecialist)identitycollection.get(i);
        } else
        {
            // The empty object is registered under a reserved slot before any field is read, so
            // lookups made while filling it can find it. Once complete, it is registered again
            // under the key read from the parcel.
            int j = identitycollection.reserve();
            MedSpecialist medspecialist = new MedSpecialist();
            identitycollection.put(j, medspecialist);
            medspecialist.idPolicy = parcel.readLong();
            // Any int other than 1 decodes as false, matching the 1 or 0 that write emits for
            // isAddress.
            medspecialist.isAddress = parcel.readInt() == 1;
            medspecialist.specialist = parcel.readString();
            medspecialist.id = parcel.readLong();
            medspecialist.idRisk = parcel.readLong();
            medspecialist.errorCode = parcel.readLong();
            medspecialist.message = parcel.readString();
            identitycollection.put(i, medspecialist);
            return medspecialist;
        }
    }

    public static void write(MedSpecialist medspecialist, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // getKey returns -1 for an object not yet written in this pass. Otherwise only its key is
        // written, and read returns the earlier instance for it.
        int j = identitycollection.getKey(medspecialist);
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            parcel.writeInt(identitycollection.put(medspecialist));
            parcel.writeLong(medspecialist.idPolicy);
            // The boolean is sent as an int: true becomes 1, false becomes 0.
            int k;
            if(medspecialist.isAddress)
                k = 1;
            else
                k = 0;
            parcel.writeInt(k);
            parcel.writeString(medspecialist.specialist);
            parcel.writeLong(medspecialist.id);
            parcel.writeLong(medspecialist.idRisk);
            parcel.writeLong(medspecialist.errorCode);
            parcel.writeString(medspecialist.message);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public MedSpecialist getParcel()
    {
        return medSpecialist$$2;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(medSpecialist$$2, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<MedSpecialist$$Parcelable> CREATOR = new Parcelable.Creator<MedSpecialist$$Parcelable>() {
        public MedSpecialist$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MedSpecialist$$Parcelable(MedSpecialist$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MedSpecialist$$Parcelable[] newArray(int i)
        {
            return new MedSpecialist$$Parcelable[i];
        }

    }
;
    private MedSpecialist medSpecialist$$2;

}
