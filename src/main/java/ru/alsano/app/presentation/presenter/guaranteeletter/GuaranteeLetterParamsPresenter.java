/*
 * Drives the guarantee-letter parameters screen: it fetches the list of selectable visit dates and
 * submits a new guarantee letter, either for a specialist or for a medical service. Every method
 * reads and writes the MedData object for the mode type fixed at construction. The dates cached by
 * loadDates or loadDatesServ, and the specialist, clinics and work date held there, are therefore
 * what the create requests send. Each server call shows progress first and hides it in both
 * Retrofit callbacks. The outcome goes to the view through getViewState, whose commands Moxy
 * replays to a view that attaches later.
 */
package ru.alsano.app.presentation.presenter.guaranteeletter;

import java.util.List;

import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.DoctorAppointmentRequest;
import ru.alsano.app.data.dto.VisitAppointmentResult;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.dto.med.MedVisitDate;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.view.guaranteeletter.GuaranteeLetterParamsView;

/**
 * Keeps no state of its own beyond the mode type; all selections are read from MedData.getInstance
 * for that mode at the moment they are needed.
 */
public class GuaranteeLetterParamsPresenter extends MvpPresenter<GuaranteeLetterParamsView>{
    private final MedModeType medModeType;

    // Constructor
    public GuaranteeLetterParamsPresenter(MedModeType type) {
        // The mode picks which MedData instance every method below uses, and it cannot change
        // after construction.
        medModeType = type;
    }

    // Get data instance for particular mode type
    public MedData getData() {
        // Looked up on each call rather than cached, so the request builders always see whatever
        // MedData holds at send time.
        return MedData.getInstance(medModeType);
    }

