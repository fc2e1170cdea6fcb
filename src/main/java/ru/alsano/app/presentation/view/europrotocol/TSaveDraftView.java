/*
 * Declares the save-draft view contract on top of EuroprotocolBaseView, adding showInfo and
 * onSaveDraft, each delivered once through Moxy's one-execution strategy.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

public interface TSaveDraftView extends EuroprotocolBaseView{
    @StateStrategyType(OneExecutionStateStrategy.class)
    public void showInfo();

    @StateStrategyType(OneExecutionStateStrategy.class)
    public void onSaveDraft();
}
