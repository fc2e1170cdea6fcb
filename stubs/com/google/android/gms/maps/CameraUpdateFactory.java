// Stand-in for CameraUpdateFactory of play-services-maps: the camera moves the code asks for. Zoom is the SDK's: at
// zoom z the world is 256 * 2^z dp wide (MapView's Web Mercator projection).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((camera, view) -> new CameraPosition(latLng, camera.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((camera, view) -> new CameraPosition(latLng, zoom));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((camera, view) -> cameraPosition);
    }

    /** Centres the box and takes the greatest zoom at which it fits the view less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((camera, view) -> {
            double x1 = MapView.x(bounds.southwest.longitude), x2 = MapView.x(bounds.northeast.longitude);
            double y1 = MapView.y(bounds.northeast.latitude), y2 = MapView.y(bounds.southwest.latitude);
            LatLng centre = new LatLng(MapView.latitude((y1 + y2) / 2), MapView.longitude((x1 + x2) / 2));
            // x and y are in parts of the world's width: at zoom 0 it is 256 dp
            double worldWidth = 256 * view.density();
            double scale = Math.min(Math.max(view.width() - 2 * padding, 1) / ((x2 - x1) * worldWidth),
                    Math.max(view.height() - 2 * padding, 1) / ((y2 - y1) * worldWidth));
            float zoom = (float) Math.max(MapView.MIN_ZOOM, Math.min(MapView.MAX_ZOOM, Math.log(scale) / Math.log(2)));
            return new CameraPosition(centre, zoom);
        });
    }
}
