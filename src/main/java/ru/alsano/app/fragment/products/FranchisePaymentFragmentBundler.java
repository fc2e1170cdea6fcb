/*
 * Moves the fragment's policyId, productId and franchise in and out of Bundles. Builder collects
 * values, and create() attaches them as arguments to a new FranchisePaymentFragment. Parser reads
 * arguments back, and into() copies only the keys present onto the fragment's package-private
 * fields. saveState and restoreState do the same for saved instance state, using their own literal
 * keys for the two ids, while the franchise goes through the shared ParcelerSerializer in both
 * directions.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.Franchise;

public class FranchisePaymentFragmentBundler {
    public static final String TAG = "FranchisePaymentFragmentBundler";
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Bundle saveState(FranchisePaymentFragment target, Bundle bundle) {
        // Writes into the given bundle when there is one, otherwise into a fresh one; a null
        // franchise is left out, so restoreState then keeps the current value.
        Bundle outState = bundle == null ? new Bundle() : bundle;

        // These id keys differ from Keys.POLICY_ID and Keys.PRODUCT_ID, and restoreState reads the
        // same literal keys.
        outState.putLong("policyId", target.policyId);

        outState.putLong("productId", target.productId);

        if (target.franchise != null) parcelerSerializer.put(Keys.FRANCHISE, target.franchise, outState);

        return outState;
    }

    public static void restoreState(FranchisePaymentFragment target, Bundle bundle) {
        if (bundle == null) return;

        // The current field values serve as defaults, so missing keys leave the fragment
        // unchanged.
        target.policyId = bundle.getLong("policyId", target.policyId);

        target.productId = bundle.getLong("productId", target.productId);

        if (bundle.containsKey(Keys.FRANCHISE)) {
            target.franchise = (Franchise) parcelerSerializer.get(Keys.FRANCHISE, bundle);
        }

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String POLICY_ID = "policy_id";
        String PRODUCT_ID = "product_id";
        String FRANCHISE = "franchise";

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasPolicyId() {
            return !isNull() && bundle.containsKey(Keys.POLICY_ID);
        }

        public long policyId(long def) {
            if (isNull()) return def;
            return bundle.getLong(Keys.POLICY_ID, def);
        }

        public boolean hasProductId() {
            return !isNull() && bundle.containsKey(Keys.PRODUCT_ID);
        }

        public long productId(long def) {
            if (isNull()) return def;
            return bundle.getLong(Keys.PRODUCT_ID, def);
        }

        public boolean hasFranchise() {
            return !isNull() && bundle.containsKey(Keys.FRANCHISE);
        }

        /**
         * Returns null for a null bundle; otherwise the cast takes whatever the serializer stored
         * under the franchise key.
         */
        public Franchise franchise() {
            if (isNull()) return null;
            Object object = parcelerSerializer.get(Keys.FRANCHISE, bundle);
            return (Franchise) object;
        }

        public void into(FranchisePaymentFragment target) {
            // Each field changes only when its key exists, so a bundle built without productId
            // keeps the fragment's existing productId.
            if (hasPolicyId()) target.policyId = policyId(target.policyId);
            if (hasProductId()) target.productId = productId(target.productId);

            if (hasFranchise()) target.franchise = franchise();
        }
    }

    public static class Builder {
        /**
         * Boxed so that an id never set stays null and bundle() leaves its key out rather than
         * writing 0.
         */
        private Long policyId;
        private Long productId;

        private Franchise franchise;

        private Builder() {
        }

        public Builder policyId(long policyId) {
            this.policyId = policyId;
            return this;
        }

        public Builder productId(long productId) {
            this.productId = productId;
            return this;
        }

        public Builder franchise(Franchise franchise) {
            this.franchise = franchise;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (policyId != null) bundle.putLong(Keys.POLICY_ID, policyId);

            if (productId != null) bundle.putLong(Keys.PRODUCT_ID, productId);

            if (franchise != null) parcelerSerializer.put(Keys.FRANCHISE, franchise, bundle);
            return bundle;
        }

        public FranchisePaymentFragment create() {
            FranchisePaymentFragment fragment = new FranchisePaymentFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
