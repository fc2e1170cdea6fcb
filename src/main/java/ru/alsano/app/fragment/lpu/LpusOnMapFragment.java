/*
 * Shows medical facilities as tinted markers on an embedded `MapView` and reports marker choices
 * to the host. The fragment forwards its lifecycle calls to the `MapView`. `onViewCreated` injects
 * the arguments, binds the model, creates the `MapView` and asks the model to set up the map. The
 * model's `onMapReady` then configures the map, asks for location access and starts the search.
 * Results reach `onLpusFound`, which draws either the first-screen subset or the whole set.
 * `markersToPointsMap` links each drawn marker to its facility for info-window taps.
 */
package ru.alsano.app.fragment.lpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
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
import androidx.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.alsano.app.R;
import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.databinding.FragmentLpusOnmapBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.LpusOnMapModel;
import ru.alsano.app.fragment.lpu.view.LpusOnMapView;

public class LpusOnMapFragment extends BaseMvcFragment<LpusOnMapView, LpusOnMapModel> implements
        LpusOnMapView, GoogleMap.OnInfoWindowClickListener {

    /**
     * May be null; every use checks it first.
     */
    private Callback callback;

    LpuType lpuType;

    /**
     * `lpuType`, `riskId` and `policyId` are filled from the arguments by `Bundler.inject` and
     * passed to the search.
     */
    long riskId;

    long policyId;

    FragmentLpusOnmapBinding binding;

    private GoogleMap map;
    /**
     * Built once, from the first facility ever drawn, and reused for every later marker. All
     * markers therefore carry that facility's pin resource, tinted.
     */
    private BitmapDescriptor mapPinDescr;
    private Bitmap mapPin;
    /**
     * Rebuilt on each `showOnMap` call, so it holds only the markers currently drawn.
     */
    private final Map<Marker, Lpu> markersToPointsMap = new HashMap<Marker, Lpu>();

    /**
     * The full last search result, kept so "show all" can redraw it after only a subset was shown.
     */
    private final List<Lpu> allLpuSet = new ArrayList<Lpu>();

    @Override
    public Class<LpusOnMapModel> getViewModelClass() {
        return LpusOnMapModel.class;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // `MapView` needs its host to forward lifecycle calls; this and the overrides below do so.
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
        binding = FragmentLpusOnmapBinding.inflate(inflater, container, false);
        // The button is made visible only while a subset is drawn.
        binding.btnShowAll.setOnClickListener(view -> onShowAllLpus());
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the permission dispatcher, which handles the location request
        // started in `onMapReady`.
        LpusOnMapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
        setModelView(this);
        // The `MapView` must receive `onCreate` with the saved state before the model sets up the
        // map on it.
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
        // Stored so `showOnMap` can draw; before this, `showOnMap` returns without doing anything.
        map = googleMap;
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.getUiSettings().setRotateGesturesEnabled(true);
        map.getUiSettings().setCompassEnabled(true);
        // Enabling my-location needs location permission, so `setMapToMyLoaction` is reached
        // through the dispatcher's permission check.
        LpusOnMapFragmentPermissionsDispatcher.setMapToMyLoactionWithPermissionCheck(this, this.map);

        map.setOnInfoWindowClickListener(this);
        // The search starts only once the map exists, so results always find a map to draw on.
        getViewModel().findLpus(policyId, riskId, lpuType);
    }


    @Override
    public void onLpusFound(List<Lpu> lpuList) {
        allLpuSet.clear();
        allLpuSet.addAll(lpuList);
        // Example: 10 results with 3 flagged draws those 3 and shows the button; 0 or all 10
        // flagged draws all 10 and hides it.
        List<Lpu> marked = new ArrayList<Lpu>();
        for (Lpu lpu : lpuList) {
            if (lpu.isShowOnFirstScreen())
                marked.add(lpu);
        }

        // Show only the first-screen subset when it is a proper, non-empty part of the full list
        if (marked.size() != 0 && marked.size() != allLpuSet.size()) {
            showOnMap(marked);
            binding.btnShowAll.setVisibility(View.VISIBLE);
        } else {
            showOnMap(allLpuSet);
            // `INVISIBLE` keeps the button's layout space, unlike `GONE`.
            binding.btnShowAll.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called by the show-all button; unlike `showAllDataset`, it also tells the host.
     */
    void onShowAllLpus() {
        showOnMap(allLpuSet);
        binding.btnShowAll.setVisibility(View.INVISIBLE);
        if (callback != null)
            callback.onAllLpusShownOnMap();
    }


    public void showOnMap(List<Lpu> lpuList) {

        // Without a map, nothing is cleared or drawn.
        if (map == null)
            return;

        // Clears both together so a stale marker can never resolve to a facility from an earlier
        // list.
        map.clear();
        markersToPointsMap.clear();


        // An empty or null list leaves the map empty and the camera where it was.
        if (lpuList == null || lpuList.isEmpty())
            return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Lpu p : lpuList) {
            MarkerOptions markerOptions = new MarkerOptions();
            if (mapPinDescr == null)
                mapPinDescr = BitmapDescriptorFactory.fromBitmap(getOfficePinBitmap(p));
            markerOptions.position(new LatLng(p.getLat(), p.getLon()))
                    .title(p.getName())
                    .snippet(p.getAddress())
                    .icon(mapPinDescr);
            Marker marker = map.addMarker(markerOptions);
            markersToPointsMap.put(marker, p);
            builder.include(markerOptions.getPosition());
        }

        // Fits the camera to all drawn markers, with 130 pixels of padding.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 130);
        map.animateCamera(cu);
    }

    private Bitmap getOfficePinBitmap(Lpu lpu) {
        if (mapPin == null) {
            // Needs the fragment to be attached, since it uses `getActivity()` and
            // `getResources()`.
            Bitmap mapPinOriginal = getBitmap(getActivity(), lpu.getOfficeMapPinResource());
            // Draws into a new bitmap of the same size and config through a `SRC_ATOP` color
            // filter. This recolors the pin's visible pixels to `dark_spring_green` and keeps
            // their transparency.
            mapPin = Bitmap.createBitmap(mapPinOriginal.getWidth(), mapPinOriginal.getHeight(), mapPinOriginal.getConfig());
            Canvas canvas = new Canvas(mapPin);
            Paint paint = new Paint();
            ColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.dark_spring_green), PorterDuff.Mode.SRC_ATOP);
            paint.setColorFilter(filter);
            canvas.drawBitmap(mapPinOriginal, 0, 0, paint);
        }
        return mapPin;
    }

    /**
     * Only `BitmapDrawable` and `VectorDrawable` are supported; any other drawable type throws
     * `IllegalArgumentException`.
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
        // Rasterizes the vector at its intrinsic size; `ARGB_8888` keeps its transparency.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Reached from `onMapReady` through the permission dispatcher.
     */
    void setMapToMyLoaction(GoogleMap googleMap) {
        googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {
        // Forwards the tap after 250 ms, using the spinner view's handler. The callback is checked
        // when the task runs, not when the user taps. If `showOnMap` has redrawn the map in the
        // meantime, the lookup returns null.
        binding.spinner.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onLpuSelected(markersToPointsMap.get(marker));
            }
        }, 250);

    }

    /**
     * Host-facing counterpart of `onShowAllLpus` that does not notify the callback.
     */
    public void showAllDataset() {
        showOnMap(allLpuSet);
        binding.btnShowAll.setVisibility(View.INVISIBLE);
    }


    public interface Callback {
        void onLpuSelected(Lpu lpu);

        void onAllLpusShownOnMap();
    }
}
