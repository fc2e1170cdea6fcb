/*
 * Drives an online doctor appointment: load the policy context, let the user pick a specialist, a
 * visit date and a time slot, then submit. loadData fetches the policy details, keeps the LPU and
 * finds the risk whose id matches riskId. submitAppointment later reads these three fields, so
 * loadData must have succeeded first. The three list loaders share one pattern: reuse a non-empty
 * cached list, otherwise fetch it on a background RTAsyncTask, store the body and report it to the
 * view. Each setter records a choice and echoes it to the view, and submitAppointment requires all
 * three choices before it builds and sends the request.
 */
package ru.alsano.app.fragment.lpu.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import ru.alsano.app.R;
import ru.alsano.app.api.ResoClient;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.DmsSignUpTime;
import ru.alsano.app.data.dto.DoctorAppointmentRequest;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.dto.Risk;
import ru.alsano.app.data.dto.VisitAppointmentResult;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.dto.med.MedVisitDate;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.view.LpuOnlineAppointmentFragmentView;
import ru.alsano.app.util.robotools.RTAsyncTask;

public class LpuOnlineAppointmentFragmentModel extends AbstractViewModel<LpuOnlineAppointmentFragmentView> {

    /**
     * Caches filled by the three loaders; an empty list counts as not loaded, so a fetch that
     * returns an empty list is repeated on the next call.
     */
    private List<MedSpecialist> specialists = new ArrayList<>();
    private List<MedVisitDate> medVisitDates = new ArrayList<>();
    private List<DmsSignUpTime> dmsSignUpTimes = new ArrayList<>();
    /**
     * Context stored by loadData and read by submitAppointment to fill the policy, risk and
     * executor ids.
     */
    private ResoPolicyDetails policyDetails;
    private Lpu lpu;
    private Risk risk;

    /**
     * The user's current choices; each stays null until its setter is called, and
     * submitAppointment will not send anything while any of them is null.
     */
    private MedSpecialist specialist;
    private MedVisitDate medVisitDate;
    private DmsSignUpTime dmsSignUpTime;
    /**
     * Id of the created visit, taken from the first result element in submitAppointment and handed
     * to onAppointmentCreated.
     */
    private long visitId;

    public void loadData(final Lpu lpu, final long regionId, final long policyId, final long riskId) {
        if (getView() != null) {
            getView().showProgress();
        }
        new RTAsyncTask() {
            // Holds a business-level message set in the background, so onPostExecute can report a
            // missing risk as an ordinary error instead of the task going through onError.
            private String error = null;

            @Override
            protected void doInBackground() throws Throwable {
                ResoClient resoClient = App.getDataController().getClient();
                // Requests the policy for policyId with a second argument of 1L; only the first
                // element of the returned list is used.
                Response<List<ResoPolicyDetails>> policyListResponse = resoClient.getMainService().getPolicy(policyId, 1L).execute();
                policyDetails = policyListResponse.body().get(0);
                LpuOnlineAppointmentFragmentModel.this.lpu = lpu;
                // Scans the policy's risks by id, stores the first match in the risk field and
                // stops.
                for (Risk r: policyDetails.getRisks()) {
                    if (r.getId() == riskId){
                        risk = r;
                        break;
                    }
                }
                // If risk is still null after the scan, a fixed message is stored for
                // onPostExecute to show.
                if (risk == null){
                    error = "Риск по данному полису не найден. Обратитесь в службу поддержки.";
                }
            }

            @Override
            protected void onError(Throwable exception) {
                if (getView() != null) {
                    getView().hideProgress();
                    // Exceptions thrown in the background are reported through showFatalError
                    // here, while the list loaders and submission report theirs through showError.
                    getView().showFatalError(exception);
                }
            }

            @Override
            protected void onPostExecute() {
                if (getView() != null) {
                    getView().hideProgress();
                    if (error != null){
                        // The missing-risk case passes true to showError, whereas every other
                        // showError call in this class passes false.
                        getView().showError(new AppError(error), true);
                    } else {
                        getView().showApptData(policyDetails, risk, LpuOnlineAppointmentFragmentModel.this.lpu);
                    }
                }
            }
        }.execSerial();
    }

    public void loadSpecialistsList() {
        if (getView() != null) {
            // A list loaded earlier is returned at once with no request. The cache is checked only
            // while a view is attached, so with no view the list is requested again.
            if (specialists.size() > 0){
                getView().onSpecialistsListLoaded(specialists);
                return;
            } else {
                getView().showProgress();
            }
        }
        new RTAsyncTask() {
            @Override
            protected void doInBackground() throws Throwable {
                ResoClient resoClient = App.getDataController().getClient();
                Response<List<MedSpecialist>> response = resoClient.getMainService().getLpuSpecialists().execute();
                // A non-success HTTP status becomes an AppError carrying the status code and the
                // error body text, which ends up in onError.
                if (!response.isSuccessful()) {
                    throw new AppError(response.code(), response.errorBody().string());
                }
                // Assigned on the background side and read by onPostExecute; the same field is the
                // cache checked on later calls.
                specialists = response.body();
            }

            @Override
            protected void onError(Throwable exception) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(new AppError(exception), false);
                }
            }

