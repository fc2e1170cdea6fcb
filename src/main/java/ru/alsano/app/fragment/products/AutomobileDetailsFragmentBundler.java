/*
 * Stores the Vehicle for AutomobileDetailsFragment under the single key "vehicle" through one
 * static ParcelerSerializer. saveState and restoreState carry the vehicle through saved instance
 * state, Builder puts it into new fragment arguments, and Parser reads it back into the fragment's
 * vehicle field. Each path writes or reads the key only when there is a vehicle or the key is
 * present, so a missing vehicle never overwrites an existing one.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.Vehicle;

public class AutomobileDetailsFragmentBundler {
    public static final String TAG = "AutomobileDetailsFragmentBundler";
    public interface Keys {
        String VEHICLE = "vehicle";
    }

    public static Bundle saveState(AutomobileDetailsFragment bindee, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        // A null vehicle writes no key, so restoreState later leaves the field as it is.
        if (bindee.vehicle != null) {
            parcelerSerializer.put(Keys.VEHICLE, bindee.vehicle, outState);
        }
        return outState;
    }

    public static void restoreState(AutomobileDetailsFragment bindee, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        // The containsKey check keeps an absent key from replacing the current vehicle.
        if (savedState.containsKey(Keys.VEHICLE)) {
            bindee.vehicle = (Vehicle) parcelerSerializer.get(Keys.VEHICLE, savedState);
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A single static instance is shared by saveState, restoreState, Parser and Builder.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasVehicle() {
            return !isNull() && this.bundle.containsKey(Keys.VEHICLE);
        }

        /**
         * Reads with no presence check; into calls it only after hasVehicle is true.
         */
        public Vehicle vehicle() {
            if (isNull()) {
                return null;
            }
            return (Vehicle) parcelerSerializer.get(Keys.VEHICLE, bundle);
        }

        /**
         * The field is assigned only when the key exists, so an empty Bundle leaves the current
         * vehicle in place.
         */
        public void into(AutomobileDetailsFragment bindee) {
            if (hasVehicle()) {
                bindee.vehicle = vehicle();
            }
        }
    }

    public static class Builder {
        private Vehicle vehicle;

        private Builder() {}

        public Builder vehicle(Vehicle value) {
            this.vehicle = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.vehicle != null) {
                parcelerSerializer.put(Keys.VEHICLE, this.vehicle, bundle);
            }
            return bundle;
        }

        /**
         * Unlike AutomobileDetailsFragment.getInstance, this sets the arguments but no callback;
         * setCallback supplies one if it is needed.
         */
        public AutomobileDetailsFragment create() {
            AutomobileDetailsFragment fragment = new AutomobileDetailsFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
