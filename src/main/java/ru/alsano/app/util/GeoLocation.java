/*
 * Streams device location fixes and reverse-geocoded address text to a GeoLocationListener through
 * ReactiveLocationProvider. start builds one high-accuracy request and subscribes two streams. One
 * is a location stream that first runs the location settings check. The other is an address stream
 * that geocodes each fix to one address, joins its lines, works on the IO scheduler and delivers
 * on the main thread. stop cancels both subscriptions and drops the provider, so start can run
 * again on the same instance, and the static geoLocation slot holds a one-shot instance from
 * initKnown that asks for a single fix and clears itself when it arrives.
 */
package ru.alsano.app.util;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import ru.alsano.app.core.App;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GeoLocation {
    /**
     * Set only by initKnown and cleared by that instance's own listener, so a non-null value means
     * a one-shot fix request is still pending.
     */
    public static GeoLocation geoLocation = null;
    private ReactiveLocationProvider locationProvider;
    private Observable<Location> locationUpdatesObservable;
    private Observable<String> addressObservable;
    private Subscription updatableLocationSubscription = null;
    private Subscription addressSubscription = null;
    private GeoLocationListener geoLocationListener;

    /**
     * Does nothing while a request is pending, or when Google services are missing, location is
     * off, or coarse location permission is not granted.
     */
    public static void initKnown() {
        if (geoLocation == null) {
            if (LocationUtil.areGoogleServicesPresent() && LocationUtil.isLocationEnabled()) {
                if (App.checkPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    geoLocation = new GeoLocation(null);
                    geoLocation.initKnownLocation();
                }
            }
        }
    }

    /**
     * Replaces the listener with one that stops this instance and clears the static slot on the
     * first fix; address updates are ignored.
     */
    public void initKnownLocation() {
        geoLocationListener = new GeoLocationListener() {
            @Override
            public void onLocationUpdate(Location location) {
                stop();
                geoLocation = null;
            }

            @Override
            public void onAddressUpdate(String address) {

            }
        };
        // Limits the request to one update, so each stream ends after its first fix.
        start(App.getInstance(), 1);
    }


    public interface GeoLocationListener {
        void onLocationUpdate(final Location location);

        void onAddressUpdate(final String address);
    }

    public GeoLocation(GeoLocationListener listener) {
        this.geoLocationListener = listener;
    }

    public void start(Context context) {
        start(context, 0);
    }

    /**
     * Updates are requested every 250 ms; a numUpdates of zero or less leaves the request
     * unlimited.
     */
    public void start(Context context, int numUpdates) {
        // Stopping first keeps a repeated start from leaving earlier subscriptions running.
        stop();

        final LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(250);
        if (numUpdates > 0)
            locationRequest.setNumUpdates(numUpdates);

        locationProvider = new ReactiveLocationProvider(context);

        // Location updates start only after the settings check emits its result, whatever that
        // result says.
        locationUpdatesObservable = locationProvider.checkLocationSettings(
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                        .setAlwaysShow(true)
                        .build()
        ).flatMap(new Func1<LocationSettingsResult, Observable<Location>>() {
            @Override
            public Observable<Location> call(LocationSettingsResult locationSettingsResult) {
                return locationProvider.getUpdatedLocation(locationRequest);
            }
        });

        // This stream requests updates on its own, without the settings check, and asks the
        // geocoder for at most one address per fix.
        addressObservable = locationProvider.getUpdatedLocation(locationRequest)
                .flatMap(new Func1<Location, Observable<List<Address>>>() {
                    @Override
                    public Observable<List<Address>> call(Location location) {
                        return locationProvider.getReverseGeocodeObservable(
                                location.getLatitude(),
                                location.getLongitude(),
                                1);
                    }
                })
                .map(new Func1<List<Address>, Address>() {
                    @Override
                    public Address call(List<Address> addresses) {
                        // A null or empty geocoder result becomes null, which AddressToStringFunc
                        // turns into an empty string.
                        return (addresses == null || addresses.isEmpty()) ? null : addresses.get(0);
                    }
                })
                .map(new AddressToStringFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // An error ends either stream without the listener being told.
        updatableLocationSubscription = locationUpdatesObservable.subscribe(new Action1<Location>() {
            @Override
            public void call(Location location) {
                if (geoLocationListener != null) {
                    geoLocationListener.onLocationUpdate(location);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        addressSubscription = addressObservable.subscribe(new Action1<String>() {
            @Override
            public void call(String address) {
                if (geoLocationListener != null) {
                    geoLocationListener.onAddressUpdate(address);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * Can be called when nothing is running, because null subscriptions are skipped.
     */
    public void stop() {
        if (updatableLocationSubscription != null)
            updatableLocationSubscription.unsubscribe();
        if (addressSubscription != null)
            addressSubscription.unsubscribe();
        locationProvider = null;
        locationUpdatesObservable = null;
        addressObservable = null;
        updatableLocationSubscription = null;
        addressSubscription = null;
    }

    /**
     * A null position gives an empty string rather than coordinates.
     */
    public static String convertToDisp(LatLng position) {
        if (position == null) return "";
        return convertToDisp(position.latitude, position.longitude);
    }

    public static String convertToDisp(Location position) {
        if (position == null) return "";
        return convertToDisp(position.getLatitude(), position.getLongitude());
    }

    /**
     * Converts decimal degrees to degree, minute, second text, each part truncated. For 55.755,
     * that is 55° 45' then 18 seconds (17 after the truncation of 17.99...). The sign picks the
     * hemisphere letter, and the absolute value is used for the digits.
     */
    public static String convertToDisp(double latitude, double longitude) {
        double a;
        int b, c;
        String geoStr = "";
        a = Math.abs(latitude);
        b = (int) a;
        // The fractional degrees become minutes, and two lines below the fractional minutes become
        // seconds; each int cast truncates toward zero.
        a = a * 60.0 - b * 60.0;
        c = (int) a;
        a = a * 60.0 - c * 60.0;
        // Each coordinate part ends with its hemisphere letter and a space, so the full result
        // ends with a space.
        geoStr += b + "\u00b0" + c + "\'" + (int) a + "\"" + (latitude < 0.0 ? "S " : "N ");

        a = Math.abs(longitude);
        b = (int) a;
        a = a * 60.0 - b * 60.0;
        c = (int) a;
        a = a * 60.0 - c * 60.0;
        geoStr += b + "\u00b0" + c + "\'" + (int) a + "\"" + (longitude < 0.0 ? "W " : "E ");
        return geoStr;
    }

    private static class AddressToStringFunc implements Func1<Address, String> {
        @Override
        public String call(final Address address) {
            String res = "";
            if (address == null)
                return res;
            // getMaxAddressLineIndex is -1 for an address with no lines, so such an address yields
            // an empty string; otherwise the lines are joined with a comma and space.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (!res.isEmpty())
                    res += ", ";
                res += address.getAddressLine(i);
            }
            return res;
        }
    }

}
