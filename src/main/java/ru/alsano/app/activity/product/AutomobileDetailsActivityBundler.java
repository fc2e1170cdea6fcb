/*
 * Passes a Vehicle into AutomobileDetailsActivity and keeps it across recreation. A single shared
 * ParcelerSerializer writes and reads it under the "vehicle" key. Builder puts the vehicle into a
 * new bundle for the launch Intent, and Parser reads it back, with into assigning it only when the
 * key is present. saveState and restoreState do the same with the saved-instance bundle.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.Vehicle;

public class AutomobileDetailsActivityBundler {

    public static final String TAG = "AutomobileDetailsActivityBundler";

    public interface Keys {
        String VEHICLE = "vehicle";
    }

    /**
     * Static and shared by saveState, restoreState, Builder and Parser.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static void restoreState(AutomobileDetailsActivity target, Bundle savedInstanceState) {
        if (savedInstanceState == null)
            return;

        // Without this key, the target's existing vehicle is left unchanged.
        if (savedInstanceState.containsKey(Keys.VEHICLE))
            target.vehicle = (ru.alsano.app.data.dto.Vehicle) parcelerSerializer.get(Keys.VEHICLE, savedInstanceState);
    }

    public static Bundle saveState(AutomobileDetailsActivity target, Bundle state) {
        if (state == null)
            state = new Bundle();

        // A null vehicle is not written, so restoreState later finds no key and keeps the field as
        // it is.
        if (target.vehicle != null)
            parcelerSerializer.put(Keys.VEHICLE, target.vehicle, state);

        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null)
            return new Parser(null);

        return parse(intent.getExtras());
    }

    public static class Builder {
        private Vehicle vehicle;

        private Builder() {
        }

        public Builder vehicle(Vehicle vehicle) {
            this.vehicle = vehicle;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (vehicle != null) parcelerSerializer.put(Keys.VEHICLE, vehicle, bundle);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AutomobileDetailsActivity.class);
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

        public boolean hasVehicle() {
            return !isNull() && bundle.containsKey(Keys.VEHICLE);
        }

        /**
         * Returns null when there is no bundle; into checks hasVehicle before calling this.
         */
        public Vehicle vehicle() {
            if (isNull())
                return null;

            return (ru.alsano.app.data.dto.Vehicle) parcelerSerializer.get(Keys.VEHICLE, bundle);
        }

        public void into(AutomobileDetailsActivity target) {
            if (hasVehicle())
                target.vehicle = vehicle();
        }
    }
}
