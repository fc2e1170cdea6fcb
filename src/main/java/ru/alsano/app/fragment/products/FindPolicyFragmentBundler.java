/*
 * Bundler counterpart for FindPolicyFragment that carries no values: it defines no keys, its state
 * methods only deal with a null bundle, and its builder creates a fragment with empty arguments.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;

public class FindPolicyFragmentBundler {
    public static final String TAG = "FindPolicyFragmentBundler";

    public interface Keys {
    }

    /**
     * Returns the given bundle unchanged, or a new empty one for null; no field, selectedDate
     * included, is written.
     */
    public static Bundle saveState(FindPolicyFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(FindPolicyFragment target, Bundle state) {
        if (state == null) {
            return;
        }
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
            return this.bundle == null;
        }

        /**
         * There is nothing to copy, so injection leaves every field as constructed.
         */
        public void into(FindPolicyFragment target) {
        }
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public FindPolicyFragment create() {
            FindPolicyFragment fragment = new FindPolicyFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
