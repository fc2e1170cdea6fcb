/*
 * Requests a GoogleMap from a MapView and hands it to LpuFragmentView once it is ready.
 */
package ru.alsano.app.fragment.lpu.model;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.fragment.lpu.view.LpuFragmentView;

public class LpuFragmentModel extends AbstractViewModel<LpuFragmentView> {
    public void initMap(MapView mapView) {
        // Nothing is requested when there is no view or no MapView.
        if (getView() != null && mapView != null) {
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // The view is checked again because the map is delivered asynchronously and
                    // the view may have detached by then.
                    if (getView() != null) {
                        getView().onMapReady(googleMap);
                    }
                }
            });
        }
    }
}
