/*
 * Shows one office's details and a map with a tinted pin at its location, with every gesture
 * disabled. The office field is filled from a Bundle by OfficeFragmentBundler, and showOffice
 * fills the text views from it. onMapReady receives the GoogleMap, configures it, asks for
 * location permission through OfficeFragmentPermissionsDispatcher and adds the marker. The MapView
 * gets each lifecycle event from the matching fragment override. Call and route taps go to the
 * Callback the host passes to setCallback.
 */
package ru.alsano.app.fragment.geo.office;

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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.databinding.FragmentOfficeBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.geo.office.model.OfficeFragmentModel;
import ru.alsano.app.fragment.geo.office.view.OfficeFragmentView;
import ru.alsano.app.util.LocationUtil;

public class OfficeFragment extends BaseMvcFragment<OfficeFragmentView, OfficeFragmentModel> implements OfficeFragmentView {

    public interface Callback {
        void onCallOffice(ResoAgency office);

        void onShowOfficeDrivingDirections(ResoAgency office);
    }

    FragmentOfficeBinding binding;

    /**
     * Package-private so OfficeFragmentBundler can assign it. If it stays null, showOffice and
     * showOfficeOnMap do nothing.
     */
    ResoAgency office;

    /**
     * Null until onMapReady; showOfficeOnMap checks it before adding a marker.
     */
    private GoogleMap map;

    /**
     * The click listeners use it without a null check, so the host must call setCallback before
     * the user can tap.
     */
    private Callback callback;
    /**
     * Built once from the office's pin resource and then reused for later markers.
     */
    private BitmapDescriptor mapPinDescr;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Class<OfficeFragmentModel> getViewModelClass() {
        return OfficeFragmentModel.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOfficeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on so a location request deferred by the dispatcher can complete.
        OfficeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A MapView does not follow the fragment lifecycle on its own. Resume, pause, low memory,
        // saved state and destroy are each forwarded to it by these overrides.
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
        // The MapView must receive onCreate before it is used. It is given the same Bundle it
        // wrote in onSaveInstanceState.
        binding.mapView.onCreate(savedInstanceState);
        configure();
        showOffice();
        // The text is filled first. The marker waits until onMapReady provides the map.
        getViewModel().initMap(binding.mapView);
    }

    private void configure() {
        // The phone text and the call button report the same call action.
        binding.officePhone.setOnClickListener(v -> callback.onCallOffice(office));
        binding.btnCall.setOnClickListener(v -> callback.onCallOffice(office));
        binding.btnRoute.setOnClickListener(v -> callback.onShowOfficeDrivingDirections(office));
    }

    private void showOffice() {
        if (office != null) {
            binding.officeName.setText(office.getName());
            binding.officeAddress.setText(office.getAddress());
            binding.officePhone.setText(office.buildPhonesTextList());

            // The call button is hidden, keeping its space, only when the single phone is empty
            // and the phone list is null or empty.
            if (TextUtils.isEmpty(office.getPhone()) && (office.getPhones() == null || office.getPhones().size() == 0)) {
                binding.btnCall.setVisibility(View.INVISIBLE);
            } else {
                binding.btnCall.setVisibility(View.VISIBLE);
            }

            // getWorkTime is preferred and getWorkTimeSpr is the fallback. With neither, the
            // schedule and its hint are removed from the layout.
            if (!TextUtils.isEmpty(office.getWorkTime())) {
                binding.officeSchedule.setText(office.getWorkTime());
                binding.officeSchedule.setVisibility(View.VISIBLE);
                binding.officeScheduleHint.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(office.getWorkTimeSpr())) {
                binding.officeSchedule.setText(office.getWorkTimeSpr());
                binding.officeSchedule.setVisibility(View.VISIBLE);
                binding.officeScheduleHint.setVisibility(View.VISIBLE);
            } else {
                binding.officeSchedule.setVisibility(View.GONE);
                binding.officeScheduleHint.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(office.getHowToGetTo())) {
                binding.howToGetIt.setVisibility(View.GONE);
                binding.howToGetItHint.setVisibility(View.GONE);
            } else {
                binding.howToGetIt.setText(office.getHowToGetTo());
                binding.howToGetIt.setVisibility(View.VISIBLE);
                binding.howToGetItHint.setVisibility(View.VISIBLE);
            }

            // For any loaded office the status view is always hidden.
            binding.officeStatus.setVisibility(View.GONE);
        }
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
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // Disabling all gestures makes the map a static preview. The next calls turn off the
        // toolbar, the location button, rotation and the compass.
        map.getUiSettings().setAllGesturesEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        // With the permission already held, setMapToMyLoaction runs at once. Otherwise it runs
        // only after the user grants the permission.
        OfficeFragmentPermissionsDispatcher.setMapToMyLoactionWithPermissionCheck(this, map);

        showOfficeOnMap();
    }

    /**
     * Package-private so the dispatcher can call it. setMyLocationEnabled needs a location
     * permission, so it must only be reached once that permission is held.
     */
    void setMapToMyLoaction(GoogleMap googleMap) {
        googleMap.setMyLocationEnabled(true);
    }

    private void showOfficeOnMap() {
        if (map != null && office != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            // Tints and wraps the pin on the first call only. Later calls reuse mapPinDescr.
            if (mapPinDescr == null) {
                Bitmap pind = getOfficePinBitmap(office);
                mapPinDescr = BitmapDescriptorFactory.fromBitmap(pind);
            }


            markerOptions.position(new LatLng(office.getLat(), office.getLon()))
                    .title(office.getName())
                    .snippet(office.getAddress())
                    .icon(mapPinDescr);

            map.addMarker(markerOptions);

            LocationUtil.setMapToObject(map, office.getLat(), office.getLon());
        }
    }

    /**
     * Copies the office's pin into a new bitmap of the same size and config. It is drawn through a
     * SRC_ATOP color filter, so each visible pixel takes dark_spring_green while its alpha is
     * kept.
     */
    private Bitmap getOfficePinBitmap(ResoAgency office) {
        Bitmap barCode = getBitmap(getActivity(), office.getOfficeMapPinResource());
        // A separate bitmap is drawn into because the source may be the drawable's own bitmap,
        // which can be immutable.
        Bitmap mutableBitmap = Bitmap.createBitmap(barCode.getWidth(), barCode.getHeight(), barCode.getConfig());
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();

        paint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.dark_spring_green), PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(barCode, 0, 0, paint);

        return mutableBitmap;
    }

    private static Bitmap getBitmap(@NonNull Context context, @DrawableRes int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        // Only BitmapDrawable and VectorDrawable are handled. Any other drawable type, or a null
        // result, reaches the IllegalArgumentException.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            VectorDrawable vectorDrawable = (VectorDrawable) drawable;
            return getBitmap(vectorDrawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        // Rasterises at the vector's intrinsic pixel size, for example 72x72 for a 24dp icon at
        // density 3. ARGB_8888 keeps transparency.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only within its bounds, so the bounds must cover the whole canvas
        // before draw.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }
}
