/*
 * Moves a policy into DmsVisitsActivity through intent extras and also keeps it across state
 * saves. Builder and saveState both write it with the Parceler serializer under the "policy" key;
 * Parser reads it from intent extras and restoreState reads it from a saved-state bundle, each
 * assigning the activity field only when the key is present.
 */
package ru.alsano.app.activity.lpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoPolicy;

public class DmsVisitsActivityBundler {
    public static final String TAG = "DmsVisitsActivityBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public interface Keys {
        String POLICY = "policy";
    }

    /**
     * Reuses the caller's bundle when given, so entries already in it stay; a null policy adds
     * nothing.
     */
    public static Bundle saveState(DmsVisitsActivity object, Bundle inState) {
        Bundle state = inState;
        if (state == null) {
            state = new Bundle();
        }
        if (object.policy != null) {
            parcelerSerializer.put(Keys.POLICY, object.policy, state);
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * A null bundle or one without the key leaves the field as it is, so a policy already injected
     * from the intent is not cleared.
     */
    public static void restoreState(DmsVisitsActivity object, Bundle inState) {
        if (inState == null) {
            return;
        }
        if (inState.containsKey(Keys.POLICY)) {
            object.policy = (ResoPolicy) parcelerSerializer.get(Keys.POLICY, inState);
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

        public boolean hasPolicy() {
            return !isNull() && bundle.containsKey(Keys.POLICY);
        }

        /**
         * Returns null for a null bundle; for a bundle without the key the result depends on the
         * serializer, which is why into checks hasPolicy first.
         */
        public ResoPolicy policy() {
            if (isNull()) {
                return null;
            }
            return (ResoPolicy) DmsVisitsActivityBundler.parcelerSerializer.get(Keys.POLICY, bundle);
        }

        public void into(DmsVisitsActivity object) {
            if (hasPolicy()) {
                object.policy = policy();
            }
        }
    }

    public static class Builder {
        private ResoPolicy policy;

        private Builder() {
        }

        public Builder policy(ResoPolicy policy) {
            this.policy = policy;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Skipping null keeps the key absent, so hasPolicy reports false on the receiving
            // side.
            if (policy != null) {
                DmsVisitsActivityBundler.parcelerSerializer.put(Keys.POLICY, policy, bundle);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, DmsVisitsActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
