package ru.alsano.app.ui.fragment.guaranteeletter;

import android.os.Bundle;

/**
 * The Bundler class
 */
public class GuaranteeLetterSpecialistParamsFragmentBundler {

    public static final String TAG = "GuaranteeLetterSpecialistParamsFragmentBundler";

    /**
     * Creates a new builder
     * @return builder
     */
    public static Builder build() { return new Builder(); };

    /**
     * Creates a parser for the given bundle
     * @param bundle the instance bundle that you can get by {@link GuaranteeLetterSpecialistParamsFragment#getArguments()} method
     * @return a parser object to retrieve the values from the bundle
     */
    public static Parser parse(final Bundle bundle) { return new Parser(bundle); }

    /**
     * Saves the state of an object into the given bundle
     * @param instance the object whose state is saved
     * @param inState the optional output bundle if we need to return it instead of return value
     * @return the bundle which has saved the object state
     */
    public static Bundle saveState(final GuaranteeLetterSpecialistParamsFragment instance, Bundle inState) {
        // Reuses the caller's bundle when one is given and creates a new one only for null.
        // Nothing is written either way.
        final Bundle outState;
        if (inState != null) {
            outState = inState;
        } else {
            outState = new Bundle();
        }

        return outState;
    }

    /**
     * Restores the state of an object from the given bundle
     * @param instance the object to be updated
     * @param savedInstanceState the bundle which has saved the object state
     */
    public static void restoreState(final GuaranteeLetterSpecialistParamsFragment instance, Bundle savedInstanceState) {
    }

    public interface Keys {
    }

    public static class Builder {

        private Builder() {
        }

        /**
         * Builds a new {@link android.os.Bundle} from the state of this builder
         * @return a bundle created from the builder state
         */
        public Bundle bundle() {
            // Always empty, because the fragment takes no arguments.
            Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * Creates a new {@link GuaranteeLetterSpecialistParamsFragment} with the state of this builder
         * @return a new instance of fragment
         */
        public GuaranteeLetterSpecialistParamsFragment create() {
            GuaranteeLetterSpecialistParamsFragment fragment = new GuaranteeLetterSpecialistParamsFragment();
            // Arguments are set even though the bundle is empty, so getArguments() is never null
            // for fragments made here.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Tells if the bundle is missing
         * @return true if the bundle is null, false otherwise
         */
        public boolean isNull() {
            // Reports true for a null bundle. Because into() does nothing, a null bundle causes no
            // failure.
            return bundle == null;
        }

        /**
         * Inject the bundle parameters to the object fields
         * @param instance the target instance
         */
        public void into(GuaranteeLetterSpecialistParamsFragment instance) {
        }
    }
}
