/*
 * Carries MedSpecialistsActivity's one launch extra, a MedModeType kept as a Serializable under
 * med_mode_type. Builder writes it into a Bundle, an Intent aimed at MedSpecialistsActivity, or a
 * started activity. Parser reads it from a Bundle or an Intent's extras, and into() assigns it to
 * the activity's medModeType field when present. saveState and restoreState move no state.
 */
package ru.alsano.app.activity.med;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class MedSpecialistsActivityBundler {

    public static final String TAG = "MedSpecialistsActivityBundler";

    /**
     * Adds nothing. Returns outState, or an empty Bundle in its place when outState is null.
     */
    public static Bundle saveState(MedSpecialistsActivity medSpecialistsActivity, Bundle outState) {
        final Bundle result = outState == null ? new Bundle() : outState;

        return result;
    }

    public static void restoreState(MedSpecialistsActivity medSpecialistsActivity, Bundle savedInfoState) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInfoState) {
        return new Parser(savedInfoState);
    }

    /**
     * A null intent and missing extras both lead to a Parser over null, for which isNull() is true
     * and medModeType() returns null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
        /**
         * Same key string as the other med bundlers, so a Bundle built by one of them yields the
         * same mode here.
         */
        String MED_MODE_TYPE = "med_mode_type";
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

        public boolean hasMedModeType() {
            return !isNull() && bundle.containsKey(Keys.MED_MODE_TYPE);
        }

        /**
         * Null unless the bundle holds the key. A stored value is handed to Utils.silentCast with
         * MedModeType as the expected class.
         */
        public MedModeType medModeType() {
            if (hasMedModeType()) {
                return Utils.silentCast("medModeType", bundle.getSerializable(Keys.MED_MODE_TYPE), "ru.alsano.app.activity.med.MedModeType", null, TAG);

            }
            return null;
        }

        ;

        /**
         * Writes the field only if the key is present.
         */
        public void into(MedSpecialistsActivity medSpecialistsActivity) {

            if (hasMedModeType()) {
                medSpecialistsActivity.medModeType = medModeType();
            }

        }


    }

    public static class Builder {

        private MedModeType medModeType;

        private Builder() {
        }

        public Builder medModeType(MedModeType medModeType) {
            this.medModeType = medModeType;
            return this;
        }

        /**
         * Example: build().medModeType(MedModeType.GuaranteeLetterSpecialist).bundle() yields one
         * entry, med_mode_type. A builder with no mode yields an empty Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (medModeType != null) {
                bundle.putSerializable(Keys.MED_MODE_TYPE, medModeType);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MedSpecialistsActivity.class);
            Bundle bundle = bundle();
            intent.putExtras(bundle);
            return intent;
        }

        /**
         * Starts MedSpecialistsActivity from the given context with the built intent.
         */
        public void start(Context context) {
            Intent intent = intent(context);
            context.startActivity(intent);
        }

    }
}
