/*
 * Backs the map form. saveEvacuation wraps the form values in an EvacuationRequest, sends it
 * through the data controller and reports progress and the outcome to the view. initMap requests
 * the GoogleMap asynchronously and passes it to the view when it is ready. Each callback checks
 * the view again, so results after a detach are dropped.
 */
package ru.alsano.app.fragment.evacuation.model;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.EvacuationCallback;
import ru.alsano.app.data.dto.evacuation.EvacuationRequest;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.evacuation.view.EvacuationOnMapView;

public class EvacuationOnMapModel extends AbstractViewModel<EvacuationOnMapView> {

    //отправка заявки на вызов эвакуации
    public void saveEvacuation(final long carId, final String comment, final String address, final double Lat, final double Lon) {
        // With no attached view nothing is sent at all, not just nothing shown.
        if (getView() != null) {
            getView().showProgress();

            // Lat and Lon are passed as given; the other arguments are the same constants for
            // every request from this form.
            App.getDataController().saveEvac(new EvacuationRequest(carId, comment, 0, address, Lat, Lon, null, 0, 0), new EvacuationCallback() {
                @Override
                public void onEvacuationSuccess(@NonNull final String message) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showResult(message);
                    }
                }

                @Override
                public void onEvacuationNoResult() {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showResult("Заявка на вызов эвакуатора отправлена.");
                    }
                }

                @Override
                public void onError(@NonNull final AppError error) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(error);
                    }
                }
            });
        }
    }

    public void initMap(final MapView mapView) {
        // A missing view or map view skips the request, and onMapReady is then never delivered.
        if (getView() != null && mapView != null) {
            //это стандартный способ запроса Google Map - асинхронно, для того, чтобы в фрагменте она работала тоже
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(final GoogleMap googleMap) {
                    if (getView() != null) {
                        getView().onMapReady(googleMap);
                    }
                }
            });
        }
    }
}
