/*
 * Collects the place for a tow-truck request. The map view is created and its map is requested
 * through the model, and the location source starts once location permission is held. Each
 * position update moves a marker and fills the location text, while address updates fill the
 * address text. The send button stays disabled until a position arrives; it then sends the car id,
 * comment, address and coordinates through the model, whose result dialog closes the fragment.
 * MapView lifecycle calls are forwarded by hand from the fragment's own, and a denied permission,
 * missing Google services or refused location settings can end the fragment.
 */
package ru.alsano.app.fragment.evacuation;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.databinding.FragmentEvacuationOnmapBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.evacuation.model.EvacuationOnMapModel;
import ru.alsano.app.fragment.evacuation.view.EvacuationOnMapView;
import ru.alsano.app.util.GeoLocation;
import ru.alsano.app.util.LocationUtil;

/**
 * ***************************************************************************
 * Фрагмент формы для запроса Вызова эвакуатора
 * ***************************************************************************
 */

public class EvacuationOnMapFragment extends BaseMvcFragment<EvacuationOnMapView, EvacuationOnMapModel> implements EvacuationOnMapView, GeoLocation.GeoLocationListener {

    /**
     * Created in onCreateView; the lifecycle forwards to mapView go through it.
     */
    FragmentEvacuationOnmapBinding binding;

    /**
     * Optional, unlike the car selector's callback: it is used only for the title, checked for
     * null, and can also be set later through setCallback.
     */
    private Callback callback;
    /**
     * Like callback, the car is passed only through getInstance and does not survive recreation;
     * the activity then shows the car selector again in place of this fragment.
     */
    Car car;

    /**
     * Null until onMapReady. Until then showCurPos draws nothing.
     */
    private GoogleMap map = null;
    /**
     * Last known position, null until the first update. Its non-null value alone enables the send
     * button.
     */
    Location location = null;
    /**
     * Filled by onAddressUpdate and sent as is, so it can still be null when the request is sent.
     */
    String address = null;
    /**
     * Null until the first position is drawn; showCurPos uses it to tell the first fix from later
     * ones.
     */
    private Marker marker = null;

    /**
     * Created in onCreate, before onResume and onPause start and stop it.
     */
    GeoLocation geoLocation;

    public static EvacuationOnMapFragment getInstance(Callback callback, Car car){
        final EvacuationOnMapFragment evacuationOnMapFragment = new EvacuationOnMapFragment();
        evacuationOnMapFragment.callback = callback;
        evacuationOnMapFragment.car = car;
        return evacuationOnMapFragment;
    }

