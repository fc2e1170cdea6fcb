/*
 * Callbacks for a request screen built from VzrCondition items: progress toggling, loaded
 * conditions, submission results as a list, and two error paths.
 */
package ru.alsano.app.fragment.lpu.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.VzrCondition;
import ru.alsano.app.data.dto.VzrPolicySubmitResult;
import ru.alsano.app.data.model.AppError;

public interface DmsRequestForTouristPolicyFragmentView extends IView {
    void showProgress();

    void hideProgress();

    void showError(AppError err);

    /**
     * Takes a raw Throwable rather than the AppError used by showError.
     */
    void showFatalError(Throwable e);

    void onVzrConditionLoaded(List<VzrCondition> conditions);

    void onVzrPolicyLoaded(List<VzrPolicySubmitResult> result);
}
