/*
 * Completes the travel insurance flow in two server steps. savePolicy builds a
 * TourPolicySaveRequest from the TravelInsuranceData instance that the other travel presenters
 * also use, and posts it. Only when the first returned result reports success does it call
 * issueTourPolicy with the selected tariff's CALC_ID. A successful issue sets isPay and policyId
 * and calls policySaved on the view; every other outcome hides progress and shows an AppError.
 * partnerId is chosen inside savePolicy, so getPartnerId returns 0 and isPublic returns false
 * until savePolicy has run.
 */
package ru.alsano.app.presentation.presenter.travel;

import android.text.TextUtils;

import java.util.List;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.TourPolicyIssueSubmitResult;
import ru.alsano.app.data.dto.TourPolicySaveRequest;
import ru.alsano.app.data.dto.TourPolicySaveSubmitResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.travel.TravelInsuranceFinalView;
import ru.alsano.app.util.FormattingUtil;

@InjectViewState
public class TravelInsuranceFinalPresenter extends MvpPresenter<TravelInsuranceFinalView> {

    private TravelInsuranceData data = null;
    /**
     * Set to true only when issueTourPolicy succeeds; nothing in this class sets it back to false.
     */
    private boolean isPay = false;
    private long partnerId;
    /**
     * Holds the id from a successful issue response and stays 0 until then.
     */
    private long policyId;

    public TravelInsuranceFinalPresenter() {
        data = TravelInsuranceData.getInstance();
    }

    public TravelInsuranceData getData() {
        return data;
    }

    public boolean isPay() {
        return isPay;
    }

    public long getPartnerId() {
        return partnerId;
    }

    public long getPolicyId() {
        return policyId;
    }

    /**
     * True when savePolicy used its fallback partner id because the profile had none, and also
     * when the profile's own partner id equals that same value.
     */
    public boolean isPublic() {
        return partnerId == 260624;
    }

    public void savePolicy() {
        getViewState().showProgress();
        // The profile's partner id is used when a profile exists and its id is non-zero; otherwise
        // the fixed fallback id is sent.
        if (App.getSettings().getSystemSettings().getProfile() != null && App.getSettings().getSystemSettings().getProfile().getIdPartner() != 0)
            partnerId = App.getSettings().getSystemSettings().getProfile().getIdPartner();
        else
            partnerId = 260624;
        // Arguments are positional, so adding or moving one means changing the constructor in
        // step. Dates pass through FormattingUtil.formatDate. For a yearly policy (isYearDate
        // true) the end date is yearToDate and the day count comes from the chosen yearDayCount
        // instead of getDayCount. Tariff values are read by column name from the selected tariff.
        // Option flags are sent as "Д" when set and "Н" otherwise, and the traveler count is the
        // size of getTravelers.
        TourPolicySaveRequest request = new TourPolicySaveRequest(
                data.getInsurant().getSecondName() + " " + data.getInsurant().getFirstName(),
                FormattingUtil.formatDate(data.getInsurant().getBirthday()),
                data.getInsurant().getEmail(),
                data.getInsurant().getPhone(),
                FormattingUtil.formatDate(data.getFromDate()),
                FormattingUtil.formatDate(data.isYearDate() ? data.getYearToDate() : data.getToDate()),
                data.isYearDate() ? data.getYearDayCount().getCount() : data.getDayCount(),
                data.getCurrency().getId(),
                data.getTravelersList(),
                data.getCountry().getId(),
                data.getTourTariffs().getString(data.getTourTariff(), "CONDITION"),
                data.getTourTariffs().getString(data.getTourTariff(), "CATEGORY"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "MED_ISUM"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "MED_FRANCHISE"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "MED_PREMIUM"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "COVID_LIVING"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "NS_ISUM"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "NS_FRANCHISE"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "NS_PREMIUM"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "DGO_ISUM"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "DGO_FRANCHISE"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "DGO_PREMIUM"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "BAG_ISUM"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "BAG_PREMIUM"),
                data.getTourTariffs().getDouble(data.getTourTariff(), "IS_SPORT"),
                data.getTourTariffs().getString(data.getTourTariff(), "IS_ACTIVE"),
                data.getTourTariffs().getString(data.getTourTariff(), "IS_LABOR"),
                data.isTerrorism() ? "Д" : "Н",
                data.isPregnancy() ? "Д" : "Н",
                data.isSunburn() ? "Д" : "Н",
                data.isAlcohol() ? "Д" : "Н",
                data.isCancel() ? "Д" : "Н",
                data.getTourTariffs().getLong(data.getTourTariff(), "CANCEL_ISUM_ONE"),
                data.getTravelers().size(),
                data.getTourTariffs().getLong(data.getTourTariff(), "CALC_ID"),
                partnerId,
                data.getTripExtension() ? "Д" : "Н");

        // The promo code is not a constructor argument, so it is set separately before sending.
        request.setPromocode(data.getPromocode());

        App.getDataController().saveTourPolicy(request, new Callback<List<TourPolicySaveSubmitResult>>() {
            @Override
            public void onResponse(Call<List<TourPolicySaveSubmitResult>> call, Response<List<TourPolicySaveSubmitResult>> response) {
                getViewState().hideProgress();

                if (response.isSuccessful()) {
                    List<TourPolicySaveSubmitResult> result = response.body();
                    // A null or empty list gets the generic in-app error. Otherwise only the first
                    // result is checked; on failure its own message is shown, and on success
                    // issuing starts.
                    if (result == null || result.size() == 0)
                        getViewState().showError(new AppError(App.getInstance().getString(R.string.error_inapp)));
                    else {
                        if (!result.get(0).isSuccess())
                            getViewState().showError(new AppError(result.get(0).getMessage()));
                        else
                            issueTourPolicy();
                    }
                } else {
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<TourPolicySaveSubmitResult>> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }

    public void issueTourPolicy() {
        // Shows progress again because savePolicy's callback hid it just before calling here. The
        // CALC_ID matches the one sent in the save request as long as the selected tariff has not
        // changed in between.
        getViewState().showProgress();
        App.getDataController().issueTourPolicy(data.getTourTariffs().getLong(data.getTourTariff(), "CALC_ID"), new Callback<TourPolicyIssueSubmitResult>() {
            @Override
            public void onResponse(Call<TourPolicyIssueSubmitResult> call, Response<TourPolicyIssueSubmitResult> response) {
                getViewState().hideProgress();

                if (response.isSuccessful()) {
                    TourPolicyIssueSubmitResult result = response.body();
                    if (result == null)
                        getViewState().showError(new AppError(App.getInstance().getString(R.string.error_inapp)));
                    else {
                        // Shows the server's message, or the generic in-app error when that
                        // message is null or empty.
                        if (!result.isSuccess()) {
                            String error = result.getErrorMessage();
                            if (TextUtils.isEmpty(error))
                                getViewState().showError(new AppError(App.getInstance().getString(R.string.error_inapp)));
                            else
                                getViewState().showError(new AppError(error));
                        } else {
                            // isPay and policyId are set before policySaved so the view can read
                            // them from the presenter inside that callback.
                            isPay = true;
                            policyId = result.getPolicyId();
                            getViewState().policySaved();
                        }
                    }
                } else {
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<TourPolicyIssueSubmitResult> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }
}
