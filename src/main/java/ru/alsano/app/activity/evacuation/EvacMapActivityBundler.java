/*
 * Passes the launch extras of EvacMapActivity as a typed builder and parser pair over one Bundle.
 * The Builder puts only the values that were set into a Bundle or an explicit Intent. The Parser
 * reads them back from a Bundle or an Intent, and into() copies the ones present onto the
 * activity's package-private fields. The saveState and restoreState methods carry no instance
 * state.
 */
package ru.alsano.app.activity.evacuation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

/**
 * Builds and reads the extras of EvacMapActivity: the request code it is started with and the
 * optional point the map opens on.
 */
public class EvacMapActivityBundler {
    public static final String TAG = "EvacMapActivityBundler";

    /**
     * Nothing is saved; a null state bundle is swapped for a new one, so callers always get a
     * non-null result.
     */
    public static Bundle saveState(EvacMapActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing to restore, which matches saveState.
     */
    public static void restoreState(EvacMapActivity target, Bundle state) {
    }

    public interface Keys {
        /**
         * The Builder writes and the Parser reads these keys; renaming one breaks intents that
         * are already pending.
         */
        String REQUEST_CODE = "request_code";
        String INIT_LAT_LNG = "init_lat_lng";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle is accepted and produces a Parser whose getters return their defaults.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null, so isNull() reports true instead of a crash.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed types record whether a setter was called, so bundle() writes only the values
         * that were given.
         */
        private Integer requestCode;
        private LatLng initLatLng;

        private Builder() {
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder initLatLng(LatLng initLatLng) {
            this.initLatLng = initLatLng;
            return this;
        }

        /**
         * Example: build().requestCode(5).bundle() holds only request_code = 5, so the parser's
         * hasInitLatLng() is false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (requestCode != null) {
                bundle.putInt(Keys.REQUEST_CODE, requestCode);
            }
            if (initLatLng != null) {
                bundle.putParcelable(Keys.INIT_LAT_LNG, initLatLng);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EvacMapActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        /**
         * Plain startActivity delivers no result; a caller that wants the chosen point must launch
         * intent(context) for a result instead.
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

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasRequestCode() {
            return !isNull() && bundle.containsKey(Keys.REQUEST_CODE);
        }

        /**
         * Returns defaultValue both for a null bundle and for a missing key.
         */
        public int requestCode(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.REQUEST_CODE, defaultValue);
        }

        public boolean hasInitLatLng() {
            return !isNull() && bundle.containsKey(Keys.INIT_LAT_LNG);
        }

        /**
         * Null when the bundle is null or the key is missing.
         */
        public LatLng initLatLng() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.INIT_LAT_LNG);
        }

        /**
         * Only keys present in the bundle overwrite fields, so the activity keeps its own values
         * for missing extras.
         */
        public void into(EvacMapActivity target) {
            if (hasRequestCode()) {
                // The current field is passed as the default, so the value only changes when the
                // key holds an int.
                target.requestCode = requestCode(target.requestCode);
            }
            if (hasInitLatLng()) {
                target.initLatLng = initLatLng();
            }
        }
    }
}
