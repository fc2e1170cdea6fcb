/*
 * Shows the details of one Lpu and its position on a small, fixed map, and hands the user's
 * actions to a host Callback. Bundler.inject fills the lpu field from the arguments. onViewCreated
 * then wires the buttons, fills the text views and has the view model set up the MapView. When
 * onMapReady receives the map, it turns off the map controls, asks for location permission through
 * LpuFragmentPermissionsDispatcher and places a tinted pin on the Lpu. The MapView's lifecycle is
 * forwarded by hand from the fragment's own lifecycle methods.
 */
package ru.alsano.app.fragment.lpu;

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
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.databinding.FragmentLpuBinding;
import ru.alsano.app.event.data.LpuEvents;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.LpuFragmentModel;
import ru.alsano.app.fragment.lpu.view.LpuFragmentView;
import ru.alsano.app.util.LocationUtil;

public class LpuFragment extends BaseMvcFragment<LpuFragmentView, LpuFragmentModel> implements LpuFragmentView {

    /**
     * Injected from arguments; the display steps skip their work when it is null, but the button
     * listeners pass it to the callback as it is.
     */
    Lpu lpu;


    /**
     * Built from the first lpu drawn and then reused for later markers in this fragment instance.
     */
    private BitmapDescriptor mapPinDescr;
    /**
     * Null until onMapReady runs; showOfficeOnMap does nothing before then.
     */
    private GoogleMap map;

    FragmentLpuBinding binding;

    private Callback callback;

