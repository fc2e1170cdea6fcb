// Missing part of the Bundler library (in.workarounds.bundler; not served by any registry): puts @Parcel objects into Bundles through Parceler.
package in.workarounds.bundler.parceler;

import android.os.Bundle;
import android.os.Parcelable;

import org.parceler.Parcels;

/** Stores a value as its Parceler wrapper (the generated X$$Parcelable) and unwraps it again. */
public class ParcelerSerializer {

    public void put(String key, Object value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    /** The value stored under key, or null when there is none. */
    public <T> T get(String key, Bundle bundle) {
        Parcelable parcelable = bundle.getParcelable(key);
        return Parcels.unwrap(parcelable);
    }
}
