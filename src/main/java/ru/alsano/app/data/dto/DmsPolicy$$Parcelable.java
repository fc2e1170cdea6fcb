/*
 * Converts a DmsPolicy, including its list of Risk objects, to and from an Android Parcel through
 * Parceler's wrapper. CREATOR and writeToParcel each start an IdentityCollection and pass it to
 * the static read and write methods. Those methods pass the same map on to Risk$$Parcelable, so a
 * Risk that appears twice in the list is written once and later referenced by key. Scalar fields
 * are written in a fixed order that read repeats.
 */
package ru.alsano.app.data.dto;

import android.os.Parcelable;

// Generated code from Parceler.
public class DmsPolicy$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<ru.alsano.app.data.dto.DmsPolicy> {

	public static final android.os.Parcelable.Creator<ru.alsano.app.data.dto.DmsPolicy$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ru.alsano.app.data.dto.DmsPolicy$$Parcelable>() {
		@Override
		public ru.alsano.app.data.dto.DmsPolicy$$Parcelable createFromParcel(
				android.os.Parcel parcel) {
			return new ru.alsano.app.data.dto.DmsPolicy$$Parcelable(
					ru.alsano.app.data.dto.DmsPolicy$$Parcelable.read(parcel,
					new org.parceler.IdentityCollection()));
		}

		@Override
		public ru.alsano.app.data.dto.DmsPolicy$$Parcelable[] newArray(
				int size) {
			return new ru.alsano.app.data.dto.DmsPolicy$$Parcelable[size];
		}
	};

	private ru.alsano.app.data.dto.DmsPolicy dmsPolicy;

	public DmsPolicy$$Parcelable(ru.alsano.app.data.dto.DmsPolicy dmsPolicy) {
		this.dmsPolicy = dmsPolicy;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(dmsPolicy, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(ru.alsano.app.data.dto.DmsPolicy dmsPolicy,
			android.os.Parcel parcel, int flags,
			org.parceler.IdentityCollection identityMap) {
		int key = identityMap.getKey(dmsPolicy);
		// -1 means this policy has not been written in the current pass; any other value is a key
		// already sent.
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			// The new key is written before any field so that read can register the instance
			// before it reads the nested risks.
			parcel.writeInt(identityMap.put(dmsPolicy));
			parcel.writeString(dmsPolicy.personName);
			parcel.writeString(dmsPolicy.policyDuration);
			if (dmsPolicy.risks == null) {
				// A null list is marked with -1, which keeps it apart from an empty list that is
				// written as size 0.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(dmsPolicy.risks.size());
				for (ru.alsano.app.data.dto.Risk risk : dmsPolicy.risks) {
					// Passing the same identityMap lets Risk$$Parcelable emit only a key for a
					// Risk it has already written.
					ru.alsano.app.data.dto.Risk$$Parcelable.write(risk, parcel, flags, identityMap);
				}
			}
			parcel.writeInt(dmsPolicy.productId);
			// The boolean travels as an int, and read treats only 1 as true.
			parcel.writeInt(dmsPolicy.showFranchise ? 1 : 0);
			parcel.writeString(dmsPolicy.dmsPhone);
			parcel.writeString(dmsPolicy.rulesUrl);
			parcel.writeString(dmsPolicy.policyNumber);
			parcel.writeLong(dmsPolicy.id);
			parcel.writeString(dmsPolicy.birthDate);
			parcel.writeString(dmsPolicy.productName);
		}
	}

	@Override
	public ru.alsano.app.data.dto.DmsPolicy getParcel() {
		return dmsPolicy;
	}

	public static ru.alsano.app.data.dto.DmsPolicy read(
			android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identityKey = parcel.readInt();
		if (identityMap.containsKey(identityKey)) {
			if (identityMap.isReserved(identityKey)) {
				// A reserved key means this policy is still being rebuilt higher up the stack, so
				// the reference cannot be resolved.
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ru.alsano.app.data.dto.DmsPolicy) identityMap.get(identityKey);
		} else {
			int reservation = identityMap.reserve();
			ru.alsano.app.data.dto.DmsPolicy dmsPolicy = new ru.alsano.app.data.dto.DmsPolicy();
			// Registering the placeholder before the nested reads allows risks to resolve
			// references to objects already in the map.
			identityMap.put(reservation, dmsPolicy);
			dmsPolicy.personName = parcel.readString();
			dmsPolicy.policyDuration = parcel.readString();
			int size = parcel.readInt();
			java.util.ArrayList<ru.alsano.app.data.dto.Risk> list;
			// A negative size restores null, so a policy whose list was null comes back with null
			// rather than the default empty list.
			if (size < 0) {
				list = null;
			} else {
				// The capacity is set to the stored size, and each element is read in the order
				// write produced it.
				list = new java.util.ArrayList<ru.alsano.app.data.dto.Risk>(size);
				for (int i = 0; i < size; i++) {
					list.add(ru.alsano.app.data.dto.Risk$$Parcelable.read(parcel, identityMap));
				}
			}
			dmsPolicy.risks = list;
			dmsPolicy.productId = parcel.readInt();
			dmsPolicy.showFranchise = parcel.readInt() == 1;
			dmsPolicy.dmsPhone = parcel.readString();
			dmsPolicy.rulesUrl = parcel.readString();
			dmsPolicy.policyNumber = parcel.readString();
			dmsPolicy.id = parcel.readLong();
			dmsPolicy.birthDate = parcel.readString();
			dmsPolicy.productName = parcel.readString();
			// The policy is registered under the key taken from the stream so that later
			// occurrences of that key return this instance.
			identityMap.put(identityKey, dmsPolicy);
			return dmsPolicy;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
