/*
 * Wraps a GeoFilter for an Android Parcel: the open-only flag, the region and the metro station.
 * The region and station are written and read by their own Parcelable helpers, which share this
 * identity map. write and read must keep the same field order. Within one map, an instance seen
 * again is sent only as its identity number.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GeoFilter$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.GeoFilter> {

	public static final Parcelable.Creator<GeoFilter$$Parcelable> CREATOR = new Parcelable.Creator<GeoFilter$$Parcelable>() {
		@Override
		public GeoFilter$$Parcelable createFromParcel(Parcel parcel) {
			return new GeoFilter$$Parcelable(GeoFilter$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public GeoFilter$$Parcelable[] newArray(int size) {
			return new GeoFilter$$Parcelable[size];
		}
	};

	private ru.alsano.app.data.dto.GeoFilter geoFilter;

	public GeoFilter$$Parcelable(ru.alsano.app.data.dto.GeoFilter geoFilter) {
		this.geoFilter = geoFilter;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(geoFilter, parcel, flags, new IdentityCollection());
	}

	public static void write(ru.alsano.app.data.dto.GeoFilter geoFilter, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means the filter has not been written under this map yet. Otherwise only its identity
		// number is written.
		int identity = identityMap.getKey(geoFilter);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(geoFilter));
			// A Parcel here carries the boolean as an int: 1 for true, 0 for false.
			parcel.writeInt(geoFilter.showOpenOnly ? 1 : 0);
			// The nested writes pass the same identity map, so a region or station already written
			// in this parcel is sent only by number.
			ClaimRegion$$Parcelable.write(geoFilter.region, parcel, flags, identityMap);
			MetroStation$$Parcelable.write(geoFilter.metroStation, parcel, flags, identityMap);
		}
	}

	@Override
	public ru.alsano.app.data.dto.GeoFilter getParcel() {
		return geoFilter;
	}

	public static ru.alsano.app.data.dto.GeoFilter read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known identity returns the finished filter. A key that is still reserved means a
		// reference to an unfinished object, so reading throws.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ru.alsano.app.data.dto.GeoFilter) identityMap.get(identity);
		}
		int key = identityMap.reserve();
		ru.alsano.app.data.dto.GeoFilter geoFilter = new ru.alsano.app.data.dto.GeoFilter();
		identityMap.put(key, geoFilter);
		// Only exactly 1 reads back as true. Any other value gives false.
		boolean showOpenOnly = parcel.readInt() == 1;
		geoFilter.showOpenOnly = showOpenOnly;
		// The region must be read before the metro station to match the write order.
		geoFilter.region = ClaimRegion$$Parcelable.read(parcel, identityMap);
		geoFilter.metroStation = MetroStation$$Parcelable.read(parcel, identityMap);
		identityMap.put(identity, geoFilter);
		return geoFilter;
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
