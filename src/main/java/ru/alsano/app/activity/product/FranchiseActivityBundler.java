/*
 * Carries a policy id and a product id into FranchiseActivity. Builder puts only the values that
 * were set into a Bundle and wraps it in an explicit intent. Parser reads them back from an intent
 * or bundle and copies them into the activity's fields. saveState and restoreState store nothing,
 * so the fields come only from the launch extras.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FranchiseActivityBundler
{
    public static final String TAG = "FranchiseActivityBundler";

    /**
     * Returns outState unchanged, or a fresh empty Bundle when it is null.
     */
    public static Bundle saveState(final FranchiseActivity data, Bundle outState)
    {
        if (outState == null)
        {
            outState = new Bundle();
        }

        return outState;
    }

    public static void restoreState(final FranchiseActivity target, Bundle savedState)
    {
        if (savedState == null)
        {
            return;
        }
    }

    @NonNull
    public static Builder build()
    {
        return new Builder();
    }

    @NonNull
    public static Parser parse(@NonNull Bundle bundle)
    {
        return new Parser(bundle);
    }

    @NonNull
    public static Parser parse(@Nullable Intent intent)
    {
        if (intent == null)
        {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public interface Keys
    {

        public static final String POLICY_ID = "policy_id";

        public static final String PRODUCT_ID = "product_id";

    }

    public static class Parser
    {

        private Bundle bundle;

        private Parser(@Nullable Bundle data)
        {
            bundle = data;
        }

        public boolean isNull()
        {
            return bundle == null;
        }

        /**
         * False both when there is no bundle and when the key is absent, which lets into tell a
         * missing id from a stored zero.
         */
        public boolean hasPolicyId()
        {
            return !isNull() && bundle.containsKey(Keys.POLICY_ID);
        }

        /**
         * The default is returned for a null bundle and, through getLong, for an absent key; for
         * example, policyId(-1) on a bundle lacking policy_id gives -1.
         */
        public long policyId(long defaultValue)
        {
            if (isNull())
            {
                return defaultValue;
            }

            return bundle.getLong(Keys.POLICY_ID, defaultValue);
        }

        public boolean hasProductId()
        {
            return !isNull() && bundle.containsKey(Keys.PRODUCT_ID);
        }

        public long productId(long defaultValue)
        {
            if (isNull())
            {
                return defaultValue;
            }

            return bundle.getLong(Keys.PRODUCT_ID, defaultValue);
        }

        public void into(@NonNull FranchiseActivity target)
        {

            // Passing the current field value as the default would keep it if the key were absent,
            // though the has check already skips that case.
            if (hasPolicyId()) target.policyId = policyId(target.policyId);

            if (hasProductId()) target.productId = productId(target.productId);

        }
    }

    public static class Builder
    {

        /**
         * Boxed so that an unset value stays null and is left out of the bundle, where a primitive
         * would always write 0.
         */
        private Long policyId;

        private Long productId;

        private Builder()
        {

        }

        public Builder policyId(long policyId)
        {
            this.policyId = policyId;
            return this;
        }

        public Builder productId(long productId)
        {
            this.productId = productId;
            return this;
        }

        @NonNull
        public Bundle bundle()
        {
            Bundle bundle = new Bundle();

            // For example, build().policyId(5).bundle() holds only policy_id = 5, and a Parser
            // over it reports hasProductId as false.
            if (policyId != null) bundle.putLong(Keys.POLICY_ID, policyId);

            if (productId != null) bundle.putLong(Keys.PRODUCT_ID, productId);

            return bundle;
        }

        @NonNull
        public Intent intent(@NonNull Context context)
        {
            Intent intent = new Intent(context, FranchiseActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(@NonNull Context context)
        {
            context.startActivity(intent(context));
        }

    }
}
