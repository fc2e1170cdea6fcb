/*
 * Base activity that runs location tracking through an injected GeoLocationPresenter, starting it
 * on resume and stopping it on pause. On resume, initLocation starts the presenter only when three
 * things hold: the presenter reports that a start is needed, permissions are held and
 * checkLocationServices passes. startGeoLocation, also reached by an EventStartGeoLocation on the
 * main thread, marks a start as needed. If the presenter's own permission request returns false,
 * it hands off to the permissions dispatcher, which calls back startLocation, DeniedLocation or
 * NeverAskLocation. Each failure posts an EventErrorGeoLocation, and most also show a dialog whose
 * decline path finishes the activity.
 */
package ru.alsano.app.activity.base;

import android.os.Bundle;

import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.alsano.app.core.App;
import ru.alsano.app.event.location.EventGeoLocation;
import ru.alsano.app.presentation.presenter.geolocation.GeoLocationPresenter;
import ru.alsano.app.presentation.view.geolocation.GeoLocationView;

public abstract class BaseMvpActivityGeoLocation extends BaseActivity implements GeoLocationView {

    /**
     * Package-visible rather than private because the presenter binder assigns it directly in
     * bind.
     */
    @InjectPresenter
    GeoLocationPresenter geoLocationPresenter;

    public GeoLocationPresenter getGeoLocationPresenter() {
        return geoLocationPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        initLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops on every pause. The next onResume restarts only if the presenter still reports
        // isNeedStart.
        geoLocationPresenter.stop();
    }

    /**
     * Handled on the main thread because startGeoLocation can lead to permission requests and
     * dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartGeoLocationEvent(EventGeoLocation.EventStartGeoLocation event) {
        startGeoLocation();
    }

    public void startGeoLocation() {
        geoLocationPresenter.needStart();
        // A false return routes the request through the dispatcher. It starts at once when both
        // location permissions are held, or asks the system and continues in
        // onRequestPermissionsResult.
        if (!geoLocationPresenter.startPermissionsRequest()) {
            BaseMvpActivityGeoLocationPermissionsDispatcher.startLocationWithPermissionCheck(this);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the dispatcher never learns the answer and none of
        // startLocation, DeniedLocation or NeverAskLocation runs.
        BaseMvpActivityGeoLocationPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The dispatcher calls these package-visible callbacks by name, so renaming them breaks that
     * class.
     */
    void startLocation() {
        initLocation();
    }

    void DeniedLocation() {
        App.postEvent(new EventGeoLocation.EventErrorGeoLocation("Нет разрешения на геолокацию"));
    }

    void NeverAskLocation() {
        showGeoMessage("LocationPermission");
        App.postEvent(new EventGeoLocation.EventErrorGeoLocation("Нет разрешения на геолокацию"));
    }

    /**
     * Returns true only when the presenter was actually started. It checks the need-start flag
     * first, so resumes do nothing until a start has been requested.
     */
    protected boolean initLocation() {
        if (geoLocationPresenter.isNeedStart() && GeoLocationPresenter.hasPermissions()) {
            if (checkLocationServices()) {
                geoLocationPresenter.start(App.getInstance());
                return true;
            }
        }
        return false;
    }

    private boolean checkLocationServices() {
        // Google services are checked before the location setting, so one call yields at most one
        // dialog and one error event.
        if (!GeoLocationPresenter.areGoogleServicesPresent()) {
            showGeoMessage("GoogleServicesError");
            App.postEvent(new EventGeoLocation.EventErrorGeoLocation("Не установлены Google Services"));
            return false;
        } else if (!GeoLocationPresenter.isLocationEnabled()) {
            showGeoMessage("LocationOff");
            App.postEvent(new EventGeoLocation.EventErrorGeoLocation("Выключена геолокация"));
            return false;
        }
        return true;
    }

    public void showGeoMessage(String action) {
        // An action with no matching case shows nothing.
        switch (action) {
            case "LocationOff":
                showQuestion("На Вашем телефоне выключена опция определения местоположения, из-за чего Ваши текущие координаты недоступны. Включить функцию передачи геоданных?", new QuestionDialogCallback() {

                    @Override
                    public void onPositiveAnswer() {
                        GeoLocationPresenter.showLocationSettings(BaseMvpActivityGeoLocation.this);
                    }

                    @Override
                    public void onNegativeAnswer() {
                        // Declining leaves location unavailable, so the activity closes.
                        finish();
                    }
                });
                break;
            case "GoogleServicesError":
                showMessage("На Вашем устройстве не установлены Google Services или установлена слшиком старая их версия, из-за чего определение Ваших текущих координат невозможно.", new DialogCloseCallback() {

                    @Override
                    public void onDialogClosed() {
                        finish();
                    }
                });
                break;
            case "LocationPermission":
                showQuestion("Вы запретили приложению использовать опцию определения местоположения, из-за чего Ваши текущие координаты недоступны.\n" +
                                "Разрешить функцию передачи геоданных?", new QuestionDialogCallback() {

                    @Override
                    public void onPositiveAnswer() {
                        GeoLocationPresenter.showLocationPermissionSettings(BaseMvpActivityGeoLocation.this);
                    }

                    @Override
                    public void onNegativeAnswer() {
                        finish();
                    }
                });
                break;
        }
    }
}
