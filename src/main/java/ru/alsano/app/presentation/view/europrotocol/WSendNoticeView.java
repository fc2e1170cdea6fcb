/*
 * Declares the send-notice screen's calls on top of EuroprotocolBaseView. Each method here is
 * marked one-execution, so a queued call reaches a view once and is then dropped from the state.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public interface WSendNoticeView extends EuroprotocolBaseView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInfo();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSendNotice(boolean success, String message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetPdf(SDKExecuter.ResultSDK resultSDK);
}
