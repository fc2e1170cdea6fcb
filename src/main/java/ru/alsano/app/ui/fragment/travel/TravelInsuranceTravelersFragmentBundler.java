/*
 * Carries the fragment's two launch flags, requiredFill and editMode, through an argument Bundle.
 * Builder records only the flags that were set, bundle() writes just those keys, and create()
 * attaches the result as a new fragment's arguments. Parser reads the same keys back. into()
 * copies a flag onto the fragment only when its key is present, so absent flags keep the
 * fragment's own field values.
 */
package ru.alsano.app.ui.fragment.travel;

import android.os.Bundle;

public class TravelInsuranceTravelersFragmentBundler {
    public static final String TAG = "TravelInsuranceTravelersFragmentBundler";

    public interface Keys {
        String REQUIRED_FILL = "required_fill";
        String EDIT_MODE = "edit_mode";
    }

    /**
     * Restores nothing and saveState stores nothing, so the flags come only from the arguments.
     */
    public static void restoreState(TravelInsuranceTravelersFragment instance, Bundle state) {
        if (state == null) {
            return;
        }
    }

    /**
     * Adds no keys; a null state yields a fresh empty Bundle, so the result is never null.
     */
    public static Bundle saveState(TravelInsuranceTravelersFragment instance, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }


    public static TravelInsuranceTravelersFragmentBundler.Builder build() {
        return new TravelInsuranceTravelersFragmentBundler.Builder();
    }

    public static TravelInsuranceTravelersFragmentBundler.Parser parse(Bundle bundle) {
        return new TravelInsuranceTravelersFragmentBundler.Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasRequiredFill() {
            return !isNull() && bundle.containsKey(Keys.REQUIRED_FILL);
        }

        public boolean requiredFill(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.REQUIRED_FILL, defaultValue);
        }

        public boolean hasEditMode() {
            return !isNull() && bundle.containsKey(Keys.EDIT_MODE);
        }

        public boolean editMode(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.EDIT_MODE, defaultValue);
        }

        /**
         * For example, arguments from build().editMode(true).bundle() hold only edit_mode, so
         * editMode becomes true while requiredFill keeps its current value.
         */
        public void into(TravelInsuranceTravelersFragment instance) {
            if (hasRequiredFill()) {
                instance.requiredFill = requiredFill(instance.requiredFill);
            }
            if (hasEditMode()) {
                instance.editMode = editMode(instance.editMode);
            }
        }
    }

    public static class Builder {
        /**
         * Boxed so that null means the flag was never given; such flags produce no key in
         * bundle().
         */
        private Boolean requiredFill;
        private Boolean editMode;

        private Builder() {
        }

        public TravelInsuranceTravelersFragmentBundler.Builder requiredFill(boolean requiredFill) {
            this.requiredFill = requiredFill;
            return this;
        }

        public TravelInsuranceTravelersFragmentBundler.Builder editMode(boolean editMode) {
            this.editMode = editMode;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (requiredFill != null) {
                bundle.putBoolean(TravelInsuranceTravelersFragmentBundler.Keys.REQUIRED_FILL, requiredFill);
            }
            if (editMode != null) {
                bundle.putBoolean(TravelInsuranceTravelersFragmentBundler.Keys.EDIT_MODE, editMode);
            }
            return bundle;
        }

        public TravelInsuranceTravelersFragment create() {
            TravelInsuranceTravelersFragment fragment = new TravelInsuranceTravelersFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
