/*
 * Shows one evacuation request in detail: the same text fields as the list row, plus two small
 * maps that pin the pickup and destination points. The entry arrives through argument injection in
 * onViewCreated, and configure then reads it straight away. Both MapViews are created there and
 * get resume, pause and low-memory events forwarded. Each map is fetched asynchronously, and only
 * when its coordinates are present. One red pin icon is built once and reused for both maps.
 */
package ru.alsano.app.ui.fragment.evacuation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.evacuation.EvacEntry;
import ru.alsano.app.databinding.FragmentEvacEntryBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.geolocation.GeoLocationPresenter;
import ru.alsano.app.util.FormsUtil;

public class EvacEntryFragment extends BaseFragment {
    /**
     * Set in onCreateView, and read by every later lifecycle method.
     */
    FragmentEvacEntryBinding binding;

    /**
     * Filled by argument injection. configure dereferences it without a check, so it must be set
     * before configure runs.
     */
    EvacEntry evacEntry;

    /**
     * Assigned only inside the onMapReady callbacks, so these stay null until the map has loaded.
     */
    private GoogleMap mapFrom = null;
    private GoogleMap mapTo = null;
    /**
     * Cache for the tinted pin, built on the first call to getPinDescriptor.
     */
    private BitmapDescriptor mapPinDescriptor = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEvacEntryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        // Must run before configure, which reads evacEntry.
        Bundler.inject(this);

        // Each MapView receives onCreate here, with the saved state, before configure calls
        // getMapAsync on it.
        binding.mapFrom.onCreate(savedInstanceState);
        binding.mapTo.onCreate(savedInstanceState);

        configure();
    }

    private void showMarker(double latitude, double longitude, GoogleMap map) {
        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions
                .position(new LatLng(latitude, longitude))
                .icon(getPinDescriptor())
                .draggable(true);

        // The marker is added first, and the camera then animates to its position at zoom 16,
        // close enough to show individual streets.
        final Marker marker = map.addMarker(markerOptions);

        LatLng location = marker.getPosition();
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
    }


    private BitmapDescriptor getPinDescriptor() {
        if (mapPinDescriptor == null) {
            Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_map_pin);
            // SRC_ATOP paints the red only where the icon already has pixels, so the pin keeps its
            // shape.
            icon.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.md_red_A400), PorterDuff.Mode.SRC_ATOP));

            // The bitmap takes the drawable's intrinsic size, and the bounds are set to the canvas
            // size so the icon fills it exactly.
            Bitmap bitmap = Bitmap.createBitmap(
                    icon.getIntrinsicWidth(),
                    icon.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);

            mapPinDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        }
        return mapPinDescriptor;
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapFrom.onResume();
        binding.mapTo.onResume();
    }

    @Override
    public void onPause() {
        // The maps are paused before super, the reverse of onResume, where super runs first.
        binding.mapFrom.onPause();
        binding.mapTo.onPause();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapFrom.onLowMemory();
        binding.mapTo.onLowMemory();
    }

    private void configure() {
        String text = null;

        FormsUtil.setTextVisible(binding.status, evacEntry.getStatus());
        FormsUtil.setTextVisible(binding.dateTime, evacEntry.getDate());
        FormsUtil.setTextVisible(binding.car, evacEntry.getCar());
        FormsUtil.setTextVisible(binding.evacType, evacEntry.getEvacType());
        // Unlike the other fields, the comment also passes its enclosing block, as the address
        // fields do.
        FormsUtil.setTextVisible(binding.comment, evacEntry.getComment(), binding.commentBlock);

        // Builds the address text the same way as the list row: coordinates only when both are
        // nonzero, then the address on a new line.
        if ((evacEntry.getLatFrom() != 0) && (evacEntry.getLongFrom() != 0))
            text = GeoLocationPresenter.convertLocationToDisp(evacEntry.getLatFrom(), evacEntry.getLongFrom());
        if (evacEntry.getAddressFrom() != null)
            text = text != null ? text + "\n" + evacEntry.getAddressFrom() : evacEntry.getAddressFrom();
        FormsUtil.setTextVisible(binding.addressFrom, text, binding.addressFromBlock);

        text = null;
        if ((evacEntry.getLatTo() != 0) && (evacEntry.getLongTo() != 0))
            text = GeoLocationPresenter.convertLocationToDisp(evacEntry.getLatTo(), evacEntry.getLongTo());
        if (evacEntry.getAddressTo() != null)
            text = text != null ? text + "\n" + evacEntry.getAddressTo() : evacEntry.getAddressTo();
        FormsUtil.setTextVisible(binding.addressTo, text, binding.addressToBlock);

        // A map is requested only when both pickup coordinates are nonzero. Otherwise the MapView
        // is set to GONE and takes no space.
        if ((evacEntry.getLatFrom() != 0) && (evacEntry.getLongFrom() != 0)) binding.mapFrom.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mapFrom = googleMap;
                // Gestures, toolbar, location button and compass are turned off, so the map serves
                // as a fixed preview of the point.
                mapFrom.getUiSettings().setAllGesturesEnabled(false);
                mapFrom.getUiSettings().setMapToolbarEnabled(false);
                mapFrom.getUiSettings().setMyLocationButtonEnabled(false);

                mapFrom.getUiSettings().setRotateGesturesEnabled(false);
                mapFrom.getUiSettings().setCompassEnabled(false);

                // Runs after configure has returned, once the map is ready, and reads the entry's
                // coordinates again from evacEntry.
                showMarker(evacEntry.getLatFrom(), evacEntry.getLongFrom(), mapFrom);
            }
        });
        else binding.mapFrom.setVisibility(View.GONE);

        if ((evacEntry.getLatTo() != 0) && (evacEntry.getLongTo() != 0)) binding.mapTo.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mapTo = googleMap;
                mapTo.getUiSettings().setAllGesturesEnabled(false);
                mapTo.getUiSettings().setMapToolbarEnabled(false);
                mapTo.getUiSettings().setMyLocationButtonEnabled(false);

                mapTo.getUiSettings().setRotateGesturesEnabled(false);
                mapTo.getUiSettings().setCompassEnabled(false);

                // Same as the pickup map, but for the destination point and mapTo.
                showMarker(evacEntry.getLatTo(), evacEntry.getLongTo(), mapTo);
            }
        });
        else binding.mapTo.setVisibility(View.GONE);
    }


}
