/*
 * Moves a policy id and a product id between an AccuralsFragment and its argument Bundle under
 * fixed keys. Builder writes only the ids that were set, and create() attaches them as the
 * fragment's arguments. Parser reads them back, and into() writes each key that is present to the
 * fragment, leaving the fields of absent keys unchanged. State saving and restoring keep nothing
 * extra.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;

public class AccuralsFragmentBundler {
    public static final String TAG = "AccuralsFragmentBundler";

    public static void restoreState(AccuralsFragment f, Bundle b) {
    }

    public static Bundle saveState(AccuralsFragment f, Bundle b) {
        // Returns the given bundle unchanged, or a new empty one when it is null.
        return b == null ? new Bundle() : b;
    }

    public interface Keys {
        String POLICY_ID = "policy_id";
        String PRODUCT_ID = "product_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle _from) {
        return new Parser(_from);
    }

    /**
     * With a null bundle, every has check is false and every getter returns its default.
     */
    static public class Parser {
        private Bundle from;

        private Parser(Bundle _from) {
            this.from = _from;
        }

        public boolean isNull() {
            return from == null;
        }

        public void into(AccuralsFragment _into) {
            if (hasPolicyId()) _into.policyId = policyId(_into.policyId);
            if (hasProductId()) _into.productId = productId(_into.productId);
        }

        public boolean hasPolicyId() {
            return !isNull() && from.containsKey(Keys.POLICY_ID);
        }

        /**
         * The default is also returned when the key is missing: policyId(7) on a bundle without
         * the key gives 7.
         */
        public long policyId(long defaultValue) {
            if (isNull()) return defaultValue;
            return from.getLong(Keys.POLICY_ID, defaultValue);
        }

        public boolean hasProductId() {
            return !isNull() && from.containsKey(Keys.PRODUCT_ID);
        }

        public long productId(long defaultValue) {
            if (isNull()) return defaultValue;
            return from.getLong(Keys.PRODUCT_ID, defaultValue);
        }
    }

    public static class Builder {
        /**
         * Boxed so that an unset id stays null and is left out of the bundle. This lets the
         * parser's has checks tell an unset id from an id of 0.
         */
        private Long policyId;
        private Long productId;

        private Builder() {
        }

        public Builder policyId(long _policyId) {
            this.policyId = _policyId;
            return this;
        }

        public Builder productId(long _productId) {
            this.productId = _productId;
            return this;
        }

        public Bundle bundle() {
            Bundle b = new Bundle();
            if (this.policyId != null) b.putLong(Keys.POLICY_ID, this.policyId);
            if (this.productId != null) b.putLong(Keys.PRODUCT_ID, this.productId);
            return b;
        }

        public AccuralsFragment create() {
            AccuralsFragment f = new AccuralsFragment();
            f.setArguments(bundle());
            return f;
        }
    }
}
