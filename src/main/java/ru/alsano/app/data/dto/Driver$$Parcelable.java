/*
 * Converts a Driver to and from an Android Parcel with Parceler's wrapper pattern. CREATOR and
 * writeToParcel each start a new IdentityCollection for the static read and write methods. The two
 * doubles are written first, then four strings, and read repeats that order. A repeated instance
 * is written as its key alone and resolves to the same object when read.
 */
package ru.alsano.app.data.dto;

import android.os.Parcelable;

// Generated code from Parceler.
public class Driver$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<ru.alsano.app.data.dto.Driver> {

	/**
	 * A new identity map for each top-level read keeps keys from separate Parcels apart.
	 */
	public static final android.os.Parcelable.Creator<ru.alsano.app.data.dto.Driver$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ru.alsano.app.data.dto.Driver$$Parcelable>() {
		@Override
		public ru.alsano.app.data.dto.Driver$$Parcelable createFromParcel(
				android.os.Parcel parcel) {
			return new ru.alsano.app.data.dto.Driver$$Parcelable(
					ru.alsano.app.data.dto.Driver$$Parcelable.read(parcel,
					new org.parceler.IdentityCollection()));
		}

		@Override
		public ru.alsano.app.data.dto.Driver$$Parcelable[] newArray(
				int size) {
			return new ru.alsano.app.data.dto.Driver$$Parcelable[size];
		}
	};

	private ru.alsano.app.data.dto.Driver driver;

	public Driver$$Parcelable(ru.alsano.app.data.dto.Driver driver) {
		this.driver = driver;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(driver, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(ru.alsano.app.data.dto.Driver driver,
			android.os.Parcel parcel, int flags,
			org.parceler.IdentityCollection identityMap) {
		// A key other than -1 means the driver was already written in this pass.
		int key = identityMap.getKey(driver);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			// The key goes first; cvs and kbm follow as doubles, and read expects the same order.
			parcel.writeInt(identityMap.put(driver));
			parcel.writeDouble(driver.cvs);
			parcel.writeDouble(driver.kbm);
			parcel.writeString(driver.name);
			parcel.writeString(driver.licenseNumber);
			parcel.writeString(driver.birthDate);
			parcel.writeString(driver.licenseDate);
		}
	}

	@Override
	public ru.alsano.app.data.dto.Driver getParcel() {
		return driver;
	}

	public static ru.alsano.app.data.dto.Driver read(android.os.Parcel parcel,
			org.parceler.IdentityCollection identityMap) {
		int identityKey = parcel.readInt();
		if (identityMap.containsKey(identityKey)) {
			if (identityMap.isReserved(identityKey)) {
				// A reserved key means the driver is still being built, so the loop cannot be
				// resolved.
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ru.alsano.app.data.dto.Driver) identityMap.get(identityKey);
		} else {
			int reservation = identityMap.reserve();
			ru.alsano.app.data.dto.Driver driver = new ru.alsano.app.data.dto.Driver();
			// Registering the placeholder first allows references made during the field reads to
			// find it.
			identityMap.put(reservation, driver);
			driver.cvs = parcel.readDouble();
			driver.kbm = parcel.readDouble();
			driver.name = parcel.readString();
			driver.licenseNumber = parcel.readString();
			driver.birthDate = parcel.readString();
			driver.licenseDate = parcel.readString();
			// Stored under the stream key so that later references to this key return this same
			// driver.
			identityMap.put(identityKey, driver);
			return driver;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
