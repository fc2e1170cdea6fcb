/*
 * Builds and reads launch data for EvacCarSelectionActivity, which takes no extras. The Builder
 * produces an Intent for that activity with an empty extras bundle. The Parser can only report
 * whether a bundle was present. Saving state passes the bundle through unchanged, and restoring
 * state does nothing.
 */
package ru.alsano.app.activity.evacuation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EvacCarSelectionActivityBundler {
    public static final String TAG = "EvacCarSelectionActivityBundler";

    public static Bundle saveState(EvacCarSelectionActivity target, Bundle state) {
        Bundle saver = state;
        // A null state is replaced by a new bundle, so callers always get a non-null Bundle back.
        if(saver == null) saver = new Bundle();

        return saver;
    }

    public static void restoreState(EvacCarSelectionActivity target, Bundle state) {
    }

    public interface Keys {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a parser over a null bundle, so isNull() returns true instead of
        // throwing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }


    public static class Builder {

        private Builder() {
        }


        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EvacCarSelectionActivity.class);
            // The bundle is always empty here, so the intent carries no extras.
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

        public void into(EvacCarSelectionActivity target) {
        }

    }

}
