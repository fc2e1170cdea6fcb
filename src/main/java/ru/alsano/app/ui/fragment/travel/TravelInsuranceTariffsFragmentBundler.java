/*
 * Passes the edit-mode flag to the fragment through its arguments. Builder writes "edit_mode" only
 * when editMode was set, create attaches that bundle to a new fragment, and Parser reads it back.
 * restoreState does nothing, and saveState returns the given bundle or a new empty one.
 */
package ru.alsano.app.ui.fragment.travel;

import android.os.Bundle;

public class TravelInsuranceTariffsFragmentBundler {

    public static final String TAG = "TravelInsuranceTariffsFragmentBundler";

    public static void restoreState(TravelInsuranceTariffsFragment into, Bundle bundle) {
    }

    public static Bundle saveState(TravelInsuranceTariffsFragment from, Bundle bundle) {
        return bundle != null ? bundle : new Bundle();
    }

    public static TravelInsuranceTariffsFragmentBundler.Builder build() {
        return new TravelInsuranceTariffsFragmentBundler.Builder();
    }

    public static TravelInsuranceTariffsFragmentBundler.Parser parse(Bundle bundle) {
        return new TravelInsuranceTariffsFragmentBundler.Parser(bundle);
    }

    public interface Keys {
        String EDIT_MODE = "edit_mode";
    }

    public static class Builder {
        /**
         * Boxed so that null means never set, in which case bundle() leaves the key out.
         */
        private Boolean editMode;

        private Builder() {
        }

        public TravelInsuranceTariffsFragmentBundler.Builder editMode(boolean value) {
            editMode = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(this.editMode != null) bundle.putBoolean("edit_mode", editMode);
            return bundle;
        }

        public TravelInsuranceTariffsFragment create() {
            TravelInsuranceTariffsFragment fragment = new TravelInsuranceTariffsFragment();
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
            return  bundle == null;
        }

        public boolean hasEditMode() {
            return !isNull() && bundle.containsKey("edit_mode");
        }

        /**
         * Returns fallback both when there is no bundle and when the key is missing.
         */
        public boolean editMode(boolean fallback) {
            if (isNull()) return fallback;
            return bundle.getBoolean("edit_mode", fallback);
        }

        public void into(TravelInsuranceTariffsFragment fragment) {
            // Without the key the fragment keeps its current editMode, which is false unless set
            // earlier.
            if(this.hasEditMode()) fragment.editMode = this.editMode(fragment.editMode);
        }
    }
}
