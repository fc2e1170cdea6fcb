/*
 * Declares what the audio control parameters screen must handle: progress display, errors and a
 * saved MedResult, each with a strategy that decides how calls are kept while no view is attached.
 */
package ru.alsano.app.presentation.view.audiocontrol;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;

public interface AudioControlParamsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError error);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void callSaved(MedResult result);

}
