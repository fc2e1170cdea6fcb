/*
 * Declares the circumstances screen's view, adding one save callback to EuroprotocolBaseView; the
 * annotations set how MCircumstancesView$$State queues each call.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

/**
 * Default for methods here without their own annotation.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface MCircumstancesView extends EuroprotocolBaseView {
    /**
     * Delivered once and not replayed on reattach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onSaveAccidentCircumstances();
}
