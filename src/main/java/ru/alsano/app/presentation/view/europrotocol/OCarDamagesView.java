/*
 * Adds two calls to the base view, each annotated with OneExecutionStateStrategy so a queued call
 * is replayed once and then dropped.
 */
package ru.alsano.app.presentation.view.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

public interface OCarDamagesView extends EuroprotocolBaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInfo();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSaveAccidentDamagedParts(ParticipantType executerType);
}
