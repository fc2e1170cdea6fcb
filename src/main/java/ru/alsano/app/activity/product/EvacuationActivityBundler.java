/*
 * Carries EvacuationActivity's one launch argument, a Car, under the key "car". Builder stores the
 * car through a shared ParcelerSerializer only when it is non-null, then returns the Bundle, wraps
 * it in an explicit Intent for EvacuationActivity, or starts that activity. Parser reads the car
 * from a Bundle or an Intent's extras and assigns it to the activity only when the key exists.
 * saveState and restoreState handle a null bundle and copy no fields.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.Car;

public class EvacuationActivityBundler {

    public static final String TAG = "EvacuationActivityBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public interface Keys {
        String CAR = "car";
    }

    /**
     * Returns the given bundle, or a new empty one when given null, and adds nothing to it.
     */
    public static Bundle saveState(EvacuationActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Returns at once on null, and otherwise makes no change to target.
     */
    public static void restoreState(EvacuationActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, so hasCar() is false and car() returns
     * null.
     */
    public static Parser parse(Intent intent) {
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

        public boolean hasCar() {
            return !isNull() && bundle.containsKey(Keys.CAR);
        }

        public Car car() {
            if (isNull()) return null;
            return (Car) parcelerSerializer.get(Keys.CAR, bundle);
        }

        /**
         * When no "car" key is present, target.car keeps its previous value.
         */
        public void into(EvacuationActivity target) {
            if (hasCar()) {
                target.car = car();
            }
        }
    }

    public static class Builder {

        private Car car;

        private Builder() {

        }

        public Builder car(Car value) {
            this.car = value;
            return this;
        }

        /**
         * A new Bundle is built on each call; without a car it stays empty.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (car != null) parcelerSerializer.put(Keys.CAR, car, bundle);
            return bundle;
        }

        /**
         * The intent names EvacuationActivity explicitly and carries the bundle as extras.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, EvacuationActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
