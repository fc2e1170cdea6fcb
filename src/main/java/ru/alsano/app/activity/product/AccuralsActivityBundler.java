/*
 * Carries policyId and productId into AccuralsActivity through Intent extras. Builder keeps values
 * in boxed fields so that unset ones are left out of the bundle, and intent wraps that bundle in
 * an Intent aimed at AccuralsActivity. Parser reads a bundle back, and into copies only the keys
 * that are present onto the activity's fields. restoreState and saveState keep no fields for this
 * activity.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AccuralsActivityBundler {

    public static final String TAG = "AccuralsActivityBundler";

    public interface Keys {
        String POLICY_ID = "policy_id";
        String PRODUCT_ID = "product_id";
    }

    public static void restoreState(AccuralsActivity target, Bundle savedInstanceState) {
        if (savedInstanceState == null)
            return;

    }

    /**
     * Returns a fresh Bundle when given null, so the result is never null.
     */
    public static Bundle saveState(AccuralsActivity target, Bundle state) {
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
        // A null intent, like an intent without extras, gives a Parser whose isNull is true. Every
        // has method then returns false, and the getters return their default.
        if (intent == null)
            return new Parser(null);

        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that null means "not set"; bundle() writes only the ids that are non-null.
         */
        private Long policyId;
        private Long productId;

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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (policyId != null) bundle.putLong(Keys.POLICY_ID, policyId);
            if (productId != null) bundle.putLong(Keys.PRODUCT_ID, productId);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AccuralsActivity.class);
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

        /**
         * Bundle.getLong returns _default when the key is absent or holds a value that is not a
         * long.
         */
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

        /**
         * Assigns a field only when its key exists, passing the current field value as the
         * default. For example, a bundle holding only policy_id = 42 sets policyId to 42 and
         * leaves productId as it was.
         */
        public void into(AccuralsActivity target) {
            if (hasPolicyId())
                target.policyId = policyId(target.policyId);
            if (hasProductId())
                target.productId = productId(target.productId);
        }
    }
}
