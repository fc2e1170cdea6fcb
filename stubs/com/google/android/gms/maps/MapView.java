// Stand-in for MapView of play-services-maps, whose map is drawn by the Google Play services app (not on this host):
// a plain view that hands the code its GoogleMap (getMapAsync) and draws that map's markers, one solid circle each on a
// plain background, where the camera (its centre and zoom, Web Mercator as the SDK's) puts them. A tap on a marker goes
// to the map's info-window-click listener; a tap elsewhere goes to its map-click listener with the point under it. The
// lifecycle calls are taken and do nothing: there is no renderer to start or stop.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * The SDK's MapView is a FrameLayout holding the rendered map; this one is a bare View that paints
 * its markers itself.
 */
public class MapView extends View {
    static final float MIN_ZOOM = 2, MAX_ZOOM = 21;
    private static final float MARKER_RADIUS_DP = 8, MARKER_TOUCH_DP = 24;

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE0));
        paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** As the SDK does, the callback runs on the main thread after this call returns. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = MARKER_RADIUS_DP * density();
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            // Each marker is drawn once, at its unwrapped offset from the target, while the SDK
            // repeats the world sideways across the 180th meridian.
            canvas.drawCircle(screenX(p.longitude), screenY(p.latitude), radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            tap(event.getX(), event.getY());
        }
        return true;
    }

    /** The topmost marker within reach of the finger takes the tap; without one, the map does. */
    private void tap(float x, float y) {
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            LatLng p = marker.getPosition();
            if (Math.hypot(screenX(p.longitude) - x, screenY(p.latitude) - y) <= MARKER_TOUCH_DP * density()) {
                // The SDK sends a marker tap to the marker-click listener and opens the info
                // window; only a tap on that window reaches this listener there.
                if (map.onInfoWindowClickListener != null) map.onInfoWindowClickListener.onInfoWindowClick(marker);
                return;
            }
        }
        if (map.onMapClickListener != null) {
            double worldWidth = worldWidth();
            map.onMapClickListener.onMapClick(new LatLng(
                    latitude(y(map.camera.target.latitude) + (y - height() / 2f) / worldWidth),
                    longitude(x(map.camera.target.longitude) + (x - width() / 2f) / worldWidth)));
        }
    }

    private float screenX(double longitude) {
        return (float) ((x(longitude) - x(map.camera.target.longitude)) * worldWidth() + width() / 2f);
    }

    private float screenY(double latitude) {
        return (float) ((y(latitude) - y(map.camera.target.latitude)) * worldWidth() + height() / 2f);
    }

    private double worldWidth() {
        return 256 * density() * Math.pow(2, map.camera.zoom);
    }

    float density() {
        return getResources().getDisplayMetrics().density;
    }

    /** The view's size; before its first layout, the screen's, which it will take at most. */
    int width() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    // Web Mercator: x and y run from 0 to 1 across the world, from longitude -180 and from the north edge

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
