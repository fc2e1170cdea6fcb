/*
 * Defines the callbacks for the final travel insurance screen; the annotations tell Moxy to keep
 * only the latest progress show, to reset stored state on hiding progress, and not to store errors
 * or the policy-saved signal.
 */
package ru.alsano.app.presentation.view.travel;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;

public interface TravelInsuranceFinalView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError e);

    @StateStrategyType(SkipStrategy.class)
    void policySaved();

}
