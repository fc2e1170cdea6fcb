/*
 * Packs and reads this fragment's arguments. Builder puts the optional edit_mode flag into a
 * Bundle and attaches it to a new fragment. Parser reads the flag back and copies it onto the
 * fragment's editMode field. saveState and restoreState handle no fields: the first returns the
 * given bundle, or a new empty one, unchanged.
 */
package ru.alsano.app.ui.fragment.travel;

import android.os.Bundle;

public class TravelInsuranceInsurantFragmentBundler {
    public static final String TAG = "TravelInsuranceInsurantFragmentBundler";

    public static interface Keys {
        String EDIT_MODE = "edit_mode";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Bundle saveState(TravelInsuranceInsurantFragment fragment, Bundle savedState) {
        Bundle bundle = savedState != null ? savedState : new Bundle();
        return bundle;
    }

    public static void restoreState(TravelInsuranceInsurantFragment fragment, Bundle savedState) {
    }

    public static class Builder {
        /**
         * Boxed so that an unset flag can be told apart from false. bundle() leaves the key out
         * until editMode(...) has been called.
         */
        private Boolean editMode;

        private Builder() {}

        public Builder editMode(boolean value) {
            this.editMode = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (editMode != null) bundle.putBoolean(Keys.EDIT_MODE, editMode);
            return bundle;
        }

        public TravelInsuranceInsurantFragment create() {
            TravelInsuranceInsurantFragment fragment = new TravelInsuranceInsurantFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasEditMode() {
            // Returns false for a null bundle instead of throwing.
            return !isNull() && bundle.containsKey(Keys.EDIT_MODE);
        }

        public boolean editMode(boolean fallback) {
            if (isNull()) return fallback;
            // The fallback is returned when the key is missing, just as it is for a null bundle.
            return bundle.getBoolean(Keys.EDIT_MODE, fallback);
        }

        public void into(TravelInsuranceInsurantFragment target) {
            // The field is only overwritten when the key exists, so without it the fragment keeps
            // its current value, false by default.
            if (hasEditMode()) target.editMode = editMode(target.editMode);
        }
    }
}
