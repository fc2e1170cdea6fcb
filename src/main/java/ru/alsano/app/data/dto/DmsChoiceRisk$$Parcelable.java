/*
 * Writes a DmsChoiceRisk into an Android Parcel and rebuilds it from one, using Parceler's wrapper
 * pattern. The instance constructor and getParcel hold the wrapped object. CREATOR and
 * writeToParcel each start a new IdentityCollection and pass it to the static read and write
 * methods. That shared map lets a larger object graph refer to the same instance more than once
 * without writing it twice.
 */
package ru.alsano.app.data.dto;

import android.os.Parcelable;

// Generated code from Parceler.
public class DmsChoiceRisk$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<ru.alsano.app.data.dto.DmsChoiceRisk> {

	/**
	 * Each top-level unparcel starts a new IdentityCollection, so keys from one Parcel never reach
	 * another.
	 */
	public static final android.os.Parcelable.Creator<ru.alsano.app.data.dto.DmsChoiceRisk$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ru.alsano.app.data.dto.DmsChoiceRisk$$Parcelable>() {
		@Override
		public ru.alsano.app.data.dto.DmsChoiceRisk$$Parcelable createFromParcel(
				android.os.Parcel parcel) {
			return new ru.alsano.app.data.dto.DmsChoiceRisk$$Parcelable(
					ru.alsano.app.data.dto.DmsChoiceRisk$$Parcelable.read(parcel,
					new org.parceler.IdentityCollection()));
		}

		@Override
		public ru.alsano.app.data.dto.DmsChoiceRisk$$Parcelable[] newArray(
				int size) {
			return new ru.alsano.app.data.dto.DmsChoiceRisk$$Parcelable[size];
		}
	};

	private ru.alsano.app.data.dto.DmsChoiceRisk dmsChoiceRisk;

	public DmsChoiceRisk$$Parcelable(
			ru.alsano.app.data.dto.DmsChoiceRisk dmsChoiceRisk) {
		this.dmsChoiceRisk = dmsChoiceRisk;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(dmsChoiceRisk, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(
			ru.alsano.app.data.dto.DmsChoiceRisk dmsChoiceRisk,
			android.os.Parcel parcel, int flags,
			org.parceler.IdentityCollection identityMap) {
		// A result of -1 means this instance has not been written in the current pass yet.
		int key = identityMap.getKey(dmsChoiceRisk);
		if (key != -1) {
			// The instance is a repeat, so only its key goes out and the reader resolves it from
			// its own map.
			parcel.writeInt(key);
		} else {
			// The new key is written before the fields so that read sees it first; the field order
			// below must match read exactly.
			parcel.writeInt(identityMap.put(dmsChoiceRisk));
			parcel.writeString(dmsChoiceRisk.risk);
			parcel.writeString(dmsChoiceRisk.explanation);
			parcel.writeLong(dmsChoiceRisk.idRisk);
		}
	}

	@Override
	public ru.alsano.app.data.dto.DmsChoiceRisk getParcel() {
		return dmsChoiceRisk;
	}

	public static ru.alsano.app.data.dto.DmsChoiceRisk read(
			android.os.Parcel parcel,
			org.parceler.IdentityCollection identityMap) {
		int identityKey = parcel.readInt();
		if (identityMap.containsKey(identityKey)) {
			if (identityMap.isReserved(identityKey)) {
				// A reserved key means the object is still being built, so a reference back to it
				// cannot be satisfied.
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ru.alsano.app.data.dto.DmsChoiceRisk) identityMap.get(identityKey);
		} else {
			int reservation = identityMap.reserve();
			ru.alsano.app.data.dto.DmsChoiceRisk dmsChoiceRisk = new ru.alsano.app.data.dto.DmsChoiceRisk();
			// The object is registered under the reservation before its fields are read, so nested
			// reads can find it.
			identityMap.put(reservation, dmsChoiceRisk);
			dmsChoiceRisk.risk = parcel.readString();
			dmsChoiceRisk.explanation = parcel.readString();
			dmsChoiceRisk.idRisk = parcel.readLong();
			// The object is also registered under the key taken from the stream, so later
			// references to that key return this same instance.
			identityMap.put(identityKey, dmsChoiceRisk);
			return dmsChoiceRisk;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
