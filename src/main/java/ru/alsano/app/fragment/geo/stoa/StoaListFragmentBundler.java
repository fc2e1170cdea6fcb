/*
 * Packs the StoaListFragment claim id into arguments and reads it back, and also keeps it across
 * saved instance state. Arguments use the key "claim_id" while saved state uses "claimId", so the
 * two bundles are read separately and never read each other's key. Builder leaves the key out when
 * no id was set, and Parser.into writes the field only when the key is present.
 */
package ru.alsano.app.fragment.geo.stoa;

import android.os.Bundle;

@SuppressWarnings("unused")
public class StoaListFragmentBundler {
    public static final String TAG = "StoaListFragmentBundler";

    public interface Keys {
        String CLAIM_ID = "claim_id";
    }

    /**
     * Always writes the current claimId, including 0, under the saved-state key.
     */
    public static Bundle saveState(StoaListFragment fragment, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putLong("claimId", fragment.claimId);
        return bundle;
    }

    /**
     * A missing key keeps the fragment's current claimId; a null bundle changes nothing.
     */
    public static void restoreState(StoaListFragment fragment, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        fragment.claimId = savedState.getLong("claimId", fragment.claimId);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        /**
         * Null means not set; bundle() then leaves claim_id out, and the fragment's claimId stays
         * 0.
         */
        private Long claimId = null;

        private Builder() {
        }

        public Builder claimId(long claimId) {
            this.claimId = claimId;
            return this;
        }

        public Bundle bundle() {
            Bundle _bundle = new Bundle();
            if (claimId != null) {
                _bundle.putLong(Keys.CLAIM_ID, claimId.longValue());
            }
            return _bundle;
        }

        /**
         * For example, build().claimId(42).create() returns a fragment whose arguments hold only
         * claim_id=42.
         */
        public StoaListFragment create() {
            StoaListFragment fragment = new StoaListFragment();
            Bundle bundle = bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

    }

    public static class Parser {
        private Bundle bundle = null;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasClaimId() {
            return isNull() ? false : this.bundle.containsKey(Keys.CLAIM_ID);
        }

        public long claimId(long defaultValue) {
            return isNull() ? defaultValue : this.bundle.getLong(Keys.CLAIM_ID, defaultValue);
        }

        /**
         * Only a present key overwrites the field; with a null bundle or no key, the current value
         * stays.
         */
        public void into(StoaListFragment fragment) {
            if (hasClaimId()) fragment.claimId = claimId(fragment.claimId);
        }

    }

}
