package ru.alsano.app.activity.geo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Slim auto-generated helper used to save and restore values to and from {@link android.os.Bundle}.
 ***/
public class StoaDetailsActivityBundler {
    /**
     * Tag to be used by any logging.
     */
    public static final String TAG = "StoaDetailsActivityBundler";

    /**
     * Pack in the fields of {@link StoaDetailsActivity} into a Bundle
     *
     * @param  target Object to pick values from
     * @param  bundle {@link Bundle} to be filled in or null to create a new bundle
     * @return Reference to {@code bundle}
     */
    public static Bundle saveState(StoaDetailsActivity target, Bundle bundle) {
        // Neither field is saved, so after recreation the values come from the launch extras
        // again, not from saved state.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Helper class for building {@link StoaDetailsActivity} data.
     */
    public static class Builder {
        /**
         * Values set on the builder, null when not set
         */
        private Long stoaId;
        /**
         * Boxed types let bundle() tell a value that was never set apart from the primitive
         * default.
         */
        private Boolean selectionMode;

        /**
         * Builder class without any necessary fields
         */
        private Builder() {
        }

        /**
         * Put in the {@code stoaId} field from {@code StoaDetailsActivity} into the bundle for the builder
         *
         * @param value Value for the field
         * @return Reference to {@code this}
         * @see StoaDetailsActivity#stoaId
         */
        public Builder stoaId(long value) {
            stoaId = value;
            return this;
        }
        /**
         * Put in the {@code selectionMode} field from {@code StoaDetailsActivity} into the bundle for the builder
         *
         * @param value Value for the field
         * @return Reference to {@code this}
         * @see StoaDetailsActivity#selectionMode
         */
        public Builder selectionMode(boolean value) {
            selectionMode = value;
            return this;
        }
        /**
         * Get the resultant bundle
         *
         * @return Final bundle from the builder
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A key is written only when its setter was called, so a parser using Parser.into
            // keeps the target's own default.
            if (stoaId != null) {
                bundle.putLong(Keys.STOA_ID, stoaId);
            }
            if (selectionMode != null) {
                bundle.putBoolean(Keys.SELECTION_MODE, selectionMode);
            }
            return bundle;
        }

        /**
         * Build intent for starting the activity with the necessary data
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, StoaDetailsActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        /**
         * Start the activity with the data from the builder
         */
        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    /**
     * Create a new builder.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Helper class for extracting the data from a parceled bundle.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Skip any extraction if bundle is null
         *
         * @return Whether bundle is null
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Checks whether {@code stoaId} exists in the bundle
         *
         * @return {@code true} if {@link StoaDetailsActivity#stoaId} exists in the bundle
         */
        public boolean hasStoaId() {
            // Presence is checked separately because getLong cannot tell a stored default from a
            // missing key.
            return !isNull() && bundle.containsKey(Keys.STOA_ID);
        }
        /**
         * Extract the {@code stoaId} from the bundle
         *
         * @param  defaultValue in case {@link StoaDetailsActivity#stoaId} does not exists in the bundle
         * @return Value from the bundle if it exists or {@code defaultValue}
         */
        public long stoaId(long defaultValue) {
            // A null bundle returns defaultValue, so callers need not check isNull first.
            return isNull() ? defaultValue : bundle.getLong(Keys.STOA_ID, defaultValue);
        }
        /**
         * Checks whether {@code selectionMode} exists in the bundle
         *
         * @return {@code true} if {@link StoaDetailsActivity#selectionMode} exists in the bundle
         */
        public boolean hasSelectionMode() {
            return !isNull() && bundle.containsKey(Keys.SELECTION_MODE);
        }
        /**
         * Extract the {@code selectionMode} from the bundle
         *
         * @param  defaultValue in case {@link StoaDetailsActivity#selectionMode} does not exists in the bundle
         * @return Value from the bundle if it exists or {@code defaultValue}
         */
        public boolean selectionMode(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.SELECTION_MODE, defaultValue);
        }


        /**
         * Inject available values from the bundle to the target object
         *
         * @param  target Target object to inject values into
         */
        public void into(StoaDetailsActivity target) {
            // Fields are overwritten only when the key exists, so a missing key leaves the current
            // field value, for example false for selectionMode.
            if (hasStoaId()) {
                target.stoaId = stoaId(target.stoaId);
            }
            if (hasSelectionMode()) {
                target.selectionMode = selectionMode(target.selectionMode);
            }
        }
    }

    /**
     * Parse data from a bundle
     *
     * @param  extras Bundle to pick data from
     * @return Parser for getting out the individual data
     */
    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * Parse data from the intent's extras
     *
     * @param  intent Intent from which to pick extras
     * @return Parser for getting out the individual data
     */
    public static Parser parse(Intent intent) {
        // A null intent gives a parser over a null bundle, so every has method returns false and
        // into changes nothing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Restore the data into target from {@code bundle}
     *
     * @param target {@code StoaDetailsActivity} to restore data into
     * @param bundle Where data will be fetched from
     */
    public static void restoreState(StoaDetailsActivity target, Bundle bundle) {
        // Nothing is restored because saveState writes no fields.
        if (bundle == null) {
            return;
        }
    }

    /**
     * Anything calling {@code StoaDetailsActivity}'s {@code hasX} / {@code getX} methods
     * could instead call {@code StoaDetailsActivityBundler.Keys#x} to access the actual key used
     * in storing data into a bundle.
     */
    public interface Keys {
        /**
         * These keys must match between Builder and Parser; renaming one alone silently drops the
         * value.
         */
        String STOA_ID = "stoa_id";
        String SELECTION_MODE = "selection_mode";
    }
}
