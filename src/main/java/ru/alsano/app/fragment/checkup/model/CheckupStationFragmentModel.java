/*
 * Drives a view that shows a single checkup station and its map. findStation fetches the station
 * by id and pushes the result list or the error to the view, with progress shown around it.
 * initMap asks the MapView for its GoogleMap and hands it to the view. Both methods do nothing
 * when no view is attached, and their callbacks check again because the view can detach while
 * waiting.
 */
package ru.alsano.app.fragment.checkup.model;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetCheckupStationsCallback;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.checkup.view.CheckupStationFragmentView;

public class CheckupStationFragmentModel extends AbstractViewModel<CheckupStationFragmentView> {
    /**
     * The id is passed through unchanged; the result still arrives as a list and is forwarded
     * through onCheckupStationUpdated.
     */
    public void findStation(long id) {
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getCheckupStation(id, new GetCheckupStationsCallback() {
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

    /**
     * A null MapView is ignored. getMapAsync calls back on the main thread, so the view receives
     * the map there.
     */
    public void initMap(MapView mapView) {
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
