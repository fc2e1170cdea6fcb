/*
 * Carries the Car extra of EvacParamsActivity between callers and the activity. The Builder stores
 * the car through the shared ParcelerSerializer only when one was given, and wraps it in an
 * explicit Intent. The Parser reads it back the same way, and into() sets the activity's car field
 * only when the key exists. No instance state is saved or restored.
 */
package ru.alsano.app.activity.evacuation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.Car;

/**
 * Builds and reads the extras of EvacParamsActivity. The car goes through Parceler under the key
 * "car".
 */
public class EvacParamsActivityBundler {
    public static final String TAG = "EvacParamsActivityBundler";

    /**
     * One shared serializer is used for both put and get, so the stored form and the read form
     * match.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    /**
     * Nothing is saved; a null state bundle is swapped for a new one, so callers always get a
     * non-null result.
     */
    public static Bundle saveState(EvacParamsActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing to restore, which matches saveState.
     */
    public static void restoreState(EvacParamsActivity target, Bundle state) {
    }

    public interface Keys {
        /**
         * The Builder writes and the Parser reads these keys; renaming one breaks intents that
         * are already pending.
         */
        String CAR = "car";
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
        private Car car;

        private Builder() {
        }

        public Builder car(Car car) {
            this.car = car;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null car writes no key, so the parser's hasCar() is false and the activity keeps
            // its own field.
            if (car != null) {
                parcelerSerializer.put(Keys.CAR, car, bundle);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EvacParamsActivity.class);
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

        public boolean hasCar() {
            return !isNull() && bundle.containsKey(Keys.CAR);
        }

        /**
         * Null when the bundle itself is null; otherwise the serializer decides what a missing key
         * yields.
         */
        public Car car() {
            if (isNull()) return null;
            return parcelerSerializer.get(Keys.CAR, bundle);
        }

        /**
         * Only keys present in the bundle overwrite fields, so the activity keeps its own values
         * for missing extras.
         */
        public void into(EvacParamsActivity target) {
            // Without the key, target.car keeps whatever it already held.
            if (hasCar()) {
                target.car = car();
            }
        }
    }
}
