package ru.alsano.app.ui.fragment.med;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.workarounds.bundler.annotations.Utils;

import ru.alsano.app.activity.med.MedModeType;

/**
 * Argument helper for MedInsuredsFragment; medModeType is the only argument and travels under
 * Keys.MED_MODE_TYPE.
 */
public class MedInsuredsFragmentBundler {
    public interface Keys {
        /**
         * The key string is shared with MedSpecialistsFragmentBundler, so both fragments read the
         * same bundle entry name.
         */
        String MED_MODE_TYPE = "med_mode_type";
    }

    public static final String TAG = "MedInsuredsFragmentBundler";
    /**
     * Use this method in fragment's {@link Fragment#onSaveInstanceState(Bundle)} to save its state
     *
     * @param fragment      a fragment to be saved
     * @param outState      bundle to save the state into
     * @return a bundle from #outState, either created inside or exist before the call
     */
    @NonNull
    public static Bundle saveState(MedInsuredsFragment fragment, Bundle outState) {
        // A null outState is replaced with a fresh Bundle, so callers always get a non-null
        // result.
        if (outState == null) {
            outState = new Bundle();
        }

        // No field is marked for state saving, so the bundle comes back unchanged.
        return outState;
    }

    /**
     * Use in {@link Fragment#onViewStateRestored(Bundle)} or in {@link Fragment#onActivityCreated(Bundle)} to restore state of the fragment,
     * if fields are not annotated with @State, then always restore the state
     *
     * @param inState to restore the state from
     * @param target  to store state into
     */
    public static void restoreState(MedInsuredsFragment target, Bundle inState) {
        // no need to restore null state
        if (inState == null) {
            // Nothing is restored even for a non-null bundle, because no field carries saved
            // state.
            return;
        }
    }

    /**
     * Builder class for MedInsuredsFragment's arguments. You can use this Builder to pass arguments to fragment's arguments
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
            // A null mode is left out of the bundle rather than stored, so the parser later
            // reports it as absent.
            if (medModeType != null) {
                state.putSerializable(Keys.MED_MODE_TYPE, medModeType);
            }
            return state;
        }

        /**
         * @return a new MedInsuredsFragment instance with arguments applied
         */
        public MedInsuredsFragment create() {
            MedInsuredsFragment fragment = new MedInsuredsFragment();
            // The mode travels in the fragment arguments, so it survives fragment recreation.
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
            // A null bundle counts as having no mode, so no call here throws on a null bundle.
            return !isNull() && bundle.containsKey(Keys.MED_MODE_TYPE);
        }

        @Nullable
        public MedModeType medModeType() {
            // A value of the wrong type is turned into null by silentCast instead of throwing
            // ClassCastException.
            return hasMedModeType() ? (MedModeType) Utils.silentCast("medModeType", bundle.getSerializable(Keys.MED_MODE_TYPE), "ru.alsano.app.activity.med.MedModeType", null, TAG) : null;
        }


        /**
         * Sets arguments from a bundle to target fragment, call this inside your fragment's #onActivityCreated(Bundle) method to init your
         * member fields with arguments
         *
         * @param fragment target fragment
         */
        public void into(MedInsuredsFragment fragment) {
            // A missing key leaves the current field value in place rather than overwriting it
            // with null.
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
