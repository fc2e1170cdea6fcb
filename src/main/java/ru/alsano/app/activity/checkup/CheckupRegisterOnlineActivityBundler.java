/*
 * Carries a station and its date-time between the intent, the CheckupRegisterOnlineActivity fields
 * and saved instance state, writing both through one shared ParcelerSerializer. Builder sets the
 * two values, bundle writes each non-null one under Keys, and intent and start launch the activity
 * with them. Parser reads the values back, and into copies the ones present to the activity.
 * saveState and restoreState use their own literal keys, "station" and "dateTime", and
 * restoreState reads them exactly as saveState writes them.
 */
package ru.alsano.app.activity.checkup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.dto.CarCheckupStationDateTime;

public class  CheckupRegisterOnlineActivityBundler {

    public static final String TAG = "CheckupRegisterOnlineActivityBundler";

    /**
     * A single serializer instance is shared by Builder, Parser and the state methods.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Null fields are skipped, so restoreState finds no key for them and leaves those fields as
     * they were.
     */
    public static Bundle saveState(CheckupRegisterOnlineActivity activity, Bundle bundle) {
        if(bundle == null) {
            bundle = new Bundle();
        }

        if(activity.station != null) { 
            parcelerSerializer.put("station", activity.station, bundle);
        } 

        if(activity.dateTime != null) { 
            parcelerSerializer.put("dateTime", activity.dateTime, bundle);
        } 

        return bundle;
    }

    public static void restoreState(CheckupRegisterOnlineActivity activity, Bundle bundle) {
        // A null bundle means there is no saved state, as on first creation, so the fields stay
        // untouched.
        if (bundle == null) return;

        if (bundle.containsKey("station")) activity.station = (CarCheckupStation) parcelerSerializer.get("station", bundle);

        if (bundle.containsKey("dateTime")) activity.dateTime = (CarCheckupStationDateTime) parcelerSerializer.get("dateTime", bundle);
    }

    public static class Builder {
        private CarCheckupStation station;
        private CarCheckupStationDateTime dateTime;

        private Builder() {
        }


        public CheckupRegisterOnlineActivityBundler.Builder station(CarCheckupStation station) {

            this.station = station;

            return this;
        }

        public CheckupRegisterOnlineActivityBundler.Builder dateTime(CarCheckupStationDateTime dateTime) {

            this.dateTime = dateTime;

            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Each value is written independently when non-null, so either one may be left out.
            if (station != null) {
                parcelerSerializer.put(CheckupRegisterOnlineActivityBundler.Keys.STATION, station, bundle);
            }

            if (dateTime != null) {
                parcelerSerializer.put(CheckupRegisterOnlineActivityBundler.Keys.DATE_TIME, dateTime, bundle);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CheckupRegisterOnlineActivity.class);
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

        public boolean hasStation() {
            return !isNull() && bundle.containsKey(CheckupRegisterOnlineActivityBundler.Keys.STATION);
        }

        public CarCheckupStation station() {
            // Checks only for a null bundle, not for the key. Callers that need to know whether
            // the key exists call hasStation first, as into does.
            if (isNull()) {
                return null;
            }

            return (CarCheckupStation) parcelerSerializer.get(CheckupRegisterOnlineActivityBundler.Keys.STATION, bundle);
        }

        public boolean hasDateTime() {
            return !isNull() && bundle.containsKey(CheckupRegisterOnlineActivityBundler.Keys.DATE_TIME);
        }

        public CarCheckupStationDateTime dateTime() {
            if (isNull()) {
                return null;
            }

            return (CarCheckupStationDateTime) parcelerSerializer.get(CheckupRegisterOnlineActivityBundler.Keys.DATE_TIME, bundle);
        }

        /**
         * Copies only values whose keys exist. An intent carrying just the station leaves dateTime
         * at its default of null.
         */
        public void into(CheckupRegisterOnlineActivity checkupRegisterOnlineActivity) {
            if (hasStation()) {
                checkupRegisterOnlineActivity.station = station();
            }

            if (hasDateTime()) {
                checkupRegisterOnlineActivity.dateTime = dateTime();
            }
        }
    }

    public interface Keys {
        String STATION = "station";
        String DATE_TIME = "date_time";
    }
}
