/*
 * Declares the ROtherPhotosView contract, adding a one-time showInfo call to the methods inherited
 * from EuroprotocolBaseView.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

public interface ROtherPhotosView extends EuroprotocolBaseView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInfo();
}
