/*
 * Declares the callbacks for the home doctor call parameters screen, and the annotation on each
 * picks how the view state stores the call. A repeated showProgress replaces the earlier one, and
 * hideProgress resets the queue. Errors are never stored, and a saved call is kept until it has
 * been delivered once.
 */
package ru.alsano.app.presentation.view.homedoctor;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;

public interface HomeDoctorCallParamsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError error);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void callSaved(MedResult callDetails);
}
