/*
 * Builds the launch intent for the first travel screen and reads its extras back. build() returns
 * a Builder whose intent() targets TravelInsuranceActivity with the bundle() output, and start()
 * launches that intent from a context. parse() wraps a bundle or an intent's extras in a Parser,
 * and instance state is neither saved nor restored.
 */
package ru.alsano.app.activity.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bundler helper for TravelInsuranceActivity. The screen has no keys, so the intents it builds
 * carry an empty bundle and the parser sets nothing.
 */
public class TravelInsuranceActivityBundler {
    public static final String TAG = "TravelInsuranceActivityBundler";

    /**
     * Nothing is saved; a null state bundle is swapped for a new one, so callers always get a
     * non-null result.
     */
    public static Bundle saveState(TravelInsuranceActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored; any state bundle, including null, is ignored.
     */
    public static void restoreState(TravelInsuranceActivity target, Bundle state) {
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
        // A null intent gives a Parser over null, so isNull() reports true instead of a crash.
        if (intent == null) return new Parser(null);
        // An intent without extras also yields a null bundle, so isNull() is true in that case
        // too.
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
            Intent intent = new Intent(context, TravelInsuranceActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        /**
         * No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an activity.
         */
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
         * True only when parse() received a null bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Does nothing because there are no keys to read.
         */
        public void into(TravelInsuranceActivity target) {
        }
    }
}
