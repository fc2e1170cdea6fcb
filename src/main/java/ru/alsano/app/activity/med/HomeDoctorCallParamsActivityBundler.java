/*
 * Passes the suggested visit address to HomeDoctorCallParamsActivity through intent extras.
 * Builder.address() stores it, bundle() writes it under Keys.ADDRESS, and intent() or start() wrap
 * that bundle in an explicit intent. On the receiving side, parse() wraps the extras in a Parser
 * and into() copies the address onto the activity's field. Instance state is neither saved nor
 * restored.
 */
package ru.alsano.app.activity.med;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the extras of HomeDoctorCallParamsActivity: the suggested visit address.
 */
public class HomeDoctorCallParamsActivityBundler {
    public static final String TAG = "HomeDoctorCallParamsActivityBundler";

    /**
     * Nothing is saved; a null state bundle is swapped for a new one, so callers always get a
     * non-null result.
     */
    public static Bundle saveState(HomeDoctorCallParamsActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored, because address is not kept in instance state; after recreation it
     * comes again from the intent extras when onCreate injects.
     */
    public static void restoreState(HomeDoctorCallParamsActivity target, Bundle state) {
    }

    public interface Keys {
        /**
         * The Builder writes and the Parser reads these keys; renaming one breaks intents that
         * are already pending.
         */
        String ADDRESS = "address";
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
        private String address;

        private Builder() {
        }

        /**
         * Null is allowed here and means the key is left out of the bundle.
         */
        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null address writes no key, so hasAddress() is false on the receiving side and the
            // activity field keeps its own value.
            if (address != null) {
                bundle.putString(Keys.ADDRESS, address);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, HomeDoctorCallParamsActivity.class);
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

        public boolean hasAddress() {
            // Checks for the key, not the value, so a key stored with a null string still counts
            // as present.
            return !isNull() && bundle.containsKey(Keys.ADDRESS);
        }

        public String address() {
            if (isNull()) return null;
            return bundle.getString(Keys.ADDRESS);
        }

        /**
         * Only keys present in the bundle overwrite fields, so the activity keeps its own values
         * for missing extras.
         */
        public void into(HomeDoctorCallParamsActivity target) {
            if (hasAddress()) {
                target.address = address();
            }
        }
    }
}
