/*
 * Writes a DmsSignUpTime to an Android Parcel and reads it back through Parceler's wrapper class.
 * CREATOR and writeToParcel each start a new IdentityCollection for the static read and write
 * methods. The first time an instance is seen, its key is written and then its three strings. A
 * repeat writes only the key, and read returns the instance it has already built.
 */
package ru.alsano.app.data.dto;

import android.os.Parcelable;

// Generated code from Parceler.
public class DmsSignUpTime$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<ru.alsano.app.data.dto.DmsSignUpTime> {

	/**
	 * Each top-level unparcel starts a new IdentityCollection, so keys never carry over between
	 * separate Parcels.
	 */
	public static final android.os.Parcelable.Creator<ru.alsano.app.data.dto.DmsSignUpTime$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ru.alsano.app.data.dto.DmsSignUpTime$$Parcelable>() {
		@Override
		public ru.alsano.app.data.dto.DmsSignUpTime$$Parcelable createFromParcel(
				android.os.Parcel parcel) {
			return new ru.alsano.app.data.dto.DmsSignUpTime$$Parcelable(
					ru.alsano.app.data.dto.DmsSignUpTime$$Parcelable.read(parcel,
					new org.parceler.IdentityCollection()));
		}

		@Override
		public ru.alsano.app.data.dto.DmsSignUpTime$$Parcelable[] newArray(
				int size) {
			return new ru.alsano.app.data.dto.DmsSignUpTime$$Parcelable[size];
		}
	};

	private ru.alsano.app.data.dto.DmsSignUpTime dmsSignUpTime;

	public DmsSignUpTime$$Parcelable(
			ru.alsano.app.data.dto.DmsSignUpTime dmsSignUpTime) {
		this.dmsSignUpTime = dmsSignUpTime;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(dmsSignUpTime, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(
			ru.alsano.app.data.dto.DmsSignUpTime dmsSignUpTime,
			android.os.Parcel parcel, int flags,
			org.parceler.IdentityCollection identityMap) {
		// -1 means the instance has not been written yet in this pass.
		int key = identityMap.getKey(dmsSignUpTime);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			// The new key comes first, then periodName, required and requiredTo, and read must use
			// the same order.
			parcel.writeInt(identityMap.put(dmsSignUpTime));
			parcel.writeString(dmsSignUpTime.periodName);
			parcel.writeString(dmsSignUpTime.required);
			parcel.writeString(dmsSignUpTime.requiredTo);
		}
	}

	@Override
	public ru.alsano.app.data.dto.DmsSignUpTime getParcel() {
		return dmsSignUpTime;
	}

	public static ru.alsano.app.data.dto.DmsSignUpTime read(
			android.os.Parcel parcel,
			org.parceler.IdentityCollection identityMap) {
		int identityKey = parcel.readInt();
		if (identityMap.containsKey(identityKey)) {
			if (identityMap.isReserved(identityKey)) {
				// A reserved key points to an object that is still being built, so deserialization
				// stops with an exception.
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ru.alsano.app.data.dto.DmsSignUpTime) identityMap.get(identityKey);
		} else {
			int reservation = identityMap.reserve();
			ru.alsano.app.data.dto.DmsSignUpTime dmsSignUpTime = new ru.alsano.app.data.dto.DmsSignUpTime();
			// The object is registered under the reservation before its fields are filled.
			identityMap.put(reservation, dmsSignUpTime);
			dmsSignUpTime.periodName = parcel.readString();
			dmsSignUpTime.required = parcel.readString();
			dmsSignUpTime.requiredTo = parcel.readString();
			// The object is registered under the stream key so that later references to that key
			// return this same instance.
			identityMap.put(identityKey, dmsSignUpTime);
			return dmsSignUpTime;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