            @Override
            protected void onPostExecute() {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onSpecialistsListLoaded(specialists);
                }
            }
        }.execSerial();
    }

    /**
     * Replaces any earlier choice. A null argument is stored as is and keeps submitAppointment
     * stopped at its specialist check.
     */
    public void setSpecialist(MedSpecialist medSpecialist){
        this.specialist = medSpecialist;
        if(getView() != null){
            getView().onSpecialistSelected(specialist);
        }
    }

    /**
     * Same cache-then-fetch flow as loadSpecialistsList, applied to visit dates and the
     * medVisitDates cache.
     */
    public void loadVisitDateList() {
        if (getView() != null) {
            if (medVisitDates.size() > 0){
                getView().onVisitDateListLoaded(medVisitDates);
                return;
            } else {
                getView().showProgress();
            }
        }
        new RTAsyncTask() {
            @Override
            protected void doInBackground() throws Throwable {
                ResoClient resoClient = App.getDataController().getClient();
                Response<List<MedVisitDate>> response = resoClient.getMainService().getDmsSignUpDate().execute();
                if (!response.isSuccessful()) {
                    throw new AppError(response.code(), response.errorBody().string());
                }
                medVisitDates = response.body();
            }

            @Override
            protected void onError(Throwable exception) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(new AppError(exception), false);
                }
            }

            @Override
            protected void onPostExecute() {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onVisitDateListLoaded(medVisitDates);
                }
            }
        }.execSerial();
    }

    public void setVisitDate(MedVisitDate medVisitDate){
        this.medVisitDate = medVisitDate;
        if (getView() != null){
            getView().onVisitDateSelected(medVisitDate);
        }
    }

    /**
     * Same cache-then-fetch flow as loadSpecialistsList, applied to time slots and the
     * dmsSignUpTimes cache.
     */
    public void loadVisitTimeList() {
        if (getView() != null) {
            if (dmsSignUpTimes.size() > 0){
                getView().onVisitTimeListLoaded(dmsSignUpTimes);
                return;
            } else {
                getView().showProgress();
            }
        }
        new RTAsyncTask() {
            @Override
            protected void doInBackground() throws Throwable {
                ResoClient resoClient = App.getDataController().getClient();
                Response<List<DmsSignUpTime>> response = resoClient.getMainService().getDmsSignUpTime().execute();
                if (!response.isSuccessful()) {
                    throw new AppError(response.code(), response.errorBody().string());
                }
                dmsSignUpTimes = response.body();
            }

            @Override
            protected void onError(Throwable exception) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(new AppError(exception), false);
                }
            }

            @Override
            protected void onPostExecute() {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onVisitTimeListLoaded(dmsSignUpTimes);
                }
            }
        }.execSerial();
    }

    public void setVisitTime(DmsSignUpTime dmsSignUpTime){
        this.dmsSignUpTime = dmsSignUpTime;
        if (getView() != null){
            getView().onVisitTimeSelected(dmsSignUpTime);
        }
    }

    public void submitAppointment(final String reason, final String address, final String name, final String phone, final String comment){
        // Choices are checked in the order specialist, date, time, so only the first missing one
        // is reported, and no request is sent.
        if (specialist == null){
            if (getView() != null){
                getView().showError(new AppError(App.getContext().getString(R.string.select_specialist_to_cont)), false);
            }
            return;
        }
        if (medVisitDate == null){
            if (getView() != null){
                getView().showError(new AppError(App.getContext().getString(R.string.select_visit_date)), false);
            }
            return;
        }
        if (dmsSignUpTime == null){
            if (getView() != null){
                getView().showError(new AppError(App.getContext().getString(R.string.select_visit_time)), false);
            }
            return;
        }
        if (getView() != null) {
            getView().showProgress();
        }
        new RTAsyncTask() {
            private AppError appError;
            @Override
            protected void doInBackground() throws Throwable {
                DoctorAppointmentRequest appointmentRequest = new DoctorAppointmentRequest();
                // Numeric ids are turned into strings by concatenation, so a policy id of 42 is
                // sent as "42".
                appointmentRequest.setPolicyId(policyDetails.getId() + "");
                appointmentRequest.setRiskId(risk.getId() + "");
                // The executor id is the LPU code of the LPU stored by loadData.
                appointmentRequest.setExecutorId(lpu.getLpuCode() + "");
                appointmentRequest.setServiceGroup(specialist.getId() + "");
                appointmentRequest.setReason(reason);
                appointmentRequest.setAddress(address);
                // The date range comes from the chosen visit date and the time range from the
                // chosen slot, each through getRequired and getRequiredTo.
                appointmentRequest.setAppointmentDate(medVisitDate.getRequired());
                appointmentRequest.setAppointmentDateTo(medVisitDate.getRequiredTo());
                appointmentRequest.setAppointmentTimeFrom(dmsSignUpTime.getRequired());
                appointmentRequest.setAppointmentTimeTo(dmsSignUpTime.getRequiredTo());
                appointmentRequest.setComment(comment);
                appointmentRequest.setName(name);
                appointmentRequest.setPhone(phone);
                ResoClient resoClient = App.getDataController().getClient();
                Response<List<VisitAppointmentResult>> result =
                        resoClient.getMainService().createDoctorAppointmentNew(appointmentRequest).execute();
                if (!result.isSuccessful()){
                    // Keeping this error in appError lets onError show the server's code and
                    // message rather than a wrapper around the thrown exception.
                    appError = new AppError(result.code(), result.errorBody().string());
                    throw new AppError(result.code(), result.errorBody().string());
                } else {
                    // Only the visit id of the first result element is kept.
                    visitId = result.body().get(0).getVisitId();
                }
            }

            @Override
            protected void onError(Throwable exception) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(appError == null ? new AppError(exception) : appError, false);

                }
            }

            @Override
            protected void onPostExecute() {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onAppointmentCreated(visitId);
                }
            }
        }.execSerial();
    }
}
