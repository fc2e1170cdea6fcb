/*
 * Moves six launch values for AccuralsActivityPublic through a Bundle: three long ids, email,
 * phone and a double amount in roubles. Builder collects them in nullable fields, and bundle()
 * writes only those that were set, so an unset value is absent rather than zero. intent and start
 * wrap that bundle for AccuralsActivityPublic. Parser reads the same keys back, and into copies
 * each one that is present onto the activity. restoreState and saveState keep no values across
 * recreation.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AccuralsActivityPublicBundler {

    public static final String TAG = "AccuralsActivityPublicBundler";

    /**
     * Builder.bundle() and Parser share each key, so renaming one breaks the round trip for that
     * value.
     */
    public interface Keys {
        String POLICY_ID = "policy_id";
        String PRODUCT_ID = "product_id";
        String PARTNER_ID = "partner_id";
        String EMAIL = "email";
        String PHONE = "phone";
        String AMOUNT_TO_PAY_IN_ROUBLES = "amount_to_pay_in_roubles";
    }

    public static void restoreState(AccuralsActivityPublic target, Bundle savedInstanceState) {
        if (savedInstanceState == null)
            return;

    }

    public static Bundle saveState(AccuralsActivityPublic target, Bundle state) {
        // A null state is replaced by a new Bundle, so the result is never null.
        if (state == null)
            state = new Bundle();

        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one whose getExtras() is null, yields a Parser for which isNull is
        // true.
        if (intent == null)
            return new Parser(null);

        return parse(intent.getExtras());
    }

    public static class Builder {
        private Long policyId;
        private Long productId;
        private Long partnerId;
        private String email;
        private String phone;
        /**
         * Boxed types let null mean "not supplied"; the setters that take primitives box the
         * value.
         */
        private Double amountToPayInRoubles;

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

        public Builder partnerId(long partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder amountToPayInRoubles(double amountToPayInRoubles) {
            this.amountToPayInRoubles = amountToPayInRoubles;
            return this;
        }

        /**
         * Writes each non-null field under its key. For example, build().policyId(7).productId(3)
         * produces a bundle holding only policy_id and product_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (policyId != null) bundle.putLong(Keys.POLICY_ID, policyId);
            if (productId != null) bundle.putLong(Keys.PRODUCT_ID, productId);
            if (partnerId != null) bundle.putLong(Keys.PARTNER_ID, partnerId);
            if (email != null) bundle.putString(Keys.EMAIL, email);
            if (phone != null) bundle.putString(Keys.PHONE, phone);
            if (amountToPayInRoubles != null) bundle.putDouble(Keys.AMOUNT_TO_PAY_IN_ROUBLES, amountToPayInRoubles);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AccuralsActivityPublic.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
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

        public long policyId(long _default) {
            if (isNull())
                return _default;

            return bundle.getLong(Keys.POLICY_ID, _default);
        }

        public boolean hasProductId() {
            return !isNull() && bundle.containsKey(Keys.PRODUCT_ID);
        }

        public long productId(long _default) {
            if (isNull())
                return _default;

            return bundle.getLong(Keys.PRODUCT_ID, _default);
        }

        public boolean hasPartnerId() {
            return !isNull() && bundle.containsKey(Keys.PARTNER_ID);
        }

        public long partnerId(long _default) {
            if (isNull())
                return _default;

            return bundle.getLong(Keys.PARTNER_ID, _default);
        }

        public boolean hasEmail() {
            return !isNull() && bundle.containsKey(Keys.EMAIL);
        }

        /**
         * Returns null both when the bundle is null and when the email key is missing.
         */
        public String email() {
            if (isNull())
                return null;

            return bundle.getString(Keys.EMAIL);
        }

        public boolean hasPhone() {
            return !isNull() && bundle.containsKey(Keys.PHONE);
        }

        public String phone() {
            if (isNull())
                return null;

            return bundle.getString(Keys.PHONE);
        }

        public boolean hasAmountToPayInRoubles() {
            return !isNull() && bundle.containsKey(Keys.AMOUNT_TO_PAY_IN_ROUBLES);
        }

        /**
         * Bundle.getDouble falls back to _default when the key is absent or holds another type.
         */
        public double amountToPayInRoubles(double _default) {
            if (isNull())
                return _default;

            return bundle.getDouble(Keys.AMOUNT_TO_PAY_IN_ROUBLES, _default);
        }

        /**
         * Only keys that are present overwrite the target. The long and double fields pass their
         * current value as the default. Email and phone are assigned directly, because their
         * presence was checked first.
         */
        public void into(AccuralsActivityPublic target) {
            if (hasPolicyId())
                target.policyId = policyId(target.policyId);
            if (hasProductId())
                target.productId = productId(target.productId);
            if (hasPartnerId())
                target.partnerId = partnerId(target.partnerId);
            if (hasEmail())
                target.email = email();
            if (hasPhone())
                target.phone = phone();
            if (hasAmountToPayInRoubles())
                target.amountToPayInRoubles = amountToPayInRoubles(target.amountToPayInRoubles);
        }
    }
}
