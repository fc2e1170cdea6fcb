/*
 * Builder creates a TelemedicineFragment with an empty arguments bundle. Parser wraps a bundle
 * that may be null. No keys are defined, so into and restoreState copy nothing, and saveState only
 * makes sure a Bundle is returned.
 */
package ru.alsano.app.ui.fragment.telemedicine;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class TelemedicineFragmentBundler {
    public static final String TAG = TelemedicineFragmentBundler.class.getSimpleName();

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(@Nullable Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(TelemedicineFragment instance, Bundle savedInstanceState) {
    }

    public static Bundle saveState(TelemedicineFragment instance, Bundle outState) {
        // A null outState is replaced with a new Bundle, so callers always get a non-null result.
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    public interface Keys {

    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public TelemedicineFragment create() {
            TelemedicineFragment fragment = new TelemedicineFragment();
            // The fragment always gets an arguments bundle, even though it is empty.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(@Nullable Bundle bundle) {
            this.bundle = bundle;
        }


        /**
         * True when no arguments bundle was given.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public void into(TelemedicineFragment instance) {

        }
    }

}
