/*
 * Argument helper for EvacEntriesFragment that has no keys. Saving, restoring and parsing move no
 * data, and the builder only attaches an empty Bundle as the fragment's arguments.
 */
package ru.alsano.app.ui.fragment.evacuation;

import android.os.Bundle;

public class EvacEntriesFragmentBundler {
    public static final String TAG = "EvacEntriesFragmentBundler";

    public interface Keys {
    }

    public static Bundle saveState(EvacEntriesFragment target, Bundle state) {
        // A null state is replaced with a new Bundle, so the result is never null.
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(EvacEntriesFragment target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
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
            // This is the only check the parser offers, since there are no keys to read.
            return bundle == null;
        }

        public void into(EvacEntriesFragment target) {
        }
    }

    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public EvacEntriesFragment create() {
            EvacEntriesFragment target = new EvacEntriesFragment();
            // create always sets a non-null, empty arguments Bundle on the new fragment.
            target.setArguments(bundle());
            return target;
        }
    }
}