    @Override
    public Class<EvacuationOnMapModel> getViewModelClass() {
        return EvacuationOnMapModel.class;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // MapView keeps its own state in the same bundle, which onViewCreated passes back to
        // mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //проверить наличие сервисов Google
        LocationUtil.areGoogleServicesPresent();

        //сервис Геолокации и источник службы позиционирования
        geoLocation = new GeoLocation(this);
    }

    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Nullable @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup container, @androidx.annotation.Nullable final Bundle savedInstanceState) {
        // setFinishOnError is inherited from the base fragment and is called before the view is
        // inflated.
        setFinishOnError(false);
        binding = FragmentEvacuationOnmapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //this is where we set up our view model to communicate with the view
        setModelView(this);
        //обязательно, иначе карта не грузится внутри фрагмента
        binding.mapView.onCreate(savedInstanceState);
        //запросим Google Map обязательно aсинхронно
        getViewModel().initMap(binding.mapView);

        //установим заголовок
        if (callback != null) {
            // With no callback the title is left unchanged.
            callback.onSetTitle(getString(R.string.evacuation_call));
        }

        // With no car the registration and model labels stay empty.
        if (car != null) {
            //регистрационный номер машины
            binding.regNumber.setText(car.getRegNumber());
            //название машины
            binding.model.setText(car.getModel());
        }

        //отправка эвакуации на сервер
        binding.btnSend.setOnClickListener(vwClick -> getViewModel().saveEvacuation(car.getId(), binding.comment.getText().toString(), address, location.getLatitude(), location.getLongitude()));
        // The location is still null here, so the button starts disabled at 0.3 alpha.
        checkEnableSend();

        // Starts location at once if the permissions are already held. Otherwise it requests them,
        // and the flow continues in onRequestPermissionsResult.
        EvacuationOnMapFragmentPermissionsDispatcher.startLocationWithPermissionCheck(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        //возобновить карту
        binding.mapView.onResume();

        //возобновить источник позиционирования
        if (checkLocationServices()
                && LocationUtil.hasPermissions()) {
            // Updates restart here only when permissions are held, so on a first run without
            // permission the start is left to the permission result.
            geoLocation.start(App.getInstance());
        }
    }

    @Override
    public void onPause() {
        //остановить источник позиционирования
        geoLocation.stop();

        //поставить на паузу карту
        binding.mapView.onPause();
        // Location updates are stopped before the map pauses, in the reverse order of onResume.
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        //это для экономии памяти, когда ОС не хватает ресурсов
        binding.mapView.onLowMemory();
    }

    /**
     * Allows the title callback to be supplied after construction instead of through getInstance.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The cast requires the host activity to be a BaseActivity.
     */
    @Override
    public void showProgress() {
        ((BaseActivity)getActivity()).showBlockingIndeterminateProgressDialog(true, null, getString(R.string.send_evacuation));
    }

    @Override
    public void hideProgress() {
        ((BaseActivity)getActivity()).hideBlockingProgressDialog();
    }

    //покажем результат и закроем фрагмент после закрытия диалога
    @Override
    public void showResult(@NonNull final String message) {
        // forceFinish runs only after the user closes the dialog, so the message is seen before
        // the fragment closes.
        showMessage(message, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                forceFinish();
            }
        });
    }

    //карта готова к работе
    @Override
    public void onMapReady(GoogleMap map) {
        // Only the first showCurPos call after this point animates the camera.
        this.map = map;
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.getUiSettings().setRotateGesturesEnabled(true);
        map.getUiSettings().setCompassEnabled(true);
    }

    //показать местоположение на карте
    private boolean showCurPos(final Location location){
        // Before the map is ready only the text fields update; the first update after onMapReady
        // draws the position.
        if(map == null) return false;

        final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The first fix animates the camera to zoom 17 and adds the marker. Later fixes only move
        // the marker, leaving the camera where the user put it.
        if(marker == null){
            CameraPosition.Builder cameraPosition = CameraPosition
                    .builder()
                    .target(latLng)
                    .zoom(17); //чем больше, тем ближе
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));    //поменяем позицию камеры
            marker = map.addMarker(new MarkerOptions().position(latLng));
        }else{
            marker.setPosition(latLng);
        }
        return true;
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches its own request code and ignores any other.
        EvacuationOnMapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once both permissions are held or newly granted.
     */
    void startLocation() {
        //запустим фоновый сервис геолокации
        if (LocationUtil.areGoogleServicesPresent()) {
            //используется контекст приложения
            geoLocation.start(App.getInstance());
        }
    }

    /**
     * Called when the user denies but can still be asked again; the form cannot work without
     * location, so it closes.
     */
    void DeniedLocation() {
        forceFinish();
    }

    /**
     * Called when the denial is permanent. The only way on is the app's permission settings;
     * declining closes the form.
     */
    void NeverAskLocation() {
        showQuestion(R.string.location_services_off_permission_message_evacuation, new BaseActivity.QuestionDialogCallback() {
            @Override
            public void onPositiveAnswer() {
                LocationUtil.showLocationPermissionSettings(getActivity());
            }

            @Override
            public void onNegativeAnswer() {
                forceFinish();
            }
        });
    }

    //обновлена геолокация
    @Override
    public void onLocationUpdate(final Location location) {
        // The first update flips the send button from disabled at alpha 0.3 to enabled at alpha
        // 1.0.
        this.location = location;
        binding.location.setText(GeoLocation.convertToDisp(location));
        showCurPos(location);
        checkEnableSend();
    }

    //получен адрес
    @Override
    public void onAddressUpdate(final String address) {
        // The address is not required for sending, so enabling still depends only on the location.
        this.address = address;
        binding.address.setText(address);
        checkEnableSend();
    }

    //дать возможность отправить заказ эвакуатора (если известно местоположение), или запретить отправку.
    private void checkEnableSend() {
        // Alpha follows the enabled state: 1.0 when a location is known, 0.3 otherwise.
        binding.btnSend.setEnabled(location != null);
        binding.btnSend.setAlpha(binding.btnSend.isEnabled() ? 1.f : 0.3f);
    }

    /**
     * Returns true only when Google services exist and location is enabled. Otherwise it shows a
     * dialog and returns false, and onResume then skips starting updates.
     */
    private boolean checkLocationServices() {
        //без сервисов Google всё равно не получится
        if (!LocationUtil.areGoogleServicesPresent()) {
            showMessage(R.string.location_services_notpresent_evacuation, new BaseActivity.DialogCloseCallback() {
                @Override
                public void onDialogClosed() {
                    forceFinish();
                }
            });
            return false;
        }

        //если позиционирование не включено, можно предупредить пользователя
        if (!LocationUtil.isLocationEnabled()) {
            showQuestion(R.string.location_services_off_message_evacuation, new BaseActivity.QuestionDialogCallback() {
                @Override
                public void onPositiveAnswer() {
                    LocationUtil.showLocationSettings(getActivity());
                }

                @Override
                public void onNegativeAnswer() {
                    // The form closes on "no" only if location is still off at that moment.
                    if (!LocationUtil.isLocationEnabled()) {
                        forceFinish();
                    }
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Lets the host set the screen title; onViewCreated calls it once with the evacuation-call
     * string.
     */
    public interface Callback {
        void onSetTitle(@NonNull final String title);
    }

}
