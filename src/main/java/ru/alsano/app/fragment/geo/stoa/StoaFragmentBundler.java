/*
 * Packs the StoaFragment arguments into a Bundle and reads them back onto the fragment. Builder
 * keeps each value boxed, so a value never set is left out of the bundle instead of being written
 * as 0 or false. Parser reads a bundle that may be null, and into writes only the keys that are
 * present, keeping the fragment's current values otherwise. saveState and restoreState keep no
 * fragment state; saveState only makes sure a bundle is returned.
 */
package ru.alsano.app.fragment.geo.stoa;

import android.os.Bundle;

@SuppressWarnings("unused")
public class StoaFragmentBundler {
    public static final String TAG = "StoaFragmentBundler";

    /**
     * Argument keys shared by Builder and Parser; changing one breaks reading arguments written
     * with the old key.
     */
    public interface Keys {
        String STOA_ID = "stoa_id";
        String SELECTION_MODE = "selection_mode";
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when null, so callers always get a
     * non-null bundle.
     */
    public static Bundle saveState(StoaFragment fragment, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(StoaFragment fragment, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static StoaFragmentBundler.Builder build() {
        return new StoaFragmentBundler.Builder();
    }

    public static StoaFragmentBundler.Parser parse(Bundle bundle) {
        return new StoaFragmentBundler.Parser(bundle);
    }

    public static class Builder {
        /**
         * Null means not set; bundle() then leaves the key out.
         */
        private Long stoaId = null;
        private Boolean selectionMode = null;

        private Builder() {
        }

        public Builder stoaId(long stoaId) {
            this.stoaId = stoaId;
            return this;
        }

        public Builder selectionMode(boolean selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        /**
         * For example, build().stoaId(5).bundle() holds only stoa_id=5, and selection_mode stays
         * absent.
         */
        public Bundle bundle() {
            Bundle _bundle = new Bundle();
            if (stoaId != null) {
                _bundle.putLong(Keys.STOA_ID, stoaId.longValue());
            }
            if (selectionMode != null) {
                _bundle.putBoolean(Keys.SELECTION_MODE, selectionMode.booleanValue());
            }
            return _bundle;
        }

        /**
         * The fragment gets a bundle that may be empty; with no keys, stoaId stays 0 and
         * selectionMode false after injection.
         */
        public StoaFragment create() {
            StoaFragment fragment = new StoaFragment();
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

        /**
         * A null bundle makes every has-check false and every getter return its default.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasStoaId() {
            return isNull() ? false : this.bundle.containsKey(Keys.STOA_ID);
        }

        public long stoaId(long defaultValue) {
            return isNull() ? defaultValue : this.bundle.getLong(Keys.STOA_ID, defaultValue);
        }

        public boolean hasSelectionMode() {
            return isNull() ? false : this.bundle.containsKey(Keys.SELECTION_MODE);
        }

        public boolean selectionMode(boolean defaultValue) {
            return isNull() ? defaultValue : this.bundle.getBoolean(Keys.SELECTION_MODE, defaultValue);
        }

        /**
         * Passing the field's own value as the default keeps it unchanged if the stored type does
         * not match the key.
         */
        public void into(StoaFragment fragment) {
            if (hasStoaId()) fragment.stoaId = stoaId(fragment.stoaId);
            if (hasSelectionMode()) fragment.selectionMode = selectionMode(fragment.selectionMode);
        }

    }

}
