/*
 * Answers two location questions: whether the device's GPS or network provider is switched on, and
 * how far apart two latitude and longitude pairs given in degrees are, using the haversine formula
 * on a sphere of radius 6371 km.
 */
package ru.alsano.app.util.robotools;

import android.content.Context;
import android.location.LocationManager;

public class RTLocation {
    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * Either the GPS or the network provider being on counts; a provider that throws on query
     * counts as off.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        boolean gps = false;
        boolean network = false;
        try {
            gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
        return gps || network;
    }

    /**
     * Great-circle (haversine) distance between two points, in kilometres.
     */
    public static double findDistance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // The central angle 2·atan2(√a, √(1−a)) times the radius gives the distance; one degree of
        // latitude along a meridian gives a of about 7.6e-5 and about 111.2 km.
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
