/*
 * Loads the risks for one policy and hands them to DmsChoiceRiskSelectorFragmentView, with
 * progress shown during the request and hidden before the list or error is delivered.
 */
package ru.alsano.app.fragment.lpu.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.DmsChoiceRiskListCallback;
import ru.alsano.app.data.dto.DmsChoiceRisk;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.view.DmsChoiceRiskSelectorFragmentView;

public class DmsChoiceRiskSelectorFragmentModel extends AbstractViewModel<DmsChoiceRiskSelectorFragmentView> {
    public void loadRisks(long policyId) {
        if (getView() != null) getView().showProgress();

        App.getDataController().getDmsChoiceRisk(policyId, new DmsChoiceRiskListCallback() {
            @Override
            public void onDmsChoiceRiskLoaded(List<DmsChoiceRisk> risks) {
                // The view is looked up again on callback; if it has detached, the loaded risks
                // are dropped and nothing is kept in the model.
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onRiskLoaded(risks);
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
