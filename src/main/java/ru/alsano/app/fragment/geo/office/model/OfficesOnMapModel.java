/*
 * Supplies the map screen with the office list and its GoogleMap. findOffices shows progress,
 * fetches offices without a location, and passes the list or the error to the view. initMap asks
 * the MapView for its map and delivers it to the view's onMapReady. From onCreate to onDestroy the
 * model is subscribed to the app event bus, so each GeoFilterChangedEvent reloads the offices.
 */
package ru.alsano.app.fragment.geo.office.model;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.OfficesCallback;
import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.event.location.GeoFilterChangedEvent;
import ru.alsano.app.fragment.geo.office.view.OfficesOnMapView;

public class OfficesOnMapModel extends AbstractViewModel<OfficesOnMapView> {

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        App.subscribe(this);
    }

    @Override
    public void onDestroy() {
        // Paired with the subscribe in onCreate, so the bus stops delivering events once the model
        // is destroyed.
        App.unsubscribe(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterChanged(GeoFilterChangedEvent event) {
        findOffices();
    }

    public void findOffices() {
        // Without an attached view the request is skipped entirely, so the fragment binds itself
        // as the view before calling this.
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getOffices(new OfficesCallback() {
                @Override
                public void onOfficesList(List<ResoAgency> offices) {
                    // Results that arrive after the view detached are dropped, and the progress
                    // indicator is left to the detached view.
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().onOfficesUpdated(offices);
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
        // The map is delivered only if a view is still attached when it becomes ready.
        if (getView() == null || mapView == null) return;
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
