/*
 * Launch helper for TelemedicineActivity that carries no extras. Keys is empty, Builder produces
 * an empty Bundle and an Intent targeting the activity, and Parser's into() assigns nothing.
 * saveState returns the given Bundle or a new empty one, and restoreState does nothing.
 */
package ru.alsano.app.activity.med;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TelemedicineActivityBundler {

    public static final String TAG = "TelemedicineActivityBundler";

    public static Bundle saveState(TelemedicineActivity telemedicineActivity, Bundle outState) {
        final Bundle result = outState == null ? new Bundle() : outState;

        return result;
    }

    public static void restoreState(TelemedicineActivity telemedicineActivity, Bundle savedInfoState) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInfoState) {
        return new Parser(savedInfoState);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle. Since into() reads nothing, the
        // outcome is the same either way.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        ;


        public void into(TelemedicineActivity telemedicineActivity) {


        }


    }

    public static class Builder {


        private Builder() {
        }


        /**
         * Always empty, since the builder holds no fields.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TelemedicineActivity.class);
            Bundle bundle = bundle();
            intent.putExtras(bundle);
            return intent;
        }

        /**
         * Example: TelemedicineActivityBundler.build().start(context) opens TelemedicineActivity
         * with an empty extras Bundle.
         */
        public void start(Context context) {
            Intent intent = intent(context);
            context.startActivity(intent);
        }

    }
}
