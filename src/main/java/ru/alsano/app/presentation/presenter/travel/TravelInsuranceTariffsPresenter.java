/*
 * Loads travel insurance tariffs for the trip held in a TravelInsuranceData object and reports the
 * outcome to a TravelInsuranceTariffsView. On first view attach it requests tariffs without a
 * promo code unless tariffs are already stored. loadTariffs can also be called later with a promo
 * code. Each request is built from the stored trip settings and sent through
 * App.getDataController(), and the callback always hides progress before storing results or
 * showing an error.
 */
package ru.alsano.app.presentation.presenter.travel;

import com.google.gson.JsonObject;

import java.util.List;

import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.TourTariffRequest;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.travel.TravelInsuranceTariffsView;
import ru.alsano.app.util.FormattingUtil;

public class TravelInsuranceTariffsPresenter extends MvpPresenter<TravelInsuranceTariffsView> {

    private TravelInsuranceData data = null;

    public TravelInsuranceTariffsPresenter() {
        data = TravelInsuranceData.getInstance();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Tariffs already present in data are reused, so a presenter created after an earlier load
        // sends no request.
        if (data.getTourTariffs() == null) loadTariffs(null);
    }

    public TravelInsuranceData getData() { return data; }

    public void loadTariffs(final String promocode) {
        getViewState().showProgress();

        // For annual cover the request carries yearToDate, the count from getYearDayCount and type
        // MUL; otherwise it carries toDate, getDayCount and STD.
        TourTariffRequest request = new TourTariffRequest(
            FormattingUtil.formatDate(data.getFromDate()),
            data.isYearDate() ? FormattingUtil.formatDate(data.getYearToDate()) : FormattingUtil.formatDate(data.getToDate()),
            data.isYearDate() ? data.getYearDayCount().getCount() : data.getDayCount(),
            data.getCurrency().getId(),
            data.getTravelersList(),
            data.getCountry().getId(),
            "N",
            data.isExtrimWork() ? "Y" : "N",
            data.isYearDate() ? "MUL" : "STD",
            data.isTerrorism() ? "Д" : "Н",
            data.isPregnancy() ? "Д" : "Н",
            data.isSunburn() ? "Д" : "Н",
            data.isAlcohol() ? "Д" : "Н",
            data.isCancel() ? "Д" : "Н",
            data.getTravelers().size(),
            data.getTripExtension() ? "Д" : "Н"
        );
        request.setPromocode(promocode);
        request.setnCancelSum(data.getAmountResult());
        App.getDataController().getTourTariffs(request, new Callback<List<JsonObject>>() {
            @Override
            public void onResponse(Call<List<JsonObject>> call, Response<List<JsonObject>> response) {
                getViewState().hideProgress();
                if (response.isSuccessful()) {
                    List<JsonObject> v = response.body();
                    // A successful HTTP reply can still carry an error, which getError takes from
                    // the body; the code treats null as no error.
                    String error = TravelInsuranceData.TourTariffs.getError(v);
                    // If the body reports an error, showError gets true only when no tariffs were
                    // stored before; a failed promo code retry after a good first load passes
                    // false.
                    if (error == null) {
                        data.setTourTariffs(v);
                        // The promo code is stored only after a clean reply, so a rejected code
                        // leaves the earlier code and tariffs in data.
                        data.setPromocode(promocode);
                        getViewState().tariffsLoaded(data.getTourTariffs());
                    } else getViewState().showError(new AppError(error), data.getTourTariffs() == null);
                } else {
                    AppError error = new AppError(App.getDataController().getError(response));
                    getViewState().showError(error, true);
                }
            }

            @Override
            public void onFailure(Call<List<JsonObject>> call, Throwable t) {
                getViewState().hideProgress();
                AppError error = new AppError(call, t);
                getViewState().showError(error, true);
            }
        });
    }
}
