/*
 * Asks a MapView for its map asynchronously and hands it to the attached view's onMapReady. The
 * map is dropped if the view has detached by then, and nothing is requested without a view or
 * MapView.
 */
package ru.alsano.app.fragment.geo.office.model;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.fragment.geo.office.view.OfficeFragmentView;

public class OfficeFragmentModel extends AbstractViewModel<OfficeFragmentView> {
    public void initMap(MapView mapView) {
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
