/*
 * Drives a map screen of service stations for a claim. findServiceStations fetches them through
 * the data controller and reports progress, results, an empty result or a fatal error to the view.
 * initMap obtains the GoogleMap asynchronously and hands it to the view. The two calls are
 * independent, so the view may receive the map and the stations in either order.
 */
package ru.alsano.app.fragment.geo.stoa.model;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetServiceStationsCallback;
import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.geo.stoa.view.StoasOnMapView;

public class StoasOnMapModel extends AbstractViewModel<StoasOnMapView> {

    public StoasOnMapModel() {
    }

    public void findServiceStations(long claimId) {
        // Without an attached view the request itself is skipped, not just its display.
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getServiceStations(claimId, new GetServiceStationsCallback() {
                @Override
                public void onServiceStationsLoaded(List<CarServiceStation> stoas) {
                    if (getView() != null) {
                        getView().hideProgress();
                        if (stoas.size() > 0) {
                            getView().onServiceStationsUpdated(stoas);

                        } else {
                            getView().onNoServiceStationsFound();
                        }

                    }
                }

                @Override
                public void onError(AppError error) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showFatalError(error);

                    }
                }

            });
        }
    }

    public void initMap(MapView mapView) {
        // If the MapView is null or no view is attached, the map is never requested and onMapReady
        // never fires.
        if (getView() != null && mapView != null) {
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    if (getView() != null) getView().onMapReady(googleMap);
                }
            });
        }
    }
}
