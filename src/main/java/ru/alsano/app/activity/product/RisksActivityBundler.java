/*
 * Moves a ResoPolicyDetails value for RisksActivity in and out of Android Bundles under a single
 * key. Builder builds launch extras, an Intent, or starts the activity directly. Parser reads the
 * value back from a Bundle or Intent and can copy it into the activity's policy field. saveState
 * and restoreState do the same round trip for the instance-state Bundle. Every path shares one
 * static ParcelerSerializer, so writers and readers agree on both the key and the encoding.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoPolicyDetails;

public class RisksActivityBundler {
    /**
     * This is the only key used by any writer or reader here, so renaming it would make values
     * already stored in saved state unreadable.
     */
    public static interface Keys {
        String POLICY = "policy";
    }

    public static final String TAG = "RisksActivityBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    /**
     * A null state gets a fresh Bundle, so the caller always receives a non-null result. A null
     * policy is left out instead of being stored.
     */
    public static Bundle saveState(RisksActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        if (target.policy != null) {
            parcelerSerializer.put(Keys.POLICY, target.policy, state);
        }

        return state;
    }

    /**
     * A missing key leaves target.policy as it was instead of clearing it to null.
     */
    public static void restoreState(RisksActivity target, Bundle state) {
        if (state == null) {
            return;
        }

        if (state.containsKey(Keys.POLICY)) {
            target.policy = parcelerSerializer.get(Keys.POLICY, state);
        }
    }

    public static RisksActivityBundler.Builder build() {
        return new RisksActivityBundler.Builder();
    }

    public static RisksActivityBundler.Parser parse(Bundle arguments) {
        return new RisksActivityBundler.Parser(arguments);
    }

    /**
     * A null Intent yields a Parser over null, so isNull reports true and policy returns null.
     */
    public static RisksActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return new RisksActivityBundler.Parser(null);
        } else {
            return RisksActivityBundler.parse(intent.getExtras());
        }
    }

    public static class Builder {
        private ResoPolicyDetails policy;

        private Builder() {
        }

        public Builder policy(ResoPolicyDetails policy) {
            this.policy = policy;
            return this;
        }

        /**
         * Returns an empty Bundle when no policy was set.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (policy != null) {
                parcelerSerializer.put(Keys.POLICY, policy, bundle);
            }

            return bundle;
        }

        public Intent intent(Context packageContext) {
            Intent intent = new Intent(packageContext, RisksActivity.class);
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

        /**
         * @return Whether the bundle passed is null or not.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * @return {@code true} if policy was set, {@code false} otherwise
         */
        public boolean hasPolicy() {
            return !isNull() && bundle.containsKey(Keys.POLICY);
        }

        /**
         * Returns null only for a null bundle. Unlike into, this method does not check hasPolicy
         * first.
         */
        public ResoPolicyDetails policy() {
            if (isNull()) {
                return null;
            }

            return parcelerSerializer.get(Keys.POLICY, bundle);
        }

        /**
         * Only overwrites target.policy when the key is present, so an existing value survives a
         * bundle that lacks it.
         */
        public void into(RisksActivity target) {
            if (hasPolicy()) {
                target.policy = policy();
            }
        }
    }
}
