/*
 * Loads the specialist names for the specialist and the optional LPU chosen in MedSwiss mode, and
 * keeps the list in MedData rather than in the presenter. Loading starts on the first view attach.
 * A non-empty list already in MedData is reported straight away. Otherwise the list is requested
 * and, on success, stored in MedData before specialistNamesLoaded is sent, so the view reads it
 * from there. Failures of any kind hide progress and show an AppError.
 */
package ru.alsano.app.presentation.presenter.medswiss;

import java.util.List;

import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.dto.medswiss.MedSwissDoctorsRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.medswiss.MedSwissSpecialistNamesView;

public class MedSwissSpecialistNamesPresenter extends MvpPresenter<MedSwissSpecialistNamesView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Loading is triggered on first attach, so the view needs no separate call.
        loadSpecialistNames();
    }

    public void loadSpecialistNames(){
        final MedData medData = MedData.getInstance(MedModeType.MedSwiss);
        // A null or empty list in MedData leads to a network fetch. Otherwise the stored list is
        // reused without any request.
        if (medData.getSpecialistNames() != null && !medData.getSpecialistNames().isEmpty()) {
            getViewState().specialistNamesLoaded();
        } else {
            getViewState().showProgress();
            // The request carries the insured person's ids and flags, the selected specialist id,
            // and the LPU id, or 0 when no LPU is chosen; getSpecialist() must be non-null.
            App.getDataController().getMedSwissDoctors(
                    new MedSwissDoctorsRequest(medData.getInsured().getIdMedPartner(),
                            medData.getInsured().getPolicy(), medData.getSpecialist().getId(),
                            medData.getMedSwissLpu() == null ? 0 : medData.getMedSwissLpu().getId(),
                            medData.getInsured().getChild(), medData.getInsured().getClinic(),
                            medData.getInsured().getStomatol()),
                    new Callback<List<MedSwissSpecialistName>>() {
                        @Override
                        public void onResponse(Call<List<MedSwissSpecialistName>> call, Response<List<MedSwissSpecialistName>> response) {
                            getViewState().hideProgress();
                            if (response.isSuccessful()) {
                                List<MedSwissSpecialistName> data = response.body();
                                if (MedResult.isError(data)) {
                                    getViewState().showError(new AppError(MedResult.errorMessage(data)));
                                } else {
                                    // The list is saved before the view is notified, so the view
                                    // reads the new names from MedData. An error payload leaves
                                    // MedData unchanged.
                                    medData.setSpecialistNames(data);
                                    getViewState().specialistNamesLoaded();
                                }
                            } else {
                                // For a non-2xx reply, the data controller extracts the error
                                // message and nothing is stored.
                                getViewState().showError(new AppError(App.getDataController().getError(response)));
                            }
                        }

                        @Override
                        public void onFailure(Call<List<MedSwissSpecialistName>> call, Throwable t) {
                            getViewState().hideProgress();
                            getViewState().showError(new AppError(call, t));
                        }
                    }
            );
        }
    }

}
