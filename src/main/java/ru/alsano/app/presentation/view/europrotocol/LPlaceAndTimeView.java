/*
 * Declares the place-and-time view, queuing calls with AddToEndSingleStrategy by default, while
 * onSaveCoordAntTime uses OneExecutionStateStrategy instead.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface LPlaceAndTimeView extends EuroprotocolBaseView{

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSaveCoordAntTime();

}
