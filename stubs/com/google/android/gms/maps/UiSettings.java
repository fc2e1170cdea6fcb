// Stand-in for UiSettings of play-services-maps: the map's controls and gestures. The stand-in map draws no controls
// and knows no gestures (only taps, which these settings don't switch), so each setting is taken and has no effect.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
