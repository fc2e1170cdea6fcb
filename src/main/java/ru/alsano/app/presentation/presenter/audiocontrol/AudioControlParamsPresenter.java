/*
 * Presenter that submits an audio control call request and reports the outcome to its view.
 * saveAppointment shows progress and sends the request for the med partner of the insured stored
 * in MedData for AudioControl mode. On every outcome it hides progress, then shows either the
 * first result or an error. View commands go through getViewState, so Moxy keeps them for views
 * attached later.
 */
package ru.alsano.app.presentation.presenter.audiocontrol;

import java.util.List;

import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.audiocontrol.AudioControlRequest;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.view.audiocontrol.AudioControlParamsView;

public class AudioControlParamsPresenter extends MvpPresenter<AudioControlParamsView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    /**
     * Packs the four values into AudioControlRequest in the given order. It expects MedData for
     * AudioControl mode to already hold an insured, whose med partner id selects the endpoint.
     */
    public void saveAppointment(String phoneNum, String medServiceName,
                                String medServiceCode, String dateTime) {
        getViewState().showProgress();

        AudioControlRequest request = new AudioControlRequest(phoneNum, medServiceName, medServiceCode, dateTime);

        App.getDataController().newCallAudioControl(MedData.getInstance(MedModeType.AudioControl).getInsured().getIdMedPartner(), request,
                new Callback<List<MedResult>>() {
                    @Override
                    public void onResponse(Call<List<MedResult>> call, Response<List<MedResult>> response) {
                        getViewState().hideProgress();

                        // A 2xx response can still carry an error in its body, detected by
                        // MedResult.isError. Otherwise only the first result is passed to
                        // callSaved. Non-2xx responses take their message from
                        // DataController.getError.
                        if (response.isSuccessful()) {
                            List<MedResult> body = response.body();
                            if (MedResult.isError(body)) {
                                getViewState().showError(new AppError(MedResult.errorMessage(body)));
                            } else {
                                getViewState().callSaved(body.get(0));
                            }
                        } else {
                            getViewState().showError(new AppError(App.getDataController().getError(response)));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<MedResult>> call, Throwable t) {
                        // Network and conversion failures land here; the AppError is built from
                        // the call and the throwable.
                        getViewState().hideProgress();
                        getViewState().showError(new AppError(call, t));
                    }

                });
    }
}
