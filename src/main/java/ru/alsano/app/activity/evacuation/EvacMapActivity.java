/*
 * Lets the user choose a point on a Google map and returns it to the caller. onCreate forwards
 * lifecycle calls to the MapView and requests the map asynchronously. It sets the starting point
 * from initLatLng, or from the first location fix delivered through EventBus. Each new point
 * clears the old address and starts a background geocoder lookup. The marker is drawn only once
 * onMapReady has stored the map. The location and address fields are shared by the tap handler,
 * the location event and the geocoder task, and select() reads them when it builds the result.
 */
package ru.alsano.app.activity.evacuation;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseMvpActivityGeoLocation;
import ru.alsano.app.event.location.EventGeoLocation;
import ru.alsano.app.presentation.presenter.geolocation.GeoLocationPresenter;
import ru.alsano.app.util.GeoLocation;
import ru.alsano.app.util.robotools.RTAsyncTask;

/**
 * Picks a point on the map: a tap moves the marker, and the point with its address found by the
 * geocoder goes back to the caller as "location" (LatLng) and "address" (String, empty when none
 * was found). Without a starting point the map opens on the first location fix.
 */
public class EvacMapActivity extends BaseMvpActivityGeoLocation implements OnMapReadyCallback {

    /**
     * Injected from the extras by EvacMapActivityBundler.Parser.into together with initLatLng.
     */
    int requestCode;
    /**
     * When present, the map opens on this point and location tracking never starts.
     */
    LatLng initLatLng;

    private MapView mapView;
    private TextView addressView;
    private Button btnSelect;

    /**
     * Null until onMapReady; until then showLocation returns early and draws no marker.
     */
    private GoogleMap map;
    private Marker marker;
    /**
     * Null means no point is chosen yet: the select button is disabled, and the first location fix
     * may still take over.
     */
    private LatLng location;
    /**
     * Empty until the geocoder answers for the current point; select() sends whatever is here at
     * that moment.
     */
    private String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evac_map);
        Bundler.inject(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Выберите точку на карте");

        mapView = findViewById(R.id.mapView);
        addressView = findViewById(R.id.address);
        btnSelect = findViewById(R.id.btnSelect);
        btnSelect.setOnClickListener(v -> select());

        // The MapView needs every lifecycle call forwarded, starting with this one.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // The map is usually not ready yet, so this call only fills the text, enables the button
        // and starts the lookup; onMapReady draws the marker later.
        if (initLatLng != null) {
            setLocation(initLatLng);
        } else {
            setLocation(null);
            startGeoLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // Pause and destroy reach the MapView before super, the mirror of resume, which reaches it
        // after super.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setCompassEnabled(true);
        map.setOnMapClickListener(this::setLocation);
        // Draws the marker for a point chosen before the map was ready and moves the camera there.
        showLocation(true);
    }

    /**
     * The first location fix becomes the point unless the user has already picked one; tracking
     * stops after it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationUpdateEvent(EventGeoLocation.EventLocationUpdate event) {
        // Tracking is cancelled on the first event even when the event carries no location, so a
        // null fix does not keep tracking alive.
        getGeoLocationPresenter().cancel();
        // A point the user has already tapped is never replaced by a late fix.
        if (location == null && event.location != null) {
            setLocation(new LatLng(event.location.getLatitude(), event.location.getLongitude()));
            showLocation(true);
        }
    }

    private void setLocation(LatLng latLng) {
        location = latLng;
        // Cleared at once, so a quick select() never pairs the new point with the old point's
        // address.
        address = "";
        addressView.setText(GeoLocation.convertToDisp(latLng));
        btnSelect.setEnabled(latLng != null);
        showLocation(false);
        // A null point starts no lookup, and the select button stays disabled.
        if (latLng != null) {
            findAddress(latLng);
        }
    }

    /**
     * The geocoder blocks on the network, so it runs in the background; a result for a point the
     * user has already moved away from is dropped.
     */
    private void findAddress(final LatLng latLng) {
        new RTAsyncTask() {
            String result;

            @Override
            protected void doInBackground() throws Throwable {
                Location point = new Location("");
                point.setLatitude(latLng.latitude);
                point.setLongitude(latLng.longitude);
                result = GeoLocationPresenter.getAddress(getApplicationContext(), point);
            }

            @Override
            protected void onError(Throwable e) {
            }

            @Override
            protected void onPostExecute() {
                // Example: the user taps A, then B, and A's lookup finishes after B's tap;
                // location is then B, so A's address is dropped.
                if (latLng.equals(location) && result != null) {
                    address = result;
                    addressView.setText(GeoLocation.convertToDisp(latLng) + "\n" + address);
                }
            }
        }.execPool();
    }

    /**
     * Moves the marker to the point; the camera follows only when asked, so a tap keeps the
     * user's zoom.
     */
    private void showLocation(boolean moveCamera) {
        if (map == null) return;
        if (location == null) {
            if (marker != null) {
                marker.remove();
                marker = null;
            }
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(location));
        } else {
            marker.setPosition(location);
        }
        if (moveCamera) {
            // Zoom 17 is a fixed street-level zoom used both for the starting point and for the
            // first fix.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17));
        }
    }

    private void select() {
        // Guards against a click that arrives before a point is set, even though the button is
        // disabled then.
        if (location == null) return;
        Intent data = new Intent();
        // LatLng is Parcelable, so the point goes into the result intent as it is.
        data.putExtra("location", location);
        data.putExtra("address", address);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
