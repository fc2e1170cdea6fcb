/*
 * Loads the reference lists the travel insurance form needs into the shared TravelInsuranceData:
 * countries, currencies, cancellation sums for a currency, and year day counts. Countries,
 * currencies and year day counts are requested only while the shared list is null; otherwise the
 * matching loaded callback fires at once with no request. Each request shows progress and hides it
 * on any outcome. It then stores the body and notifies the view, or shows an AppError after a
 * non-2xx response or a failure.
 */
package ru.alsano.app.presentation.presenter.travel;

import java.util.List;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.TourCancelSum;
import ru.alsano.app.data.dto.TourCountry;
import ru.alsano.app.data.dto.TourCurrency;
import ru.alsano.app.data.dto.TourYearDayCount;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.travel.TravelInsuranceView;

@InjectViewState
public class TravelInsurancePresenter extends MvpPresenter<TravelInsuranceView> {

    private TravelInsuranceData data = null;

    public TravelInsurancePresenter() {
        data = TravelInsuranceData.getInstance();
    }

    public TravelInsuranceData getData() {
        return data;
    }

    public void loadCountries() {
        // Stays null until a successful response stores a list, so a failed or null-body load is
        // retried the next time this is called.
        if (data.getCountries() == null) {
            getViewState().showProgress();
            App.getDataController().getTourCountries(new Callback<List<TourCountry>>() {
                @Override
                public void onResponse(Call<List<TourCountry>> call, Response<List<TourCountry>> response) {
                    getViewState().hideProgress();
                    if (response.isSuccessful()) {
                        List<TourCountry> countries = response.body();
                        // A null body is stored as-is, and countriesLoaded still fires, so the
                        // view must handle a null list.
                        data.setCountries(countries);
                        getViewState().countriesLoaded();
                    } else {
                        getViewState().showError(new AppError(App.getDataController().getError(response)));
                    }
                }

                @Override
                public void onFailure(Call<List<TourCountry>> call, Throwable t) {
                    getViewState().hideProgress();
                    getViewState().showError(new AppError(call, t));
                }
            });
        } else
            getViewState().countriesLoaded();
    }

    public void loadCurrencies() {
        // The cache is checked through getCurrenciesAll but filled through setCurrencies, so the
        // two have to refer to the same underlying list for the cache to hold.
        if (data.getCurrenciesAll() == null) {
            getViewState().showProgress();
            App.getDataController().getTourCurrencies(new Callback<List<TourCurrency>>() {
                @Override
                public void onResponse(Call<List<TourCurrency>> call, Response<List<TourCurrency>> response) {
                    getViewState().hideProgress();
                    if (response.isSuccessful()) {
                        List<TourCurrency> currencies = response.body();
                        data.setCurrencies(currencies);
                        getViewState().currenciesLoaded();
                    } else {
                        getViewState().showError(new AppError(App.getDataController().getError(response)));
                    }
                }

                @Override
                public void onFailure(Call<List<TourCurrency>> call, Throwable t) {
                    getViewState().hideProgress();
                    getViewState().showError(new AppError(call, t));
                }
            });
        } else
            getViewState().currenciesLoaded();
    }

    /**
     * Fills the currency cache without telling the view. No loaded callback runs, errors are not
     * shown, and nothing happens at all when currencies are already present. A caller can tell
     * whether it worked only by reading getCurrenciesAll afterwards.
     */
    public void loadCurrenciesForRussia() {
        if (data.getCurrenciesAll() == null) {
            getViewState().showProgress();
            App.getDataController().getTourCurrencies(new Callback<List<TourCurrency>>() {
                @Override
                public void onResponse(Call<List<TourCurrency>> call, Response<List<TourCurrency>> response) {
                    getViewState().hideProgress();
                    if (response.isSuccessful()) {
                        List<TourCurrency> currencies = response.body();
                        data.setCurrencies(currencies);
                    }
                }

                @Override
                public void onFailure(Call<List<TourCurrency>> call, Throwable t) {
                    getViewState().hideProgress();
                }
            });
        }
    }

    /**
     * Not cached: the sums depend on idCurrency, so every call makes a request and each result
     * replaces the earlier amounts.
     */
    public void loadCancelSum(long idCurrency) {
        getViewState().showProgress();
        App.getDataController().getTourCancelSum(idCurrency, new Callback<List<TourCancelSum>>() {
            @Override
            public void onResponse(Call<List<TourCancelSum>> call, Response<List<TourCancelSum>> response) {
                getViewState().hideProgress();
                if (response.isSuccessful()) {
                    List<TourCancelSum> amounts = response.body();
                    data.setAmounts(amounts);
                    getViewState().amountsLoaded();
                } else {
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<TourCancelSum>> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }

    public void loadYearDayCount() {
        // Same caching rule as countries: only a null list triggers a request, and a failed
        // request leaves it null for a retry.
        if (data.getYearDayCounts() == null) {
            getViewState().showProgress();
            App.getDataController().getTourYearDayCounts(new Callback<List<TourYearDayCount>>() {
                @Override
                public void onResponse(Call<List<TourYearDayCount>> call, Response<List<TourYearDayCount>> response) {
                    getViewState().hideProgress();
                    if (response.isSuccessful()) {
                        List<TourYearDayCount> dayCount = response.body();
                        data.setYearDayCounts(dayCount);
                        getViewState().yearDayCountsLoaded();
                    } else {
                        getViewState().showError(new AppError(App.getDataController().getError(response)));
                    }
                }

                @Override
                public void onFailure(Call<List<TourYearDayCount>> call, Throwable t) {
                    getViewState().hideProgress();
                    getViewState().showError(new AppError(call, t));
                }
            });
        } else
            getViewState().yearDayCountsLoaded();
    }
}
