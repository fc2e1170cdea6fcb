package ru.alsano.app.activity.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.util.europrotocol.SDKExecuter;

/**
 * View state proxy: each call is recorded through viewCommands according to its command's
 * strategy, then forwarded to every attached view.
 */
public class EuroprotocolBaseView$$State extends MvpViewState<EuroprotocolBaseView> implements EuroprotocolBaseView {

    /**
     * Progress is kept with add-to-end-single, so only the latest showProgress stays in the queue
     * and is replayed to a recreated view.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EuroprotocolBaseView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * hideProgress uses SingleStateStrategy, which clears every stored command, including pending
     * errors or successes queued before it.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EuroprotocolBaseView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Errors, warnings, ignores, critical errors and successes use
     * OneExecutionAddToEndSingleStrategy: the latest of each kind replaces the earlier one and is
     * shown once.
     */
    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        ShowErrorCommand command = new ShowErrorCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EuroprotocolBaseView view : views) {
            view.showError(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showWarning(SDKExecuter.ResultSDK resultSDK) {
        ShowWarningCommand command = new ShowWarningCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EuroprotocolBaseView view : views) {
            view.showWarning(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showIgnore(SDKExecuter.ResultSDK resultSDK) {
        ShowIgnoreCommand command = new ShowIgnoreCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EuroprotocolBaseView view : views) {
            view.showIgnore(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onCriticalError(SDKExecuter.ResultSDK resultSDK) {
        OnCriticalErrorCommand command = new OnCriticalErrorCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EuroprotocolBaseView view : views) {
            view.onCriticalError(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSuccess(SDKExecuter.ResultSDK resultSDK) {
        ShowSuccessCommand command = new ShowSuccessCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EuroprotocolBaseView view : views) {
            view.showSuccess(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onLoadDraftLocal() {
        OnLoadDraftLocalCommand command = new OnLoadDraftLocalCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EuroprotocolBaseView view : views) {
            view.onLoadDraftLocal();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Photo and image are held by reference in the command until a view consumes it.
     */
    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        OnLoadPhotoCommand command = new OnLoadPhotoCommand(photoParams, image);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EuroprotocolBaseView view : views) {
            view.onLoadPhoto(photoParams, image);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command tags such as "onLoadPhoto" identify same-kind commands for the strategies that
     * replace an earlier entry, so each tag must stay unique per method.
     */
    public class OnLoadPhotoCommand extends ViewCommand<EuroprotocolBaseView> {
        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        @Override
        public void apply(EuroprotocolBaseView mvpView) {
            mvpView.onLoadPhoto(photoParams, image);
        }
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<EuroprotocolBaseView> {
        OnLoadDraftLocalCommand() {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EuroprotocolBaseView mvpView) {
            mvpView.onLoadDraftLocal();
        }
    }

    public class ShowSuccessCommand extends ViewCommand<EuroprotocolBaseView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(EuroprotocolBaseView mvpView) {
            mvpView.showSuccess(resultSDK);
        }
    }

    public class OnCriticalErrorCommand extends ViewCommand<EuroprotocolBaseView> {
        public final SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(EuroprotocolBaseView mvpView) {
            mvpView.onCriticalError(resultSDK);
        }
    }

    public class ShowIgnoreCommand extends ViewCommand<EuroprotocolBaseView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(EuroprotocolBaseView mvpView) {
            mvpView.showIgnore(resultSDK);
        }
    }

    public class ShowWarningCommand extends ViewCommand<EuroprotocolBaseView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(EuroprotocolBaseView mvpView) {
            mvpView.showWarning(resultSDK);
        }
    }

    public class ShowErrorCommand extends ViewCommand<EuroprotocolBaseView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(EuroprotocolBaseView mvpView) {
            mvpView.showError(resultSDK);
        }
    }

    /**
     * Because this strategy wipes the queue, calling hideProgress after showError while detached
     * would lose the error.
     */
    public class HideProgressCommand extends ViewCommand<EuroprotocolBaseView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(EuroprotocolBaseView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<EuroprotocolBaseView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(EuroprotocolBaseView mvpView) {
            mvpView.showProgress();
        }
    }
}
