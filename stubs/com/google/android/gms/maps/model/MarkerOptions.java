// Stand-in for MarkerOptions of play-services-maps: what a marker is made from. The stand-in map draws no info window
// and no icon and knows no drags, so only the position is kept; title, snippet, icon and draggable are taken and dropped.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        // A null position is kept here, while the SDK throws for it.
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
