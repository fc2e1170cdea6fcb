/*
 * Declares what a presenter can tell this view: show or hide progress, report an AppError and
 * signal that work times are loaded. The annotations choose each call's queuing strategy, and
 * errors use SkipStrategy, so they are not kept for views that attach later.
 */
package ru.alsano.app.presentation.view.medswiss;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;

public interface MedSwissAppointmentParamsView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError error);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void workTimesLoaded();
}
