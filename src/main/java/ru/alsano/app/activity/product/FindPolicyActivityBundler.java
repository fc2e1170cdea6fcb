/*
 * Builds the launch intent for FindPolicyActivity and reads its extras back through a Parser, in
 * the same builder and parser shape as the other bundler classes here. Keys declares no constants,
 * so Builder.bundle always yields an empty Bundle. saveState adds nothing, and restoreState and
 * Parser.into leave the activity untouched.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FindPolicyActivityBundler
{
    public static final String TAG = "FindPolicyActivityBundler";

    /**
     * Returns the bundle it was given, or a new empty one when outState is null, so callers can
     * chain on the result without a null check.
     */
    public static Bundle saveState(final FindPolicyActivity data, Bundle outState)
    {
        if (outState == null)
        {
            outState = new Bundle();
        }

        return outState;
    }

    public static void restoreState(final FindPolicyActivity target, Bundle savedState)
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

    /**
     * A null intent gives a Parser over a null bundle, whose isNull returns true; otherwise the
     * intent's extras are parsed, and those may be null as well.
     */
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



        public void into(@NonNull FindPolicyActivity target)
        {


        }
    }

    public static class Builder
    {

        private Builder()
        {

        }

        @NonNull
        public Bundle bundle()
        {
            Bundle bundle = new Bundle();



            return bundle;
        }

        @NonNull
        public Intent intent(@NonNull Context context)
        {
            Intent intent = new Intent(context, FindPolicyActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(@NonNull Context context)
        {
            context.startActivity(intent(context));
        }

    }
}
