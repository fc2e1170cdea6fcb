/*
 * Loads conditions for a program and submits personal data for a tourist policy request,
 * forwarding each result to DmsRequestForTouristPolicyFragmentView. It follows the same pattern as
 * the other models: progress around an asynchronous data controller call, then data or AppError to
 * the view if one is still attached. It also keeps a currency string for the view; nothing else in
 * this class reads or changes that value.
 */
package ru.alsano.app.fragment.lpu.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.VzrConditionCallback;
import ru.alsano.app.data.dao.VzrPolicyCallback;
import ru.alsano.app.data.dto.VzrCondition;
import ru.alsano.app.data.dto.VzrPolicySubmitResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.view.DmsRequestForTouristPolicyFragmentView;

public class DmsRequestForTouristPolicyFragmentModel extends AbstractViewModel<DmsRequestForTouristPolicyFragmentView> {
    /**
     * Package-private and null until setCurrency is called.
     */
    String currency = null;

    public void loadData(long programId) {
        if (getView() != null) {
            getView().showProgress();
        }

        // The callback is built before the request is sent; it only forwards results to the view
        // and keeps no state.
        VzrConditionCallback callback = new VzrConditionCallback() {
            @Override
            public void onVzrConditionLoaded(List<VzrCondition> vzrConditions) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onVzrConditionLoaded(vzrConditions);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        };

        App.getDataController().getVzrCondition(programId, callback);
    }

    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }

    /**
     * All values are strings passed through in this order to sendVzrPolicy; dateOfBirth is not
     * parsed or checked here.
     */
    public void submit(String name, String surname, String secondName, String dateOfBirth, String passport,
                       String code) {
        if (getView() != null) {
            getView().showProgress();
        }

        VzrPolicyCallback callback = new VzrPolicyCallback() {
            @Override
            public void onVzrPolicyLoaded(List<VzrPolicySubmitResult> results) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onVzrPolicyLoaded(results);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        };

        App.getDataController().sendVzrPolicy(name, surname, secondName, dateOfBirth, passport, code, callback);
    }
}
