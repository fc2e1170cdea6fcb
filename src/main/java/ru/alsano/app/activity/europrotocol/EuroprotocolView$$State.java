/*
 * Implements EuroprotocolView as a Moxy view state that records each call as a command and
 * forwards it to every attached view. Each method builds its command and hands it to
 * viewCommands.beforeApply, so the command's strategy can place it in the replay queue. It then
 * calls the attached views and finally afterApply, which lets the strategy drop commands meant to
 * run once. When no view is attached, the method returns right after beforeApply, leaving the
 * command queued so it is replayed when a view attaches again, as after a configuration change.
 */
package ru.alsano.app.activity.europrotocol;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.util.europrotocol.SDKExecuter;

public class EuroprotocolView$$State extends MvpViewState<EuroprotocolView> implements EuroprotocolView {

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // beforeApply must run before the hasNotView check; otherwise a call made while no view is
        // attached would be lost instead of queued for replay.
        viewCommands.beforeApply(showProgressCommand);

        // Returning here also skips afterApply, so a command whose strategy removes it after
        // execution stays queued until a view receives it.
        if (hasNotView()) return;

        // views may hold more than one attached view; each one gets the call directly, while the
        // queued copy serves views that attach later.
        for (EuroprotocolView mView : views) {
            mView.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for (EuroprotocolView mView : views) {
            mView.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(resultSDK);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (EuroprotocolView mView : views) {
            mView.showError(resultSDK);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showSuccess(SDKExecuter.ResultSDK resultSDK) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(resultSDK);
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) return;

        for (EuroprotocolView mView : views) {
            mView.showSuccess(resultSDK);
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    @Override
    public void onCriticalError(SDKExecuter.ResultSDK resultSDK) {
        OnCriticalErrorCommand onCriticalErrorCommand = new OnCriticalErrorCommand(resultSDK);
        viewCommands.beforeApply(onCriticalErrorCommand);

        if (hasNotView()) return;

        for (EuroprotocolView mView : views) {
            mView.onCriticalError(resultSDK);
        }

        viewCommands.afterApply(onCriticalErrorCommand);
    }

    @Override
    public void onTimeLeft(Long timerValue) {
        // timerValue is a boxed Long and is passed on unchanged, null included.
        OnTimeLeftCommand onTimeLeftCommand = new OnTimeLeftCommand(timerValue);
        viewCommands.beforeApply(onTimeLeftCommand);

        if (hasNotView()) return;

        for (EuroprotocolView mView : views) {
            mView.onTimeLeft(timerValue);
        }

        viewCommands.afterApply(onTimeLeftCommand);
    }

    @Override
    public void onCheckActiveSession(boolean hasActiveSession) {
        OnCheckActiveSessionCommand onCheckActiveSessionCommand = new OnCheckActiveSessionCommand(hasActiveSession);
        viewCommands.beforeApply(onCheckActiveSessionCommand);

        if (hasNotView()) return;

        for (EuroprotocolView mView : views) {
            mView.onCheckActiveSession(hasActiveSession);
        }

        viewCommands.afterApply(onCheckActiveSessionCommand);
    }

    /**
     * AddToEndSingleStrategy keeps only the latest showProgress in the queue, moved to the end, so
     * a reattached view shows progress once.
     */
    public class ShowProgressCommand extends ViewCommand<EuroprotocolView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(EuroprotocolView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<EuroprotocolView> {
        HideProgressCommand() {
            // SingleStateStrategy clears the whole queue before adding hideProgress, so a
            // reattached view sees none of the commands queued before it.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(EuroprotocolView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<EuroprotocolView> {
        public final SDKExecuter.ResultSDK resultSDK;
        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            // This strategy matches the interface's class-level default, which showError,
            // showSuccess, onCriticalError and onTimeLeft all inherit.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(EuroprotocolView mvpView) {
            mvpView.showError(resultSDK);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<EuroprotocolView> {
        public final SDKExecuter.ResultSDK resultSDK;
        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(EuroprotocolView mvpView) {
            mvpView.showSuccess(resultSDK);
        }
    }

    public class OnCriticalErrorCommand extends ViewCommand<EuroprotocolView> {
        public final SDKExecuter.ResultSDK resultSDK;
        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(EuroprotocolView mvpView) {
            mvpView.onCriticalError(resultSDK);
        }
    }

    public class OnTimeLeftCommand extends ViewCommand<EuroprotocolView> {
        public final Long timerValue;
        OnTimeLeftCommand(Long timerValue) {
            super("onTimeLeft", OneExecutionAddToEndSingleStrategy.class);
            this.timerValue = timerValue;
        }

        @Override
        public void apply(EuroprotocolView mvpView) {
            mvpView.onTimeLeft(timerValue);
        }
    }

    public class OnCheckActiveSessionCommand extends ViewCommand<EuroprotocolView> {
        /**
         * Stored as hasActive but delivered through onCheckActiveSession's hasActiveSession
         * parameter.
         */
        public final boolean hasActive;
        OnCheckActiveSessionCommand(boolean hasActive) {
            // OneExecutionStateStrategy runs the command once, on the views attached now or on the
            // next one to attach, and then removes it, so a session check is never replayed a
            // second time.
            super("onCheckActiveSession", OneExecutionStateStrategy.class);
            this.hasActive = hasActive;
        }

        @Override
        public void apply(EuroprotocolView mvpView) {
            mvpView.onCheckActiveSession(hasActive);
        }
    }
}
