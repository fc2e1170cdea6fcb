/*
 * Shows one LPU with its name, address, phone, opening hours, directions and a pin on an embedded
 * Google map, plus buttons to select it, get a route or call it. onViewCreated passes lpu,
 * schedule and idLpu to the presenter's loadLpus. The presenter answers with lpuLoaded, which
 * fills the texts and requests the map, and initMap then places the marker. The fragment forwards
 * its own lifecycle calls to the MapView. Selecting the LPU either sends it to a schedule through
 * MedSwissScheduleLpuEvent, or stores it in MedData and posts MedUpdateParamEvent.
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
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import in.workarounds.bundler.Bundler;

import java.util.Iterator;

import moxy.presenter.InjectPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentMedswissLpuBinding;
import ru.alsano.app.event.data.MedSwissEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.presenter.medswiss.MedSwissLpuPresenter;
import ru.alsano.app.presentation.view.medswiss.MedSwissLpuView;
import ru.alsano.app.util.LocationUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class MedSwissLpuFragment extends BaseFragment implements MedSwissLpuView {

    FragmentMedswissLpuBinding binding;

    @InjectPresenter
    MedSwissLpuPresenter mPresenter;

    /**
     * LPU shown on screen; lpuLoaded replaces it with the presenter's result, and the route and
     * phone handlers read its fields directly.
     */
    MedSwissLpu lpu;
    /**
     * Passed to loadLpus together with lpu and schedule; nothing else in this class reads it.
     */
    long idLpu;

    /**
     * When not null, the select button returns the LPU to this schedule instead of storing it in
     * MedData.
     */
    MedSwissSchedule schedule;

    /**
     * Set in initMap once the map is ready and null until then, which showOfficeOnMap checks.
     */
    private GoogleMap map;
    /**
     * Marker icon built from the first LPU drawn and reused on later calls.
     */
    private BitmapDescriptor mapPinDescr;

    public MedSwissLpuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMedswissLpuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {

        super.onResume();
        // MapView needs its host's lifecycle forwarded: it resumes after the fragment, pauses
        // before it and is destroyed before it.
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

        binding.btnSelect.setOnClickListener(v -> onBtnSelectClick());
        binding.btnRoute.setOnClickListener(v -> onRouteBtnClick());
        binding.officePhone.setOnClickListener(v -> onOfficePhonesClick());

        // The action buttons appear only when an LPU or a schedule was supplied; with neither, the
        // screen only displays information.
        binding.actionsRoot.setVisibility(lpu == null && schedule == null ? View.GONE : View.VISIBLE);

        // Must run before getMapAsync in lpuLoaded, and it receives savedInstanceState so the map
        // can restore its own state.
        binding.mapView.onCreate(savedInstanceState);

        mPresenter.loadLpus(lpu, schedule, idLpu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to MedSwissLpuFragmentPermissionsDispatcher, which handles the
        // requests made by the WithPermissionCheck calls below.
        MedSwissLpuFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Fills the LPU texts and hides the phone, hours and directions rows, with their hints, when
     * their value is empty. Does nothing while lpu is null.
     */
    private void showOffice() {

        if (lpu != null) {
            binding.officeName.setText(lpu.getLpuName());
            binding.officeAddress.setText(lpu.getAddress());

            if (!TextUtils.isEmpty(lpu.getPhoneInfo())) {
                binding.officePhone.setText(lpu.getPhoneInfo());
                binding.officePhone.setVisibility(View.VISIBLE);
            } else {
                binding.officePhone.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(lpu.getTime())) {
                binding.officeSchedule.setText(lpu.getTime());
                binding.officeSchedule.setVisibility(View.VISIBLE);
                binding.officeScheduleHint.setVisibility(View.VISIBLE);
            } else {
                binding.officeSchedule.setVisibility(View.GONE);
                binding.officeScheduleHint.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(lpu.getPath())) {

                // The path may be a JSON object of sections, each holding a list of steps
                StringBuilder htmlPattern = new StringBuilder();
                try {

                    // Example: {"By metro":{"1":"Exit 2","2":""}} gives a bold "By metro" heading
                    // and one bulleted blockquote "Exit 2". Empty step values are skipped, and a
                    // section whose steps are all empty is left out together with its heading.
                    JSONObject obj = new JSONObject(lpu.getPath());
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {

                        String parentKey = keys.next();
                        JSONObject parentObj = obj.getJSONObject(parentKey);
                        Iterator<String> keys2 = parentObj.keys();
                        StringBuilder partBuilder = new StringBuilder();
                        while (keys2.hasNext()) {

                            String key = keys2.next();
                            String value = parentObj.getString(key);

                            if (!value.isEmpty()) {

                                partBuilder.append("<blockquote>");
                                partBuilder.append("&nbsp;<big>&bull;</big>&nbsp;");
                                partBuilder.append(value);
                                partBuilder.append("<br></blockquote>");
                            }
                        }

                        if (partBuilder.length() > 0) {
                            htmlPattern.append("<b>");
                            htmlPattern.append(parentKey);
                            htmlPattern.append("</b><br>");

                            htmlPattern.append(partBuilder);
                        }
                    }
                } catch (JSONException ex) {

                    htmlPattern = new StringBuilder();
                }

                // Empty HTML means either a failed parse or no non-empty steps, and in both cases
                // the path string is shown unchanged.
                if (htmlPattern.length() == 0) {
                    binding.howToGetIt.setText(lpu.getPath());
                } else {
                    binding.howToGetIt.setText(Html.fromHtml(htmlPattern.toString()));
                }
                binding.howToGetIt.setVisibility(View.VISIBLE);
                binding.howToGetItHint.setVisibility(View.VISIBLE);
            } else {
                binding.howToGetIt.setVisibility(View.GONE);
                binding.howToGetItHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // The map's state goes into the same Bundle before the fragment saves its own.
        binding.mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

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
    public void showError(AppError error) {

        // Closing the error dialog also finishes this screen.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {

                finish();
            }
        });
    }

    /**
     * Stores the LPU and fills the texts at once. The marker waits for getMapAsync, which calls
     * initMap with the map once it is ready.
     */
    @Override
    public void lpuLoaded(MedSwissLpu loadedLpu) {

        this.lpu = loadedLpu;
        showOffice();

        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {

                initMap(googleMap);
            }
        });
    }

    /**
     * Turns off gestures, the toolbar, the my-location button, rotation and the compass, so the
     * map becomes a fixed preview. It then asks for location permission through the dispatcher
     * before enabling the my-location layer, and draws the LPU pin.
     */
    public void initMap(GoogleMap googleMap) {

        this.map = googleMap;

        map.getUiSettings().setAllGesturesEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        MedSwissLpuFragmentPermissionsDispatcher.setMapToMyLoactionWithPermissionCheck(this, map);

        showOfficeOnMap();
    }

    /**
     * Reached through setMapToMyLoactionWithPermissionCheck in initMap rather than called
     * directly, because enabling the my-location layer needs location permission.
     */
    void setMapToMyLoaction(GoogleMap map) {
        map.setMyLocationEnabled(true);
    }

    private void showOfficeOnMap() {

        // Needs both the map and the LPU. lpuLoaded sets lpu before requesting the map, so both
        // are present when this runs from initMap.
        if (map != null && lpu != null) {
            MarkerOptions markerOptions = new MarkerOptions();

            if(mapPinDescr == null){

                // Created only when no icon is cached yet, then kept in mapPinDescr.
                mapPinDescr = BitmapDescriptorFactory.fromBitmap(getOfficePinBitmap(lpu));
            }

            markerOptions.position(new LatLng(lpu.getLat(), lpu.getLon()))
                    .title(lpu.getLpuName())
                    .snippet(lpu.getAddress())
                    .icon(mapPinDescr);

            map.addMarker(markerOptions);
            LocationUtil.setMapToObject(map, lpu.getLat(), lpu.getLon());
        }
    }

    /**
     * Copies the pin drawable's bitmap into a new bitmap of the same size and config by drawing it
     * onto a Canvas.
     */
    private Bitmap getOfficePinBitmap(MedSwissLpu lpu) {

        Bitmap mSmartMarkerBitmap = getBitmap(getActivity(), lpu.getOfficeMapPinResource());
        Bitmap mMutableBitmap = Bitmap.createBitmap(mSmartMarkerBitmap.getWidth(), mSmartMarkerBitmap.getHeight(), mSmartMarkerBitmap.getConfig());
        Canvas mCanvas = new Canvas(mMutableBitmap);
        mCanvas.drawBitmap(mSmartMarkerBitmap, 0, 0, new Paint());
        return mMutableBitmap;
    }

    /**
     * Supports only BitmapDrawable and VectorDrawable; any other drawable type throws
     * IllegalArgumentException, which propagates through getOfficePinBitmap.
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

    /**
     * Renders the vector at its intrinsic size, so a 24 by 36 vector gives a 24 by 36 ARGB_8888
     * bitmap. setBounds to the full canvas is needed because a drawable with empty bounds draws
     * nothing.
     */
    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);

        return bitmap;
    }

    /**
     * With a schedule, posts the LPU back to it and closes this screen. Otherwise stores lpu in
     * the MedSwiss MedData and posts MedUpdateParamEvent, so listeners such as the appointment
     * settings screen redraw. When the host is a BaseActivity, it then closes every screen tagged
     * MedSwissLpu.
     */
    void onBtnSelectClick() {

        if (schedule != null) {
            App.postEvent(new MedSwissEvents.MedSwissScheduleLpuEvent(schedule));
            finish();
        } else {

            MedData.getInstance(MedModeType.MedSwiss).setMedSwissLpu(lpu);

            App.postEvent(new MedSwissEvents.MedUpdateParamEvent());

            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).finishAllInstancesByTags(BaseActivity.Tag.MedSwissLpu);
            }
        }
    }

    void onRouteBtnClick() {

        // Any failure to start the navigation intent, such as no app to handle it, shows a message
        // instead of crashing.
        try {
            startActivity(LocationUtil.getNavigationIntent(lpu.getLat(), lpu.getLon()));
        } catch (Throwable throwable) {
            showMessage(R.string.no_app_for_navigatiom);
        }
    }

    void onOfficePhonesClick() {

        // An empty or null phone shows a message; otherwise the call goes through the dispatcher,
        // so call permission is checked before doCallPhone runs.
        if (!TextUtils.isEmpty(lpu.getPhone())) {
            MedSwissLpuFragmentPermissionsDispatcher.doCallPhoneWithPermissionCheck(this, lpu.getPhone());
        } else {
            showMessage(R.string.nowhere_to_call);
        }
    }

    void doCallPhone(String phone) {

        // Any failure to start the call intent shows a message instead of crashing.
        try {
            startActivity(RTShareTool.buildCallIntent(phone));
        } catch (Throwable throwable) {
            showMessage(R.string.call_failed);
        }
    }
}
