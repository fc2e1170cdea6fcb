/*
 * Shows one car service station as a detail card above a small, non-interactive map with a single
 * tinted pin. On view creation, the fragment arguments fill stoaId and selectionMode, and the view
 * model is asked to load that station. The model then calls back showStoa to fill the text fields
 * and start the map, and onMapReady with the map and the station to pin. The embedded MapView gets
 * each fragment lifecycle event forwarded to it. Buttons for call, route and select pass the
 * model's current station to the Callback set by the host.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.databinding.FragmentStoaBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.geo.stoa.model.StoaFragmentModel;
import ru.alsano.app.fragment.geo.stoa.view.StoaFragmentView;
import ru.alsano.app.util.LocationUtil;

public class StoaFragment extends BaseMvcFragment<StoaFragmentView, StoaFragmentModel> implements StoaFragmentView {

    /**
     * Set in onCreateView and used by every later view callback, so none of them may run before
     * the view is inflated.
     */
    FragmentStoaBinding binding;
    private Callback callback;
    private GoogleMap map;
    private BitmapDescriptor mapPinDescr;

    /**
     * Package-private so the generated bundler's Parser.into can write it from the arguments; it
     * stays 0 when the argument is absent.
     */
    long stoaId;

    /**
     * Controls whether the action buttons are shown; it is false unless the arguments say
     * otherwise.
     */
    boolean selectionMode;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoaBinding.inflate(inflater, container, false);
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
        // Must run before configure and loadStoa, because both read fields that this injection
        // fills from the arguments.
        Bundler.inject(this);
        setModelView(this);

        // MapView needs onCreate before the map is requested in showStoa, and it must get the same
        // saved state that onSaveInstanceState stored.
        binding.mapView.onCreate(savedInstanceState);

        configure();
        getViewModel().loadStoa(stoaId);
    }

    /**
     * Each listener reads the station from the view model when clicked, not when set, so it uses
     * whatever station has been loaded by then.
     */
    private void configure() {
        binding.actionsRoot.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.officePhone.setOnClickListener(v -> callback.onCallStoa(getViewModel().getStoa()));
        binding.btnRoute.setOnClickListener(v -> callback.onShowStoaDrivingDirections(getViewModel().getStoa()));
        binding.btnSelectStoa.setOnClickListener(v -> callback.onSelectStoa(getViewModel().getStoa()));
    }

    @Override
    public Class<StoaFragmentModel> getViewModelClass() {
        return StoaFragmentModel.class;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map's state is written into the same bundle the fragment saves, and it is read back
        // by mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap, CarServiceStation stoa) {
        map = googleMap;
        map.getUiSettings().setAllGesturesEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        showOfficeOnMap(stoa);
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
    public void showStoa(CarServiceStation stoa) {
        // Runs even when stoa is null, so the map is still started; a null station leaves the text
        // fields unchanged.
        getViewModel().initMap(binding.mapView);
        if(stoa != null) {
            binding.officeName.setText(stoa.getName());
            binding.officeAddress.setText(stoa.getAddress());
            binding.officePhone.setText(stoa.getPhone());
            // An empty or null work-hours string hides both the schedule text and its label, so no
            // bare label is shown.
            if(!TextUtils.isEmpty(stoa.getWorkHours())) {
                binding.officeSchedule.setText(stoa.getWorkHours());
                binding.officeSchedule.setVisibility(View.VISIBLE);
                binding.officeScheduleHint.setVisibility(View.VISIBLE);
            } else {
                binding.officeSchedule.setVisibility(View.GONE);
                binding.officeScheduleHint.setVisibility(View.GONE);
            }
            // The directions section is always hidden for a service station, whatever its data.
            binding.howToGetIt.setVisibility(View.GONE);
            binding.howToGetItHint.setVisibility(View.GONE);
        }

    }

    private void showOfficeOnMap(CarServiceStation stoa) {
        // Does nothing until the map is ready and a station exists.
        if (map != null && stoa != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            // The tinted pin descriptor is built once and reused if this runs again.
            if (mapPinDescr == null) {
                mapPinDescr = BitmapDescriptorFactory.fromBitmap(getOfficePinBitmap(stoa));
            }
            markerOptions.position(new LatLng(stoa.getLat(), stoa.getLon()))
                    .title(stoa.getName())
                    .snippet(stoa.getAddress())
                    .icon(mapPinDescr);
            map.addMarker(markerOptions);
            // Moves the camera to the station's coordinates after the marker is added.
            LocationUtil.setMapToObject(map, stoa.getLat(), stoa.getLon());
        }
    }


    /**
     * Draws the pin resource onto a new bitmap of the same size and config, through a SRC_ATOP
     * filter. SRC_ATOP paints dark_spring_green only where the pin has pixels, so its shape and
     * transparency stay and only its colour changes.
     */
    private Bitmap getOfficePinBitmap(CarServiceStation station) {
        Bitmap bitMap = getBitmap(getActivity(), station.getOfficeMapPinResource());
        Bitmap resultBitmap = Bitmap.createBitmap(bitMap.getWidth(), bitMap.getHeight(), bitMap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(getResources().getColor(R.color.dark_spring_green), PorterDuff.Mode.SRC_ATOP);
        paint.setColorFilter(porterDuffColorFilter);
        canvas.drawBitmap(bitMap, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * Returns a BitmapDrawable's own bitmap as is and draws a VectorDrawable into a new bitmap;
     * any other drawable type throws IllegalArgumentException.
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
        // The bitmap takes the vector's intrinsic size; a vector with zero or negative width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas, or the vector would draw at another size or not at
        // all.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Implemented by the host to act on the station shown: call it, route to it, or pick it when
     * selection mode shows the buttons.
     */
    public interface Callback{
        void onCallStoa(CarServiceStation stoa);
        void onShowStoaDrivingDirections(CarServiceStation stoa);
        void onSelectStoa(CarServiceStation stoa);
    }

}
