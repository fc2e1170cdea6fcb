/*
 * Adds one callback to EuroprotocolBaseView that takes a flag and a string; under
 * OneExecutionStateStrategy a view receives it once.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

public interface WLastPhotoView extends EuroprotocolBaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSendNotice(boolean fromMyPhoto, String result);

}
