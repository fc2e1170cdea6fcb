/*
 * Defines the callbacks for the main travel insurance screen: progress and error handling, plus
 * four argument-free signals for loaded countries, currencies, amounts and year day counts. The
 * annotations keep only progress calls for replay, so the other five signals reach only views
 * attached when they fire.
 */
package ru.alsano.app.presentation.view.travel;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;

public interface TravelInsuranceView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError e);

    @StateStrategyType(SkipStrategy.class)
    void countriesLoaded();

    @StateStrategyType(SkipStrategy.class)
    void currenciesLoaded();

    @StateStrategyType(SkipStrategy.class)
    void amountsLoaded();

    @StateStrategyType(SkipStrategy.class)
    void yearDayCountsLoaded();

}
