/*
 * Moves the policy field of DmsVisitsFragment into and out of Android Bundles under the key
 * "policy", using one shared ParcelerSerializer. saveState and restoreState copy the field to and
 * from saved state. Builder puts a policy into new fragment arguments through create(). Parser
 * reads a bundle that may be null, and into() assigns the policy to a fragment. DmsVisitsFragment
 * relies on this through Bundler.inject, and treats a missing policy as a reason to close.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoPolicy;

public class DmsVisitsFragmentBundler {
    public static final String TAG = "DmsVisitsFragmentBundler";
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Bundle saveState(final DmsVisitsFragment injectableFragment, Bundle outState) {
        Bundle dState;
        // Reuses the caller's bundle when given, so entries already saved there survive; otherwise
        // a new one is made.
        if (outState != null) dState = outState;
        else dState = new Bundle();

        // A null policy writes no key at all, which restoreState and Parser read as "no policy".
        if (injectableFragment.policy != null)
            parcelerSerializer.put("policy", injectableFragment.policy, dState);

        return dState;
    }

    public static void restoreState(final DmsVisitsFragment injectableFragment, final Bundle savedState) {
        if (savedState == null) return;

        // Without the key the field keeps its current value rather than being reset to null.
        if (savedState.containsKey("policy"))
            injectableFragment.policy = (ResoPolicy) parcelerSerializer.get("policy", savedState);

    }


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }


    public static class Builder {
        private ResoPolicy policy;

        private Builder() {
        }

        public Builder policy(ResoPolicy policy) {
            this.policy = policy;
            return this;
        }

        public Bundle bundle() {
            Bundle dState = new Bundle();

            if (policy != null) parcelerSerializer.put("policy", policy, dState);

            return dState;
        }

        public DmsVisitsFragment create() {
            DmsVisitsFragment fragment = new DmsVisitsFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }


    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasPolicy() {
            return !isNull() && bundle.containsKey("policy");
        }

        public ResoPolicy policy() {
            if (isNull()) return null;
            return (ResoPolicy) parcelerSerializer.get("policy", bundle);
        }


        public void into(DmsVisitsFragment injectableFragment) {
            // Assigns only when the key is present, so injecting from empty arguments leaves the
            // policy null and the fragment quits on resume.
            if (hasPolicy()) injectableFragment.policy = policy();
        }
    }

    public interface Keys {
        String POLICY = "policy";
    }
}
