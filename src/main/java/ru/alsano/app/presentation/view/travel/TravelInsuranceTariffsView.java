/*
 * Defines the callbacks for the tariff selection screen, including an error call that carries a
 * boolean finishActivity flag and a callback delivering loaded tariffs; the annotations keep only
 * the progress calls for replay, while errors and tariff results are not stored.
 */
package ru.alsano.app.presentation.view.travel;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceData;

public interface TravelInsuranceTariffsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError e, boolean finishActivity);

    @StateStrategyType(SkipStrategy.class)
    void tariffsLoaded(TravelInsuranceData.TourTariffs tariffs);
}
