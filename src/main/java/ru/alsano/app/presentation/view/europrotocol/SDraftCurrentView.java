/*
 * Declares the SDraftCurrentView contract, adding onCreateDraft and showInfo, each delivered once
 * under OneExecutionStateStrategy, to the calls inherited from EuroprotocolBaseView.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

public interface SDraftCurrentView extends EuroprotocolBaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onCreateDraft();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInfo();
}