    /**
     * Adds nothing to Moxy's first-attach hook; no loading starts on attach, only on an explicit
     * loadDates or loadDatesServ call.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    // LOAD WORK DATES
    // Load list of dates to select appointment date (workDate)
    public void loadDates() {
        final MedData medData = MedData.getInstance(medModeType);
        // Cache check: a non-empty list already in MedData is reused without a server call and the
        // view is told at once that the list is ready; a null or empty list triggers a fetch.
        if (medData.getWorkDates() != null && !medData.getWorkDates().isEmpty()) {
            // Load dates
            getViewState().onVisitDateListLoaded();
        }
        else {
            // Show progress
            getViewState().showProgress();

            // Asynchronous Retrofit call; the callbacks below run later, and the view state they
            // talk to may have no view attached at that moment.
            App.getDataController().getGLetterDates(new Callback<List<MedVisitDate>>() {
                @Override
                public void onResponse(Call<List<MedVisitDate>> call, Response<List<MedVisitDate>> response) {
                    // Hide progress
                    getViewState().hideProgress();

                    // A successful HTTP status can still carry an error. MedResult.isError
                    // inspects the body list, and if it reports an error, that message is shown
                    // instead of storing the dates.
                    if (response.isSuccessful()) {
                        List<MedVisitDate> list = response.body();
                        if (MedResult.isError(list)) {
                            getViewState().showError(new AppError(MedResult.errorMessage(list)));
                        }
                        else {
                            // Dates are stored before the view is notified, so
                            // onVisitDateListLoaded can read them from MedData, and a later
                            // loadDates call hits the cache.
                            medData.setWorkDates(list);
                            getViewState().onVisitDateListLoaded();
                        }
                    }
                    else {
                        // Non-2xx status: the data controller turns the response into the message
                        // that is shown.
                        getViewState().showError(new AppError(App.getDataController().getError(response)));
                    }
                }

                @Override
                public void onFailure(Call<List<MedVisitDate>> call, Throwable t) {
                    getViewState().hideProgress();
                    // Network or conversion failure: the AppError is built from the call and the
                    // throwable.
                    getViewState().showError(new AppError(call, t));
                }
            });
        }
    }

    // LOAD WORK DATES SERVICES
    // Load list of dates to select appointment date (workDate)
    public void loadDatesServ() {
        final MedData medData = MedData.getInstance(medModeType);
        // Checks the same workDates slot as loadDates, so a list already stored by either method
        // is reused here and no service-date request is made.
        if (medData.getWorkDates() != null && !medData.getWorkDates().isEmpty()) {
            // Load dates
            getViewState().onVisitDateListLoaded();
        }
        else {
            // Show progress
            getViewState().showProgress();

            // Same flow as loadDates, but the dates come from the service-dates endpoint.
            App.getDataController().getGLetterDatesServ(new Callback<List<MedVisitDate>>() {
                @Override
                public void onResponse(Call<List<MedVisitDate>> call, Response<List<MedVisitDate>> response) {
                    // Hide progress
                    getViewState().hideProgress();

                    if (response.isSuccessful()) {
                        List<MedVisitDate> list = response.body();
                        if (MedResult.isError(list)) {
                            getViewState().showError(new AppError(MedResult.errorMessage(list)));
                        }
                        else {
                            medData.setWorkDates(list);
                            getViewState().onVisitDateListLoaded();
                        }
                    }
                    else {
                        getViewState().showError(new AppError(App.getDataController().getError(response)));
                    }
                }

                @Override
                public void onFailure(Call<List<MedVisitDate>> call, Throwable t) {
                    getViewState().hideProgress();
                    getViewState().showError(new AppError(call, t));
                }
            });
        }
    }



    // CREATE NEW GUARANTEE LETTER SPECIALIST
    public void requestGLetterSpecialist(String appointmentReason, String appointmentComment, String appointmentName, String appointmentPhone) {
        // Everything except the four user-entered strings comes from MedData, so getSpecialist,
        // getLpu and getWorkDate must return non-null values when this is called, or it throws
        // before any progress is shown.
        DoctorAppointmentRequest request = new DoctorAppointmentRequest();
        // Numeric ids are sent as strings through concatenation, e.g. a policy id of 12345 becomes
        // "12345".
        request.setPolicyId("" + getData().getSpecialist().getIdPolicy()); //Номер полиса
        request.setRiskId("" + getData().getSpecialist().getIdRisk()); //ID страхового случая
        request.setExecutorId("" + getData().getLpu().getLpuCode()); //ID лпу
        request.setServiceGroup("" + getData().getSpecialist().getId());
        request.setReason(appointmentReason);
        // The work date supplies both a start bound and an end bound for the requested appointment
        // window.
        request.setAppointmentDate(getData().getWorkDate().getRequired());
        request.setAppointmentDateTo(getData().getWorkDate().getRequiredTo());
        request.setComment(appointmentComment);
        request.setName(appointmentName);
        request.setPhone(appointmentPhone);

        // Show progress
        getViewState().showProgress();

        // Touch server
        App.getDataController().newGLetter(request, new Callback<List<VisitAppointmentResult>>() {
            @Override
            public void onResponse(Call<List<VisitAppointmentResult>> call, Response<List<VisitAppointmentResult>> response) {
                // Hide progress
                getViewState().hideProgress();

                if (response.isSuccessful()) {                      // Query succeeded
                    // For specialist letters, success is judged by the HTTP status alone; the
                    // result list is not read.
                    getViewState().onAppointmentCreated();
                }
                else {                                              // Something went wrong
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<VisitAppointmentResult>> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }





    // CREATE NEW GUARANTEE LETTER SERVICES
    public void requestGLetterService(String serviceValue, String datePlan, String appointmentReason, String appointmentComment, String appointmentName, String appointmentPhone) {
        // Unlike the specialist variant, this request sets no executor id. It sends the user's
        // service id and planned date and the prescribing and planned clinics from MedData, plus
        // the same policy, risk, reason, date window and contact fields.
        DoctorAppointmentRequest request = new DoctorAppointmentRequest();
        request.setServiceValue(serviceValue);                              //ID медуслуги
        request.setLpuPrescription("" + getData().getLpuPrescript().getLpuCode()); //Код учреждения, где выставляется направление
        request.setLpuPlan("" + getData().getLpuPlan().getLpuCode());       //Код учреждения, в которое запланировано направление
        request.setDatePlan("" + datePlan);                                 //Дата, когда планируется услуга
        request.setPolicyId("" + getData().getSpecialist().getIdPolicy());  //Номер полиса
        request.setRiskId("" + getData().getSpecialist().getIdRisk());      //ID страхового случая
        request.setServiceGroup("" + getData().getSpecialist().getId());
        request.setReason(appointmentReason);
        request.setAppointmentDate(getData().getWorkDate().getRequired());
        request.setAppointmentDateTo(getData().getWorkDate().getRequiredTo());
        request.setComment(appointmentComment);
        request.setName(appointmentName);
        request.setPhone(appointmentPhone);

        // Show progress
        getViewState().showProgress();

        // Touch server
        App.getDataController().newGLetterServ(request, new Callback<List<VisitAppointmentResult>>() {
            @Override
            public void onResponse(Call<List<VisitAppointmentResult>> call, Response<List<VisitAppointmentResult>> response) {
                // Hide progress
                getViewState().hideProgress();

                if (response.isSuccessful()) {                      // Query succeeded

                    // Only the first result in the body is read; its visit id, photo document id
                    // and photo count go to the view's three-argument onAppointmentCreated.
                    long visitId = response.body().get(0).getVisitId();
                    long idDocPhoto = response.body().get(0).getIdDocPhoto();
                    int numPhoto = response.body().get(0).getNumPhoto();

                    getViewState().onAppointmentCreated(visitId, idDocPhoto, numPhoto);
                }
                else {                                              // Something went wrong
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<VisitAppointmentResult>> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }

}
