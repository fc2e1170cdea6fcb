/*
 * Moves a claim id in and out of Bundles for StoasOnMapFragment. Builder packs it into the
 * fragment's arguments under the claim_id key, and Parser reads those arguments back. saveState
 * and restoreState keep it across recreation under a separate key. The fragment's claimId field is
 * the state that each of these paths reads or writes.
 */
package ru.alsano.app.fragment.geo.stoa;

import android.os.Bundle;

@SuppressWarnings("unused")
public class StoasOnMapFragmentBundler {

    public static final String TAG = "StoasOnMapFragmentBundler";

    public interface Keys {
        String CLAIM_ID = "claim_id";
    }
    /**
     * Reuses the given bundle when it is non-null, so values already in it stay, and returns the
     * bundle it wrote to.
     */
    public static Bundle saveState(StoasOnMapFragment object, Bundle bundle) {

        if(bundle == null) {
            bundle = new Bundle();
        }

        // Saved state uses its own key, separate from the argument key
        bundle.putLong("claimId", object.claimId);

        return bundle;
    }
    public static void restoreState(StoasOnMapFragment object, Bundle bundle) {

        if(bundle == null) {
            return;
        }

        // Passing the current field as the default leaves it unchanged when the key is absent.
        object.claimId = bundle.getLong("claimId", object.claimId);

    }

    public static Builder build() {
        return new Builder();
    }
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser
    {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }
        public boolean hasClaimId()
        {
            return !isNull() && bundle.containsKey(Keys.CLAIM_ID);
        }
        public long claimId(long defValue)
        {
            if(isNull()) return defValue;
            return bundle.getLong(Keys.CLAIM_ID, defValue);
        }
        /**
         * Writes the field only when the key exists, so a fragment built without a claim id keeps
         * its own value.
         */
        public void into(StoasOnMapFragment object)
        {
            if(hasClaimId()) object.claimId = claimId(object.claimId);
        }

    }
    public static class Builder
    {
        /**
         * Boxed so that null marks an id never set; bundle() then leaves the key out instead of
         * storing zero.
         */
        private Long claimId;

        private Builder() {}

        public Builder claimId(long value)
        {
            this.claimId = value;
            return this;
        }
        public Bundle bundle()
        {
            Bundle bundle = new Bundle();
            if(claimId != null) bundle.putLong(Keys.CLAIM_ID, claimId);
            return bundle;
        }

        public StoasOnMapFragment create()
        {
            StoasOnMapFragment object = new StoasOnMapFragment();
            object.setArguments(bundle());
            return object;
        }
    }
}
