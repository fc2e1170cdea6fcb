/*
 * Contract for the car-number photo screen: AddToEndSingleStrategy is the default, and showInfo is
 * overridden to run once per delivery with OneExecutionStateStrategy.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface QCarNumberPhotoView extends EuroprotocolBaseView {
    @StateStrategyType(OneExecutionStateStrategy.class) void showInfo();
}
