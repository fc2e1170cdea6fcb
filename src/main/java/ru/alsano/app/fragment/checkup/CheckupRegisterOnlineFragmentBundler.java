/*
 * Moves the fragment's station, slot and car selections in and out of Bundles in two separate
 * ways. Builder packs the chosen values into an arguments bundle under the snake_case names listed
 * in Keys, create() attaches that bundle to a new fragment, and Parser reads the same keys back,
 * with into() copying them onto the fragment fields. saveState and restoreState keep the same five
 * fields in a saved-state bundle under camelCase keys instead, so neither path reads the other's
 * keys. All objects pass through one shared ParcelerSerializer.
 */
package ru.alsano.app.fragment.checkup;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.CarBrand;
import ru.alsano.app.data.dto.CarCategory;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.dto.CarCheckupStationDateTime;
import ru.alsano.app.data.dto.CarModel;

public class CheckupRegisterOnlineFragmentBundler {

    public static final String TAG = "CheckupRegisterOnlineFragmentBundler";
    /**
     * One serializer instance is shared by the static and nested methods; it stores and loads each
     * value under a given key in a Bundle.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Bundle saveState(CheckupRegisterOnlineFragment injectable, Bundle savedState) {
        // Creates a bundle when none is given, so the caller always gets a non-null result back.
        if (savedState == null)
            savedState = new Bundle();
        // Null fields are left out, so restoring does not overwrite that field with null; it keeps
        // whatever value it already had.
        if (injectable.station != null)
            parcelerSerializer.put("station", injectable.station, savedState);
        if (injectable.dateTime != null)
            parcelerSerializer.put("dateTime", injectable.dateTime, savedState);
        if (injectable.carBrand != null)
            parcelerSerializer.put("carBrand", injectable.carBrand, savedState);
        if (injectable.carModel != null)
            parcelerSerializer.put("carModel", injectable.carModel, savedState);
        if (injectable.carCategory != null)
            parcelerSerializer.put("carCategory", injectable.carCategory, savedState);
        return savedState;
    }

    /**
     * Does nothing for a null bundle, e.g. on a first start. Otherwise only the keys that are
     * present are applied.
     */
    public static void restoreState(CheckupRegisterOnlineFragment injectable, Bundle savedState) {
        if (savedState == null)
            return;
        if (savedState.containsKey("station"))
            injectable.station = ((CarCheckupStation) parcelerSerializer.get("station", savedState));
        if (savedState.containsKey("dateTime"))
            injectable.dateTime = ((CarCheckupStationDateTime) parcelerSerializer.get("dateTime", savedState));
        if (savedState.containsKey("carBrand"))
            injectable.carBrand = ((CarBrand) parcelerSerializer.get("carBrand", savedState));
        if (savedState.containsKey("carModel"))
            injectable.carModel = ((CarModel) parcelerSerializer.get("carModel", savedState));
        if (savedState.containsKey("carCategory"))
            injectable.carCategory = ((CarCategory) parcelerSerializer.get("carCategory", savedState));
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle arguments) {
        return new Parser(arguments);
    }

    /**
     * Argument key names. bundle() and Parser use the same literal strings, so a change here has
     * to be made there as well.
     */
    public interface Keys {
        String STATION = "station";
        String DATE_TIME = "date_time";
        String CAR_BRAND = "car_brand";
        String CAR_MODEL = "car_model";
        String CAR_CATEGORY = "car_category";
    }

    public static class Builder {

        private CarCheckupStation station;
        private CarCheckupStationDateTime dateTime;
        private CarBrand carBrand;
        private CarModel carModel;
        private CarCategory carCategory;

        private Builder() {
        }

        public Builder station(CarCheckupStation station) {
            this.station = station;
            return this;
        }

        public Builder dateTime(CarCheckupStationDateTime dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        public Builder carBrand(CarBrand carBrand) {
            this.carBrand = carBrand;
            return this;
        }

        public Builder carModel(CarModel carModel) {
            this.carModel = carModel;
            return this;
        }

        public Builder carCategory(CarCategory carCategory) {
            this.carCategory = carCategory;
            return this;
        }

        /**
         * Each value is put only when it is set, so an unset value leaves its key absent and the
         * matching Parser has… method returns false for it.
         */
        public Bundle bundle() {
            Bundle arguments = new Bundle();
            if (station != null)
                parcelerSerializer.put("station", station, arguments);
            if (dateTime != null)
                parcelerSerializer.put("date_time", dateTime, arguments);
            if (carBrand != null)
                parcelerSerializer.put("car_brand", carBrand, arguments);
            if (carModel != null)
                parcelerSerializer.put("car_model", carModel, arguments);
            if (carCategory != null)
                parcelerSerializer.put("car_category", carCategory, arguments);
            return arguments;
        }

        /**
         * The arguments must include station and dateTime, because the fragment reads them without
         * null checks when its view is created.
         */
        public CheckupRegisterOnlineFragment create() {
            CheckupRegisterOnlineFragment fragment = new CheckupRegisterOnlineFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle, e.g. for a fragment without arguments, makes every has… method return
         * false and every getter return null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasStation() {
            return !isNull() && bundle.containsKey("station");
        }

        public CarCheckupStation station() {
            if (isNull())
                return null;
            return (CarCheckupStation) parcelerSerializer.get("station", bundle);
        }

        public boolean hasDateTime() {
            return !isNull() && bundle.containsKey("date_time");
        }

        public CarCheckupStationDateTime dateTime() {
            if (isNull())
                return null;
            return (CarCheckupStationDateTime) parcelerSerializer.get("date_time", bundle);
        }

        public boolean hasCarBrand() {
            return !isNull() && bundle.containsKey("car_brand");
        }

        public CarBrand carBrand() {
            if (isNull())
                return null;
            return (CarBrand) parcelerSerializer.get("car_brand", bundle);
        }

        public boolean hasCarModel() {
            return !isNull() && bundle.containsKey("car_model");
        }

        public CarModel carModel() {
            if (isNull())
                return null;
            return (CarModel) parcelerSerializer.get("car_model", bundle);
        }

        public boolean hasCarCategory() {
            return !isNull() && bundle.containsKey("car_category");
        }

        public CarCategory carCategory() {
            if (isNull())
                return null;
            return (CarCategory) parcelerSerializer.get("car_category", bundle);
        }

        /**
         * Copies only the keys that are present, so fields without an argument keep their current
         * values.
         */
        public void into(CheckupRegisterOnlineFragment injectable) {
            if (hasStation())
                injectable.station = station();
            if (hasDateTime())
                injectable.dateTime = dateTime();
            if (hasCarBrand())
                injectable.carBrand = carBrand();
            if (hasCarModel())
                injectable.carModel = carModel();
            if (hasCarCategory())
                injectable.carCategory = carCategory();
        }
    }
}
