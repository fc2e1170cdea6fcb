/*
 * Loads all visits for a policy and passes the list to DmsVisitsFragmentView. Errors are reported
 * through showAllVisitsError rather than showError.
 */
package ru.alsano.app.fragment.lpu.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetAllVisitsCallback;
import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.view.DmsVisitsFragmentView;

public class DmsVisitsFragmentModel extends AbstractViewModel<DmsVisitsFragmentView> {
    public void loadAllVisits(long policyId) {
        if (getView() != null) getView().showProgress();

        App.getDataController().getAllVisits(policyId, new GetAllVisitsCallback() {
            @Override
            public void onVisitsLoaded(List<LpuVisit> visits) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onShowVisitsList(visits);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    // Progress is hidden before the error is given to the view, in the same order
                    // as the success path.
                    getView().showAllVisitsError(error);
                }
            }
        });
    }
}
