/*
 * Carries the editMode flag to TravelInsuranceTariffsActivity in intent extras. Builder.editMode()
 * records it, bundle() writes it under Keys.EDIT_MODE only when it was set, and intent() or
 * start() wrap the bundle in an explicit intent. On arrival, parse() wraps the extras in a Parser,
 * and into() copies the flag onto the activity only when the key exists. Instance state keeps
 * nothing.
 */
package ru.alsano.app.activity.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the extras of TravelInsuranceTariffsActivity: the editMode flag its fragment
 * is built with.
 */
public class TravelInsuranceTariffsActivityBundler {
    public static final String TAG = "TravelInsuranceTariffsActivityBundler";

    /**
     * Nothing is saved; a null state bundle is swapped for a new one, so callers always get a
     * non-null result.
     */
    public static Bundle saveState(TravelInsuranceTariffsActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored, because the flag is read again from the intent extras on each onCreate.
     */
    public static void restoreState(TravelInsuranceTariffsActivity target, Bundle state) {
    }

    public interface Keys {
        /**
         * The Builder writes and the Parser reads these keys; renaming one breaks intents that
         * are already pending.
         */
        String EDIT_MODE = "edit_mode";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null, so isNull() reports true instead of a crash.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed types record whether a setter was called, so bundle() writes only the values
         * that were given.
         */
        private Boolean editMode;

        private Builder() {
        }

        /**
         * Any call, including one with false, makes bundle() write the key; leaving it uncalled
         * keeps the key out.
         */
        public Builder editMode(boolean editMode) {
            this.editMode = editMode;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Trace: editMode(false) gives a bundle with edit_mode=false, and into() then sets the
            // activity field to false; with no call the bundle is empty and into() changes
            // nothing.
            if (editMode != null) {
                bundle.putBoolean(Keys.EDIT_MODE, editMode);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TravelInsuranceTariffsActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasEditMode() {
            // Tests only whether the key is present; editMode(boolean) reads the stored value.
            return !isNull() && bundle.containsKey(Keys.EDIT_MODE);
        }

        public boolean editMode(boolean defaultValue) {
            if (isNull()) return defaultValue;
            // Falls back to defaultValue when the key is missing or holds a value that is not a
            // boolean.
            return bundle.getBoolean(Keys.EDIT_MODE, defaultValue);
        }

        /**
         * Only keys present in the bundle overwrite fields, so the activity keeps its own values
         * for missing extras.
         */
        public void into(TravelInsuranceTariffsActivity target) {
            if (hasEditMode()) {
                target.editMode = editMode(target.editMode);
            }
        }
    }
}
