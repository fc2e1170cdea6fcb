package ru.alsano.app.ui.fragment.med;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.workarounds.bundler.annotations.Utils;

import ru.alsano.app.activity.med.MedModeType;

/**
 * Argument helper for MedSpecialistsFragment; medModeType is the only argument, kept under
 * Keys.MED_MODE_TYPE.
 */
public class MedSpecialistsFragmentBundler {
    public interface Keys {
        /**
         * Same key string as MedInsuredsFragmentBundler uses for its mode.
         */
        String MED_MODE_TYPE = "med_mode_type";
    }

    public static final String TAG = "MedSpecialistsFragmentBundler";
    /**
     * Use this method in fragment's {@link Fragment#onSaveInstanceState(Bundle)} to save its state
     *
     * @param fragment      a fragment to be saved
     * @param outState      bundle to save the state into
     * @return a bundle from #outState, either created inside or exist before the call
     */
    @NonNull
    public static Bundle saveState(MedSpecialistsFragment fragment, Bundle outState) {
        // A null outState is replaced, so the returned bundle is never null.
        if (outState == null) {
            outState = new Bundle();
        }

        // No field is marked for saved state, so nothing is written.
        return outState;
    }

    /**
     * Use in {@link Fragment#onViewStateRestored(Bundle)} or in {@link Fragment#onActivityCreated(Bundle)} to restore state of the fragment,
     * if fields are not annotated with @State, then always restore the state
     *
     * @param inState to restore the state from
     * @param target  to store state into
     */
    public static void restoreState(MedSpecialistsFragment target, Bundle inState) {
        // no need to restore null state
        if (inState == null) {
            // Even a non-null bundle restores nothing, as there is no saved-state field.
            return;
        }
    }

    /**
     * Builder class for MedSpecialistsFragment's arguments. You can use this Builder to pass arguments to fragment's arguments
     */
    public static class Builder {
        private MedModeType medModeType;

        private Builder() {
        }

        public Builder medModeType(@NonNull MedModeType medModeType) {
            this.medModeType = medModeType;
            return this;
        }

        /**
         * @return a bundle of arguments that was set
         */
        public Bundle bundle() {
            Bundle state = new Bundle();
            // A null mode is omitted, so hasMedModeType later reports false instead of the value
            // reading as null.
            if (medModeType != null) {
                state.putSerializable(Keys.MED_MODE_TYPE, medModeType);
            }
            return state;
        }

        /**
         * @return a new MedSpecialistsFragment instance with arguments applied
         */
        public MedSpecialistsFragment create() {
            MedSpecialistsFragment fragment = new MedSpecialistsFragment();
            // Storing the mode in the arguments keeps it across fragment recreation.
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

        public boolean hasMedModeType() {
            // A null bundle is treated as having no mode, so no call here throws on a null bundle.
            return !isNull() && bundle.containsKey(Keys.MED_MODE_TYPE);
        }

        @Nullable
        public MedModeType medModeType() {
            // A stored value of another type becomes null through silentCast rather than a
            // ClassCastException.
            return hasMedModeType() ? (MedModeType) Utils.silentCast("medModeType", bundle.getSerializable(Keys.MED_MODE_TYPE), "ru.alsano.app.activity.med.MedModeType", null, TAG) : null;
        }


        /**
         * Sets arguments from a bundle to target fragment, call this inside your fragment's #onActivityCreated(Bundle) method to init your
         * member fields with arguments
         *
         * @param fragment target fragment
         */
        public void into(MedSpecialistsFragment fragment) {
            // Without the key the fragment field keeps its current value.
            if (hasMedModeType()) {
                fragment.medModeType = this.medModeType();
            }
        }
    }

    /**
     * Call this to create a Builder to build up arguments
     *
     * @return a Builder instance
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Call this method in a fragment's #onActivityCreated(Bundle) or #onCreate(Bundle) to restore arguments into the fields or #onSaveInstanceState(Bundle) to
     * extract fields into state, always pass non-null (Bundle), as Bundler leaves null-policy handle to you
     *
     * @param bundle to parse arguments from
     * @return Parser instance
     */
    public static Parser parse(@NonNull Bundle bundle) {
        return new Parser(bundle);
    }

}
