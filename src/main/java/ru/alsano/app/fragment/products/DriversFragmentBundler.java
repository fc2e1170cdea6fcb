/*
 * Moves a ResoPolicyDetails in and out of a Bundle for DriversFragment.policy under the key
 * "policy", serialized with Parceler. saveState and restoreState cover instance state, Parser
 * copies arguments into a fragment, and Builder produces a fragment whose arguments hold the
 * policy. A null policy is never stored, and readers leave the field alone when the key is
 * missing.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoPolicyDetails;

public class DriversFragmentBundler {
    public static final String TAG = "DriversFragmentBundler";
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public interface Keys {
        /**
         * Equals the literal used in every put and get here; the two must stay identical.
         */
        String POLICY = "policy";
    }

    public static Bundle saveState(DriversFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        // With no policy, nothing is stored and the returned bundle holds only what the caller
        // passed in.
        if (target.policy != null) {
            parcelerSerializer.put("policy", target.policy, state);
        }
        return state;
    }

    public static void restoreState(DriversFragment target, Bundle state) {
        if (state == null) {
            return;
        }
        // Without the key the target keeps its current policy instead of being reset to null.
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
            if (isNull()) {
                return null;
            }
            return (ResoPolicyDetails)parcelerSerializer.get("policy", this.bundle);
        }

        public void into(DriversFragment target) {
            // Guarded by hasPolicy, so a null or empty arguments bundle leaves the target
            // untouched.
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

        /**
         * Always a new Bundle, empty when policy was never set or was set to null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (policy != null) {
                parcelerSerializer.put("policy", policy, bundle);
            }
            return bundle;
        }

        public DriversFragment create() {
            DriversFragment fragment = new DriversFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
