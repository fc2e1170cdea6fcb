/*
 * Cancels one medical appointment or call from its detail screen. A single Retrofit callback is
 * built first and then handed to the cancel endpoint chosen by the mode type. MedSwiss sends a
 * request built from the insured person in MedData, while the home-doctor and audio-control modes
 * send only the id. The view receives the single cancellation result or an error.
 */
package ru.alsano.app.presentation.presenter.med;

import java.util.List;

import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.dto.medswiss.MedSwissAppointmentCancelRequest;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.view.med.MedEntryView;

public class MedEntryPresenter extends MvpPresenter<MedEntryView> {
    // Medical mode type
    private final MedModeType medModeType;

    /**
     * The mode chosen here decides which cancel endpoint cancelAppointment uses.
     */
    public MedEntryPresenter(MedModeType type) {
        super();
        // Save mode type
        medModeType = type;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    public void cancelAppointment(long id) {
        // Show progress
        getViewState().showProgress();

        // The raw Callback type lets this one object be passed to all three cancel calls below;
        // its handling does not depend on the mode.
        Callback callback = new Callback<List<MedResult>>() {
            @Override
            public void onResponse(Call<List<MedResult>> call, Response<List<MedResult>> response) {
                // Hide progress
                getViewState().hideProgress();

                if (response.isSuccessful()) {                      // Query succeeded
                    List<MedResult> result = response.body();
                    // Exactly one result counts as an answer. A null body, an empty list or
                    // several results are all reported as an unrecognized server result.
                    if(result != null && result.size() == 1)
                      getViewState().appointmentCanceled(result.get(0));
                    else
                      getViewState().showError(new AppError("Результат возвращенный сервером не распознан!"));
                }
                else {                                              // Something went wrong: error code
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
        };

        switch (medModeType) {
            // Besides the entry id, MedSwiss needs the partner id, policy, child flag and dental
            // flag of the insured person stored in MedData.
            case MedSwiss:
                // Touch server
                App.getDataController().cancelMedSwissAppointment(new MedSwissAppointmentCancelRequest(id,
                        MedData.getInstance(medModeType).getInsured().getIdMedPartner(),
                        MedData.getInstance(medModeType).getInsured().getPolicy(),
                        MedData.getInstance(medModeType).getInsured().getChild(),
                        MedData.getInstance(medModeType).getInsured().getStomatol()), callback);
                break;
            // Home-doctor and audio-control calls are cancelled by id alone, through their own
            // endpoints.
            case HomeDoctor:
                // Touch server
                App.getDataController().cancelCallHomeDoctor(id, callback);
                break;
            case AudioControl:
                // Touch server
                App.getDataController().cancelCallAudioControl(id, callback);
                break;
        }
    }
}
