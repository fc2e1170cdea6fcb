/*
 * Gathers map helpers in one place. The permission, service and settings calls pass straight
 * through to static methods of GeoLocationPresenter; the rest build a navigation intent or move a
 * GoogleMap camera.
 */
package ru.alsano.app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import ru.alsano.app.presentation.presenter.geolocation.GeoLocationPresenter;

/**
 * Location helpers for the map screens; the checks and settings screens are the ones of
 * GeoLocationPresenter.
 */
public class LocationUtil {
    /**
     * Street-level zoom for a single object on the map.
     */
    private static final float OBJECT_ZOOM = 15f;

    public static boolean areGoogleServicesPresent() {
        // Each check asks again on every call; nothing is cached here.
        return GeoLocationPresenter.areGoogleServicesPresent();
    }

    public static boolean isLocationEnabled() {
        return GeoLocationPresenter.isLocationEnabled();
    }

    public static boolean hasPermissions() {
        return GeoLocationPresenter.hasPermissions();
    }

    public static void showLocationPermissionSettings(Activity activity) {
        GeoLocationPresenter.showLocationPermissionSettings(activity);
    }

    public static void showLocationSettings(Activity activity) {
        GeoLocationPresenter.showLocationSettings(activity);
    }

    /**
     * Intent for a navigation app to route to the point; starting it throws when no installed app
     * handles geo links.
     */
    public static Intent getNavigationIntent(double lat, double lon) {
        // Locale.US keeps a dot as the decimal separator, so the comma can split the two numbers.
        // %f gives six decimals, so 55.75, 37.62 becomes
        // geo:55.750000,37.620000?q=55.750000,37.620000.
        String point = String.format(Locale.US, "%f,%f", lat, lon);
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point));
    }

    /**
     * Centres the map on the point at street level.
     */
    public static void setMapToObject(GoogleMap map, double lat, double lon) {
        // moveCamera jumps without animation, and the zoom is always OBJECT_ZOOM whatever the
        // current zoom.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), OBJECT_ZOOM));
    }
}
