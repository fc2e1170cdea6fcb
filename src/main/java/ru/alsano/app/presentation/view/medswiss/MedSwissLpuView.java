/*
 * Declares the calls a presenter makes on this view: show and hide progress, report an AppError
 * and deliver a loaded MedSwissLpu. Each StateStrategyType annotation picks how
 * MedSwissLpuView$$State queues the call for views that attach later.
 */
package ru.alsano.app.presentation.view.medswiss;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.data.model.AppError;

public interface MedSwissLpuView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void showError(AppError error);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void lpuLoaded(MedSwissLpu lpu);
}
