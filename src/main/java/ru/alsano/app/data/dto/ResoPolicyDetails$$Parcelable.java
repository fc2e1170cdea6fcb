/*
 * Flattens a ResoPolicyDetails into an Android Parcel and rebuilds it, along with its nested lists
 * of insured objects, vehicles, accruals, risks, claims, tourists and drivers. The entry points
 * are writeToParcel and CREATOR.createFromParcel. Each creates a fresh IdentityCollection and
 * passes it to the static write or read. Those methods hand the same collection down to each
 * element class's own write and read. The collection gives every object an integer key, so an
 * instance met twice in one pass is written in full once and afterwards only by key. read must
 * consume values in exactly the order write emits them, because the parcel carries no field names.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ResoPolicyDetails so it can travel as a Parcelable; getParcel returns the wrapped
 * object once the wrapper has been rebuilt.
 */
public class ResoPolicyDetails$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.ResoPolicyDetails> {

    private ru.alsano.app.data.dto.ResoPolicyDetails resoPolicyDetails;

    /**
     * Android reads this static CREATOR to rebuild the wrapper. Each createFromParcel call starts
     * from an empty IdentityCollection, so shared instances are matched only within one top-level
     * parcel.
     */
    public static final Creator<ru.alsano.app.data.dto.ResoPolicyDetails$$Parcelable> CREATOR = new Creator<ru.alsano.app.data.dto.ResoPolicyDetails$$Parcelable>() {
        @Override
        public ru.alsano.app.data.dto.ResoPolicyDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new ru.alsano.app.data.dto.ResoPolicyDetails$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public ru.alsano.app.data.dto.ResoPolicyDetails$$Parcelable[] newArray(int size) {
            return new ru.alsano.app.data.dto.ResoPolicyDetails$$Parcelable[size];
        }
    };

