/*
 * Builds and reads the argument Bundle that carries the Car to EvacParamsFragment. The Car is
 * stored under the key "car" through a Parceler serializer. Builder.create sets that bundle as the
 * fragment arguments, and Parser.into copies the Car back into the fragment's car field. saveState
 * returns the given state, or a new Bundle when it is null, and adds nothing.
 */
package ru.alsano.app.ui.fragment.evacuation;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.Car;

public class EvacParamsFragmentBundler {
    public interface Keys {
        String CAR = "car";
    }

    public static final String TAG = "EvacParamsFragmentBundler";
    /**
     * A single static serializer is shared by the builder and the parser.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(EvacParamsFragment root, Bundle state) {

    }

    public static Bundle saveState(EvacParamsFragment root, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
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
            // A null car leaves the key absent, so hasCar reports false and into leaves the
            // fragment's field unchanged.
            if (this.car != null) {
                parcelerSerializer.put(Keys.CAR, car, bundle);
            }
            return bundle;
        }

        public EvacParamsFragment create() {
            EvacParamsFragment fragment = new EvacParamsFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasCar() {
            return !isNull() && this.bundle.containsKey(Keys.CAR);
        }

        /**
         * Only a null bundle is checked here; the key's presence is checked in hasCar, which into
         * calls first.
         */
        public Car car() {
            if (isNull()) {
                return null;
            }
            return (Car) parcelerSerializer.get(Keys.CAR, bundle);
        }

        public void into(EvacParamsFragment root) {
            if (hasCar()) {
                root.car = car();
            }
        }
    }
}
