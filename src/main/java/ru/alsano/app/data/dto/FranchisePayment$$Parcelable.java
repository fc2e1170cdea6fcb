/*
 * Wraps a FranchisePayment for passing through an Android Parcel. It also serves as the
 * per-payment writer and reader that Franchise$$Parcelable calls with its shared
 * IdentityCollection. The static write and read must list the four fields in the same order.
 * Within one map, a repeated instance is written once and referred to afterwards by its identity
 * number.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FranchisePayment$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.FranchisePayment> {

	/**
	 * Each top-level read gets a new identity map, so instance sharing does not carry across
	 * separate parcel records.
	 */
	public static final Parcelable.Creator<FranchisePayment$$Parcelable> CREATOR = new Parcelable.Creator<FranchisePayment$$Parcelable>() {
		@Override
		public FranchisePayment$$Parcelable createFromParcel(Parcel parcel) {
			return new FranchisePayment$$Parcelable(FranchisePayment$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public FranchisePayment$$Parcelable[] newArray(int size) {
			return new FranchisePayment$$Parcelable[size];
		}
	};

	private ru.alsano.app.data.dto.FranchisePayment franchisePayment;

	public FranchisePayment$$Parcelable(ru.alsano.app.data.dto.FranchisePayment franchisePayment) {
		this.franchisePayment = franchisePayment;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(franchisePayment, parcel, flags, new IdentityCollection());
	}

	public static void write(ru.alsano.app.data.dto.FranchisePayment franchisePayment, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means this map has not seen the instance yet. Otherwise only the identity number is
		// written.
		int identity = identityMap.getKey(franchisePayment);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(franchisePayment));
			// Field order here is amount, lpuName, currency, lpuVisitDate, and read must match it.
			parcel.writeDouble(franchisePayment.amount);
			parcel.writeString(franchisePayment.lpuName);
			parcel.writeString(franchisePayment.currency);
			parcel.writeString(franchisePayment.lpuVisitDate);
		}
	}

	@Override
	public ru.alsano.app.data.dto.FranchisePayment getParcel() {
		return franchisePayment;
	}

	public static ru.alsano.app.data.dto.FranchisePayment read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// An identity seen before returns the instance already built. A key that is still only
		// reserved means a reference to an unfinished object, so reading throws.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ru.alsano.app.data.dto.FranchisePayment) identityMap.get(identity);
		}
		int key = identityMap.reserve();
		ru.alsano.app.data.dto.FranchisePayment franchisePayment = new ru.alsano.app.data.dto.FranchisePayment();
		identityMap.put(key, franchisePayment);
		franchisePayment.amount = parcel.readDouble();
		franchisePayment.lpuName = parcel.readString();
		franchisePayment.currency = parcel.readString();
		franchisePayment.lpuVisitDate = parcel.readString();
		// Records the finished payment under the parcel's identity number so later references to
		// that number return this same object.
		identityMap.put(identity, franchisePayment);
		return franchisePayment;
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
