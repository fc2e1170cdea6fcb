/*
 * Shows one inspection station's details with a tinted, non-interactive map pin, and lets the user
 * pick a schedule date and then a time slot before handing the choice to a host-supplied Callback.
 * onViewCreated injects arguments and restored state through CheckupStationFragmentBundler, wires
 * the click targets, then asks the view model to load the station by id and prepare the map.
 * Results arrive through the overridden onCheckupStationUpdated and onMapReady. The fields
 * station, date and time are shared by rendering, the click handlers and saved state. The MapView
 * gets each fragment lifecycle call forwarded to it, and the my-location layer is enabled through
 * CheckupStationFragmentPermissionsDispatcher.
 */
package ru.alsano.app.fragment.checkup;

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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.dto.CarCheckupStationDateTime;
import ru.alsano.app.databinding.FragmentCheckupStationBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.checkup.model.CheckupStationFragmentModel;
import ru.alsano.app.fragment.checkup.view.CheckupStationFragmentView;
import ru.alsano.app.util.LocationUtil;

public class CheckupStationFragment extends BaseMvcFragment<CheckupStationFragmentView, CheckupStationFragmentModel> implements CheckupStationFragmentView, View.OnClickListener {

    /**
     * Implemented by the host screen; every method receives the station currently shown, and
     * onSelectedCheckupStation gets the chosen time slot but not the date string.
     */
    public interface Callback {
        void onCallCheckupStation(CarCheckupStation station);
        void onShowCheckupStationDrivingDirections(CarCheckupStation station);
        void onSelectedCheckupStation(CarCheckupStation station, CarCheckupStationDateTime date);
    }

    /**
     * Package-private, like station, date and time, so CheckupStationFragmentBundler in the same
     * package can read and write it; passed to findStation to load the station.
     */
    long id;

    /**
     * Stays null until the model delivers the station, and onClick ignores every click while it is
     * null.
     */
    CarCheckupStation station = null;
    /**
     * One of station.getScheduleDates(); choosing a new date clears time.
     */
    String date = null;
    /**
     * A slot taken from station.getScheduleTimes(date); null until the user picks one for the
     * current date.
     */
    CarCheckupStationDateTime time;

    private Callback callback;
    private GoogleMap map;
    /**
     * Built from the first station drawn and then reused for later markers.
     */
    private BitmapDescriptor mapPinDescr;

    /**
     * Assigned in onCreateView; every other method uses it without a null check.
     */
    FragmentCheckupStationBinding binding;


    public CheckupStationFragment() {}

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentCheckupStationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that a granted location request can finish by calling
        // setMapToMyLoaction.
        CheckupStationFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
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


        // Runs after inject, so a date, time or station saved before recreation overrides the
        // values from the arguments.
        Bundler.restoreState(this, savedInstanceState);

