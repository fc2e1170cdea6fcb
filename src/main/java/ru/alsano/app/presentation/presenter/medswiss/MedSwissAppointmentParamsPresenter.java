/*
 * Loads the work-time ranges used for MedSwiss appointment parameters and stores them in MedData,
 * not in the presenter. loadTimes reports workTimesLoaded at once when MedData already holds a
 * non-empty list. Otherwise it shows progress and requests the list, and on success it saves the
 * list to MedData before notifying the view, so the view reads the times from MedData.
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
import ru.alsano.app.data.dto.medswiss.MedSwissWorkTime;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.medswiss.MedSwissAppointmentParamsView;

public class MedSwissAppointmentParamsPresenter extends MvpPresenter<MedSwissAppointmentParamsView> {

    /**
     * Gives the view the same MedData lookup the presenter uses, so the view can read the stored
     * work times and other selections.
     */
    public MedData getData(){
        return  MedData.getInstance(MedModeType.MedSwiss);
    }

    @Override
    protected void  onFirstViewAttach(){
        super.onFirstViewAttach();
    }

    public void loadTimes(){
        final MedData medData = MedData.getInstance(MedModeType.MedSwiss);
        // A null or empty list in MedData triggers the request; any stored list is reused as it
        // is.
        if (medData.getWorkTimes() != null && !medData.getWorkTimes().isEmpty()) {
            getViewState().workTimesLoaded();
        } else {
            getViewState().showProgress();
            App.getDataController().getMedSwissWorkTimes(new Callback<List<MedSwissWorkTime>>() {
                @Override
                public void onResponse(Call<List<MedSwissWorkTime>> call, Response<List<MedSwissWorkTime>> response) {
                    getViewState().hideProgress();
                    if (response.isSuccessful()) {
                        List<MedSwissWorkTime> data = response.body();
                        if (MedResult.isError(data)) {
                            getViewState().showError(new AppError(MedResult.errorMessage(data)));
                        } else {
                            // The list is stored before the view is notified, so it is already in
                            // MedData when workTimesLoaded runs. An error payload leaves MedData
                            // unchanged.
                            medData.setWorkTimes(data);
                            getViewState().workTimesLoaded();
                        }
                    } else {
                        // For a non-2xx reply, the data controller turns the response into an
                        // error message.
                        getViewState().showError(new AppError(App.getDataController().getError(response)));
                    }
                }
                @Override
                public void onFailure(Call<List<MedSwissWorkTime>> call, Throwable t) {
                    getViewState().hideProgress();
                    getViewState().showError(new AppError(call, t));
                }
            });
        }
    }

}
