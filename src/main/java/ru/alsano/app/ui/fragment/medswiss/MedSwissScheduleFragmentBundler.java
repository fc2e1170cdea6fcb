/*
 * Argument and state helper for MedSwissScheduleFragment that carries no values. Keys is empty,
 * and restoreState and Parser.into do nothing. saveState returns the given bundle, or a new empty
 * one when it is null.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.os.Bundle;

public class MedSwissScheduleFragmentBundler {
    public static final String TAG = "MedSwissScheduleFragmentBundler";

    public static void restoreState(final MedSwissScheduleFragment target, final Bundle source) {
    }

    public static Bundle saveState(MedSwissScheduleFragment target, Bundle destination) {
        if (destination == null) {
            destination = new Bundle();
        }
        return destination;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle input) {
        return new Parser(input);
    }

    public interface Keys {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle input) {
            bundle = input;
        }

        /**
         * True only when parse was given a null bundle; into ignores the bundle either way.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(final MedSwissScheduleFragment target) {
        }
    }

    public static class Builder {
        private Builder() {
        }

        /**
         * The fragment always gets a non-null, empty arguments bundle from bundle(), never null
         * arguments.
         */
        public MedSwissScheduleFragment create() {
            final MedSwissScheduleFragment fragment = new MedSwissScheduleFragment();

            fragment.setArguments(bundle());
            return fragment;
        }


        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            return bundle;
        }

    }
}
