/*
 * Shows checkup stations as markers on a Google MapView and forwards each fragment lifecycle call
 * to that MapView, which the map needs in order to render and keep its state. Once the view
 * exists, the fragment asks its model to fetch the stations and to obtain the map asynchronously.
 * The model then calls back onMapReady, which stores the map, and onCheckupStationUpdated, which
 * rebuilds the markers on the stored map. A tap on a marker's info window is resolved through
 * markersToPointsMap to its station and passed to the Callback after a short delay. Showing the
 * user's location goes through the permissions dispatcher.
 */
package ru.alsano.app.fragment.checkup;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.databinding.FragmentCheckupStationOnmapBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.checkup.model.CheckupStationOnMapModel;
import ru.alsano.app.fragment.checkup.view.CheckupStationOnMapView;

public class CheckupStationOnMapFragment extends BaseMvcFragment<CheckupStationOnMapView, CheckupStationOnMapModel>
        implements CheckupStationOnMapView, GoogleMap.OnInfoWindowClickListener {
    /**
     * Assigned in onCreateView; the lifecycle overrides below dereference it, so they rely on the
     * view having been created.
     */
    FragmentCheckupStationOnmapBinding binding;
    private GoogleMap map;
    private Callback callback;
    /**
     * Links each marker added by onCheckupStationUpdated to its station so an info window click
     * can find the station; it is cleared together with map.clear(), so it holds only the markers
     * currently on the map.
     */
    private final Map<Marker, CarCheckupStation> markersToPointsMap = new HashMap<>();
    /**
     * Built once, from the first station's pin resource, and reused for every marker on every
     * later update.
     */
    private BitmapDescriptor mapPinDescr;
    /**
     * Tinted pin bitmap cached by getOfficePinBitmap.
     */
    private Bitmap mapPin;

    /**
     * The callback is kept in a field rather than in the arguments Bundle; setCallback can replace
     * it later.
     */
    public static CheckupStationOnMapFragment getInstance(Callback callback) {
        CheckupStationOnMapFragment fragment = new CheckupStationOnMapFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public Class<CheckupStationOnMapModel> getViewModelClass() {
        return CheckupStationOnMapModel.class;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Called before the superclass so the MapView writes its own state into the same outState
        // bundle.
        binding.mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which finishes a pending my-location request when
        // the permission was granted.
        CheckupStationOnMapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentCheckupStationOnmapBinding.inflate(inflater, container, false);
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
        // Must come first: both model calls below check getView() and do nothing while no view is
        // set.
        setModelView(this);
        // The MapView is created before initMap so that getMapAsync runs on a created MapView.
        binding.mapView.onCreate(savedInstanceState);
        getViewModel().findStations();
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

    /**
     * Replaces all markers with one per station and moves the camera. With no map stored yet it
     * returns without drawing; a null or empty list clears any old markers and leaves the camera
     * where it is. For example, three stations give bounds around all three, animated with 130 px
     * padding; one station recentres on it at the current zoom.
     */
    @Override
    public void onCheckupStationUpdated(List<CarCheckupStation> stationList) {
        if (map == null) {
            return;
        }

        map.clear();
        markersToPointsMap.clear();

        if (stationList == null || stationList.isEmpty()) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        MarkerOptions markerOptions;
        for (CarCheckupStation point : stationList) {
            //добавляем метки офисов
            markerOptions = new MarkerOptions();
            if (mapPinDescr == null) {
                // Every marker shares this descriptor, so later stations in the list and later
                // updates reuse the first station's pin.
                mapPinDescr = BitmapDescriptorFactory.fromBitmap(getOfficePinBitmap(point));
            }
            markerOptions.position(new LatLng(point.getLat(),
                    point.getLon()))
                    .title(point.getName())
                    .snippet(point.getAddress())
                    .icon(mapPinDescr);

            // addMarker returns the Marker that later comes back in onInfoWindowClick, so it
            // serves as the lookup key.
            markersToPointsMap.put(map.addMarker(markerOptions), point);
            builder.include(markerOptions.getPosition());
        }

        // Pixels kept between the bounds and the map edges by newLatLngBounds.
        int padding = 130;
        // A single point gives zero-size bounds, so that case recentres with newLatLng instead,
        // which keeps the zoom level.
        if (stationList.size() > 1) {
            LatLngBounds bounds = builder.build();
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            map.animateCamera(cu);
        } else if (stationList.size() == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(stationList.get(0).getLat(), stationList.get(0).getLon())));
        }

    }

    /**
     * Draws the resource bitmap onto a new bitmap of the same size and config through a SRC_ATOP
     * color filter. The filter paints dark_spring_green wherever the source has alpha, so the pin
     * shape stays and only its color changes. Because the result is cached in mapPin,
     * checkupStation matters only on the first call.
     */
    private Bitmap getOfficePinBitmap(CarCheckupStation checkupStation) {
        if (mapPin == null) {
            Bitmap bitmap = getBitmap(getActivity(), checkupStation.getOfficeMapPinResource());
            mapPin = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(mapPin);
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.dark_spring_green), PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
        }

        return mapPin;
    }

    /**
     * A BitmapDrawable yields its own bitmap and a VectorDrawable is rasterized. Any other
     * drawable type, or a null drawable (instanceof is false for null), throws
     * IllegalArgumentException.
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
        // Rasterizes at the drawable's intrinsic size in ARGB_8888 so transparency is kept.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the canvas, or draw would paint nothing or only part of the
        // drawable.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }


    /**
     * Stores the map so that later station updates can draw on it, and sets up the controls: all
     * gestures on, toolbar and compass off, my-location button on. The location layer itself is
     * turned on only through the dispatcher.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setRotateGesturesEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(false);
        // If the permission is already held, setMapToMyLoaction runs now; otherwise it runs from
        // onRequestPermissionsResult once the permission is granted.
        CheckupStationOnMapFragmentPermissionsDispatcher.setMapToMyLoactionWithPermissionCheck(this, googleMap);
        googleMap.setOnInfoWindowClickListener(this);
    }

    /**
     * Package-private so the dispatcher in the same package can call it; setMyLocationEnabled
     * requires a location permission, which the dispatcher checks first.
     */
    void setMapToMyLoaction(GoogleMap map) {
        map.setMyLocationEnabled(true);
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {
        // Posted to the main thread through the spinner's handler, 250 ms later. The marker is
        // looked up when the runnable runs, so it uses markersToPointsMap as it is at that moment,
        // and a null callback means the click is ignored.
        binding.spinner.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCheckupStationSelected(markersToPointsMap.get(marker));
                }
            }
        }, 250);
    }

    /**
     * Receives the station whose info window was tapped.
     */
    public interface Callback {
        void onCheckupStationSelected(CarCheckupStation station);
    }
}
