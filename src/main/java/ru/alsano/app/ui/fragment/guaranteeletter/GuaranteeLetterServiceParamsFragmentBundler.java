package ru.alsano.app.ui.fragment.guaranteeletter;

import android.os.Bundle;

/**
 * Argument and state helper for the fragment. The fragment declares no arguments or saved fields,
 * so every method here is empty or returns an empty Bundle.
 */
public class GuaranteeLetterServiceParamsFragmentBundler {

    public static final String TAG = "GuaranteeLetterServiceParamsFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    /**
     * Parser of all fragment arguments
     */
    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Parser of all fragment arguments
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // True when the fragment was given no arguments at all. into() then has nothing to
            // read in either case.
            return bundle == null;
        }

        /**
         * Put all named arguments to target fragment
         *
         * @param target - ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterServiceParamsFragment
         */
        public void into(ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterServiceParamsFragment target) {

        }
    }

    /**
     * Builder for fragment arguments
     */
    public static class Builder {

        private Builder() {

        }

        public Bundle bundle() {
            // Returns a new empty Bundle on every call, because the fragment takes no arguments.
            Bundle args = new Bundle();

            return args;
        }

        /**
         * Create fragment with all specified arguments
         */
        public ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterServiceParamsFragment create() {
            ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterServiceParamsFragment fragment = new ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterServiceParamsFragment();
            // An empty Bundle is still attached, so getArguments() on the new fragment is not
            // null.
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    public interface Keys {
    }

    /**
     * Saves fragment instance state
     *
     * @param in    fragment from which instance state should be saved
     * @param state output Bundle
     */
    public static Bundle saveState(
            ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterServiceParamsFragment in,
            Bundle state) {
        // Creates a Bundle when none is given, so the caller always gets a non-null result even
        // though nothing is written to it.
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * Restores fragment state if possible
     *
     * @param target fragment to which state should be restored
     * @param state  input Bundle
     */
    public static void restoreState(
            ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterServiceParamsFragment target,
            Bundle state) {
    }
}
