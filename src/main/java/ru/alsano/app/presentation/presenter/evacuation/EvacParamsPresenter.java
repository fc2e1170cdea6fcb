/*
 * Holds the form state for an evacuation request, namely the pickup point, the destination and the
 * chosen evacuation type, and sends it through the data controller. The destination comes from one
 * of two sources, a DaDataAddress or a map point with its address text, and isAddressToDaDA
 * decides which one getLatLngTo and SaveEvacRequest read. Evacuation types are fetched over
 * Retrofit and cached in evacTypes. Each fetch and each save is wrapped in showProgress and
 * hideProgress on the view.
 */
package ru.alsano.app.presentation.presenter.evacuation;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.EvacuationCallback;
import ru.alsano.app.data.dto.dadata.DaDataAddress;
import ru.alsano.app.data.dto.evacuation.EvacType;
import ru.alsano.app.data.dto.evacuation.EvacuationRequest;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.evacuation.EvacParamsView;
import ru.alsano.app.util.GeoLocation;

//Параметры заявки на вызов эвакуатора
public class EvacParamsPresenter extends MvpPresenter<EvacParamsView> {
    /**
     * Pickup point. Null means not chosen: it then shows as an empty address and is sent as zero
     * coordinates.
     */
    LatLng locationFrom = null;
    String locationAddressFrom = null;

    LatLng locationTo = null;
    String locationAddressTo = null;
    DaDataAddress daDataAddressTo = null;
    /**
     * Defaults to true, so the DaData address is the destination source until
     * setAddressToDaDA(false) is called.
     */
    boolean isAddressToDaDA = true;

    EvacType evacType = null;

    /**
     * Cache for LoadEvacType; null or empty triggers a fresh fetch.
     */
    List<EvacType> evacTypes = null;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    public EvacType getEvacType() {
        return evacType;
    }

    public void setEvacType(EvacType evacType) {
        this.evacType = evacType;
    }

    public String getAddressFrom() {
        // Puts the display coordinates and the address text on two lines; if the point is set but
        // the text is null, the second line reads "null".
        if (locationFrom != null)
            return GeoLocation.convertToDisp(locationFrom) + "\n" + locationAddressFrom;
        else
            return "";
    }

    public LatLng getLocationFrom() {
        return locationFrom;
    }

    public void setLocationFrom(LatLng locationFrom, String locationAddressFrom) {
        this.locationFrom = locationFrom;
        this.locationAddressFrom = locationAddressFrom;
    }

    public boolean isAddressToDaDA() {
        return isAddressToDaDA;
    }

    public void setAddressToDaDA(boolean addressToDaDA) {
        isAddressToDaDA = addressToDaDA;
    }

    public String getAddressToMap() {
        if (locationTo != null)
            return GeoLocation.convertToDisp(locationTo) + "\n" + locationAddressTo;
        else
            return "";
    }

    public String getAddressToDada() {
        if (daDataAddressTo != null)
            return daDataAddressTo.toString();
        else return "";
    }

    public DaDataAddress getDaDataAddressTo() {
        return daDataAddressTo;
    }

    public void setDaDataAddressTo(DaDataAddress daDataAddressTo) {
        this.daDataAddressTo = daDataAddressTo;
        // Choosing a DaData address discards any map destination, while passing null keeps the old
        // map point.
        if (daDataAddressTo != null) {
            locationTo = null;
            locationAddressTo = null;
        }
    }

    public LatLng getLocationTo() {

        return locationTo;
    }

    public void setLocationTo(LatLng locationTo, String locationAddressTo) {
        // This does not clear daDataAddressTo, so both sources can be held at once and only
        // isAddressToDaDA decides which is used.
        this.locationTo = locationTo;
        this.locationAddressTo = locationAddressTo;
    }

    /**
     * In DaData mode daDataAddressTo must already be set; in map mode a missing point falls back
     * to (0, 0).
     */
    public LatLng getLatLngTo() {
        LatLng location = null;
        if (isAddressToDaDA) {
            location = daDataAddressTo.getLatLng();
        } else {
            location = locationTo;
            if (location == null)
                location = new LatLng(0, 0);
        }
        return location;
    }

    public void LoadEvacType() {
        // Fetches only when nothing is cached; otherwise the cached list goes straight to the view
        // without a progress indicator.
        if (evacTypes == null || evacTypes.size() == 0) {
            getViewState().showProgress();
            App.getDataController().getEvacType(new Callback<List<EvacType>>() {
                @Override
                public void onResponse(Call<List<EvacType>> call, Response<List<EvacType>> response) {
                    getViewState().hideProgress();
                    // Retrofit's body is null for a reply that did not succeed, so in that case
                    // the cache is emptied and the next call fetches again.
                    evacTypes = response.body();
                    if (response.isSuccessful()) {
                        getViewState().evacTypeLoaded(response.body());
                    } else {
                        // The data controller extracts the error text from the response, and the
                        // presenter wraps it in an AppError for the view.
                        getViewState().showError(new AppError(App.getDataController().getError(response)));
                    }
                }

                @Override
                public void onFailure(Call<List<EvacType>> call, Throwable t) {
                    getViewState().hideProgress();
                    getViewState().showError(new AppError(call, t));
                }
            });
        } else {
            getViewState().evacTypeLoaded(evacTypes);
        }
    }

    /**
     * Preconditions: evacType must be set, and in DaData mode daDataAddressTo too, because both
     * are dereferenced while the request is built.
     */
    public void SaveEvacRequest(long contractId, String phoneNumber) {
        getViewState().showProgress();
        // Resolved first so the destination coordinates follow the same source flag as the
        // destination address text.
        LatLng locTo = getLatLngTo();
        // When no pickup point is set, its latitude and longitude are sent as 0.
        App.getDataController().saveEvac(new EvacuationRequest(contractId,
                phoneNumber,
                evacType.getId(),
                locationAddressFrom,
                (locationFrom == null ? 0 : locationFrom.latitude),
                (locationFrom == null ? 0 : locationFrom.longitude),
                (isAddressToDaDA ? daDataAddressTo.toString() : locationAddressTo),
                locTo.latitude,
                locTo.longitude
        ), new EvacuationCallback() {
            @Override
            public void onEvacuationSuccess(String result) {
                getViewState().hideProgress();
                getViewState().showResult(result);
            }

            // A reply with no result text still counts as success and shows a fixed confirmation
            // message.
            @Override
            public void onEvacuationNoResult() {
                getViewState().hideProgress();
                getViewState().showResult("Заявка на вызов эвакуатора отправлена.");
            }

            @Override
            public void onError(AppError error) {
                getViewState().hideProgress();
                getViewState().showError(error);
            }
        });
    }
}
