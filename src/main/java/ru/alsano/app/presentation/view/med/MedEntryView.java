/*
 * Declares the callbacks for a single medical entry screen. The progress callbacks are kept for a
 * view that attaches later, while an error and the cancelled appointment, passed as a MedResult,
 * reach only the views attached when they occur.
 */
package ru.alsano.app.presentation.view.med;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;

public interface MedEntryView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError error);

    @StateStrategyType(SkipStrategy.class)
    void appointmentCanceled(MedResult entry);
}
