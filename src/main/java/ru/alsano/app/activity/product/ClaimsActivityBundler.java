/*
 * Carries ClaimsActivity's single argument, a ResoPolicyDetails policy, through Bundles and
 * Intents under the key "policy". Builder writes the policy only when it is non-null, and can wrap
 * the Bundle in an Intent aimed at ClaimsActivity or start that activity directly. Parser reads
 * the policy from a Bundle or an Intent's extras and assigns it to the activity when the key is
 * present. saveState and restoreState work on the activity's live field, so a caller can keep the
 * policy across recreation.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

public class ClaimsActivityBundler {

    public static final String TAG = "ClaimsActivityBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public interface Keys {
        String POLICY = "policy";
    }

    /**
     * Reuses the given bundle and creates one only if it is null; a null policy writes nothing, so
     * a later restore leaves the field untouched.
     */
    public static Bundle saveState(ClaimsActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (target.policy != null) {
            parcelerSerializer.put(Keys.POLICY, target.policy, bundle);
        }
        return bundle;
    }

    /**
     * A null state returns with no change, and the field is overwritten only when the key was
     * saved.
     */
    public static void restoreState(ClaimsActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        if (savedState.containsKey(Keys.POLICY)) {
            target.policy = (ru.alsano.app.data.dto.ResoPolicyDetails) parcelerSerializer.get(Keys.POLICY, savedState);
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, where hasPolicy() is false and policy()
        // returns null.
        if (intent == null) return new Parser(null);
        else return parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasPolicy() {
            return !isNull() && bundle.containsKey(Keys.POLICY);
        }

        public ru.alsano.app.data.dto.ResoPolicyDetails policy() {
            if (isNull()) return null;
            return (ru.alsano.app.data.dto.ResoPolicyDetails) parcelerSerializer.get(Keys.POLICY, bundle);
        }

        /**
         * When the key is missing, target.policy keeps whatever value it already had.
         */
        public void into(ClaimsActivity target) {
            if (hasPolicy()) {
                target.policy = policy();
            }
        }
    }

    public static class Builder {

        private ru.alsano.app.data.dto.ResoPolicyDetails policy;

        private Builder() {

        }

        public Builder policy(ru.alsano.app.data.dto.ResoPolicyDetails value) {
            this.policy = value;
            return this;
        }

        /**
         * Each call returns a new Bundle, so builders can be reused without sharing state between
         * intents.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (policy != null) parcelerSerializer.put(Keys.POLICY, policy, bundle);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ClaimsActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
