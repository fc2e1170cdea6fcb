package ru.alsano.app.activity.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.util.europrotocol.SDKExecuter;

/**
 * Commands shared by every europrotocol step screen. SDK results are shown once for an attached
 * view and are not replayed after it is recreated; the methods below override that where needed.
 */
@StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
public interface EuroprotocolBaseView extends MvpView {
    /**
     * The latest showProgress stays in the state and is replayed when the view reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    /**
     * Clears every queued command, the stored showProgress included.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    void showError(SDKExecuter.ResultSDK resultSDK);

    void showWarning(SDKExecuter.ResultSDK resultSDK);

    void showIgnore(SDKExecuter.ResultSDK resultSDK);

    void onCriticalError(SDKExecuter.ResultSDK resultSDK);

    void showSuccess(SDKExecuter.ResultSDK resultSDK);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onLoadDraftLocal();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onLoadPhoto(PhotoParams photoParams, Image image);
}
