/*
 * Builds and reads launch data for the schedule screen, which has no arguments to carry. Builder
 * returns an empty Bundle and an Intent aimed at MedSwissScheduleActivity, and start launches it
 * through the given Context. Parser only records whether it received a Bundle. Injection,
 * restoring and saving do not change the activity.
 */
package ru.alsano.app.activity.medswiss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MedSwissScheduleActivityBundler {
    public static final String TAG = "MedSwissScheduleActivityBundler";

    //region Keys

    public interface Keys {
        /*Nothing to do here*/
    }

    //endregion Keys

    //region Parser

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * No keys exist, so nothing is copied onto the activity.
         */
        public void into(MedSwissScheduleActivity activity) {
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // Both a null intent and an intent without extras lead to a Parser whose isNull returns
        // true.
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }

    //endregion Parser

    //region Builder
    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            // Left empty, so the intent built from it carries no extras.
            Bundle bundler = new Bundle();

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MedSwissScheduleActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            // The Context's startActivity receives the intent built above.
            context.startActivity(intent(context));
        }
    }

    public static Builder build() {
        return new Builder();
    }

    //endregion Builder

    //region Injectors

    public static void restoreState(MedSwissScheduleActivity activity, Bundle savedInstanceState) {
    }

    //endregion Injectors

    //region Savers

    public static Bundle saveState(MedSwissScheduleActivity activity, Bundle outState) {
        // Leaves the Bundle as it is, or creates an empty one when null is passed.
        return (outState == null) ? new Bundle() : outState;
    }

    //endregion Savers
}
