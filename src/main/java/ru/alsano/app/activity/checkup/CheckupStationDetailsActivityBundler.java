/*
 * Moves a CarCheckupStation between the intent, the CheckupStationDetailsActivity station field
 * and saved instance state. Every path uses Keys.STATION and one shared ParcelerSerializer.
 * Builder writes a non-null station and builds the explicit intent. Parser reads the station back,
 * and into copies it only when present.
 */
package ru.alsano.app.activity.checkup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.CarCheckupStation;

public class  CheckupStationDetailsActivityBundler {

    public static final String TAG = "CheckupStationDetailsActivityBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent, or one without extras, gives a Parser whose isNull is true.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Bundle saveState(CheckupStationDetailsActivity activity, Bundle bundle) {
        if(bundle == null) {
            bundle = new Bundle();
        }

        // A null station writes nothing, so restoreState then leaves the field as it is.
        if(activity.station != null) { 
            parcelerSerializer.put(CheckupStationDetailsActivityBundler.Keys.STATION, activity.station, bundle);
        } 

        return bundle;
    }

    public static void restoreState(CheckupStationDetailsActivity activity, Bundle bundle) {
        if (bundle == null) return;

        // Assigns only when the bundle holds the key; a null bundle has already returned above.
        if (bundle.containsKey(CheckupStationDetailsActivityBundler.Keys.STATION)) activity.station = (CarCheckupStation) parcelerSerializer.get(Keys.STATION, bundle);
    }

    public static class Builder {
        private CarCheckupStation station;

        private Builder() {
        }


        public CheckupStationDetailsActivityBundler.Builder station(CarCheckupStation station) {

            this.station = station;

            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Omitting the station leaves the key absent, so hasStation reports false.
            if (station != null) {
                parcelerSerializer.put(CheckupStationDetailsActivityBundler.Keys.STATION, station, bundle);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CheckupStationDetailsActivity.class);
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
            return !isNull() && bundle.containsKey(CheckupStationDetailsActivityBundler.Keys.STATION);
        }

        public CarCheckupStation station() {
            // Only a null bundle returns early here; call hasStation to learn whether the key
            // exists.
            if (isNull()) {
                return null;
            }

            return (CarCheckupStation) parcelerSerializer.get(CheckupStationDetailsActivityBundler.Keys.STATION, bundle);
        }

        public void into(CheckupStationDetailsActivity checkupStationDetailsActivity) {
            if (hasStation()) {
                checkupStationDetailsActivity.station = station();
            }
        }
    }

    public interface Keys {
        String STATION = "station";
    }
}
