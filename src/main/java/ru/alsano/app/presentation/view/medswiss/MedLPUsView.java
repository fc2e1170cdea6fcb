/*
 * Declares the callbacks a presenter uses to show and hide progress, report an AppError and signal
 * that loading finished; each StateStrategyType annotation sets how MedLPUsView$$State queues that
 * call for views that attach later.
 */
package ru.alsano.app.presentation.view.medswiss;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;

public interface MedLPUsView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void showError(AppError error);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void lpusLoaded();
}
