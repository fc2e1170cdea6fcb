/*
 * Annotated with AddToEndSingleStrategy at type level; it adds onSaveAccidentFirstHit, whose own
 * OneExecutionStateStrategy annotation takes precedence, matching its command's strategy.
 */
package ru.alsano.app.presentation.view.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface PImpactSiteView extends EuroprotocolBaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSaveAccidentFirstHit(ParticipantType executerType);
}
