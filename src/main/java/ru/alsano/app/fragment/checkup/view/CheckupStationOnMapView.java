/*
 * Declares what a map-based checkup-station screen is told: progress state, errors, updated
 * station lists, and when its Google map is ready.
 */
package ru.alsano.app.fragment.checkup.view;

import com.google.android.gms.maps.GoogleMap;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.model.AppError;

public interface CheckupStationOnMapView extends IView {

    void showError(AppError error);

    void showProgress();

    void hideProgress();

    void onCheckupStationUpdated(List<CarCheckupStation> stations);

    void onMapReady(GoogleMap googleMap);
}
