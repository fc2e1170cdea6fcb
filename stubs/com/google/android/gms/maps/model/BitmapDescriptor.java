// Stand-in for BitmapDescriptor of play-services-maps: a marker's icon. The stand-in map draws every marker as one plain
// shape, so the image itself is not kept.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
