/*
 * Callbacks that StoasOnMapModel invokes on the map screen: the GoogleMap once obtained, station
 * lists or an empty-result notice, progress toggling, and failures, which that model reports
 * through showFatalError.
 */
package ru.alsano.app.fragment.geo.stoa.view;

import com.google.android.gms.maps.GoogleMap;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.data.model.AppError;

public interface StoasOnMapView extends IView {

    void onMapReady(GoogleMap googleMap);

    void onServiceStationsUpdated(List<CarServiceStation> serviceStations);

    void onNoServiceStationsFound();

    void showProgress();

    void hideProgress();

    void showError(AppError error);

    void showFatalError(AppError error);
}
