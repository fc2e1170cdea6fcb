/*
 * Shows all car service stations for a claim as pins on a fully interactive map, and reports the
 * station whose info window is tapped. On view creation, the arguments fill claimId and the view
 * model is given the MapView to start. onMapReady then turns on the map controls and starts the
 * search, so the search begins only once the map exists. Each result clears the map, adds one
 * tinted marker per station, and records marker to station in markersToPointsMap for later taps.
 * The embedded MapView gets each fragment lifecycle event forwarded to it.
 */
package ru.alsano.app.fragment.geo.stoa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import in.workarounds.bundler.Bundler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentOfficesOnmapBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.geo.stoa.model.StoasOnMapModel;
import ru.alsano.app.fragment.geo.stoa.view.StoasOnMapView;

public class StoasOnMapFragment extends BaseMvcFragment<StoasOnMapView, StoasOnMapModel> implements StoasOnMapView, GoogleMap.OnInfoWindowClickListener {

    FragmentOfficesOnmapBinding binding;
    private GoogleMap map;
    private Callback callback;
    /**
     * The tinted pin, made once from the first station's resource; every later marker reuses it.
     */
    private Bitmap mapPin;
    /**
     * Wraps mapPin once for the map API, so every marker in every update shares the same icon.
     */
    private BitmapDescriptor mapPinDescr;
    /**
     * Links each marker on the map to its station, so an info-window tap can be traced to the
     * station; it is cleared whenever the map is cleared.
     */
    private final Map<Marker, CarServiceStation> markersToPointsMap = new HashMap<>();

    /**
     * Filled from the arguments by Bundler.inject in onViewCreated; it is read only when the map
     * is ready.
     */
    long claimId;

    @Override
    public Class<StoasOnMapModel> getViewModelClass() {
        return StoasOnMapModel.class;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        binding.mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOfficesOnmapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
        setModelView(this);

        // MapView needs onCreate before initMap requests the map, and it must get the state saved
        // in onSaveInstanceState.
        binding.mapView.onCreate(savedInstanceState);
        getViewModel().initMap(binding.mapView);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Unlike the single-station preview, every gesture and control is on, so the user can pan
        // and zoom among the results.
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.getUiSettings().setRotateGesturesEnabled(true);
        map.getUiSettings().setCompassEnabled(true);
        // Registered before the search starts, so markers added from the results already answer
        // taps.
        map.setOnInfoWindowClickListener(this);

        getViewModel().findServiceStations(claimId);
    }

    @Override
    public void onServiceStationsUpdated(List<CarServiceStation> stations) {
        // Results that arrive before onMapReady are dropped.
        if(map == null) return;
        // Clearing the map and the marker table together keeps every entry in the table pointing
        // to a marker that is on the map.
        map.clear();
        markersToPointsMap.clear();
        // A null or empty list leaves the map blank with the camera where it was; skipping this
        // step also keeps the bounds builder from being built with no points.
        if (stations != null && !stations.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (CarServiceStation s : stations) {
                MarkerOptions markerOptions = new MarkerOptions();
                if(mapPinDescr==null){
                    mapPinDescr = BitmapDescriptorFactory.fromBitmap(getOfficePinBitmap(s));
                }
                markerOptions.position(new LatLng(s.getLat(), s.getLon()))
                        .title(s.getName())
                        .snippet(s.getAddress())
                        .icon(mapPinDescr);
                Marker marker = map.addMarker(markerOptions);
                markersToPointsMap.put(marker, s);
                // The bounds grow to hold every station; two stations at opposite corners of a
                // city give a box spanning both.
                builder.include(markerOptions.getPosition());
            }
            // The map leaves this much space, in pixels, between the bounds and its edges, so edge
            // pins are not cut off.
            int padding = 130;
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
            map.animateCamera(cu);
        }
    }

    @Override
    public void onNoServiceStationsFound() {
    }

    @Override
    public void showFatalError(AppError error) {
        // Closing the error dialog asks the host to quit.
        super.showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.onQuit();
            }
        });
    }

    /**
     * Built only on the first call, so the office argument matters only then; after that the
     * cached bitmap is returned. The SRC_ATOP filter colours only the pin's drawn pixels
     * dark_spring_green and keeps its transparency.
     */
    private Bitmap getOfficePinBitmap(CarServiceStation office) {
        if (mapPin == null) {
            Bitmap bitMap = getBitmap(getActivity(), office.getOfficeMapPinResource());
            mapPin = Bitmap.createBitmap(bitMap.getWidth(), bitMap.getHeight(), bitMap.getConfig());
            Canvas canvas = new Canvas(mapPin);
            Paint paint = new Paint();
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(getResources().getColor(R.color.dark_spring_green), PorterDuff.Mode.SRC_ATOP);
            paint.setColorFilter(porterDuffColorFilter);
            canvas.drawBitmap(bitMap, 0, 0, paint);
        }
        return mapPin;
    }

    /**
     * Returns a BitmapDrawable's own bitmap and draws a VectorDrawable into a new bitmap; any
     * other type throws IllegalArgumentException.
     */
    private static Bitmap getBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        // A vector with zero or negative intrinsic size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {
        // The host callback runs 250 ms after the tap, on the spinner's message queue, and the
        // station is looked up in markersToPointsMap only when that delay ends.
        binding.spinner.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onStationSelected(markersToPointsMap.get(marker));
            }
        }, 250);
    }

    /**
     * Implemented by the host: onStationSelected gets the station behind a tapped info window, and
     * onQuit follows a closed fatal-error dialog.
     */
    public interface Callback{
        void onQuit();
        void onStationSelected(CarServiceStation service);
    }
}