        binding.dateValue.setOnClickListener(this);
        binding.timeValue.setOnClickListener(this);
        binding.officePhone.setOnClickListener(this);
        binding.btnCall.setOnClickListener(this);
        binding.btnRoute.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);

        // Registers this fragment as the view before the model is asked for anything below.
        setModelView(this);

        // MapView must receive onCreate before initMap uses it.
        binding.mapView.onCreate(savedInstanceState);

        getViewModel().findStation(id);
        getViewModel().initMap(binding.mapView);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // MapView stores its own state in the same bundle as the fragment fields.
        binding.mapView.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
        super.onSaveInstanceState(outState);
    }


    /**
     * Fills the text views from the station; date and time restored from saved state are shown
     * again here, replacing the layout's prompts.
     */
    private void showCheckupStation(CarCheckupStation station) {

        getViewModel().initMap(binding.mapView);

        this.station = station;

        if (station != null) {
            /* отобразить информацию об офисе */
            binding.officeName.setText(station.getName());
            binding.officeAddress.setText(station.getAddress());

            binding.officePhone.setText(station.getPhone());

            if (date != null) {
                binding.dateValue.setText(date);
            }

            if (time != null) {
                binding.timeValue.setText(time.getTime());
            }

            String howtoget = station.getHowtoget();
            // TextUtils.isEmpty is true for both null and "", so a missing route description hides
            // the text and its hint label.
            if (!TextUtils.isEmpty(howtoget)) {
                binding.howToGetIt.setText(howtoget);
                binding.howToGetIt.setVisibility(View.VISIBLE);
                binding.howToGetItHint.setVisibility(View.VISIBLE);
            } else {
                binding.howToGetIt.setVisibility(View.GONE);
                binding.howToGetItHint.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public Class<CheckupStationFragmentModel> getViewModelClass() { return CheckupStationFragmentModel.class; }


    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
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
    public void onCheckupStationUpdated(List<CarCheckupStation> data) {
        // Looking up by id is expected to return exactly one station; zero or several results only
        // show a generic error.
        if (data.size() == 1) {
            showCheckupStation(data.get(0));
        } else {
            // такого быть не должно
            showMessage(R.string.error_inapp);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.map = googleMap;

        // оключить все управления карте
        this.map.getUiSettings().setAllGesturesEnabled(false);
        this.map.getUiSettings().setMapToolbarEnabled(false);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.getUiSettings().setRotateGesturesEnabled(false);
        this.map.getUiSettings().setCompassEnabled(false);

        // If coarse location is already granted, the my-location layer is enabled at once;
        // otherwise the permission is requested and the layer is enabled only after the grant.
        CheckupStationFragmentPermissionsDispatcher.setMapToMyLoactionWithPermissionCheck(this, this.map);

        // Draws the pin now if the station has already arrived.
        showCheckupStationOnMap();
    }



    /**
     * Package-private so the permissions dispatcher can call it once the location permission is
     * known to be granted.
     */
    void setMapToMyLoaction(GoogleMap map) {
        map.setMyLocationEnabled(true);
    }


    private void showCheckupStationOnMap() {
        // Does nothing until both the map and the station are set.
        if (map != null && station != null) {

            MarkerOptions markerOptions = new MarkerOptions();

            if (mapPinDescr == null) {
                mapPinDescr = BitmapDescriptorFactory.fromBitmap(getOfficePinBitmap(station));
            }


            markerOptions
                    .position(new LatLng(station.getLat(), station.getLon()))
                    .title(station.getName())
                    .snippet(station.getAddress())
                    .icon(mapPinDescr);
            map.addMarker(markerOptions);

            // Centres the camera on the station's coordinates.
            LocationUtil.setMapToObject(map, station.getLat(), station.getLon());
        }
    }


    /**
     * Copies the pin resource into a new bitmap of the same size and config through a SRC_ATOP
     * colour filter, so every visible pixel takes the dark_spring_green colour while keeping its
     * own alpha: a half-transparent pixel stays half-transparent.
     */
    private Bitmap getOfficePinBitmap(CarCheckupStation station) {
        Bitmap bm = getBitmap(getActivity(), station.getOfficeMapPinResource());

        Bitmap bmOut = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), bm.getConfig());
        Canvas canvas = new Canvas(bmOut);
        Paint paint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.dark_spring_green), PorterDuff.Mode.SRC_ATOP);

        paint.setColorFilter(filter);
        canvas.drawBitmap(bm, 0, 0, paint);

        return bmOut;
    }


    /**
     * A BitmapDrawable gives its own bitmap and a VectorDrawable is rasterised; any other type, or
     * null from getDrawable (null is never an instanceof match), throws IllegalArgumentException.
     */
    private static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap = null;
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableId);

        if (vectorDrawable instanceof  BitmapDrawable) {
            bitmap = ((BitmapDrawable) vectorDrawable).getBitmap();
        } else if (vectorDrawable instanceof  VectorDrawable) {
            bitmap = getBitmap((VectorDrawable) vectorDrawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
        return bitmap;
    }


    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        // Rendered at the drawable's intrinsic size, with ARGB_8888 keeping transparency.
        Bitmap bitmap = Bitmap.createBitmap(
                vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the vector would draw into an empty rectangle and the bitmap would stay
        // blank.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }


    @Override
    public void onClick(final View view) {

        if (station == null) {
            return;
        }

        switch (view.getId()) {

            // Tapping the phone number and pressing the call button have the same effect.
            case R.id.officePhone:
            case R.id.btnCall:
                callback.onCallCheckupStation(station);
                break;

            case R.id.btnRoute:
                callback.onShowCheckupStationDrivingDirections(station);
                break;

            case R.id.dateValue:
                final List<String> dates = station.getScheduleDates();
                // An empty schedule shows a message instead of opening an empty dialog.
                if (dates.size() == 0) {
                    showMessage(R.string.no_select_сheckup_date);
                } else {
                    new MaterialDialog.Builder(getActivity())
                            .title(R.string.select_cnv_date)
                            .items(dates)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // which indexes the same dates list given to items(); a new
                                    // date makes the old slot meaningless, so time is cleared and
                                    // its label reset to the prompt.
                                    date = dates.get(which);
                                    binding.dateValue.setText(date);
                                    time = null;
                                    binding.timeValue.setText(R.string.select_cnv_time);
                                }
                            })
                            .show();
                }
                break;

            case R.id.timeValue:
                // The time picker stays silent until a date has been chosen.
                if (date == null) {
                    return;
                }
                // Slots depend on the selected date, so they are fetched on each tap.
                final List<CarCheckupStationDateTime> times = station.getScheduleTimes(date);
                if (times.size() == 0) {
                    showMessage(R.string.no_select_сheckup_time);
                } else {
                    new MaterialDialog.Builder(getActivity())
                            .title(R.string.select_cnv_time)
                            .items(times)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    time = times.get(which);
                                    binding.timeValue.setText(time.getTime());
                                }
                            })
                            .show();
                }
                break;

            case R.id.btnNext:
                // Both choices are required; only the time slot travels to the callback.
                if (date == null || time == null) {
                    showMessage(R.string.select_сheckup_date_time);
                } else {
                    callback.onSelectedCheckupStation(station, time);
                }
                break;
        }
    }

}
