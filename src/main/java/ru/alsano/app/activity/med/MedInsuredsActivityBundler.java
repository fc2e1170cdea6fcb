/*
 * Carries MedInsuredsActivity's single launch extra, its MedModeType, saved as a Serializable
 * under med_mode_type. Builder puts the mode into a Bundle, an Intent or a started activity.
 * Parser reads it back, and into() assigns it to the activity only when the key is present.
 * saveState and restoreState keep nothing across recreation.
 */
package ru.alsano.app.activity.med;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class MedInsuredsActivityBundler {

    public static final String TAG = "MedInsuredsActivityBundler";

    public static Bundle saveState(MedInsuredsActivity medInsuredsActivity, Bundle outState) {
        // No fields are saved. The caller gets back outState, or a fresh empty Bundle if it passed
        // null.
        final Bundle result = outState == null ? new Bundle() : outState;

        return result;
    }

    public static void restoreState(MedInsuredsActivity medInsuredsActivity, Bundle savedInfoState) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInfoState) {
        return new Parser(savedInfoState);
    }

    /**
     * A null intent, or one with no extras, gives a Parser with a null bundle, so hasMedModeType()
     * returns false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }


    public interface Keys {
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
         * Returns null if the bundle or key is missing. Otherwise the value goes through
         * Utils.silentCast with MedModeType as the expected class.
         */
        public MedModeType medModeType() {
            if (hasMedModeType()) {
                return Utils.silentCast("medModeType", bundle.getSerializable(Keys.MED_MODE_TYPE), "ru.alsano.app.activity.med.MedModeType", null, TAG);

            }
            return null;
        }

        ;

        /**
         * Leaves medModeType untouched when the key is absent.
         */
        public void into(MedInsuredsActivity medInsuredsActivity) {

            if (hasMedModeType()) {
                medInsuredsActivity.medModeType = medModeType();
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
         * A null mode adds no key, so the opened activity gets no mode from its intent. A set mode
         * such as GuaranteeLetter is stored under med_mode_type.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (medModeType != null) {
                bundle.putSerializable(Keys.MED_MODE_TYPE, medModeType);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MedInsuredsActivity.class);
            Bundle bundle = bundle();
            intent.putExtras(bundle);
            return intent;
        }

        public void start(Context context) {
            Intent intent = intent(context);
            context.startActivity(intent);
        }

    }
}
