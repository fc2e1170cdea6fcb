/*
 * Submits a home-doctor call from the parameters screen. The view passes the form fields, and the
 * presenter packs them into a HomeDoctorCallRequest. It sends the request together with the
 * partner id of the insured person stored in the HomeDoctor MedData. Progress is shown before the
 * request and hidden in both callbacks. The view then receives either the first saved result or an
 * error.
 */
package ru.alsano.app.presentation.presenter.homedoctor;

import java.util.List;

import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.homedoctor.HomeDoctorCallRequest;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView;

public class HomeDoctorCallParamsPresenter extends MvpPresenter<HomeDoctorCallParamsView> {
    /**
     * Takes no arguments because the mode is fixed to HomeDoctor inside saveAppointment.
     */
    public HomeDoctorCallParamsPresenter() {
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    // SAVE HOME DOCTOR CALL ENTRY
    public void saveAppointment(String letterLpuCode, String letterLpuName,
                                String letterPhone, String letterFullName, String letterCity,
                                String letterStreet, String letterHome, String letterCorp,
                                String letterApt, String letterSymptoms, String letterNote,
                                String letterTitle, String letterAskTime) {
        // Progress is shown before the request is built, so both callbacks below must hide it.
        getViewState().showProgress();
        // All thirteen form strings are passed through unchanged, in the order the request
        // constructor lists them.
        HomeDoctorCallRequest request = new HomeDoctorCallRequest(letterLpuCode, letterLpuName, letterPhone, letterFullName, letterCity, letterStreet, letterHome, letterCorp, letterApt,
                letterSymptoms, letterNote, letterTitle, letterAskTime);
        // The partner id comes from the insured person held in MedData for HomeDoctor, so that
        // person must already be loaded before saving.
        App.getDataController().newCallHomeDoctor(MedData.getInstance(MedModeType.HomeDoctor).getInsured().getIdMedPartner(), request, new Callback<List<MedResult>>() {
            @Override
            public void onResponse(Call<List<MedResult>> call, Response<List<MedResult>> response) {
                // Hide progress
                getViewState().hideProgress();
                if (response.isSuccessful()) {
                    List<MedResult> body = response.body();
                    // A 2xx response can still hold an error result, so MedResult.isError is
                    // checked before the call is treated as saved.
                    if (MedResult.isError(body)) {
                        // Show error
                        getViewState().showError(new AppError(MedResult.errorMessage(body)));
                    } else {                                  // Call saved
                        // Only the first result in the list is handed to the view as the saved
                        // call.
                        getViewState().callSaved(body.get(0));
                    }
                } else {
                    // Show error
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<MedResult>> call, Throwable t) {
                // Hide progress
                getViewState().hideProgress();
                // Show error
                getViewState().showError(new AppError(call, t));
            }
        });
    }

}
