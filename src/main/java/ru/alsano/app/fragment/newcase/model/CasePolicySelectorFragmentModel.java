/*
 * Asks the data controller for the policies a new case may be opened on and passes the list to the
 * attached view, with a progress indicator shown around the request.
 */
package ru.alsano.app.fragment.newcase.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetPoliciesForNewCaseCallback;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.newcase.view.CasePolicySelectorFragmentView;

public class CasePolicySelectorFragmentModel extends AbstractViewModel<CasePolicySelectorFragmentView> {
    public void loadCompatiblePolicies() {
        if (getView() != null) {
            getView().showProgress();
        }
        App.getDataController().getPoliciesCompatibleForNewCaseOpening(new GetPoliciesForNewCaseCallback() {
            @Override
            public void onPoliciesLoaded(List<ResoPolicy> policies) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onPoliciesLoaded(policies);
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
