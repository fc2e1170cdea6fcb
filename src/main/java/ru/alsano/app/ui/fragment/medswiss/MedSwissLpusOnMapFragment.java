/*
 * Shows every MedSwiss LPU from the shared MedData store as a marker on an embedded MapView, and
 * opens that LPU's screen when a marker's info window is tapped. The fragment forwards its
 * lifecycle calls to the MapView and waits for the map asynchronously. It then configures the map,
 * asks for the location permission through the permissions dispatcher and draws the markers.
 * Markers are redrawn from scratch on the "show all" button and on each LPU-change event. A
 * marker-to-LPU map lets the click handler find the entry behind a tapped marker.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import in.workarounds.bundler.Bundler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.databinding.FragmentMedswissLpusOnmapBinding;
import ru.alsano.app.event.data.MedSwissEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.medswiss.MedData;

public class MedSwissLpusOnMapFragment
        extends BaseFragment
        implements GoogleMap.OnInfoWindowClickListener {
    FragmentMedswissLpusOnmapBinding binding;

    private GoogleMap map;
    /**
     * The pin bitmap and its descriptor are built once, from the first LPU drawn, and reused for
     * every later marker, so all markers share one icon.
     */
    private Bitmap mapPin;
    private BitmapDescriptor mapPinDescr;
    /**
     * Rebuilt together with the markers in showOnMap, so it holds only markers from the latest
     * drawing.
     */
    private final Map<Marker, MedSwissLpu> markersToPointsMap = new HashMap<>();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The MapView keeps its own state in the same bundle, so it writes that state before the
        // superclass saves.
        binding.mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if (binding.mapView != null)
            binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMedswissLpusOnmapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher so that a parked location request can enable the
        // my-location layer.
        MedSwissLpusOnMapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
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
        // The MapView must get onCreate before getMapAsync. map is set only in the callback, so a
        // showOnMap call made earlier, for example from the button, returns without drawing.
        binding.mapView.onCreate(savedInstanceState);
        binding.btnShowAll.setOnClickListener(v -> this.showOnMap());
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                initMap(googleMap);
                showOnMap();
            }
        });
    }

    public void initMap(GoogleMap gmap) {
        map = gmap;
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.getUiSettings().setRotateGesturesEnabled(true);
        map.getUiSettings().setCompassEnabled(true);
        MedSwissLpusOnMapFragmentPermissionsDispatcher.setMapToMyLoactionWithPermissionCheck(this, map);
        map.setOnInfoWindowClickListener(this);
    }

    public void showOnMap() {
        if (map == null) return;

        // The map and the lookup are cleared together so that no marker stays linked to an old
        // entry.
        map.clear();
        markersToPointsMap.clear();

        MedData data = MedData.getInstance(MedModeType.MedSwiss);
        // With no entries the map stays empty and the camera does not move;
        // LatLngBounds.Builder.build() would throw if no point had been included.
        if (data.getMedSwissLpus() == null || data.getMedSwissLpus().isEmpty()) return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MedSwissLpu patient : data.getMedSwissLpus()) {
            MarkerOptions markerOptions = new MarkerOptions();
            if (mapPinDescr == null) {
                mapPinDescr = BitmapDescriptorFactory.fromBitmap(getOfficePinBitmap(patient));
            }
            markerOptions
                    .position(new LatLng(patient.getLat(), patient.getLon()))
                    .title(patient.getLpuName())
                    .snippet(patient.getAddress())
                    .icon(mapPinDescr);
            Marker marker = map.addMarker(markerOptions);
            markersToPointsMap.put(marker, patient);
            builder.include(markerOptions.getPosition());
        }

        // Move the camera so that all markers fit, with padding
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 130);
        map.animateCamera(cu);
    }

    private Bitmap getOfficePinBitmap(MedSwissLpu lpu) {
        if (mapPin == null) {
            // Copies the source drawable into a new bitmap of the same size and config; later
            // calls return this cached copy whatever LPU they are given.
            Bitmap source = getBitmap(getActivity(), lpu.getOfficeMapPinResource());
            mapPin = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
            Canvas canvas = new Canvas(mapPin);
            canvas.drawBitmap(source, 0f, 0f, new Paint());
        }

        return mapPin;
    }

    /**
     * A BitmapDrawable gives its own bitmap and a VectorDrawable is rasterised; any other type
     * throws IllegalArgumentException.
     */
    private static Bitmap getBitmap(Context context, int drawableId){
        final Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if(drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if(drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole canvas, so the vector fills the ARGB_8888 bitmap at its intrinsic
        // size.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * In this file it is reached only through the permission dispatcher, once the location
     * permission is held; enabling the layer without that permission raises a SecurityException.
     */
    public void setMapToMyLoaction(GoogleMap map) {
        map.setMyLocationEnabled(true);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Starts the activity 250 ms later through the spinner view's handler, passing the LPU
        // mapped to the tapped marker, with null and 0L as the other arguments.
        binding.spinner.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundler.medSwissLpuActivity(markersToPointsMap.get(marker), null, 0L)
                        .start(getActivity());
            }
        }, 250L);
    }

    @Subscribe
    public void onMedSwissChangeLpusEvent(MedSwissEvents.MedSwissChangeLpusEvent event) {
        showOnMap();
    }
}
