/*
 * Builds TravelInsuranceFinalFragment instances and handles their arguments and saved state,
 * although the fragment carries no keyed values: Keys is empty, saveState only guarantees a
 * non-null bundle, and restoreState and Parser.into do nothing. Builder.create attaches a fresh
 * empty bundle as the fragment's arguments, and parse wraps any bundle, null included, so callers
 * can test isNull before calling into.
 */
package ru.alsano.app.ui.fragment.travel;

import android.os.Bundle;

public class TravelInsuranceFinalFragmentBundler {

    public static final String TAG = TravelInsuranceFinalFragmentBundler.class.getSimpleName();

    public static Bundle saveState(TravelInsuranceFinalFragment fragment, Bundle bundle) {
        // A null bundle is replaced, so callers always get a bundle back.
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(TravelInsuranceFinalFragment fragment, Bundle savedInstanceState) {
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

        public TravelInsuranceFinalFragment create() {
            TravelInsuranceFinalFragment fragment = new TravelInsuranceFinalFragment();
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

        public void into(TravelInsuranceFinalFragment fragment) {
        }
    }
}
