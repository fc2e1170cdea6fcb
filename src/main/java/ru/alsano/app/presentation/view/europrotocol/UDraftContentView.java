/*
 * Declares the draft-content view contract on top of EuroprotocolBaseView. showInfo and
 * onLoadDraftContent are each delivered once through the one-execution strategy, while
 * onDraftStatus uses add-to-end-single, so only the latest status stays queued and is replayed to
 * each view that attaches.
 */
package ru.alsano.app.presentation.view.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.StatusResult;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public interface UDraftContentView extends EuroprotocolBaseView{
    @StateStrategyType(OneExecutionStateStrategy.class)
    public void showInfo();

    @StateStrategyType(OneExecutionStateStrategy.class)
    public void onLoadDraftContent(SDKExecuter.ResultSDK resultSDK);

    @StateStrategyType(AddToEndSingleStrategy.class)
    public void onDraftStatus(SDKExecuter.ResultSDK resultSDK, StatusResult statusResult);
}
