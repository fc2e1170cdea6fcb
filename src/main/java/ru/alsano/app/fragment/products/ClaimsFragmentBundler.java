/*
 * Moves a ResoPolicyDetails between a Bundle and ClaimsFragment.policy under the key "policy",
 * using the Parceler serializer for writes and reads. saveState and restoreState cover instance
 * state, Parser copies fragment arguments into a target, and Builder creates a fragment with those
 * arguments. No code path writes a null policy, so a missing key means the target's field is left
 * as it was.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoPolicyDetails;

public class ClaimsFragmentBundler {
    public static final String TAG = "ClaimsFragmentBundler";
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public interface Keys {
        /**
         * Matches the literal used by every method below; renaming one but not the others stops
         * stored bundles from being read.
         */
        String POLICY = "policy";
    }

    public static Bundle saveState(ClaimsFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        // Skipping null leaves the key absent, so a later restoreState keeps whatever policy the
        // target already holds.
        if (target.policy != null) {
            parcelerSerializer.put("policy", target.policy, state);
        }
        return state;
    }

    public static void restoreState(ClaimsFragment target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("policy")) {
            target.policy = (ResoPolicyDetails)parcelerSerializer.get("policy", state);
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

        public boolean hasPolicy() {
            return !isNull() && this.bundle.containsKey("policy");
        }

        public ResoPolicyDetails policy() {
            // A null bundle yields null without asking the serializer.
            if (isNull()) {
                return null;
            }
            return (ResoPolicyDetails)parcelerSerializer.get("policy", this.bundle);
        }

        public void into(ClaimsFragment target) {
            // Assigns only when the key exists, so parsing empty arguments does not overwrite an
            // existing policy with null.
            if (hasPolicy()) {
                target.policy = policy();
            }
        }
    }

    public static class Builder {
        private ResoPolicyDetails policy;

        private Builder() {
        }

        public Builder policy(ResoPolicyDetails policy) {
            this.policy = policy;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // The result is never null: with no policy it is an empty Bundle, for which isNull is
            // false and hasPolicy is false.
            if (policy != null) {
                parcelerSerializer.put("policy", policy, bundle);
            }
            return bundle;
        }

        public ClaimsFragment create() {
            ClaimsFragment fragment = new ClaimsFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
