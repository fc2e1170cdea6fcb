/*
 * Puts a ResoPolicy into the intent that opens NewCaseActivity under the "reso_policy" key,
 * serialised by a shared ParcelerSerializer. Parser reads it back and into copies it to the
 * activity's resoPolicy field. saveState and restoreState write and read nothing, so the field
 * comes only from the launch extras.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoPolicy;

public class NewCaseActivityBundler
{
    public static final String TAG = "NewCaseActivityBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    /**
     * Returns outState as given, or a new empty Bundle when it is null; resoPolicy is not stored
     * in it.
     */
    public static Bundle saveState(final NewCaseActivity data, Bundle outState)
    {
        if (outState == null)
        {
            outState = new Bundle();
        }

        return outState;
    }

    public static void restoreState(final NewCaseActivity target, Bundle savedState)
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

        public static final String RESO_POLICY = "reso_policy";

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

        public boolean hasResoPolicy()
        {
            return !isNull() && bundle.containsKey(Keys.RESO_POLICY);
        }

        /**
         * Null without a bundle. Otherwise the serializer's result for the key is cast to
         * ResoPolicy, so hasResoPolicy should be checked first, as into does.
         */
        public ResoPolicy resoPolicy()
        {
            if (isNull())
            {
                return null;
            }

            return (ResoPolicy) parcelerSerializer.get(Keys.RESO_POLICY, bundle);
        }

        public void into(@NonNull NewCaseActivity target)
        {

            // Without the key the field keeps its current value, which for a fresh activity is
            // null because the field has no initializer.
            if (hasResoPolicy()) target.resoPolicy = resoPolicy();

        }
    }

    public static class Builder
    {

        private ResoPolicy resoPolicy;

        private Builder()
        {

        }

        public Builder resoPolicy(@Nullable ResoPolicy resoPolicy)
        {
            this.resoPolicy = resoPolicy;
            return this;
        }

        @NonNull
        public Bundle bundle()
        {
            Bundle bundle = new Bundle();

            // A null policy is left out of the bundle, so the activity starts with resoPolicy null
            // and shows the policy selector.
            if (resoPolicy != null) parcelerSerializer.put(Keys.RESO_POLICY, resoPolicy, bundle);

            return bundle;
        }

        @NonNull
        public Intent intent(@NonNull Context context)
        {
            // An explicit intent naming NewCaseActivity, with the built bundle attached as extras.
            Intent intent = new Intent(context, NewCaseActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(@NonNull Context context)
        {
            context.startActivity(intent(context));
        }

    }
}
