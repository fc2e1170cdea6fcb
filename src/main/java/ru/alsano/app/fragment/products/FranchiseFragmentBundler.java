/*
 * Carries FranchiseFragment.policyId in a Bundle as a long under "policy_id". The instance-state
 * methods write and read nothing. Parser copies the id from the arguments and Builder creates a
 * fragment holding it. For example, build().policyId(42).create() stores 42, and into() then sets
 * policyId to 42.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;

public class FranchiseFragmentBundler {
    public static final String TAG = "FranchiseFragmentBundler";

    public interface Keys {
        String POLICY_ID = "policy_id";
    }

    public static Bundle saveState(FranchiseFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(FranchiseFragment target, Bundle state) {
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

        public boolean hasPolicyId() {
            return !isNull() && this.bundle.containsKey("policy_id");
        }

        /**
         * The default comes back both for a null bundle and for a bundle without the key.
         */
        public long policyId(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getLong("policy_id", defaultValue);
        }

        public void into(FranchiseFragment target) {
            if (hasPolicyId()) {
                // Passing the field's own value as the default means a failed read leaves policyId
                // unchanged.
                target.policyId = policyId(target.policyId);
            }
        }
    }

    public static class Builder {
        /**
         * Boxed so that "never set" (null) differs from an id of 0; only a set id is written to
         * the bundle.
         */
        private Long policyId;

        private Builder() {
        }

        public Builder policyId(long policyId) {
            this.policyId = policyId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (policyId != null) {
                // Unboxes the id; reaching here means policyId was set, so it is not null.
                bundle.putLong("policy_id", policyId);
            }
            return bundle;
        }

        public FranchiseFragment create() {
            FranchiseFragment fragment = new FranchiseFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
