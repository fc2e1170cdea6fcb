/*
 * Parcelable wrapper that writes an Accrual's fields into an Android Parcel and rebuilds an
 * Accrual from one. An IdentityCollection shared across one write or read pass maps each instance
 * to an int key. An object met again in that pass is stored as just its key and read back as the
 * same instance. write and read must handle the fields in the same order and with matching types,
 * or every later value is misread.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Accrual$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.Accrual> {

	private ru.alsano.app.data.dto.Accrual accrual;

	public Accrual$$Parcelable(ru.alsano.app.data.dto.Accrual accrual) {
		this.accrual = accrual;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Each top-level write starts a fresh identity map, so key sharing only spans this one
		// pass.
		write(accrual, parcel, flags, new IdentityCollection());
	}

	public static void write(ru.alsano.app.data.dto.Accrual accrual, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(accrual);
		// The instance was already written in this pass, so only its key goes out and none of its
		// fields.
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			int newKey = identityMap.put(accrual);
			parcel.writeInt(newKey);
			parcel.writeString(accrual.accountingDate);
			parcel.writeDouble(accrual.amount);
			parcel.writeLong(accrual.productId);
			parcel.writeString(accrual.dueDate);
			parcel.writeString(accrual.policyNumber);
			parcel.writeDouble(accrual.amountToPayInRoubles);
			parcel.writeString(accrual.policyObject);
			parcel.writeString(accrual.insuranceType);
			parcel.writeString(accrual.productName);
			parcel.writeLong(accrual.policyId);
			parcel.writeString(accrual.currency);
			parcel.writeLong(accrual.id);
			// The boolean is stored as an int: 1 for true, 0 for false.
			parcel.writeInt(accrual.needToPay ? 1 : 0);
			parcel.writeDouble(accrual.amountAlreadyPaid);
		}
	}

	@Override
	public int describeContents() {
		// Nothing special, such as a file descriptor, is written, so no content flags are set.
		return 0;
	}

	@Override
	public ru.alsano.app.data.dto.Accrual getParcel() {
		return accrual;
	}

	public static final Parcelable.Creator<Accrual$$Parcelable> CREATOR = new Parcelable.Creator<Accrual$$Parcelable>() {
		@Override
		public Accrual$$Parcelable createFromParcel(Parcel parcel) {
			// Reading also starts its own fresh identity map, mirroring writeToParcel.
			return new Accrual$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Accrual$$Parcelable[] newArray(int size) {
			return new Accrual$$Parcelable[size];
		}
	};

	public static ru.alsano.app.data.dto.Accrual read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		// A known key returns the instance built earlier. If that key is still only reserved, its
		// instance is not finished yet, and reading stops with an exception.
		if (identityMap.containsKey(key)) {
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return ((ru.alsano.app.data.dto.Accrual) identityMap.get(key));
		} else {
			// A reserved key is bound to the new empty instance before any field is read. After
			// reading, the instance is also stored under the key taken from the parcel, so later
			// repeats of that key return this same object.
			int reservedKey = identityMap.reserve();
			ru.alsano.app.data.dto.Accrual accrual = new ru.alsano.app.data.dto.Accrual();
			identityMap.put(reservedKey, accrual);
			accrual.accountingDate = parcel.readString();
			accrual.amount = parcel.readDouble();
			accrual.productId = parcel.readLong();
			accrual.dueDate = parcel.readString();
			accrual.policyNumber = parcel.readString();
			accrual.amountToPayInRoubles = parcel.readDouble();
			accrual.policyObject = parcel.readString();
			accrual.insuranceType = parcel.readString();
			accrual.productName = parcel.readString();
			accrual.policyId = parcel.readLong();
			accrual.currency = parcel.readString();
			accrual.id = parcel.readLong();
			// Any value other than 1 reads as false.
			accrual.needToPay = parcel.readInt() == 1;
			accrual.amountAlreadyPaid = parcel.readDouble();
			identityMap.put(key, accrual);
			return accrual;
		}
	}

}
