/*
 * Adds a showInfo() callback to EuroprotocolBaseView that is delivered to a view once and then
 * dropped.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

public interface HPhotoAccidentView extends EuroprotocolBaseView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInfo();
}
