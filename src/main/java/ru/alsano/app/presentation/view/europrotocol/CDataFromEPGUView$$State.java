/*
 * Moxy view state for CDataFromEPGUView, built like the other view states: each method queues a
 * ViewCommand through beforeApply, calls every attached view directly, and calls afterApply only
 * when some view is attached. Result events (showError, showIgnore, showSuccess, showWarning,
 * onCriticalError) keep only their latest pending instance per tag. onSaveDriverInfo,
 * onLoadDraftLocal and onLoadPhoto are one-shot, and showProgress stays queued until hideProgress
 * clears the whole queue. A view attaching later receives whatever the queue still holds.
 */
package ru.alsano.app.presentation.view.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK;

/**
 * There is a single showError here, taking ResultSDK, so its command is plain ShowErrorCommand
 * with the OneExecutionAddToEndSingle strategy, unlike the Skip strategy of the AppError overload
 * in BAuthorizationView$$State.
 */
public class CDataFromEPGUView$$State extends MvpViewState<CDataFromEPGUView> implements CDataFromEPGUView {

    public class HideProgressCommand extends ViewCommand<CDataFromEPGUView> {
        HideProgressCommand() {
            // Clears the queue before storing itself, so pending progress, results and one-shot
            // events not yet delivered to a view are discarded.
            super("hideProgress", SingleStateStrategy.class);
        }

        public void apply(CDataFromEPGUView viewInterface) {
            viewInterface.hideProgress();
        }
    }

    public class OnCriticalErrorCommand extends ViewCommand<CDataFromEPGUView> {
        public final ResultSDK resultSDK;

        OnCriticalErrorCommand(ResultSDK resultSDK) {
            // A new critical error replaces any queued one, and the command is removed once
            // applied to a view.
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(CDataFromEPGUView viewInterface) {
            viewInterface.onCriticalError(this.resultSDK);
        }
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<CDataFromEPGUView> {
        OnLoadDraftLocalCommand() {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        public void apply(CDataFromEPGUView viewInterface) {
            viewInterface.onLoadDraftLocal();
        }
    }

    public class OnLoadPhotoCommand extends ViewCommand<CDataFromEPGUView> {
        public final Image image;
        public final PhotoParams photoParams;

        /**
         * Both objects are held by reference on the command and passed again unchanged if it is
         * replayed.
         */
        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        public void apply(CDataFromEPGUView viewInterface) {
            viewInterface.onLoadPhoto(this.photoParams, this.image);
        }
    }

    public class OnSaveDriverInfoCommand extends ViewCommand<CDataFromEPGUView> {
        OnSaveDriverInfoCommand() {
            // Marked one-shot by the method's own annotation in CDataFromEPGUView, overriding the
            // interface default.
            super("onSaveDriverInfo", OneExecutionStateStrategy.class);
        }

        public void apply(CDataFromEPGUView viewInterface) {
            viewInterface.onSaveDriverInfo();
        }
    }

    public class ShowErrorCommand extends ViewCommand<CDataFromEPGUView> {
        public final ResultSDK resultSDK;

        ShowErrorCommand(ResultSDK resultSDK) {
            // Only the latest pending showError survives while detached, and it is dropped after
            // one delivery.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(CDataFromEPGUView viewInterface) {
            viewInterface.showError(this.resultSDK);
        }
    }

    public class ShowIgnoreCommand extends ViewCommand<CDataFromEPGUView> {
        public final ResultSDK resultSDK;

        ShowIgnoreCommand(ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(CDataFromEPGUView viewInterface) {
            viewInterface.showIgnore(this.resultSDK);
        }
    }

    public class ShowProgressCommand extends ViewCommand<CDataFromEPGUView> {
        ShowProgressCommand() {
            // Stays in the queue after delivery, so a view that reattaches is put back into the
            // progress state.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        public void apply(CDataFromEPGUView viewInterface) {
            viewInterface.showProgress();
        }
    }

    public class ShowSuccessCommand extends ViewCommand<CDataFromEPGUView> {
        public final ResultSDK resultSDK;

        ShowSuccessCommand(ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(CDataFromEPGUView viewInterface) {
            viewInterface.showSuccess(this.resultSDK);
        }
    }

    public class ShowWarningCommand extends ViewCommand<CDataFromEPGUView> {
        public final ResultSDK resultSDK;

        ShowWarningCommand(ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(CDataFromEPGUView viewInterface) {
            viewInterface.showWarning(this.resultSDK);
        }
    }

    public void hideProgress() {
        ViewCommand<CDataFromEPGUView> command = new HideProgressCommand();
        // beforeApply runs before the view check, so the queue is cleared even when no view is
        // attached.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CDataFromEPGUView viewInterface : this.views) {
                viewInterface.hideProgress();
            }
            // Nothing is removed here: the single-state strategy keeps hideProgress queued after
            // it runs.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Several critical errors raised while detached collapse to the last resultSDK for the next
     * view.
     */
    public void onCriticalError(ResultSDK resultSDK) {
        ViewCommand<CDataFromEPGUView> command = new OnCriticalErrorCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CDataFromEPGUView viewInterface : this.views) {
                viewInterface.onCriticalError(resultSDK);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Delivered at most once; if no view is attached it waits in the queue unless hideProgress
     * clears it first.
     */
    public void onLoadDraftLocal() {
        ViewCommand<CDataFromEPGUView> command = new OnLoadDraftLocalCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CDataFromEPGUView viewInterface : this.views) {
                viewInterface.onLoadDraftLocal();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Queued while detached and removed after its first delivery, like onLoadDraftLocal.
     */
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        ViewCommand<CDataFromEPGUView> command = new OnLoadPhotoCommand(photoParams, image);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CDataFromEPGUView viewInterface : this.views) {
                viewInterface.onLoadPhoto(photoParams, image);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Each attached view is told to save; afterApply then removes the command so a later attach
     * does not repeat it.
     */
    public void onSaveDriverInfo() {
        ViewCommand<CDataFromEPGUView> command = new OnSaveDriverInfoCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CDataFromEPGUView viewInterface : this.views) {
                viewInterface.onSaveDriverInfo();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void showError(ResultSDK resultSDK) {
        ViewCommand<CDataFromEPGUView> command = new ShowErrorCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CDataFromEPGUView viewInterface : this.views) {
                viewInterface.showError(resultSDK);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * showIgnore, showSuccess and showWarning each keep a separate slot because their tags differ,
     * so one of each can be pending together.
     */
    public void showIgnore(ResultSDK resultSDK) {
        ViewCommand<CDataFromEPGUView> command = new ShowIgnoreCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CDataFromEPGUView viewInterface : this.views) {
                viewInterface.showIgnore(resultSDK);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Repeated calls keep one showProgress entry, moved to the end of the queue.
     */
    public void showProgress() {
        ViewCommand<CDataFromEPGUView> command = new ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CDataFromEPGUView viewInterface : this.views) {
                viewInterface.showProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void showSuccess(ResultSDK resultSDK) {
        ViewCommand<CDataFromEPGUView> command = new ShowSuccessCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CDataFromEPGUView viewInterface : this.views) {
                viewInterface.showSuccess(resultSDK);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The newest warning replaces any undelivered one; without an attached view it waits in the
     * queue.
     */
    public void showWarning(ResultSDK resultSDK) {
        ViewCommand<CDataFromEPGUView> command = new ShowWarningCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CDataFromEPGUView viewInterface : this.views) {
                viewInterface.showWarning(resultSDK);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
