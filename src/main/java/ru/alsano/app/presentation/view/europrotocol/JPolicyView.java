/*
 * Extends EuroprotocolBaseView with onSavePolicyInfo, which passes a participant type, an isQRcode
 * flag and the SDK result. Its OneExecutionStateStrategy mark means a restored view gets each call
 * at most once instead of on every reattach.
 */
package ru.alsano.app.presentation.view.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface JPolicyView extends EuroprotocolBaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSavePolicyInfo(ParticipantType participantType, boolean isQRcode, SDKExecuter.ResultSDK resultSDK);
}
