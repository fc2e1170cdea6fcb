/*
 * Declares the accept-draft callbacks on top of EuroprotocolBaseView. Each annotation picks the
 * strategy its command in VAcceptDraftView$$State uses: the three actions run once, and the latest
 * draft status is kept for replay.
 */
package ru.alsano.app.presentation.view.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.StatusResult;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public interface VAcceptDraftView extends EuroprotocolBaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInfo();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onAcceptDraft();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onRejectedDraft();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void onDraftStatus(SDKExecuter.ResultSDK resultSDK, StatusResult statusResult);
}
