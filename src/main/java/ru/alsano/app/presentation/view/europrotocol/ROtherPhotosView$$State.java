/*
 * Records each call made on ROtherPhotosView as a command object, queues it according to that
 * command's Moxy strategy, and forwards it at once to every attached view. Each interface method
 * builds its matching inner command and passes it to viewCommands.beforeApply so the queue is
 * updated first. It then returns early when no view is attached, or calls the same method on all
 * views and then afterApply, which lets the strategy drop commands that must run only once. A view
 * that attaches later has the commands still in the queue re-run through each command's apply
 * method.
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

import ru.alsano.app.util.europrotocol.SDKExecuter;

public class ROtherPhotosView$$State
extends MvpViewState<ROtherPhotosView>
implements ROtherPhotosView {
    @Override
    public void showInfo() {
        // The command is queued before the attachment check, so a call made while no view is
        // attached is not lost; it waits in the queue until a view attaches.
        ShowInfoCommand showInfoCommand = new ShowInfoCommand();
        this.viewCommands.beforeApply(showInfoCommand);
        // Returning here skips afterApply, so a one-time command stays queued and is delivered on
        // the next attach instead of being dropped.
        if (this.hasNotView()) return;
        for (ROtherPhotosView rOtherPhotosView : this.views) {
            rOtherPhotosView.showInfo();
        }
        this.viewCommands.afterApply(showInfoCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Under AddToEndSingleStrategy any earlier showProgress command is removed before this one
        // is appended, so repeated calls leave a single progress command in the queue.
        this.viewCommands.beforeApply(showProgressCommand);
        if (this.hasNotView()) return;
        for (ROtherPhotosView rOtherPhotosView : this.views) {
            rOtherPhotosView.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // SingleStateStrategy clears the whole queue before adding this command, so any error,
        // warning or success command still waiting for a view is discarded; showError followed by
        // hideProgress while detached leaves only hideProgress to replay.
        this.viewCommands.beforeApply(hideProgressCommand);
        if (this.hasNotView()) return;
        for (ROtherPhotosView rOtherPhotosView : this.views) {
            rOtherPhotosView.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        // The result object is held by reference in the command and handed unchanged to each view,
        // both now and on any later replay.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(resultSDK);
        this.viewCommands.beforeApply(showErrorCommand);
        if (this.hasNotView()) return;
        for (ROtherPhotosView rOtherPhotosView : this.views) {
            rOtherPhotosView.showError(resultSDK);
        }
        // afterApply runs only once every attached view has received the call, so the strategy
        // decides afterwards whether this command stays queued.
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showWarning(SDKExecuter.ResultSDK resultSDK) {
        ShowWarningCommand showWarningCommand = new ShowWarningCommand(resultSDK);
        this.viewCommands.beforeApply(showWarningCommand);
        if (this.hasNotView()) return;
        for (ROtherPhotosView rOtherPhotosView : this.views) {
            rOtherPhotosView.showWarning(resultSDK);
        }
        this.viewCommands.afterApply(showWarningCommand);
    }

    @Override
    public void showIgnore(SDKExecuter.ResultSDK resultSDK) {
        ShowIgnoreCommand showIgnoreCommand = new ShowIgnoreCommand(resultSDK);
        this.viewCommands.beforeApply(showIgnoreCommand);
        if (this.hasNotView()) return;
        for (ROtherPhotosView rOtherPhotosView : this.views) {
            rOtherPhotosView.showIgnore(resultSDK);
        }
        this.viewCommands.afterApply(showIgnoreCommand);
    }

    @Override
    public void onCriticalError(SDKExecuter.ResultSDK resultSDK) {
        // The command keeps the same result, so a view that attaches after a critical error still
        // receives it unless a later hideProgress has cleared the queue.
        OnCriticalErrorCommand onCriticalErrorCommand = new OnCriticalErrorCommand(resultSDK);
        this.viewCommands.beforeApply(onCriticalErrorCommand);
        if (this.hasNotView()) return;
        for (ROtherPhotosView rOtherPhotosView : this.views) {
            rOtherPhotosView.onCriticalError(resultSDK);
        }
        this.viewCommands.afterApply(onCriticalErrorCommand);
    }

    @Override
    public void showSuccess(SDKExecuter.ResultSDK resultSDK) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(resultSDK);
        this.viewCommands.beforeApply(showSuccessCommand);
        if (this.hasNotView()) return;
        for (ROtherPhotosView rOtherPhotosView : this.views) {
            rOtherPhotosView.showSuccess(resultSDK);
        }
        this.viewCommands.afterApply(showSuccessCommand);
    }

    @Override
    public void onLoadDraftLocal() {
        OnLoadDraftLocalCommand onLoadDraftLocalCommand = new OnLoadDraftLocalCommand();
        this.viewCommands.beforeApply(onLoadDraftLocalCommand);
        if (this.hasNotView()) return;
        for (ROtherPhotosView rOtherPhotosView : this.views) {
            rOtherPhotosView.onLoadDraftLocal();
        }
        this.viewCommands.afterApply(onLoadDraftLocalCommand);
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        // Both the photo parameters and the image are captured, so the same pair reaches a view
        // that attaches later.
        OnLoadPhotoCommand onLoadPhotoCommand = new OnLoadPhotoCommand(photoParams, image);
        this.viewCommands.beforeApply(onLoadPhotoCommand);
        if (this.hasNotView()) return;
        for (ROtherPhotosView rOtherPhotosView : this.views) {
            rOtherPhotosView.onLoadPhoto(photoParams, image);
        }
        this.viewCommands.afterApply(onLoadPhotoCommand);
    }

    /**
     * Under OneExecutionStateStrategy this command is removed once it has been applied, so a
     * loaded photo reaches a view one time and is not replayed on every reattach.
     */
    public class OnLoadPhotoCommand
    extends ViewCommand<ROtherPhotosView> {
        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        @Override
        public void apply(ROtherPhotosView rOtherPhotosView) {
            rOtherPhotosView.onLoadPhoto(this.photoParams, this.image);
        }
    }

    /**
     * One-time command without arguments; like onLoadPhoto it leaves the queue after it has been
     * applied once.
     */
    public class OnLoadDraftLocalCommand
    extends ViewCommand<ROtherPhotosView> {
        OnLoadDraftLocalCommand() {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ROtherPhotosView rOtherPhotosView) {
            rOtherPhotosView.onLoadDraftLocal();
        }
    }

    /**
     * The four result commands (success, critical error, ignore, warning, error) all share the
     * strategy class named here, so they are queued by the same rule.
     */
    public class ShowSuccessCommand
    extends ViewCommand<ROtherPhotosView> {
        /**
         * Final field, so the payload replayed later is the same object the presenter passed in.
         */
        public final SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(ROtherPhotosView rOtherPhotosView) {
            rOtherPhotosView.showSuccess(this.resultSDK);
        }
    }

    public class OnCriticalErrorCommand
    extends ViewCommand<ROtherPhotosView> {
        public final SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(ROtherPhotosView rOtherPhotosView) {
            rOtherPhotosView.onCriticalError(this.resultSDK);
        }
    }

    public class ShowIgnoreCommand
    extends ViewCommand<ROtherPhotosView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(ROtherPhotosView rOtherPhotosView) {
            rOtherPhotosView.showIgnore(this.resultSDK);
        }
    }

    public class ShowWarningCommand
    extends ViewCommand<ROtherPhotosView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(ROtherPhotosView rOtherPhotosView) {
            rOtherPhotosView.showWarning(this.resultSDK);
        }
    }

    public class ShowErrorCommand
    extends ViewCommand<ROtherPhotosView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(ROtherPhotosView rOtherPhotosView) {
            rOtherPhotosView.showError(this.resultSDK);
        }
    }

    /**
     * The only command here that resets the queue; after it runs, the queue holds just this entry.
     */
    public class HideProgressCommand
    extends ViewCommand<ROtherPhotosView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(ROtherPhotosView rOtherPhotosView) {
            rOtherPhotosView.hideProgress();
        }
    }

    /**
     * Because of its strategy, at most one showProgress command sits in the queue at a time.
     */
    public class ShowProgressCommand
    extends ViewCommand<ROtherPhotosView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ROtherPhotosView rOtherPhotosView) {
            rOtherPhotosView.showProgress();
        }
    }

    /**
     * Matches the OneExecutionStateStrategy annotation on showInfo in ROtherPhotosView, so the
     * info call is delivered once and then leaves the queue.
     */
    public class ShowInfoCommand
    extends ViewCommand<ROtherPhotosView> {
        ShowInfoCommand() {
            super("showInfo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ROtherPhotosView rOtherPhotosView) {
            rOtherPhotosView.showInfo();
        }
    }

}
