/*
 * Wraps an InsuredObject so it can travel in an Android Parcel, keyed through Parceler's
 * IdentityCollection. writeToParcel and CREATOR each start a fresh map and delegate to the static
 * write and read. Those two methods must handle the four strings in the same order, or every later
 * field is misread.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InsuredObject$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.InsuredObject> {

	public static final Parcelable.Creator<InsuredObject$$Parcelable> CREATOR = new Parcelable.Creator<InsuredObject$$Parcelable>() {
		@Override
		public InsuredObject$$Parcelable createFromParcel(Parcel parcel) {
			return new InsuredObject$$Parcelable(InsuredObject$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public InsuredObject$$Parcelable[] newArray(int size) {
			return new InsuredObject$$Parcelable[size];
		}
	};

	private ru.alsano.app.data.dto.InsuredObject insuredObject;

	public InsuredObject$$Parcelable(ru.alsano.app.data.dto.InsuredObject insuredObject) {
		this.insuredObject = insuredObject;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(insuredObject, parcel, flags, new IdentityCollection());
	}

	public static void write(ru.alsano.app.data.dto.InsuredObject insuredObject, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means the instance has not been written under this map. Otherwise only its identity
		// number is written, and read returns the object already built.
		int identity = identityMap.getKey(insuredObject);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(insuredObject));
			// Write order is amount, risks, name, franchiseAmount.
			parcel.writeString(insuredObject.amount);
			parcel.writeString(insuredObject.risks);
			parcel.writeString(insuredObject.name);
			parcel.writeString(insuredObject.franchiseAmount);
		}
	}

	@Override
	public ru.alsano.app.data.dto.InsuredObject getParcel() {
		return insuredObject;
	}

	public static ru.alsano.app.data.dto.InsuredObject read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A reused identity returns the existing instance. If the key is still reserved, the
		// object was referenced before being completed, so reading throws.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ru.alsano.app.data.dto.InsuredObject) identityMap.get(identity);
		}
		int key = identityMap.reserve();
		ru.alsano.app.data.dto.InsuredObject insuredObject = new ru.alsano.app.data.dto.InsuredObject();
		identityMap.put(key, insuredObject);
		// Must match the write order: amount, risks, name, franchiseAmount.
		insuredObject.amount = parcel.readString();
		insuredObject.risks = parcel.readString();
		insuredObject.name = parcel.readString();
		insuredObject.franchiseAmount = parcel.readString();
		// Stores the completed object under the parcel's identity number for any later reference
		// in the same parcel.
		identityMap.put(identity, insuredObject);
		return insuredObject;
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
