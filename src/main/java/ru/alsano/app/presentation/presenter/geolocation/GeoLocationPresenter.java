/*
 * Keeps a device location subscription running and offers static helpers for permission, Play
 * services and provider checks, for opening settings screens and for turning coordinates or
 * addresses into display text. A caller marks the presenter with needStart(), may set the
 * interval, the noAddress switch and a callback, then calls start(Context). Every start first
 * tears down the previous streams through stop() and subscribes again only when all checks pass.
 * Location fixes go to the OnLocationUpdate callback or, when none is set, to the app event bus,
 * while reverse-geocoded addresses, unless noAddress is set, are always posted as events. start,
 * stop and isStarted share one lock, and the permissionsRequest flag is a separate marker the
 * caller uses to track a pending permission request.
 */
package ru.alsano.app.presentation.presenter.geolocation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import moxy.MvpPresenter;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;
import pl.charmas.android.reactivelocation2.ReactiveLocationProviderConfiguration;

import ru.alsano.app.core.App;
import ru.alsano.app.event.location.EventGeoLocation;
import ru.alsano.app.presentation.view.geolocation.GeoLocationView;
import ru.alsano.app.util.CrashlyticsHelper;

/**
 * Класс для получения и хранения текущих координат
 * а также для обработки разрешений
 */

public class GeoLocationPresenter extends MvpPresenter<GeoLocationView> {
    /**
     * Receiver for each location fix; when one is set, start hands fixes to it instead of posting
     * an EventLocationUpdate.
     */
    public interface OnLocationUpdate {
        void onLocationUpdate(Location location);
    }

    /**
     * Guards the provider and both subscriptions so that start, stop and isStarted never see a
     * half-built or half-torn-down state.
     */
    private final Object lock = new Object();
    /**
     * Set by needStart() and cleared by cancel(); while it is false, start does nothing beyond
     * stopping.
     */
    private boolean needStart = false;
    /**
     * Marker for a pending permission request; this class only reads and writes it through the
     * methods below and never acts on it itself.
     */
    private boolean permissionsRequest = false;
    /**
     * When true, start builds no reverse-geocoding stream, so only location updates are delivered.
     */
    private boolean noAddress = false;

    private ReactiveLocationProvider locationProvider;
    private Observable<List<Address>> addressObservable;
    private Observable<Location> locationUpdatesObservable;
    private OnLocationUpdate onLocationUpdate;

    /**
     * Update interval in milliseconds passed to LocationRequest.setInterval; a change only takes
     * effect on the next start.
     */
    private long interval = 500;

