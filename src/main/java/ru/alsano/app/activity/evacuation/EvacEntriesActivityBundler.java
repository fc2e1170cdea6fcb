/*
 * Builds and reads launch data for EvacEntriesActivity, which passes no extras. The Builder
 * produces an Intent for that activity with an empty bundle. The Parser only reports whether a
 * bundle is present, and into() leaves the target unchanged. State saving returns the given
 * bundle, or a new one, unmodified, and restoring state does nothing.
 */
package ru.alsano.app.activity.evacuation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EvacEntriesActivityBundler {
    public static final String TAG = "EvacEntriesActivityBundler";

    public static Bundle saveState(EvacEntriesActivity target, Bundle state) {
        Bundle saver = state;
        // Falls back to a fresh bundle so the result is never null.
        if(saver == null) saver = new Bundle();

        return saver;
    }

    public static void restoreState(EvacEntriesActivity target, Bundle state) {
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
        // A null intent maps to a null-bundle parser instead of throwing.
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
            Intent intent = new Intent(context, EvacEntriesActivity.class);
            // The empty bundle adds no extras to the intent.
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

        public void into(EvacEntriesActivity target) {
        }

    }

}
