// Stand-in for CameraUpdate of play-services-maps: a move of the camera, made by CameraUpdateFactory and worked out
// against the map's view (its size, for a move that fits bounds).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition from(CameraPosition camera, MapView view);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