    public ResoPolicyDetails$$Parcelable(ru.alsano.app.data.dto.ResoPolicyDetails resoPolicyDetails) {
        this.resoPolicyDetails = resoPolicyDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection for each top-level write makes keys start over for every parcel, which
        // matches the new collection createFromParcel uses when reading.
        write(resoPolicyDetails, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The key always goes first. If the object already has a key from this pass, only that key is
     * written, and read returns the instance it already built for it. Otherwise put assigns a new
     * key and all the fields follow.
     */
    public static void write(ResoPolicyDetails resoPolicyDetails, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(resoPolicyDetails);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(resoPolicyDetails));
            // From here the order of the writes is the wire format. Moving, adding or removing a
            // field here needs the same change at the same position in read, or every later value
            // is misread.
            parcel.writeString(resoPolicyDetails.premiumAmount);
            parcel.writeString(resoPolicyDetails.insuredPersonName);
            parcel.writeString(resoPolicyDetails.specialConditions);
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(resoPolicyDetails.showFranchise ? 1 : 0);
            parcel.writeInt(resoPolicyDetails.claimsCount);
            // A list is written as -1 when null, otherwise as its size followed by each element.
            // An empty list writes 0 and no elements, so null and empty stay distinct after a
            // round trip.
            if (resoPolicyDetails.insuredObjects == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(resoPolicyDetails.insuredObjects.size());
                for (InsuredObject insuredObject : resoPolicyDetails.insuredObjects) {
                    // Elements share this pass's identity collection, so an object that appears in
                    // two lists, or twice in one list, is written in full only once.
                    InsuredObject$$Parcelable.write(insuredObject, parcel, flags, identityCollection);
                }
            }
            parcel.writeInt(resoPolicyDetails.insuranePeriodDays);
            if (resoPolicyDetails.vehicles == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(resoPolicyDetails.vehicles.size());
                for (Vehicle vehicle : resoPolicyDetails.vehicles) {
                    Vehicle$$Parcelable.write(vehicle, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(resoPolicyDetails.rules);
            parcel.writeString(resoPolicyDetails.productName);
            parcel.writeString(resoPolicyDetails.duration);
            parcel.writeString(resoPolicyDetails.number);
            parcel.writeString(resoPolicyDetails.countryCoverage);
            parcel.writeString(resoPolicyDetails.lender);
            parcel.writeInt(resoPolicyDetails.driversNumber);
            parcel.writeString(resoPolicyDetails.dmsPhone);
            parcel.writeString(resoPolicyDetails.periods);
            // id and productId are longs and ncbm is a double, so they need writeLong and
            // writeDouble here and the matching readLong and readDouble in read; a narrower call
            // would shift every value after it.
            parcel.writeLong(resoPolicyDetails.id);
            if (resoPolicyDetails.accruals == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(resoPolicyDetails.accruals.size());
                for (Accrual accrual : resoPolicyDetails.accruals) {
                    Accrual$$Parcelable.write(accrual, parcel, flags, identityCollection);
                }
            }
            parcel.writeLong(resoPolicyDetails.productId);
            parcel.writeString(resoPolicyDetails.policyObject);
            parcel.writeString(resoPolicyDetails.policyLimit);
            parcel.writeString(resoPolicyDetails.birthDate);
            parcel.writeDouble(resoPolicyDetails.ncbm);
            if (resoPolicyDetails.risks == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(resoPolicyDetails.risks.size());
                for (Risk risk : resoPolicyDetails.risks) {
                    Risk$$Parcelable.write(risk, parcel, flags, identityCollection);
                }
            }
            if (resoPolicyDetails.claims == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(resoPolicyDetails.claims.size());
                for (Claim claim : resoPolicyDetails.claims) {
                    Claim$$Parcelable.write(claim, parcel, flags, identityCollection);
                }
            }
            if (resoPolicyDetails.tourists == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(resoPolicyDetails.tourists.size());
                for (Tourist tourist : resoPolicyDetails.tourists) {
                    Tourist$$Parcelable.write(tourist, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(resoPolicyDetails.category);
            parcel.writeInt(resoPolicyDetails.canCreateClaims ? 1 : 0);
            if (resoPolicyDetails.drivers == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(resoPolicyDetails.drivers.size());
                for (Driver driver : resoPolicyDetails.drivers) {
                    Driver$$Parcelable.write(driver, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(resoPolicyDetails.territory);
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.ResoPolicyDetails getParcel() {
        return resoPolicyDetails;
    }

    /**
     * Reads the key that write put first. A key already in the collection returns the instance
     * built earlier, so shared references come back as one object. A key that is reserved but not
     * yet filled means that object is still being read, and the method throws rather than return a
     * half-built instance.
     */
    public static ru.alsano.app.data.dto.ResoPolicyDetails read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.ResoPolicyDetails) identityCollection.get(key);
        }
        // The new instance is stored under the reserved slot before any field is read, so the
        // collection already holds it while the nested elements below are read.
        int reservation = identityCollection.reserve();
        ResoPolicyDetails resoPolicyDetails;
        resoPolicyDetails = new ResoPolicyDetails();
        identityCollection.put(reservation, resoPolicyDetails);
        resoPolicyDetails.premiumAmount = parcel.readString();
        resoPolicyDetails.insuredPersonName = parcel.readString();
        resoPolicyDetails.specialConditions = parcel.readString();
        boolean showFranchise;
        // Any value other than 1 reads as false.
        showFranchise = parcel.readInt() == 1;
        resoPolicyDetails.showFranchise = showFranchise;
        resoPolicyDetails.claimsCount = parcel.readInt();
        int size;
        // A negative size marks a list that write saw as null; otherwise exactly that many
        // elements are read in order. For example, sizes -1, 0 and 2 give null, an empty list and
        // a two-element list.
        size = parcel.readInt();
        ArrayList<InsuredObject> list;
        if (size < 0) {
            list = null;
        } else {
            // The capacity is set to the known count, so the list does not grow while it is
            // filled.
            list = new ArrayList<InsuredObject>(size);
            for (int i = 0; i < size; i++) {
                InsuredObject insuredObject = InsuredObject$$Parcelable.read(parcel, identityCollection);
                list.add(insuredObject);
            }
        }
        resoPolicyDetails.insuredObjects = list;
        resoPolicyDetails.insuranePeriodDays = parcel.readInt();
        int size2;
        size2 = parcel.readInt();
        ArrayList<Vehicle> list2;
        if (size2 < 0) {
            list2 = null;
        } else {
            list2 = new ArrayList<Vehicle>(size2);
            for (int i = 0; i < size2; i++) {
                Vehicle vehicle = Vehicle$$Parcelable.read(parcel, identityCollection);
                list2.add(vehicle);
            }
        }
        resoPolicyDetails.vehicles = list2;
        resoPolicyDetails.rules = parcel.readString();
        resoPolicyDetails.productName = parcel.readString();
        resoPolicyDetails.duration = parcel.readString();
        resoPolicyDetails.number = parcel.readString();
        resoPolicyDetails.countryCoverage = parcel.readString();
        resoPolicyDetails.lender = parcel.readString();
        resoPolicyDetails.driversNumber = parcel.readInt();
        resoPolicyDetails.dmsPhone = parcel.readString();
        resoPolicyDetails.periods = parcel.readString();
        resoPolicyDetails.id = parcel.readLong();
        int size3;
        size3 = parcel.readInt();
        ArrayList<Accrual> list3;
        if (size3 < 0) {
            list3 = null;
        } else {
            list3 = new ArrayList<Accrual>(size3);
            for (int i = 0; i < size3; i++) {
                Accrual accrual = Accrual$$Parcelable.read(parcel, identityCollection);
                list3.add(accrual);
            }
        }
        resoPolicyDetails.accruals = list3;
        resoPolicyDetails.productId = parcel.readLong();
        resoPolicyDetails.policyObject = parcel.readString();
        resoPolicyDetails.policyLimit = parcel.readString();
        resoPolicyDetails.birthDate = parcel.readString();
        resoPolicyDetails.ncbm = parcel.readDouble();
        int size4;
        size4 = parcel.readInt();
        ArrayList<Risk> list4;
        if (size4 < 0) {
            list4 = null;
        } else {
            list4 = new ArrayList<Risk>(size4);
            for (int i = 0; i < size4; i++) {
                Risk risk = Risk$$Parcelable.read(parcel, identityCollection);
                list4.add(risk);
            }
        }
        resoPolicyDetails.risks = list4;
        int size5;
        size5 = parcel.readInt();
        ArrayList<Claim> list5;
        if (size5 < 0) {
            list5 = null;
        } else {
            list5 = new ArrayList<Claim>(size5);
            for (int i = 0; i < size5; i++) {
                Claim claim = Claim$$Parcelable.read(parcel, identityCollection);
                list5.add(claim);
            }
        }
        resoPolicyDetails.claims = list5;
        int size6;
        size6 = parcel.readInt();
        ArrayList<Tourist> list6;
        if (size6 < 0) {
            list6 = null;
        } else {
            list6 = new ArrayList<Tourist>(size6);
            for (int i = 0; i < size6; i++) {
                Tourist tourist = Tourist$$Parcelable.read(parcel, identityCollection);
                list6.add(tourist);
            }
        }
        resoPolicyDetails.tourists = list6;
        resoPolicyDetails.category = parcel.readString();
        boolean canCreateClaims;
        canCreateClaims = parcel.readInt() == 1;
        resoPolicyDetails.canCreateClaims = canCreateClaims;
        int size7;
        size7 = parcel.readInt();
        ArrayList<Driver> list7;
        if (size7 < 0) {
            list7 = null;
        } else {
            list7 = new ArrayList<Driver>(size7);
            for (int i = 0; i < size7; i++) {
                Driver driver = Driver$$Parcelable.read(parcel, identityCollection);
                list7.add(driver);
            }
        }
        resoPolicyDetails.drivers = list7;
        resoPolicyDetails.territory = parcel.readString();
        // Records the finished instance under the key read at the start, so later references to
        // that key in the same pass resolve to it.
        identityCollection.put(key, resoPolicyDetails);
        return resoPolicyDetails;
    }
}
