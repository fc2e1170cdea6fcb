/*
 * Moves a ResoPolicyDetails into InsuredObjectsActivity under the "policy" key, using one static
 * ParcelerSerializer to write and read the object. Builder puts the policy into a Bundle inside an
 * explicit intent, Parser reads it back, and into copies it to the activity. saveState and
 * restoreState keep it across a saved instance state under the same key.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoPolicyDetails;

public class InsuredObjectsActivityBundler
{
    public static final String TAG = "InsuredObjectsActivityBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Bundle saveState(final InsuredObjectsActivity data, Bundle outState)
    {
        if (outState == null)
        {
            outState = new Bundle();
        }

        // A null policy is not written, so restoreState later finds no key and leaves the field as
        // it is.
        if (data.policy != null) parcelerSerializer.put("policy", data.policy, outState);

        return outState;
    }

    public static void restoreState(final InsuredObjectsActivity target, Bundle savedState)
    {
        if (savedState == null)
        {
            return;
        }

        // The literal key matches Keys.POLICY, so a bundle built by Builder and one written by
        // saveState are read the same way.
        if (savedState.containsKey("policy")) target.policy = (ru.alsano.app.data.dto.ResoPolicyDetails) parcelerSerializer.get("policy", savedState);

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

        public static final String POLICY = "policy";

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

        public boolean hasPolicy()
        {
            return !isNull() && bundle.containsKey(Keys.POLICY);
        }

        /**
         * Returns null for a missing bundle. For a present bundle the serializer's result is cast,
         * so callers check hasPolicy first, as into does.
         */
        public ResoPolicyDetails policy()
        {
            if (isNull())
            {
                return null;
            }

            return (ResoPolicyDetails) parcelerSerializer.get(Keys.POLICY, bundle);
        }

        public void into(@NonNull InsuredObjectsActivity target)
        {

            // Only a present key overwrites the field, so a policy that is already set survives a
            // bundle without one.
            if (hasPolicy()) target.policy = policy();

        }
    }

    public static class Builder
    {

        private ResoPolicyDetails policy;

        private Builder()
        {

        }

        public Builder policy(@Nullable ResoPolicyDetails policy)
        {
            this.policy = policy;
            return this;
        }

        @NonNull
        public Bundle bundle()
        {
            Bundle bundle = new Bundle();

            // Leaving out a null policy makes hasPolicy false on the receiving side, rather than
            // storing an empty entry.
            if (policy != null) parcelerSerializer.put(Keys.POLICY, policy, bundle);

            return bundle;
        }

        @NonNull
        public Intent intent(@NonNull Context context)
        {
            Intent intent = new Intent(context, InsuredObjectsActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(@NonNull Context context)
        {
            context.startActivity(intent(context));
        }

    }
}
