/*
 * Writes and reads the argument Bundle for AccuralsFragmentPublic under six string keys. Builder
 * keeps boxed values so that only the values that were set are written, and create attaches that
 * Bundle to a new fragment. Parser wraps a possibly null Bundle, answers presence checks and typed
 * reads with defaults, and into copies only the present keys into the fragment's package-private
 * fields. saveState and restoreState store nothing for this fragment, so these values live only in
 * the arguments.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;

public class AccuralsFragmentPublicBundler {
    public static final String TAG = "AccuralsFragmentPublicBundler";
    public interface Keys {
        String POLICY_ID = "policy_id";
        String PRODUCT_ID = "product_id";
        String PARTNER_ID = "partner_id";
        String EMAIL = "email";
        String PHONE = "phone";
        String AMOUNT_TO_PAY_IN_ROUBLES = "amount_to_pay_in_roubles";
    }

    /**
     * Returns the given Bundle, or a new empty one, without writing any field of the fragment.
     */
    public static Bundle saveState(AccuralsFragmentPublic bindee, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Beyond the null check there is nothing to restore, so the fragment's fields are left
     * untouched.
     */
    public static void restoreState(AccuralsFragmentPublic bindee, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every accessor checks this first, so a Parser built on a null Bundle reports no keys and
         * returns the defaults or null.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasPolicyId() {
            return !isNull() && this.bundle.containsKey(Keys.POLICY_ID);
        }

        /**
         * The default is returned both when the Bundle is null and when the key is missing,
         * through getLong's own default.
         */
        public long policyId(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getLong(Keys.POLICY_ID, defaultValue);
        }

        public boolean hasProductId() {
            return !isNull() && this.bundle.containsKey(Keys.PRODUCT_ID);
        }

        public long productId(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getLong(Keys.PRODUCT_ID, defaultValue);
        }

        public boolean hasPartnerId() {
            return !isNull() && this.bundle.containsKey(Keys.PARTNER_ID);
        }

        public long partnerId(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getLong(Keys.PARTNER_ID, defaultValue);
        }

        public boolean hasEmail() {
            return !isNull() && this.bundle.containsKey(Keys.EMAIL);
        }

        /**
         * Returns null when the Bundle is null or the key is absent; there is no default parameter
         * for the strings.
         */
        public String email() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.EMAIL);
        }

        public boolean hasPhone() {
            return !isNull() && this.bundle.containsKey(Keys.PHONE);
        }

        public String phone() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.PHONE);
        }

        public boolean hasAmountToPayInRoubles() {
            return !isNull() && this.bundle.containsKey(Keys.AMOUNT_TO_PAY_IN_ROUBLES);
        }

        public double amountToPayInRoubles(double defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getDouble(Keys.AMOUNT_TO_PAY_IN_ROUBLES, defaultValue);
        }

        /**
         * Only keys present in the Bundle are applied. For a Bundle holding just policy_id = 5,
         * policyId becomes 5 and every other field keeps its current value. The field's own value
         * is passed as the default, so a present key always wins.
         */
        public void into(AccuralsFragmentPublic bindee) {
            if (hasPolicyId()) {
                bindee.policyId = policyId(bindee.policyId);
            }
            if (hasProductId()) {
                bindee.productId = productId(bindee.productId);
            }
            if (hasPartnerId()) {
                bindee.partnerId = partnerId(bindee.partnerId);
            }
            if (hasEmail()) {
                bindee.email = email();
            }
            if (hasPhone()) {
                bindee.phone = phone();
            }
            if (hasAmountToPayInRoubles()) {
                bindee.amountToPayInRoubles = amountToPayInRoubles(bindee.amountToPayInRoubles);
            }
        }
    }

    public static class Builder {
        /**
         * Boxed types let null mean "not set", so bundle() can skip unset values instead of
         * writing 0 or 0.0.
         */
        private Long policyId;
        private Long productId;
        private Long partnerId;
        private String email;
        private String phone;
        private Double amountToPayInRoubles;

        private Builder() {}

        public Builder policyId(long value) {
            this.policyId = value;
            return this;
        }

        public Builder productId(long value) {
            this.productId = value;
            return this;
        }

        public Builder partnerId(long value) {
            this.partnerId = value;
            return this;
        }

        public Builder email(String value) {
            this.email = value;
            return this;
        }

        public Builder phone(String value) {
            this.phone = value;
            return this;
        }

        public Builder amountToPayInRoubles(double value) {
            this.amountToPayInRoubles = value;
            return this;
        }

        /**
         * Each call builds a fresh Bundle; omitted values make the matching Parser.has… method
         * return false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.policyId != null) {
                bundle.putLong(Keys.POLICY_ID, this.policyId);
            }
            if (this.productId != null) {
                bundle.putLong(Keys.PRODUCT_ID, this.productId);
            }
            if (this.partnerId != null) {
                bundle.putLong(Keys.PARTNER_ID, this.partnerId);
            }
            if (this.email != null) {
                bundle.putString(Keys.EMAIL, this.email);
            }
            if (this.phone != null) {
                bundle.putString(Keys.PHONE, this.phone);
            }
            if (this.amountToPayInRoubles != null) {
                bundle.putDouble(Keys.AMOUNT_TO_PAY_IN_ROUBLES, this.amountToPayInRoubles);
            }
            return bundle;
        }

        /**
         * The fragment gets only its arguments here; its callback still has to be supplied through
         * setCallback before any result can close the screen.
         */
        public AccuralsFragmentPublic create() {
            AccuralsFragmentPublic fragment = new AccuralsFragmentPublic();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
