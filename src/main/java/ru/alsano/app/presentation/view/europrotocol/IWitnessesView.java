/*
 * Extends EuroprotocolBaseView with two witness-screen calls, onSaveWitness and showInfo. Each is
 * marked OneExecutionStateStrategy, so a restored view receives it at most once rather than on
 * every reattach.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IWitnessesView extends EuroprotocolBaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSaveWitness();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInfo();
}
