/*
 * Declares the view calls used for guarantee-letter parameters, each annotated with the queue
 * strategy that the matching state class applies.
 */
package ru.alsano.app.presentation.view.guaranteeletter;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;

public interface GuaranteeLetterParamsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(final AppError appError);

    /**
     * One-execution strategy: queued while no view is attached, delivered once, then dropped so a
     * later reattach does not repeat it.
     */
    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void onVisitDateListLoaded();

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void onAppointmentCreated(long visitId, long idDocPhoto, int numPhoto);

    /**
     * Shares the onAppointmentCreated tag with the overload above, so either one replaces a
     * pending call of the other.
     */
    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void onAppointmentCreated();
}
