package ru.alsano.app.activity.geo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Slim auto-generated helper used to save and restore values to and from {@link android.os.Bundle}.
 ***/
public class StoasActivityBundler {
    /**
     * Tag to be used by any logging.
     */
    public static final String TAG = "StoasActivityBundler";

    /**
     * Pack in the fields of {@link StoasActivity} into a Bundle
     *
     * @param  target Object to pick values from
     * @param  bundle {@link Bundle} to be filled in or null to create a new bundle
     * @return Reference to {@code bundle}
     */
    public static Bundle saveState(StoasActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // claimId is saved under the field name, not Keys.CLAIM_ID, so the saved state and launch
        // extras use different keys.
        bundle.putLong("claimId", target.claimId);
        return bundle;
    }

    /**
     * Helper class for building {@link StoasActivity} data.
     */
    public static class Builder {
        /**
         * Value set on the builder, null when not set
         */
        private Long claimId;

        /**
         * Builder class without any necessary fields
         */
        private Builder() {
        }

        /**
         * Put in the {@code claimId} field from {@code StoasActivity} into the bundle for the builder
         *
         * @param value Value for the field
         * @return Reference to {@code this}
         * @see StoasActivity#claimId
         */
        public Builder claimId(long value) {
            claimId = value;
            return this;
        }
        /**
         * Get the resultant bundle
         *
         * @return Final bundle from the builder
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // The key is left out when claimId was never set, so a parser keeps the target's
            // default of 0.
            if (claimId != null) {
                bundle.putLong(Keys.CLAIM_ID, claimId);
            }
            return bundle;
        }

        /**
         * Build intent for starting the activity with the necessary data
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, StoasActivity.class);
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
         * Checks whether {@code claimId} exists in the bundle
         *
         * @return {@code true} if {@link StoasActivity#claimId} exists in the bundle
         */
        public boolean hasClaimId() {
            // A missing key is told apart from a stored 0 only by this check.
            return !isNull() && bundle.containsKey(Keys.CLAIM_ID);
        }
        /**
         * Extract the {@code claimId} from the bundle
         *
         * @param  defaultValue in case {@link StoasActivity#claimId} does not exists in the bundle
         * @return Value from the bundle if it exists or {@code defaultValue}
         */
        public long claimId(long defaultValue) {
            // When the bundle is null, defaultValue is returned without touching it.
            return isNull() ? defaultValue : bundle.getLong(Keys.CLAIM_ID, defaultValue);
        }


        /**
         * Inject available values from the bundle to the target object
         *
         * @param  target Target object to inject values into
         */
        public void into(StoasActivity target) {
            // claimId is written only when present, keeping the current value otherwise.
            if (hasClaimId()) {
                target.claimId = claimId(target.claimId);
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
        // A null intent gives an empty parser instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Restore the data into target from {@code bundle}
     *
     * @param target {@code StoasActivity} to restore data into
     * @param bundle Where data will be fetched from
     */
    public static void restoreState(StoasActivity target, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Reads the key written by saveState; the current claimId stays when that key is missing.
        target.claimId = bundle.getLong("claimId", target.claimId);
    }

    /**
     * Anything calling {@code StoasActivity}'s {@code hasX} / {@code getX} methods
     * could instead call {@code StoasActivityBundler.Keys#x} to access the actual key used
     * in storing data into a bundle.
     */
    public interface Keys {
        /**
         * Used by Builder and Parser for intent extras; saveState uses its own "claimId" key.
         */
        String CLAIM_ID = "claim_id";
    }
}
