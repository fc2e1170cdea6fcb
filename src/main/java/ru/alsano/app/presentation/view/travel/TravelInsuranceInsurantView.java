/*
 * Defines the callbacks for the insurant step of travel insurance; annotations keep the latest
 * progress show for replay, clear stored state on hiding progress, and leave errors unstored.
 */
package ru.alsano.app.presentation.view.travel;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;

public interface TravelInsuranceInsurantView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError e);
}
