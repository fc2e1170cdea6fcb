// Replaces ReactiveLocationProvider of Android-ReactiveLocation for RxJava 1 (pl.charmas.android:android-reactive-location, not served by any registry).
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.List;
import java.util.Locale;

import rx.Emitter;
import rx.Observable;

/**
 * Location as RxJava 1 observables, served by the platform's LocationManager and Geocoder.
 * Without a location permission, LocationManager throws SecurityException.
 */
public class ReactiveLocationProvider {
    private final Context context;
    private final LocationManager locationManager;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Emits the newest fix any provider has cached (null when there is none) and completes. The cache
     * is read at this call, so a missing permission throws SecurityException here.
     */
    public Observable<Location> getLastKnownLocation() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        // Emits null when no provider has a fix, where the library's observable completes without
        // emitting anything.
        return Observable.just(newest);
    }

    /**
     * Emits fixes as the request asks: GPS for high accuracy (the network provider when GPS is off
     * or for lower priorities), at its interval and smallest displacement, completing after its
     * number of updates. Unsubscribing stops the updates.
     */
    public Observable<Location> getUpdatedLocation(final LocationRequest request) {
        return Observable.create(emitter -> {
            String provider = pickProvider(request.getPriority());
            if (provider == null) {
                emitter.onError(new IllegalStateException("No location provider is enabled"));
                return;
            }
            final int[] left = {request.getNumUpdates()};
            final LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    emitter.onNext(location);
                    if (--left[0] <= 0) emitter.onCompleted();
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            emitter.setCancellation(() -> locationManager.removeUpdates(listener));
            // Only priority, interval, smallest displacement and number of updates are used; the
            // request's fastest interval and expiration time, which the fused provider behind the
            // library honours, are ignored here.
            locationManager.requestLocationUpdates(provider, request.getInterval(),
                    request.getSmallestDisplacement(), listener, Looper.getMainLooper());
        }, Emitter.BackpressureMode.LATEST);
    }

    /**
     * Emits the state of the location settings: success when GPS or the network provider is on,
     * otherwise SETTINGS_CHANGE_UNAVAILABLE (this provider has no dialog to offer for a change).
     */
    public Observable<LocationSettingsResult> checkLocationSettings(final LocationSettingsRequest locationSettingsRequest) {
        // The settings request is ignored: the result depends only on whether the GPS or network
        // provider is present and on, and BLE always reads false.
        return Observable.fromCallable(() -> {
            List<String> all = locationManager.getAllProviders();
            boolean gpsPresent = all.contains(LocationManager.GPS_PROVIDER);
            boolean networkPresent = all.contains(LocationManager.NETWORK_PROVIDER);
            boolean gpsUsable = gpsPresent && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkUsable = networkPresent && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            LocationSettingsStates states = new LocationSettingsStates(gpsUsable, networkUsable, false,
                    gpsPresent, networkPresent, false);
            Status status = gpsUsable || networkUsable
                    ? new Status(CommonStatusCodes.SUCCESS)
                    : new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE);
            return new LocationSettingsResult(status, states);
        });
    }

    /** Emits up to maxResults addresses near the point (in the device language) and completes; a geocoder failure is an error. */
    public Observable<List<Address>> getReverseGeocodeObservable(final double lat, final double lng, final int maxResults) {
        return Observable.fromCallable(() ->
                new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, maxResults));
    }

    private String pickProvider(int priority) {
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return LocationManager.GPS_PROVIDER;
        return null;
    }
}
