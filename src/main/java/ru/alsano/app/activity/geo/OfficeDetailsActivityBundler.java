/*
 * Moves a ResoAgency between OfficeDetailsActivity and Android Bundles under a single "office"
 * key, serialized with the Parceler serializer. Builder puts the office into a fresh Bundle, wraps
 * it in an intent for OfficeDetailsActivity and can start it. Parser reads the key back, and into
 * assigns it to the activity's office field. saveState and restoreState use the same key to keep
 * the field across recreation.
 */
package ru.alsano.app.activity.geo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoAgency;

public class OfficeDetailsActivityBundler {

    public static final String TAG = "OfficeDetailsActivityBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    /**
     * Creates a Bundle when none is given and writes office only when it is non-null, so a null
     * office leaves the key absent.
     */
    public static Bundle saveState(OfficeDetailsActivity target, Bundle state) {

        if (state == null) {
            state = new Bundle();
        }

        if (target.office != null) {
            parcelerSerializer.put("office", target.office, state);
        }

        return state;
    }

    /**
     * A null state is ignored, and office is replaced only when the key exists, so a missing key
     * keeps the current field value.
     */
    public static void restoreState(OfficeDetailsActivity target, Bundle state) {

        if (state == null) {
            return;
        }

        if (state.containsKey("office")) {
            target.office = parcelerSerializer.get("office", state);
        }
    }

    /**
     * Keys.OFFICE equals the literal used by saveState and restoreState, so instance state and
     * intent extras share one format.
     */
    public interface Keys {

        String OFFICE = "office";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, so isNull is true and office() returns
     * null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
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

        public boolean hasOffice() {
            return !isNull() && (bundle.containsKey(Keys.OFFICE));
        }

        public ResoAgency office() {
            if (isNull()) {
                return null;
            }
            return parcelerSerializer.get(Keys.OFFICE, bundle);
        }

        /**
         * Assigns only when the key is present, so an intent with no office leaves the field
         * unchanged, null on a fresh activity.
         */
        public void into(OfficeDetailsActivity object) {
            if (hasOffice()) {
                object.office = office();
            }
        }
    }

    public static class Builder {
        private ResoAgency office;

        private Builder() {
        }

        public Builder office(ResoAgency office) {
            this.office = office;
            return this;
        }

        /**
         * Returns a new Bundle on each call; an unset office gives an empty bundle, so a started
         * activity sees hasOffice false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (office != null) {
                parcelerSerializer.put(Keys.OFFICE, office, bundle);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, OfficeDetailsActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
