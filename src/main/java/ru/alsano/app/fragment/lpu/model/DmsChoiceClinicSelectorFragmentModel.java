/*
 * Loads the clinics available for a policy and risk, and submits the user's chosen clinic, passing
 * each result to the attached DmsChoiceClinicSelectorFragmentView. Both calls show progress, run
 * the data controller's asynchronous request and, on success or error, hide progress and then give
 * the view the data or the AppError. A result that arrives after the view has detached is dropped.
 */
package ru.alsano.app.fragment.lpu.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.DmsChoiceCallback;
import ru.alsano.app.data.dao.DmsChoiceClinicListCallback;
import ru.alsano.app.data.dto.DmsChoiceClinic;
import ru.alsano.app.data.dto.DmsChoiceClinicSubmitResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.view.DmsChoiceClinicSelectorFragmentView;

public class DmsChoiceClinicSelectorFragmentModel extends AbstractViewModel<DmsChoiceClinicSelectorFragmentView> {
    public void loadClinics(long policyId, long riskId) {
        // Progress is shown only if a view is attached; the request is sent either way.
        if (getView() != null) getView().showProgress();

        App.getDataController().getDmsChoiceClinic(policyId, riskId, new DmsChoiceClinicListCallback() {
            @Override
            public void onDmsChoiceClinicLoaded(List<DmsChoiceClinic> clinics) {
                // The view is checked again because it may have detached while the request was
                // running; without a view the clinic list is lost rather than stored.
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onClinicLoaded(clinics);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        });
    }

    /**
     * Takes the same policy and risk ids as loadClinics together with the id of the chosen clinic;
     * the submit results go to onClinicChoiced.
     */
    public void dmsChoiceClinic(long policyId, long riskId, long clinicId) {
        if (getView() != null) getView().showProgress();

        App.getDataController().dmsChoiceClinic(policyId, riskId, clinicId, new DmsChoiceCallback() {
            @Override
            public void onDmsChoiceClinicSubmit(List<DmsChoiceClinicSubmitResult> results) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onClinicChoiced(results);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        });
    }
}
