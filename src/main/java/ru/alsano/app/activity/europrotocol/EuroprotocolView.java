/*
 * Lists the screen updates a presenter can send, with Moxy strategies that decide how each call is
 * kept for replay to a view that attaches later; methods without their own annotation use the
 * class-level OneExecutionAddToEndSingleStrategy.
 */
package ru.alsano.app.activity.europrotocol;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.util.europrotocol.SDKExecuter;

@StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
public interface EuroprotocolView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();
    /**
     * hideProgress uses SingleStateStrategy, so it wipes any queued showProgress instead of
     * sitting beside it.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();
    void showError(SDKExecuter.ResultSDK resultSDK);
    void showSuccess(SDKExecuter.ResultSDK resultSDK);
    void onCriticalError(SDKExecuter.ResultSDK resultSDK);
    void onTimeLeft(Long timerValue);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onCheckActiveSession(boolean hasActiveSession);
}
