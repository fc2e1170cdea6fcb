// Stand-in for Marker of play-services-maps: a marker on the stand-in map (com.google.android.gms.maps.MapView), which
// it keeps in the map's list of markers and redraws when it moves or goes.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {
    private final List<Marker> markers;
    private final View view;
    private LatLng position;

    /** Made by the stand-in GoogleMap.addMarker, which hands it the map's markers and view. */
    public Marker(List<Marker> markers, View view, LatLng position) {
        this.markers = markers;
        this.view = view;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        view.invalidate();
    }

    public void remove() {
        markers.remove(this);
        view.invalidate();
    }
}
