/*
 * Declares the calls a presenter makes on this view: show and hide progress, report an AppError
 * and hand over the loaded schedule as a list of MedSwissSchedule.ScheduleRow. Each
 * StateStrategyType annotation sets how the paired state class queues that call for views that
 * attach later.
 */
package ru.alsano.app.presentation.view.medswiss;

import java.util.List;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;
import ru.alsano.app.data.model.AppError;

public interface MedSwissScheduleView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void showError(AppError error);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void scheduleLoaded(List<MedSwissSchedule.ScheduleRow> rows);
}
