/*
 * Carries MedEntryActivity's launch extras: a MedModeType saved as a Serializable, and a MedEntry
 * saved through ParcelerSerializer under the key appointment. Builder gathers the two values into
 * a Bundle, an Intent for MedEntryActivity, or a started activity. Parser reads them back from a
 * Bundle or an Intent, and into() copies each one present onto the activity. saveState hands back
 * the given or a new empty Bundle and restoreState does nothing, so no instance state passes
 * through here.
 */
package ru.alsano.app.activity.med;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;
import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.med.MedEntry;

public class MedEntryActivityBundler {

    public static final String TAG = "MedEntryActivityBundler";
    /**
     * One instance writes the entry in Builder.bundle() and reads it in Parser.appointment(), so
     * both sides use the same format.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Bundle saveState(MedEntryActivity medEntryActivity, Bundle outState) {
        final Bundle result = outState == null ? new Bundle() : outState;

        return result;
    }

    public static void restoreState(MedEntryActivity medEntryActivity, Bundle savedInfoState) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInfoState) {
        return new Parser(savedInfoState);
    }

    /**
     * A null intent, like one without extras, yields a Parser over a null bundle. Every has method
     * then returns false and into() assigns nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Builder and Parser share these keys, and the entry travels under appointment, the same name
     * as the activity's field.
     */
    public interface Keys {
        String MED_MODE_TYPE = "med_mode_type";
        String APPOINTMENT = "appointment";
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
         * Returns null when the bundle or key is absent. A present value goes through
         * Utils.silentCast with MedModeType as the expected class.
         */
        public MedModeType medModeType() {
            if (hasMedModeType()) {
                return Utils.silentCast("medModeType", bundle.getSerializable(Keys.MED_MODE_TYPE), "ru.alsano.app.activity.med.MedModeType", null, TAG);

            }
            return null;
        }

        ;

        public boolean hasAppointment() {
            return !isNull() && bundle.containsKey(Keys.APPOINTMENT);
        }

        /**
         * Guards only against a null bundle. into() reaches it only after hasAppointment() has
         * seen the key.
         */
        public MedEntry appointment() {
            if (isNull()) return null;
            return (MedEntry) parcelerSerializer.get(Keys.APPOINTMENT, bundle);
        }

        ;

        /**
         * Copies a value only when its key exists, so an absent extra leaves the field as it was.
         */
        public void into(MedEntryActivity medEntryActivity) {

            if (hasMedModeType()) {
                medEntryActivity.medModeType = medModeType();
            }
            if (hasAppointment()) {
                medEntryActivity.appointment = appointment();
            }

        }


    }

    public static class Builder {

        private MedModeType medModeType;
        private MedEntry appointment;

        private Builder() {
        }

        public Builder medModeType(MedModeType medModeType) {
            this.medModeType = medModeType;
            return this;
        }

        public Builder appointment(MedEntry appointment) {
            this.appointment = appointment;
            return this;
        }

        /**
         * Null values are skipped rather than stored. Example:
         * build().medModeType(MedModeType.AudioControl).appointment(entry).bundle() holds both
         * keys, and the opened screen is titled and tagged for AudioControl.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (medModeType != null) {
                bundle.putSerializable(Keys.MED_MODE_TYPE, medModeType);
            }
            if (appointment != null) {
                parcelerSerializer.put(Keys.APPOINTMENT, appointment, bundle);
            }

            return bundle;
        }

        /**
         * The Intent targets MedEntryActivity explicitly and carries the extras built by bundle().
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, MedEntryActivity.class);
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
