/*
 * Wraps a Franchise so Android can pass it through a Parcel, with Parceler's IdentityCollection
 * tracking which instances have already been written or read. writeToParcel and CREATOR each start
 * a fresh identity map and hand off to the static write and read. Those two methods must handle
 * the fields in exactly the same order. Payments go through FranchisePayment$$Parcelable with the
 * same map, so a payment instance that appears twice in the list is written in full once and
 * afterwards only by its identity number.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Franchise$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.Franchise> {

	/**
	 * Rebuilds the wrapper from a parcel. Each call starts its own identity map, so shared
	 * references are restored only within one parcel record.
	 */
	public static final Parcelable.Creator<Franchise$$Parcelable> CREATOR = new Parcelable.Creator<Franchise$$Parcelable>() {
		@Override
		public Franchise$$Parcelable createFromParcel(Parcel parcel) {
			return new Franchise$$Parcelable(Franchise$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public Franchise$$Parcelable[] newArray(int size) {
			return new Franchise$$Parcelable[size];
		}
	};

	private ru.alsano.app.data.dto.Franchise franchise;

	public Franchise$$Parcelable(ru.alsano.app.data.dto.Franchise franchise) {
		this.franchise = franchise;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(franchise, parcel, flags, new IdentityCollection());
	}

	public static void write(ru.alsano.app.data.dto.Franchise franchise, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 for an instance not yet written under this map. Any other value means
		// the instance was already written, so only its number goes out and read hands back the
		// same object.
		int identity = identityMap.getKey(franchise);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(franchise));
			parcel.writeDouble(franchise.amountDue);
			parcel.writeDouble(franchise.balance);
			// A null list is marked by size -1, which read turns back into null. An empty list
			// writes 0 and reads back as an empty ArrayList. For example, two payments write 2
			// followed by two payment records.
			if (franchise.payments == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(franchise.payments.size());
				for (ru.alsano.app.data.dto.FranchisePayment payment : franchise.payments) {
					FranchisePayment$$Parcelable.write(payment, parcel, flags, identityMap);
				}
			}
			parcel.writeString(franchise.policyNumber);
			parcel.writeString(franchise.currency);
			parcel.writeString(franchise.dueNote);
		}
	}

	@Override
	public ru.alsano.app.data.dto.Franchise getParcel() {
		return franchise;
	}

	public static ru.alsano.app.data.dto.Franchise read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known identity returns the instance already built. If that key is still only reserved,
		// an object is being referred to before it was finished, so reading stops with an
		// exception.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ru.alsano.app.data.dto.Franchise) identityMap.get(identity);
		}
		int key = identityMap.reserve();
		ru.alsano.app.data.dto.Franchise franchise = new ru.alsano.app.data.dto.Franchise();
		identityMap.put(key, franchise);
		// Reads follow the write order exactly: two doubles, the payment count and its records,
		// then policyNumber, currency and dueNote. Any mismatch shifts every later value.
		franchise.amountDue = parcel.readDouble();
		franchise.balance = parcel.readDouble();
		int size = parcel.readInt();
		ArrayList<ru.alsano.app.data.dto.FranchisePayment> payments;
		if (size < 0) {
			payments = null;
		} else {
			payments = new ArrayList<ru.alsano.app.data.dto.FranchisePayment>(size);
			for (int i = 0; i < size; i++) {
				ru.alsano.app.data.dto.FranchisePayment payment = FranchisePayment$$Parcelable.read(parcel, identityMap);
				payments.add(payment);
			}
		}
		franchise.payments = payments;
		franchise.policyNumber = parcel.readString();
		franchise.currency = parcel.readString();
		franchise.dueNote = parcel.readString();
		// Stores the finished instance under the identity number read from the parcel, which later
		// references in the same parcel use to find it.
		identityMap.put(identity, franchise);
		return franchise;
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
