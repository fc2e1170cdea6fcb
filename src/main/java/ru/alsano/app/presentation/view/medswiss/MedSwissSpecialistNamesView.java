/*
 * Declares the calls a presenter makes to the specialist-names screen. The strategy annotations
 * decide how each call is kept for replay to a view that attaches later.
 */
package ru.alsano.app.presentation.view.medswiss;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;

public interface MedSwissSpecialistNamesView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    /**
     * Because this strategy clears everything queued before it, calling hideProgress after
     * showError removes the error from what a reattached view receives.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void showError(AppError error);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void specialistNamesLoaded();
}
