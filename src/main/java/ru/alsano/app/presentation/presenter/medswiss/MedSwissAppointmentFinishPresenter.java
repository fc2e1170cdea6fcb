/*
 * Drives the last step of a MedSwiss appointment: it fetches the reception types allowed for the
 * chosen LPU and specialist, and then submits the appointment. Both requests are built from the
 * insured person, schedule slot and specialist held in the MedData obtained for MedSwiss mode, so
 * those must be set before either method is called. saveAppointment also needs a reception type
 * already chosen in MedData. Each request shows progress first and hides it on any reply. It then
 * reports success to the view, or an AppError built from the error payload, the HTTP error or the
 * transport failure.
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
import ru.alsano.app.data.dto.medswiss.MedSwissAppointmentRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissReceptionType;
import ru.alsano.app.data.dto.medswiss.MedSwissReceptionTypeRequest;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.medswiss.MedSwissAppointmentFinishView;

public class MedSwissAppointmentFinishPresenter extends MvpPresenter<MedSwissAppointmentFinishView> {
    /**
     * Reception types from the last successful load. It is null until then, and loadReceptionTypes
     * reuses it so that a repeat call skips the network.
     */
    private List<MedSwissReceptionType> medSwissReceptionTypes;

    @Override
    protected void  onFirstViewAttach(){
        super.onFirstViewAttach();
    }

    /**
     * Returns the cached list as it is, so the result is null before the first successful load.
     */
    public List<MedSwissReceptionType> getReceptionTypes(){
        return medSwissReceptionTypes;
    }

    public void loadReceptionTypes(){
        // A non-empty cache is reported at once. A null or empty list triggers a fresh request.
        if (medSwissReceptionTypes != null && !medSwissReceptionTypes.isEmpty()) {
            getViewState().receptionTypeLoaded();
        } else {
            getViewState().showProgress();
            MedData medData = MedData.getInstance(MedModeType.MedSwiss);
            // The specialist-name id falls back to 0 when none is chosen. In this request it is
            // passed before the specialist id, while saveAppointment passes them in the opposite
            // order.
            App.getDataController().getMedSwissReceptionType(
                    new MedSwissReceptionTypeRequest(medData.getInsured().getIdMedPartner(), medData.getInsured().getPolicy(),
                            medData.getSchedule().getIdLpu(),
                            medData.getScheduleSpecialistName() == null ? 0 : medData.getScheduleSpecialistName().getId(),
                            medData.getScheduleSpecialist().getId(),
                            medData.getInsured().getChild(), medData.getInsured().getStomatol()),
                    new Callback<List<MedSwissReceptionType>>() {
                        @Override
                        public void onResponse(Call<List<MedSwissReceptionType>> call, Response<List<MedSwissReceptionType>> response) {
                            getViewState().hideProgress();
                            if (response.isSuccessful()) {
                                List<MedSwissReceptionType> data = response.body();
                                // A successful HTTP reply can still carry an error payload, which
                                // MedResult.isError detects; in that case the cache is left as it
                                // was.
                                if (MedResult.isError(data)) {
                                    getViewState().showError(new AppError(MedResult.errorMessage(data)));
                                } else {
                                    medSwissReceptionTypes = data;
                                    getViewState().receptionTypeLoaded();
                                }
                            } else {
                                getViewState().showError(new AppError(App.getDataController().getError(response)));
                            }
                        }

                        @Override
                        public void onFailure(Call<List<MedSwissReceptionType>> call, Throwable t) {
                            getViewState().hideProgress();
                            // For transport failures the AppError receives both the call and the
                            // throwable.
                            getViewState().showError(new AppError(call, t));
                        }
                    }
            );
        }
    }

    public void saveAppointment(String patientName, String birthDate, String reason){
        getViewState().showProgress();
        MedData medData = MedData.getInstance(MedModeType.MedSwiss);
        // The schedule date, the start and end times, the typed patient details and the reception
        // type chosen in MedData all go into one request. getMedSwissReceptionType() is
        // dereferenced here, so it must be non-null.
        MedSwissAppointmentRequest medSwissAppointmentRequest = new MedSwissAppointmentRequest(medData.getInsured().getIdMedPartner(), medData.getInsured().getPolicy(),
                medData.getSchedule().getIdLpu(),
                medData.getScheduleSpecialist().getId(),
                medData.getScheduleSpecialistName() == null ? 0 : medData.getScheduleSpecialistName().getId(),
                medData.getSchedule().getDate(), medData.getSchedule().getTimeFrom(), medData.getSchedule().getTimeTo(),
                patientName, birthDate, reason,
                medData.getMedSwissReceptionType().getId(),
                medData.getInsured().getChild(), medData.getInsured().getStomatol());
        App.getDataController().saveMedSwissAppointment(medSwissAppointmentRequest, new Callback<List<MedResult>>() {
            @Override
            public void onResponse(Call<List<MedResult>> call, Response<List<MedResult>> response) {
                getViewState().hideProgress();
                if (response.isSuccessful()) {
                    List<MedResult> data = response.body();
                    if (MedResult.isError(data)) {
                        getViewState().showError(new AppError(MedResult.errorMessage(data)));
                    } else {
                        // Only the first element of the result list is passed to the view as the
                        // saved appointment.
                        getViewState().appointmentSaved(data.get(0));
                    }
                } else {
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<MedResult>> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }

}
