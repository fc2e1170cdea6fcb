/*
 * Creates TravelInsuranceFragment instances and manages their arguments and state, with no keys to
 * carry. Builder.create sets a new empty bundle as the arguments, and saveState returns the bundle
 * it was given, or a new one if that was null, without writing to it. restoreState and Parser.into
 * are empty, so parsing a bundle only reports through isNull whether one was supplied.
 */
package ru.alsano.app.ui.fragment.travel;

import android.os.Bundle;

public class TravelInsuranceFragmentBundler {

    public static final String TAG = TravelInsuranceFragmentBundler.class.getSimpleName();

    public static Bundle saveState(TravelInsuranceFragment fragment, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(TravelInsuranceFragment fragment, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public interface Keys {
    }

    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }

        /**
         * Each call builds a new fragment and a new empty arguments bundle, so no state is shared
         * between instances.
         */
        public TravelInsuranceFragment create() {
            TravelInsuranceFragment fragment = new TravelInsuranceFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(TravelInsuranceFragment fragment) {
        }
    }
}
