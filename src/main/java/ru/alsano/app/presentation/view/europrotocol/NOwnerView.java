/*
 * Declares the owner screen's view, adding onSaveOwner to EuroprotocolBaseView.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface NOwnerView extends EuroprotocolBaseView {

    /**
     * Overrides the default so onSaveOwner is never queued for replay.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onSaveOwner();
}
