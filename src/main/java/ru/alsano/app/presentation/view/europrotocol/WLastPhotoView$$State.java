/*
 * Relays WLastPhotoView calls from a presenter to the attached views and records each one as a
 * Moxy ViewCommand, so that a view attaching later can catch up by replay. Every public method
 * follows the same order: build the command, pass it to viewCommands.beforeApply, return early if
 * no view is attached, otherwise call the method on every view in views, then call afterApply. The
 * early return leaves the command queued for replay, and the strategy named in each command's
 * constructor decides how long it stays there. All methods share the views collection and the
 * viewCommands queue held by MvpViewState.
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

public class WLastPhotoView$$State extends MvpViewState<WLastPhotoView> implements WLastPhotoView {
    /**
     * Carries the notice outcome. The interface names the parameters fromMyPhoto and result, but
     * they are passed by position, so success and message here hold those same values.
     */
    public class OnSendNoticeCommand extends ViewCommand<WLastPhotoView> {
        public final boolean success;
        public final String message;

        OnSendNoticeCommand(boolean success, String message) {
            // OneExecutionStateStrategy makes the notice reach a view once: it waits in the queue
            // while no view is attached and is dropped after delivery, so rotating or reattaching
            // does not show it twice.
            super("onSendNotice", OneExecutionStateStrategy.class);
            this.success = success;
            this.message = message;
        }

        public void apply(WLastPhotoView mvpView) {
            mvpView.onSendNotice(this.success, this.message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<WLastPhotoView> {
        ShowProgressCommand() {
            // AddToEndSingleStrategy keeps one showProgress in the queue no matter how often it is
            // called.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        public void apply(WLastPhotoView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<WLastPhotoView> {
        HideProgressCommand() {
            // SingleStateStrategy replaces the whole queue with this command. A pending
            // onSendNotice or showProgress is discarded when hideProgress is called while no view
            // is attached, so order matters: hiding progress before the notice arrives removes the
            // notice.
            super("hideProgress", SingleStateStrategy.class);
        }

        public void apply(WLastPhotoView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<WLastPhotoView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            // This and the other ResultSDK commands share OneExecutionAddToEndSingleStrategy and
            // keep their argument in a final field, so a replay hands over the same object as the
            // original call.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(WLastPhotoView mvpView) {
            mvpView.showError(this.resultSDK);
        }
    }

    public class ShowWarningCommand extends ViewCommand<WLastPhotoView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(WLastPhotoView mvpView) {
            mvpView.showWarning(this.resultSDK);
        }
    }

    public class ShowIgnoreCommand extends ViewCommand<WLastPhotoView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(WLastPhotoView mvpView) {
            mvpView.showIgnore(this.resultSDK);
        }
    }

    public class OnCriticalErrorCommand extends ViewCommand<WLastPhotoView> {
        public final SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(WLastPhotoView mvpView) {
            mvpView.onCriticalError(this.resultSDK);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<WLastPhotoView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(WLastPhotoView mvpView) {
            mvpView.showSuccess(this.resultSDK);
        }
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<WLastPhotoView> {
        OnLoadDraftLocalCommand() {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        public void apply(WLastPhotoView mvpView) {
            mvpView.onLoadDraftLocal();
        }
    }

    /**
     * Holds references to photoParams and image for as long as the command stays queued; under
     * OneExecutionStateStrategy it is delivered once.
     */
    public class OnLoadPhotoCommand extends ViewCommand<WLastPhotoView> {
        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        public void apply(WLastPhotoView mvpView) {
            mvpView.onLoadPhoto(this.photoParams, this.image);
        }
    }

    public void onSendNotice(boolean success, String message) {
        WLastPhotoView$$State.OnSendNoticeCommand command = new WLastPhotoView$$State.OnSendNoticeCommand(success, message);
        // Recording happens before the view check, so a notice sent while no view is attached is
        // kept for the next one.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which leaves the command in place for replay.
        if (this.hasNotView()) {
            return;
        }

        for (WLastPhotoView view : this.views) {
            view.onSendNotice(success, message);
        }

        // Called only after every view has received the notice; for this one-execution command
        // this is where the queue lets it go.
        this.viewCommands.afterApply(command);
    }

    public void showProgress() {
        WLastPhotoView$$State.ShowProgressCommand command = new WLastPhotoView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (WLastPhotoView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * beforeApply has already cleared the queue by the time views are called, so no earlier
     * command can be replayed after this one.
     */
    public void hideProgress() {
        WLastPhotoView$$State.HideProgressCommand command = new WLastPhotoView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (WLastPhotoView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    public void showError(SDKExecuter.ResultSDK resultSDK) {
        WLastPhotoView$$State.ShowErrorCommand command = new WLastPhotoView$$State.ShowErrorCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (WLastPhotoView view : this.views) {
            view.showError(resultSDK);
        }

        this.viewCommands.afterApply(command);
    }

    public void showWarning(SDKExecuter.ResultSDK resultSDK) {
        WLastPhotoView$$State.ShowWarningCommand command = new WLastPhotoView$$State.ShowWarningCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (WLastPhotoView view : this.views) {
            view.showWarning(resultSDK);
        }

        this.viewCommands.afterApply(command);
    }

    public void showIgnore(SDKExecuter.ResultSDK resultSDK) {
        WLastPhotoView$$State.ShowIgnoreCommand command = new WLastPhotoView$$State.ShowIgnoreCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (WLastPhotoView view : this.views) {
            view.showIgnore(resultSDK);
        }

        this.viewCommands.afterApply(command);
    }

    public void onCriticalError(SDKExecuter.ResultSDK resultSDK) {
        WLastPhotoView$$State.OnCriticalErrorCommand command = new WLastPhotoView$$State.OnCriticalErrorCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (WLastPhotoView view : this.views) {
            view.onCriticalError(resultSDK);
        }

        this.viewCommands.afterApply(command);
    }

    public void showSuccess(SDKExecuter.ResultSDK resultSDK) {
        WLastPhotoView$$State.ShowSuccessCommand command = new WLastPhotoView$$State.ShowSuccessCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (WLastPhotoView view : this.views) {
            view.showSuccess(resultSDK);
        }

        this.viewCommands.afterApply(command);
    }

    public void onLoadDraftLocal() {
        WLastPhotoView$$State.OnLoadDraftLocalCommand command = new WLastPhotoView$$State.OnLoadDraftLocalCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (WLastPhotoView view : this.views) {
            view.onLoadDraftLocal();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * photoParams and image are forwarded without null checks, both to live views and into the
     * stored command.
     */
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        WLastPhotoView$$State.OnLoadPhotoCommand command = new WLastPhotoView$$State.OnLoadPhotoCommand(photoParams, image);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (WLastPhotoView view : this.views) {
            view.onLoadPhoto(photoParams, image);
        }

        // Only a call that reached the views reaches afterApply, so the queue can tell a delivered
        // photo from one still waiting.
        this.viewCommands.afterApply(command);
    }
}