    public void setCallback(final Callback callback) {
        this.callback = callback;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLpuBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();

        // MapView has to be driven by the host's lifecycle: resume is forwarded after super, pause
        // before it, so the map is active only while the fragment is.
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
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before showOffice and before onMapReady, or lpu would still be null
        // and nothing would be shown.
        Bundler.inject(this);

        setModelView(this);

        // MapView.onCreate has to run with the saved state before the map is set up in initMap.
        binding.mapView.onCreate(savedInstanceState);

        configure();

        showOffice();

        getViewModel().initMap(binding.mapView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to the dispatcher, which enables the location layer only if it has a
        // pending request and the permission was granted.
        LpuFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    private void configure() {
        // Every listener reads lpu at click time and passes it to the host unchanged.
        binding.btnCallClinic.setOnClickListener(v -> callback.onCallForPhoneAppointment(lpu));

        binding.btnOnlineAppointment.setOnClickListener(v -> callback.onDoOnlineAppointment(lpu));

        binding.btnRoute.setOnClickListener(v -> callback.onShowLpuDrivingDirections(lpu));

        binding.officePhone.setOnClickListener(v -> callback.onCallLpu(lpu));

        binding.btnFavorite.setOnClickListener(v -> {
            // The return value of updateFavoriteLpus picks the icon: true shows the filled star,
            // false the outline.
            if (App.getSettings().updateFavoriteLpus(lpu.getLpuCode()))
                binding.btnFavorite.setImageResource(R.drawable.ic_star);
            else
                binding.btnFavorite.setImageResource(R.drawable.ic_star_border);

            // Оповещаем об изменении избранных ЛПУ
            App.postEvent(new LpuEvents.LpuFavoriteChangeEvent());
        });
    }


    private void showOffice() {
        if (lpu != null) {
            binding.officeName.setText(lpu.getName());
            binding.officeAddress.setText(lpu.getAddress());


            // With no phone text the phone row is hidden, so its call listener cannot be tapped.
            if (!TextUtils.isEmpty(lpu.getPhoneInfo())) {
                binding.officePhone.setText(lpu.getPhoneInfo());
                binding.officePhone.setVisibility(View.VISIBLE);
            } else {
                binding.officePhone.setVisibility(View.GONE);
            }

            // Work time wins over schedule, and schedule is used only when work time is empty; the
            // hint label is shown or hidden together with the text.
            if (!TextUtils.isEmpty(lpu.getWorkTime())) {
                binding.officeSchedule.setText(lpu.getWorkTime());
                binding.officeSchedule.setVisibility(View.VISIBLE);
                binding.officeScheduleHint.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(lpu.getSchedule())) {
                binding.officeSchedule.setText(lpu.getSchedule());
                binding.officeSchedule.setVisibility(View.VISIBLE);
                binding.officeScheduleHint.setVisibility(View.VISIBLE);
            } else {
                binding.officeSchedule.setVisibility(View.GONE);
                binding.officeScheduleHint.setVisibility(View.GONE);
            }

            // The route section is hidden only when both the car and the public transport texts
            // are empty.
            if (TextUtils.isEmpty(lpu.getCarRoute()) && TextUtils.isEmpty(lpu.getPublicTransportRoute())) {
                binding.howToGetItHint.setVisibility(View.GONE);
                binding.howToGetIt.setVisibility(View.GONE);

            } else {
                StringBuilder description = new StringBuilder();

                if (!TextUtils.isEmpty(lpu.getCarRoute())) {
                    description.append(getString(R.string.by_car)).append(" ").append(lpu.getCarRoute());
                }

                if (!TextUtils.isEmpty(lpu.getPublicTransportRoute())) {
                    // The blank line goes in only when a car part was written first: both present
                    // gives "<by_car> car\n\n<by_public_trnspt> public", while only public gives
                    // the public line with no leading gap.
                    if (description.length() > 0) description.append("\n\n");

                    description.append(getString(R.string.by_public_trnspt))
                            .append(" ").append(lpu.getPublicTransportRoute());
                }

                binding.howToGetIt.setText(description.toString());
                binding.howToGetItHint.setVisibility(View.VISIBLE);
                binding.howToGetIt.setVisibility(View.VISIBLE);
            }

            // Online appointment and call-the-clinic are alternatives: exactly one button shows,
            // and the access notice appears only with the call button.
            if (lpu.supportsOnlineAppointment()) {
                binding.btnOnlineAppointment.setVisibility(View.VISIBLE);
                binding.btnCallClinic.setVisibility(View.GONE);
                binding.callClinicNotice.setVisibility(View.GONE);

            } else {
                binding.btnOnlineAppointment.setVisibility(View.GONE);
                binding.btnCallClinic.setVisibility(View.VISIBLE);

                binding.callClinicNotice.setVisibility(View.VISIBLE);
                binding.callClinicNotice.setText(lpu.getAccessTypeText());

                binding.btnCallClinic.setText(lpu.getPhoneActionText());
            }

            // The star is set from stored settings each time the details are filled, so it matches
            // any change made elsewhere.
            if (App.getSettings().isFavoriteLpu(lpu.getLpuCode()))
                binding.btnFavorite.setImageResource(R.drawable.ic_star);
            else
                binding.btnFavorite.setImageResource(R.drawable.ic_star_border);

        }
    }


    @Override
    public Class<LpuFragmentModel> getViewModelClass() {
        return LpuFragmentModel.class;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map's state is saved into the same bundle before super saves the fragment's own
        // state.
        binding.mapView.onSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();

        super.onDestroy();
    }


    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;

        // Gestures, toolbar, location button, rotation and compass are all off, so the map only
        // shows the place and does not react to input.
        this.map.getUiSettings().setAllGesturesEnabled(false);
        this.map.getUiSettings().setMapToolbarEnabled(false);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.getUiSettings().setRotateGesturesEnabled(false);
        this.map.getUiSettings().setCompassEnabled(false);

        // Enables the location layer at once if coarse location is already granted; otherwise it
        // asks for permission and the layer is enabled later from onRequestPermissionsResult.
        LpuFragmentPermissionsDispatcher.setMapToMyLoactionWithPermissionCheck(this, this.map);

        showOfficeOnMap();
    }


    /**
     * Package-private so the dispatcher can call it; setMyLocationEnabled needs location
     * permission, and here it is reached only through the dispatcher's check.
     */
    void setMapToMyLoaction(GoogleMap map) {

        map.setMyLocationEnabled(true);
    }


    private void showOfficeOnMap() {
        // Needs both the map and the lpu; a marker is added and the camera moved each time
        // onMapReady runs.
        if (map != null && lpu != null) {

            MarkerOptions markerOpt = new MarkerOptions();
            if (mapPinDescr == null) mapPinDescr = BitmapDescriptorFactory.fromBitmap(getOfficePinBitmap(lpu));

            markerOpt.position(new LatLng(lpu.getLat(), lpu.getLon()))
                    .title(lpu.getName())
                    .snippet(lpu.getAddress())
                    .icon(mapPinDescr);

            map.addMarker(markerOpt);

            // Moves the camera to the same coordinates the marker uses.
            LocationUtil.setMapToObject(map, lpu.getLat(), lpu.getLon());
        }
    }


    /**
     * Redraws the lpu's pin drawable onto a new bitmap of the same size through an SRC_ATOP
     * filter, which turns every non-transparent pixel dark_spring_green and keeps its alpha, so
     * the pin's shape stays and only its colour changes.
     */
    private Bitmap getOfficePinBitmap(final Lpu office) {
        Bitmap pin, pinColored;
        Canvas canvas;

        pin = getBitmap(getActivity(), office.getOfficeMapPinResource());
        // The copy takes the source's size and config, for example ARGB_8888 when the pin came
        // from a vector.
        pinColored = Bitmap.createBitmap(pin.getWidth(), pin.getHeight(), pin.getConfig());

        canvas = new Canvas(pinColored);

        Paint paint = new Paint();
        PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.dark_spring_green), PorterDuff.Mode.SRC_ATOP);
        paint.setColorFilter(filter);

        canvas.drawBitmap(pin, 0, 0, paint);

        return pinColored;
    }


    private static Bitmap getBitmap(Context context, int drawableId) {
        // A null drawable fails both instanceof checks and so ends in the exception, like any
        // other unsupported type.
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

        // Rasterises at the drawable's intrinsic size, e.g. a 24x36 vector gives a 24x36 ARGB_8888
        // bitmap; the bounds cover the whole canvas so nothing is clipped.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);

        return bitmap;
    }


    /**
     * Each action gets the fragment's current lpu, which is null when the arguments carried none.
     */
    public interface Callback {
        void onCallForPhoneAppointment(final Lpu office);

        void onDoOnlineAppointment(final Lpu office);

        void onShowLpuDrivingDirections(final Lpu office);

        void onCallLpu(final Lpu office);
    }
}
