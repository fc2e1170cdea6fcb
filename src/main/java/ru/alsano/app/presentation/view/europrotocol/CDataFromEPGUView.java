/*
 * CDataFromEPGUView methods default to OneExecutionAddToEndSingleStrategy through the interface
 * annotation. onSaveDriverInfo overrides it with OneExecutionStateStrategy, so repeated saves
 * queue separately instead of replacing each other.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

@StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
public interface CDataFromEPGUView extends EuroprotocolBaseView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSaveDriverInfo();
}
