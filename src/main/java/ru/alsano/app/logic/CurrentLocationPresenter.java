/*
 * Reads the device's last known location once per getCurrentLocation call. It pushes either the
 * Location or an AppError to the view state, which keeps the newest of each for views that attach
 * later. GeoLocation.initKnown runs before a ReactiveLocationProvider is built on the application
 * context.
 */
package ru.alsano.app.logic;

import android.location.Location;

import moxy.MvpPresenter;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import ru.alsano.app.core.App;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.util.GeoLocation;
import ru.alsano.app.util.robotools.RTLocation;

import rx.functions.Action1;

public class CurrentLocationPresenter extends MvpPresenter<CurrentLocationPresenter.View> {
    @StateStrategyType(AddToEndSingleStrategy.class)
    public interface View extends MvpView {
        void onCurrentLocation(Location location);
        void onCurrentLocationFailed(AppError error);
    }

    public void getCurrentLocation() {
        // When RTLocation reports location as off, the method returns without calling either view
        // method, so a waiting view gets no answer.
        if (RTLocation.isLocationEnabled(App.getContext())){
            GeoLocation.initKnown();
            ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(App.getContext());
            try {
                locationProvider.getLastKnownLocation()
                        .subscribe(new Action1<Location>() {
                            @Override
                            public void call(Location location) {
                                getViewState().onCurrentLocation(location);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors emitted through the observable arrive here, separately
                                // from the synchronous SecurityException path below.
                                getViewState().onCurrentLocationFailed(new AppError(throwable));
                            }
                        });
            } catch (SecurityException ex) {
                getViewState().onCurrentLocationFailed(new AppError(ex));
            }
        }
    }

}
