/*
 * Declares the callbacks a presenter drives on this view: progress on and off, an error report,
 * the saved MedResult and a signal that reception types are loaded. Each annotation fixes how the
 * paired state class queues the call, and showError uses SkipStrategy, so errors reach only views
 * attached at that moment.
 */
package ru.alsano.app.presentation.view.medswiss;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;

public interface MedSwissAppointmentFinishView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError error);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void appointmentSaved(MedResult result);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void receptionTypeLoaded();

}