    @Override
    protected void onFirstViewAttach() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the streams when the presenter is destroyed so no updates or events arrive
        // afterwards.
        stop();
    }

    public void setNoAddress(boolean noAddress) {
        this.noAddress = noAddress;
    }

    public void setOnLocationUpdate(OnLocationUpdate onLocationUpdate) {
        this.onLocationUpdate = onLocationUpdate;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isNeedStart() {
        return needStart;
    }

    public void needStart() {
        needStart = true;
    }

    /**
     * Stops the streams and clears needStart, so a later start(Context) stays idle until
     * needStart() is called again.
     */
    public void cancel() {
        stop();
        needStart = false;
    }

    public boolean isPermissionsRequest() {
        return permissionsRequest;
    }

    /**
     * Test-and-set: returns the previous value and leaves the flag true, so the first caller after
     * a reset gets false and any later caller gets true until stopPermissionsRequest or
     * setPermissionsRequest(false).
     */
    public boolean startPermissionsRequest() {
        boolean permissionsRequest = this.permissionsRequest;
        this.permissionsRequest = true;
        return permissionsRequest;
    }

    public void stopPermissionsRequest() {
        this.permissionsRequest = false;
    }

    public void setPermissionsRequest(boolean permissionsRequest) {
        this.permissionsRequest = permissionsRequest;
    }

    public void start(Context context) {
        synchronized (lock) {
            // Tears down any earlier provider and subscriptions first, so calling start twice
            // never leaves two streams running, and a failed check below leaves the presenter
            // stopped.
            stop();
            // All four conditions must hold; if any fails, nothing is subscribed and isStarted
            // stays false.
            if (needStart && hasPermissions() && areGoogleServicesPresent() && isLocationEnabled()) {
                // Balanced power accuracy with the configured interval; the same request drives
                // both the location and the address streams.
                final LocationRequest locationRequest = LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                        .setInterval(interval);

                // Retrying on a suspended connection lets updates resume after the Play services
                // connection drops and comes back.
                locationProvider = new ReactiveLocationProvider(context,
                        ReactiveLocationProviderConfiguration.builder()
                                .setRetryOnConnectionSuspended(true)
                                .build());

                // Runs the location settings check with setAlwaysShow first, then switches to
                // continuous updates; the settings result is not inspected, so updates are
                // requested whatever it says.
                locationUpdatesObservable = locationProvider.checkLocationSettings(new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                        .setAlwaysShow(true)
                        .build())
                        .flatMap(new Function<LocationSettingsResult, Observable<Location>>() {
                            @Override
                            public Observable<Location> apply(LocationSettingsResult locationSettingsResult) {
                                return locationProvider
                                        .getUpdatedLocation(locationRequest);
                            }
                        });

                // The address stream is a second, independent subscription to updates; each fix is
                // reverse geocoded with at most one result on the io scheduler and delivered on
                // the main thread.
                if (!noAddress) {
                    addressObservable = locationProvider
                            .getUpdatedLocation(locationRequest)
                            .flatMap(new Function<Location, Observable<List<Address>>>() {
                                @Override
                                public Observable<List<Address>> apply(Location location) {
                                    return locationProvider
                                            .getReverseGeocodeObservable(location.getLatitude(), location.getLongitude(), 1);
                                }
                            })
                            .map(new Function<List<Address>, List<Address>>() {
                                @Override
                                public List<Address> apply(List<Address> addresses) {
                                    return addresses;
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }

                // With no callback set, each fix is posted to the app event bus; an error ends the
                // stream and is consumed by the empty handler.
                updatableLocationSubscription = locationUpdatesObservable
                        .subscribe(new Consumer<Location>() {
                            @Override
                            public void accept(Location location) {
                                if (onLocationUpdate != null) {
                                    onLocationUpdate.onLocationUpdate(location);
                                } else {
                                    App.postEvent(new EventGeoLocation.EventLocationUpdate(location));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                            }
                        });

                if (!noAddress) {
                    // Every geocoder result list is posted as an EventAddressUpdate; unlike the
                    // location stream, no callback is consulted.
                    addressSubscription = addressObservable
                            .subscribe(new Consumer<List<Address>>() {
                                @Override
                                public void accept(List<Address> addresses) {
                                    App.postEvent(new EventGeoLocation.EventAddressUpdate(addresses));
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                }
                            });
                }
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            // Clearing the provider is what makes isStarted report false.
            locationProvider = null;

            dispose(updatableLocationSubscription);
            updatableLocationSubscription = null;

            dispose(addressSubscription);
            addressSubscription = null;

            dispose(updatableLocationSubscription);
            updatableLocationSubscription = null;

            dispose(addressSubscription);
            addressSubscription = null;
        }
    }

    /**
     * True only between a start that passed its checks and the next stop.
     */
    public boolean isStarted() {
        synchronized (lock) {
            return locationProvider != null;
        }
    }

    /**
     * Disposable for the location stream; non-null only between a successful start and the next
     * stop.
     */
    private Disposable updatableLocationSubscription = null;

    /**
     * Disposable for the address stream; stays null when noAddress was true at start.
     */
    private Disposable addressSubscription = null;

    /**
     * Takes any object so that null or non-Disposable values are ignored, and skips ones already
     * disposed.
     */
    private static void dispose(Object object) {
        if (object instanceof Disposable) {
            final Disposable disposable = (Disposable) object;
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any Throwable from the availability check is
     * logged through CrashlyticsHelper and reported as false.
     */
    public static boolean areGoogleServicesPresent() {
        try {
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            int result = api.isGooglePlayServicesAvailable(App.getContext());
            return result == ConnectionResult.SUCCESS;
        } catch (Throwable ex) {
            CrashlyticsHelper.logException(ex);
        }
        return false;
    }

    /**
     * Location counts as enabled when either the GPS or the network provider is on; an exception
     * while querying one provider counts as that provider being off.
     */
    public static boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {}

        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {}

        return gpsEnabled || networkEnabled;
    }

    /**
     * Either coarse or fine location permission is enough.
     */
    public static boolean hasPermissions() {
        return App.checkPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                || App.checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * показать диалог настройки разрешений приложений
     *
     * @param activity
     */
    public static void showLocationPermissionSettings(Activity activity) {
        // Opens this app's details page in system settings through a package: URI, where location
        // permission can be granted; NEW_TASK starts it in its own task.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                , Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void showLocationSettings(Activity activity) {
        // Opens the system screen for switching location sources on.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Преобразовать все полученные адреса обрьединнные в строку с перевдоом каретки на каждый
     *
     * @param addresses Адреса
     * @return Строка
     */
    public static String convertAddressesToDisp(List<Address> addresses) {
        // Addresses are joined with a semicolon and newline, added only once the builder holds
        // text, so two addresses give "first;\nsecond".
        if (addresses == null)
            return null;
        final StringBuilder stringBuilder = new StringBuilder();
        for (Address address : addresses) {
            if (stringBuilder.length() > 0)
                stringBuilder.append(";\n");
            stringBuilder.append(convertAddressToDisp(address));
        }
        return stringBuilder.toString();
    }

    /**
     * Преобразовать Address в строку с перечнем строк адреса
     *
     * @param address Адрес
     * @return Строка
     */
    public static String convertAddressToDisp(Address address) {
        if (address == null)
            return null;
        final StringBuilder stringBuilder = new StringBuilder();
        // getMaxAddressLineIndex is -1 when there are no lines, so such an address yields an empty
        // string; lines are joined with ", ".
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (stringBuilder.length() > 0)
                stringBuilder.append(", ");
            stringBuilder.append(address.getAddressLine(i));
        }
        return stringBuilder.toString();
    }

    /**
     * Получить адрес по координатам местоположения
     */
    public static String getAddress(Context context, Location location) {
        // Starts empty, so a null location, no geocoder match or an IOException all return "".
        String result = "";
        if (location == null) {
            return result;
        }

        // Uses the device default locale, so names come back in its language; only the first match
        // is used.
        final Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list.size() > 0) {
                String countryName = list.get(0).getCountryName();
                String adminArea = list.get(0).getAdminArea();
                String locality = list.get(0).getLocality();
                String street = list.get(0).getThoroughfare();
                String house = list.get(0).getSubThoroughfare();
                if (TextUtils.isEmpty(house)) {
                    // без номера дома берём FeatureName
                    house = list.get(0).getFeatureName();
                }

                // Parts are appended in the order country, region, locality, street, house, each
                // skipped when empty and separated by ", ", so country "A", no region and locality
                // "B" give "A, B".
                if (!TextUtils.isEmpty(countryName)) {
                    result += countryName;
                }

                if (!TextUtils.isEmpty(adminArea)) {
                    result += (!result.isEmpty() ? ", " : "") + adminArea;
                }

                if (!TextUtils.isEmpty(locality)) {
                    result += (!result.isEmpty() ? ", " : "") + locality;
                }

                if (!TextUtils.isEmpty(street)) {
                    result += (!result.isEmpty() ? ", " : "") + street;
                }

                if (!TextUtils.isEmpty(house)) {
                    result += (result.isEmpty() ? "" : ", ") + house;
                }
            }

        } catch (IOException ignored) {
        }
        return result;
    }

    /**
     * Преобразовать местоположение в строку для отображения
     *
     * @param location Местоположение
     * @return Строка
     */
    public static String convertLocationToDisp(Location location) {
        if (location == null) {
            return null;
        }
        return convertLocationToDisp(location.getLatitude(), location.getLongitude());
    }

    /**
     * Преобразовать местоположение в строку для отображения
     *
     * @param latitude  Широта
     * @param longitude Долгота
     * @return Строка
     */
    public static String convertLocationToDisp(double latitude, double longitude) {
        // Exactly 0,0 is taken as no position and returns null.
        if (latitude == 0 && longitude == 0) {
            return null;
        }
        //широта
        double latitudeLat = Math.abs(latitude);
        // Degrees, minutes and seconds are split off the absolute value: 55.75 gives 55 degrees,
        // then 55.75*60-3300 = 45 minutes, then 45*60-2700 = 0 seconds, with seconds truncated to
        // an int.
        int latitudeLatG = (int) latitudeLat;
        double rem = latitudeLat * 60 - (latitudeLatG * 60);
        int latitudeLatM = (int) rem;
        double latitudeLatS = rem * 60 - (latitudeLatM * 60);

        // вывод координат
        StringBuilder sb = new StringBuilder();
        // The sign becomes the hemisphere letter instead of a minus, so (55.75, -37.5) prints as
        // 55°45'0"N 37°30'0"W.
        sb.append(latitudeLatG).append("°")
                .append(latitudeLatM).append("'")
                .append((int) latitudeLatS).append("\"")
                .append(latitude < 0 ? "S" : "N").append(" ");

        //долгота
        double latitudeLng = Math.abs(longitude);
        int latitudeLngG = (int) latitudeLng;
        rem = latitudeLng * 60 - (latitudeLngG * 60);
        int latitudeLngM = (int) rem;
        double latitudeLngS = rem * 60 - (latitudeLngM * 60);

        // Longitude uses the same split as latitude; the result keeps a trailing space after the
        // final letter.
        sb.append(latitudeLngG).append("°")
                .append(latitudeLngM).append("'")
                .append((int) latitudeLngS).append("\"")
                .append(longitude < 0 ? "W" : "E").append(" ");

        return sb.toString();
    }
}
