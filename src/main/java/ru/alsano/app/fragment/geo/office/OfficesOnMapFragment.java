/*
 * Shows offices as markers on a Google map and reports the office behind a tapped info window to a
 * Callback. onViewCreated binds the fragment as the model's view, then asks the model to load
 * offices and to fetch the map asynchronously. The model later calls onMapReady, which stores the
 * map and enables the my-location layer through the permission dispatcher, and onOfficesUpdated,
 * which redraws the markers. onOfficesUpdated does nothing until onMapReady has stored the map.
 * Each lifecycle callback is passed on to the MapView.
 */
package ru.alsano.app.fragment.geo.office;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.databinding.FragmentOfficesOnmapBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.geo.office.model.OfficesOnMapModel;
import ru.alsano.app.fragment.geo.office.view.OfficesOnMapView;

public class OfficesOnMapFragment extends BaseMvcFragment<OfficesOnMapView, OfficesOnMapModel> implements OfficesOnMapView,
        GoogleMap.OnInfoWindowClickListener {

    /**
     * Set in onCreateView; the lifecycle methods below dereference it, so they assume the view has
     * been created.
     */
    FragmentOfficesOnmapBinding binding;

    /**
     * Null until onMapReady runs, and onOfficesUpdated draws nothing while it is null.
     */
    private GoogleMap map;
    /**
     * Can be set by getInstance or setCallback and may stay null, so onInfoWindowClick checks it
     * before use.
     */
    private Callback callback;
    /**
     * Tinted pin bitmap and its descriptor, each built once on first use and then reused for every
     * marker in every later update.
     */
    private Bitmap mapPin;
    private BitmapDescriptor mapPinDescr;

    /**
     * Links each marker from the latest onOfficesUpdated to its office. It is cleared together
     * with the map, so markers from an earlier update no longer resolve.
     */
    private final Map<Marker, ResoAgency> markersToPointsMap = new HashMap<>();

    @Override
    public Class<OfficesOnMapModel> getViewModelClass() {
        return OfficesOnMapModel.class;
    }

    public interface Callback {
        void onOfficeSelected(ResoAgency office);
    }

    /**
     * The callback is assigned straight to the field rather than passed through fragment
     * arguments.
     */
    public static OfficesOnMapFragment getInstance(Callback callback) {
        final OfficesOnMapFragment fragment = new OfficesOnMapFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can finish a pending my-location request.
        OfficesOnMapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Lets the MapView write its own state into the bundle that onViewCreated later hands to
        // mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if (binding.mapView != null) {
            binding.mapView.onDestroy();
        }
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
        // The MapView resumes after the fragment does, and in onPause it pauses before the
        // fragment does.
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
        // Binds this fragment as the model's view. This must come before findOffices and initMap,
        // because both return early when getView() is null.
        setModelView(this);

        // The MapView is created with the saved state before initMap asks it for the map.
        binding.mapView.onCreate(savedInstanceState);

        getViewModel().findOffices();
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
    public void onOfficesUpdated(List<ResoAgency> offices) {
        if (map == null) return;
        // Removes all old markers together with their office links, so an empty or null list
        // leaves a blank map.
        map.clear();
        markersToPointsMap.clear();
        if (offices != null && !offices.isEmpty()) {
            //Zoom to all Markers
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ResoAgency office : offices) {
                final MarkerOptions marker = new MarkerOptions();
                // The descriptor is built from the first office's pin resource, and all later
                // offices reuse it.
                if (mapPinDescr == null) {
                    mapPinDescr = BitmapDescriptorFactory.fromBitmap(getOfficePinBitmap(office));
                }
                marker.position(new LatLng(office.getLat(), office.getLon()))
                        .title(office.getName())
                        .snippet(office.getAddress())
                        .icon(mapPinDescr);
                markersToPointsMap.put(map.addMarker(marker), office);
                // Widens the bounds to cover every marker position for the camera move below.
                builder.include(marker.getPosition());
            }

            // With two or more offices, the camera animates to fit all markers with 130 pixels of
            // padding. A single office only centres the camera on it and keeps the current zoom.
            if (offices.size() > 1) {
                final CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), 130);
                map.animateCamera(update);
            } else if (offices.size() == 1) {
                map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(offices.get(0).getLat(), offices.get(0).getLon())));
            }
        }
    }

    /**
     * Builds the pin once by drawing the office's pin resource through a SRC_ATOP color filter.
     * Every opaque pixel takes dark_spring_green and transparent pixels stay transparent. Later
     * calls return the cached mapPin whatever office is passed.
     */
    private Bitmap getOfficePinBitmap(ResoAgency office) {
        if (mapPin == null) {
            final Bitmap bitmap = getBitmap(getActivity(), office.getOfficeMapPinResource());
            // A blank bitmap with the source's size and config receives the tinted copy.
            mapPin = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            final Canvas canvas = new Canvas(mapPin);

            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.dark_spring_green), PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
        return mapPin;
    }

    /**
     * Bitmap drawables give their own bitmap and vector drawables are rasterised; any other
     * drawable type throws IllegalArgumentException.
     */
    private static Bitmap getBitmap(Context context, int vectorResId) {
        final Drawable drawable = ContextCompat.getDrawable(context, vectorResId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        // Rasterises at the drawable's intrinsic size, and setBounds to the full canvas makes draw
        // fill the whole bitmap.
        final Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(final GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(true);

        map.getUiSettings().setRotateGesturesEnabled(true);
        map.getUiSettings().setCompassEnabled(false);

        OfficesOnMapFragmentPermissionsDispatcher.setMapToMyLoactionWithPermissionCheck(this, map);
        map.setOnInfoWindowClickListener(this);
    }

    @SuppressLint("MissingPermission")
    void setMapToMyLoaction(final GoogleMap googleMap) {
        googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {
        binding.spinner.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onOfficeSelected(markersToPointsMap.get(marker));
                }
            }
        }, 250);
    }
}
