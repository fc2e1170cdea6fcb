/*
 * Declares the two calls used to show or hide an update notice. Their strategies make a hide wipe
 * earlier state, while repeated shows collapse into one.
 */
package ru.alsano.app.presentation.view.rate;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface CheckVersionView extends MvpView {

    /**
     * Пора обновить версию
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showNewVersion();

    /**
     * Не пора обновляться
     */
    @StateStrategyType(SingleStateStrategy.class)
    void hideNewVersion();
}
