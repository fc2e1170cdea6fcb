/*
 * Packs and unpacks MedEntriesActivity's launch extras, both stored under the names in Keys: a
 * MedModeType as a Serializable and a parameter map through ParcelerSerializer. Builder collects
 * the values and turns them into a Bundle, an Intent aimed at the activity, or a started activity.
 * Parser reads a Bundle or an Intent's extras back, and into() copies whatever is present onto the
 * activity's fields. saveState and restoreState keep no state, so the fields come only from the
 * intent.
 */
package ru.alsano.app.activity.med;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;
import in.workarounds.bundler.parceler.ParcelerSerializer;

import java.util.HashMap;

public class MedEntriesActivityBundler {

    public static final String TAG = "MedEntriesActivityBundler";
    /**
     * Shared by Builder.bundle() and Parser.params(), so the map is written and read with the same
     * serializer.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Bundle saveState(MedEntriesActivity medEntriesActivity, Bundle outState) {
        // Writes nothing. The result is outState itself, or an empty Bundle when outState is null.
        final Bundle result = outState == null ? new Bundle() : outState;

        return result;
    }

    public static void restoreState(MedEntriesActivity medEntriesActivity, Bundle savedInfoState) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInfoState) {
        return new Parser(savedInfoState);
    }

    /**
     * A null intent, or one without extras, gives a Parser over no bundle. Its has methods then
     * answer false and its getters return null, so into() changes nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Builder and Parser share these names, so renaming one changes the extras both sides read and
     * write.
     */
    public interface Keys {
        String MED_MODE_TYPE = "med_mode_type";
        String PARAMS = "params";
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
         * Returns null when the bundle or the key is missing. Otherwise the stored value is passed
         * through Utils.silentCast with MedModeType as the expected class.
         */
        public MedModeType medModeType() {
            if (hasMedModeType()) {
                return Utils.silentCast("medModeType", bundle.getSerializable(Keys.MED_MODE_TYPE), "ru.alsano.app.activity.med.MedModeType", null, TAG);

            }
            return null;
        }

        ;

        public boolean hasParams() {
            return !isNull() && bundle.containsKey(Keys.PARAMS);
        }

        public HashMap<String, Object> params() {
            // Unlike medModeType(), this checks only for a null bundle, not for the key. into()
            // calls it only after hasParams() has confirmed the key.
            if (isNull()) return null;
            return (HashMap<String, Object>) parcelerSerializer.get(Keys.PARAMS, bundle);
        }

        ;

        /**
         * Each field is written only when its key is present, so a missing extra leaves the
         * activity's existing value in place.
         */
        public void into(MedEntriesActivity medEntriesActivity) {

            if (hasMedModeType()) {
                medEntriesActivity.medModeType = medModeType();
            }
            if (hasParams()) {
                medEntriesActivity.params = params();
            }

        }


    }

    public static class Builder {

        private MedModeType medModeType;
        private HashMap<String, Object> params;

        private Builder() {
        }

        public Builder medModeType(MedModeType medModeType) {
            this.medModeType = medModeType;
            return this;
        }

        public Builder params(HashMap<String, Object> params) {
            this.params = params;
            return this;
        }

        /**
         * A null field adds no key, so the Parser's matching has method returns false. Example:
         * build().medModeType(MedModeType.HomeDoctor).bundle() holds only med_mode_type, and
         * into() then sets medModeType but leaves params untouched.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (medModeType != null) {
                bundle.putSerializable(Keys.MED_MODE_TYPE, medModeType);
            }
            if (params != null) {
                parcelerSerializer.put(Keys.PARAMS, params, bundle);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MedEntriesActivity.class);
            Bundle bundle = bundle();
            intent.putExtras(bundle);
            return intent;
        }

        /**
         * Launches MedEntriesActivity from the given context with these extras.
         */
        public void start(Context context) {
            Intent intent = intent(context);
            context.startActivity(intent);
        }

    }
}
