/*
 * Contract for the other-data screen: AddToEndSingleStrategy by default, with onSaveOtherData
 * overridden to OneExecutionStateStrategy so a save runs once per delivery.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ROtherDataView extends EuroprotocolBaseView {
    @StateStrategyType(OneExecutionStateStrategy.class) void onSaveOtherData();
}
