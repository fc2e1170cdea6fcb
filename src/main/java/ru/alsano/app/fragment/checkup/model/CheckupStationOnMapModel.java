/*
 * Serves the map fragment: findStations fetches all checkup stations as the list model does, and
 * initMap obtains the GoogleMap. The fragment calls findStations and then initMap, but both
 * answers are asynchronous and can arrive in either order. The fragment draws the stations only on
 * a map it has already stored.
 */
package ru.alsano.app.fragment.checkup.model;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetCheckupStationsCallback;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.checkup.view.CheckupStationOnMapView;

public class CheckupStationOnMapModel extends AbstractViewModel<CheckupStationOnMapView> {
    @Override
    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
        super.onCreate(savedInstanceState, arguments);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void findStations() {
        // No view means no request; each callback checks the view again before it hides progress
        // and delivers the stations or the error.
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getCheckupStations(new GetCheckupStationsCallback() {
                @Override
                public void onCheckupStationsLoaded(List<CarCheckupStation> result) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().onCheckupStationUpdated(result);
                    }
                }

                @Override
                public void onError(AppError error) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(error);
                    }

                }
            });
        }
    }

    public void initMap(MapView mapView) {
        // A null MapView or a missing view makes this a no-op. The map is delivered through the
        // view's onMapReady, on the main thread where getMapAsync calls back.
        if (getView() != null && mapView != null) {
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    if (getView() != null) {
                        getView().onMapReady(googleMap);
                    }
                }
            });
        }
    }
}
