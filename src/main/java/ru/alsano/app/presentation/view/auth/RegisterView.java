/*
 * Lists the registration screen's callbacks and how each is kept while no view is attached:
 * progress calls are stored for replay, while errors and loaded notices are skipped.
 */
package ru.alsano.app.presentation.view.auth;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;

public interface RegisterView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError error);

    @StateStrategyType(SkipStrategy.class)
    void countriesLoaded();

    @StateStrategyType(SkipStrategy.class)
    void docTypesLoaded();
}
