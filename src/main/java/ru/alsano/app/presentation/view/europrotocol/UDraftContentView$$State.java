/*
 * Queues every call on the draft-content view through Moxy and forwards it, so draft content,
 * draft status, progress and result messages reach the attached views now. If no view is attached,
 * they arrive when one attaches and the queue is replayed. Each method builds a nested command
 * holding its arguments, adds it to the inherited viewCommands queue, calls the method on each
 * view in views, and then calls afterApply. The strategy passed to each command's constructor sets
 * how long the command stays queued. onDraftStatus and showProgress stay queued after delivery,
 * keeping only their latest call.
 */
package ru.alsano.app.presentation.view.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.rsa.accident.osago.sdk.publicclasses.StatusResult;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.util.europrotocol.SDKExecuter;

public class UDraftContentView$$State extends MvpViewState<UDraftContentView> implements UDraftContentView {

    @Override
    public void showInfo() {
        ShowInfoCommand command = new ShowInfoCommand();
        // Queuing happens first on purpose. With no attached view the method returns before
        // afterApply, so the command waits in viewCommands and is applied when a view attaches
        // instead of being lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UDraftContentView view : views) {
            view.showInfo();
        }

        // afterApply lets the strategy act after delivery. One-execution commands such as this one
        // are removed here, while add-to-end-single ones stay for later views.
        viewCommands.afterApply(command);
    }

    @Override
    public void onLoadDraftContent(SDKExecuter.ResultSDK resultSDK) {
        // onLoadDraftContent is one-execution. A result delivered while a view is attached is not
        // replayed to the next view, but one arriving while no view is attached is delivered once
        // on attach.
        OnLoadDraftContentCommand command = new OnLoadDraftContentCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UDraftContentView view : views) {
            view.onLoadDraftContent(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onDraftStatus(SDKExecuter.ResultSDK resultSDK, StatusResult statusResult) {
        // Each onDraftStatus call replaces any earlier queued status. For example, after
        // showProgress, onDraftStatus(r, A) and onDraftStatus(r, B), the queue holds showProgress
        // then onDraftStatus(r, B), and every view that attaches later is shown status B, not A.
        OnDraftStatusCommand command = new OnDraftStatusCommand(resultSDK, statusResult);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UDraftContentView view : views) {
            view.onDraftStatus(resultSDK, statusResult);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // showProgress also stays queued after delivery, with only its latest call kept, so views
        // attaching later keep getting it until hideProgress clears the queue.
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UDraftContentView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // hideProgress clears the entire queue and keeps only itself. A draft status, a pending
        // error or a queued content result is dropped along with showProgress, so a view attaching
        // afterwards no longer sees status B from the example above.
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UDraftContentView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        // The ResultSDK is kept by reference in the command, so any replay hands the view the same
        // object passed here.
        ShowErrorCommand command = new ShowErrorCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UDraftContentView view : views) {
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

        for (UDraftContentView view : views) {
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

        for (UDraftContentView view : views) {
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

        for (UDraftContentView view : views) {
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

        for (UDraftContentView view : views) {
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

        for (UDraftContentView view : views) {
            view.onLoadDraftLocal();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        // The photo parameters and the image are both kept in the command, so a delayed delivery
        // passes the same pair.
        OnLoadPhotoCommand command = new OnLoadPhotoCommand(photoParams, image);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UDraftContentView view : views) {
            view.onLoadPhoto(photoParams, image);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each nested command below is the replayable form of one call. Its final fields are the
     * call's arguments, its constructor names the call and picks the strategy, and apply repeats
     * the call on a single view.
     */
    public class OnLoadPhotoCommand extends ViewCommand<UDraftContentView> {
        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.onLoadPhoto(photoParams, image);
        }
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<UDraftContentView> {
        OnLoadDraftLocalCommand() {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.onLoadDraftLocal();
        }
    }

    public class ShowSuccessCommand extends ViewCommand<UDraftContentView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK) {
            // showSuccess, onCriticalError, showIgnore, showWarning and showError use
            // OneExecutionAddToEndSingleStrategy from moxy.strategy rather than a
            // moxy.viewstate.strategy class, so their queue handling is set by that class.
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.showSuccess(resultSDK);
        }
    }

    public class OnCriticalErrorCommand extends ViewCommand<UDraftContentView> {
        public final SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.onCriticalError(resultSDK);
        }
    }

    public class ShowIgnoreCommand extends ViewCommand<UDraftContentView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.showIgnore(resultSDK);
        }
    }

    public class ShowWarningCommand extends ViewCommand<UDraftContentView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.showWarning(resultSDK);
        }
    }

    public class ShowErrorCommand extends ViewCommand<UDraftContentView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.showError(resultSDK);
        }
    }

    /**
     * Built with SingleStateStrategy, which is why hideProgress wipes every other pending command.
     */
    public class HideProgressCommand extends ViewCommand<UDraftContentView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<UDraftContentView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * The only command here that carries both a result and a status. Add-to-end-single keeps just
     * the newest pair and leaves it queued after apply.
     */
    public class OnDraftStatusCommand extends ViewCommand<UDraftContentView> {
        public final SDKExecuter.ResultSDK resultSDK;
        public final StatusResult statusResult;

        OnDraftStatusCommand(SDKExecuter.ResultSDK resultSDK, StatusResult statusResult) {
            super("onDraftStatus", AddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
            this.statusResult = statusResult;
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.onDraftStatus(resultSDK, statusResult);
        }
    }

    /**
     * One-execution, matching the annotation on onLoadDraftContent in the view interface.
     */
    public class OnLoadDraftContentCommand extends ViewCommand<UDraftContentView> {
        public final SDKExecuter.ResultSDK resultSDK;

        OnLoadDraftContentCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onLoadDraftContent", OneExecutionStateStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.onLoadDraftContent(resultSDK);
        }
    }

    /**
     * showInfo carries no arguments and is one-execution, as in the interface, so each queued call
     * is shown once.
     */
    public class ShowInfoCommand extends ViewCommand<UDraftContentView> {
        ShowInfoCommand() {
            super("showInfo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UDraftContentView mvpView) {
            mvpView.showInfo();
        }
    }
}
