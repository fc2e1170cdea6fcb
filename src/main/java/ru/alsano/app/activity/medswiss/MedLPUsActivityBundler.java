/*
 * Builds and reads the Bundle that carries the optional launch mode for the offices list screen.
 * Builder writes the mode into a Bundle or Intent and can start the screen. Parser wraps a
 * received Bundle, which may be null, and into copies the mode onto the activity only when its key
 * is present. Nothing is saved or restored here.
 */
package ru.alsano.app.activity.medswiss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import ru.alsano.app.activity.med.MedModeType;

public class MedLPUsActivityBundler {
    public static final String TAG = "MedLPUsActivityBundler";

    //region Keys

    public interface Keys {
        /**
         * The Parser and Builder repeat this text as a literal, so any change here must be matched
         * in both.
         */
        String MED_MODE_TYPE = "med_mode_type";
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

        //region MedModeType
        public boolean hasMedModeType() {
            // A null bundle reads as having no mode.
            return !isNull() && bundle.containsKey("med_mode_type");
        }

        public MedModeType medModeType() {
            // Returns null when the key is absent; otherwise the stored Serializable is passed to
            // Utils.silentCast with null as its fallback.
            return hasMedModeType() ? Utils.silentCast("medModeType", bundle.getSerializable("med_mode_type"), "ru.alsano.app.activity.med.MedModeType", null, TAG) : null;
        }
        //endregion MedModeType

        public void into(MedLPUsActivity activity) {
            // Leaves the field untouched when no mode was passed.
            if (hasMedModeType()) activity.medModeType = medModeType();
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose checks all report no value.
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }

    //endregion Parser

    //region Builder
    public static class Builder {
        private MedModeType medModeType;

        private Builder() {
        }

        public Builder medModeType(MedModeType medModeType) {
            this.medModeType = medModeType;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();
            // Omitting the key for a null mode makes Parser.hasMedModeType report false on the
            // receiving side.
            if (medModeType != null)
                bundler.putSerializable("med_mode_type", medModeType);
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MedLPUsActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static Builder build() {
        return new Builder();
    }

    //endregion Builder

    //region Injectors

    public static void restoreState(MedLPUsActivity activity, Bundle savedInstanceState) {
    }

    //endregion Injectors

    //region Savers

    public static Bundle saveState(MedLPUsActivity activity, Bundle outState) {
        // Writes nothing: it returns the given Bundle as is, or a new empty one when null is
        // passed.
        return (outState == null) ? new Bundle() : outState;
    }

    //endregion Savers
}
