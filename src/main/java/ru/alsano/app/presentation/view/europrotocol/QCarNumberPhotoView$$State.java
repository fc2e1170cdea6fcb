/*
 * Stands between a presenter and the QCarNumberPhotoView instances attached to it. Each interface
 * call becomes a small command object holding its arguments, which is handed to the inherited
 * viewCommands queue and then forwarded to every attached view. All methods share that queue, and
 * each command's strategy decides what stays in it, so a view that attaches later is replayed the
 * retained calls through each command's apply. Every method keeps the same order: record with
 * beforeApply, return if no view is attached, call each view, then afterApply.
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

/**
 * Views arrive and leave through the inherited views collection, so each method here must behave
 * with zero, one or several views attached.
 */
public class QCarNumberPhotoView$$State extends MvpViewState<QCarNumberPhotoView> implements QCarNumberPhotoView {

    @Override
    public void showInfo() {
        ShowInfoCommand showInfoCommand = new ShowInfoCommand();
        // Recording happens before the attachment check, so a call made while no view is attached
        // is still queued according to the command's strategy instead of being lost.
        viewCommands.beforeApply(showInfoCommand);

        // With no view attached the method returns here and skips afterApply, leaving the queue
        // exactly as beforeApply left it, ready for replay.
        if (hasNotView()) {
            return;
        }

        // Live views get the call directly; the command object is used only by the queue and by
        // later replay.
        for (QCarNumberPhotoView view : views) {
            view.showInfo();
        }

        // afterApply runs only after a live delivery; with OneExecutionStateStrategy it removes
        // the command, so a view attaching later does not get showInfo a second time.
        viewCommands.afterApply(showInfoCommand);
    }

    public class ShowInfoCommand extends ViewCommand<QCarNumberPhotoView> {
        ShowInfoCommand() {
            // OneExecutionStateStrategy appends without dropping earlier copies: two showInfo
            // calls while detached leave two commands, and the attaching view gets showInfo twice,
            // each removed after it runs.
            super("showInfo", OneExecutionStateStrategy.class);
        }

        /**
         * Called by the queue when replaying to a newly attached view; the live path above calls
         * the view directly instead.
         */
        @Override
        public void apply(QCarNumberPhotoView mvpView) {
            mvpView.showInfo();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (QCarNumberPhotoView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<QCarNumberPhotoView> {
        ShowProgressCommand() {
            // AddToEndSingleStrategy removes any earlier queued showProgress before appending this
            // one, so at most one is kept, and it stays in the queue after delivery for views that
            // attach later.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(QCarNumberPhotoView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (QCarNumberPhotoView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<QCarNumberPhotoView> {
        HideProgressCommand() {
            // SingleStateStrategy clears the whole queue before adding this command, so a
            // hideProgress discards the pending showProgress and any queued result or error; a
            // view attaching afterwards receives only hideProgress.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(QCarNumberPhotoView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        // resultSDK is captured in the command so replay hands an attaching view the same object
        // the live views received.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(resultSDK);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (QCarNumberPhotoView view : views) {
            view.showError(resultSDK);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<QCarNumberPhotoView> {

        /**
         * Final and public so the queued command keeps the value given at call time and the queue
         * can read it.
         */
        public final SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            // showError, showWarning, showIgnore, onCriticalError and showSuccess each use this
            // strategy, each under its own command name.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(QCarNumberPhotoView mvpView) {
            mvpView.showError(resultSDK);
        }
    }

    @Override
    public void showWarning(SDKExecuter.ResultSDK resultSDK) {
        ShowWarningCommand showWarningCommand = new ShowWarningCommand(resultSDK);
        viewCommands.beforeApply(showWarningCommand);

        if (hasNotView()) {
            return;
        }

        for (QCarNumberPhotoView view : views) {
            view.showWarning(resultSDK);
        }

        viewCommands.afterApply(showWarningCommand);
    }

    public class ShowWarningCommand extends ViewCommand<QCarNumberPhotoView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(QCarNumberPhotoView mvpView) {
            mvpView.showWarning(resultSDK);
        }
    }

    @Override
    public void showIgnore(SDKExecuter.ResultSDK resultSDK) {
        ShowIgnoreCommand showIgnoreCommand = new ShowIgnoreCommand(resultSDK);
        // Recorded before the attachment check like the other result calls, so an ignore result
        // reported while detached is not dropped.
        viewCommands.beforeApply(showIgnoreCommand);

        if (hasNotView()) {
            return;
        }

        for (QCarNumberPhotoView view : views) {
            view.showIgnore(resultSDK);
        }

        viewCommands.afterApply(showIgnoreCommand);
    }

    public class ShowIgnoreCommand extends ViewCommand<QCarNumberPhotoView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(QCarNumberPhotoView mvpView) {
            mvpView.showIgnore(resultSDK);
        }
    }

    @Override
    public void onCriticalError(SDKExecuter.ResultSDK resultSDK) {
        // A critical error goes through the same queue as ordinary results, so a later
        // hideProgress clears it too if it is still pending.
        OnCriticalErrorCommand onCriticalErrorCommand = new OnCriticalErrorCommand(resultSDK);
        viewCommands.beforeApply(onCriticalErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (QCarNumberPhotoView view : views) {
            view.onCriticalError(resultSDK);
        }

        viewCommands.afterApply(onCriticalErrorCommand);
    }

    public class OnCriticalErrorCommand extends ViewCommand<QCarNumberPhotoView> {

        public final SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(QCarNumberPhotoView mvpView) {
            mvpView.onCriticalError(resultSDK);
        }
    }

    @Override
    public void showSuccess(SDKExecuter.ResultSDK resultSDK) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(resultSDK);
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (QCarNumberPhotoView view : views) {
            view.showSuccess(resultSDK);
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<QCarNumberPhotoView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(QCarNumberPhotoView mvpView) {
            mvpView.showSuccess(resultSDK);
        }
    }

    @Override
    public void onLoadDraftLocal() {
        // The command carries no arguments, so every queued onLoadDraftLocal is identical and only
        // the strategy limits how many pile up.
        OnLoadDraftLocalCommand onLoadDraftLocalCommand = new OnLoadDraftLocalCommand();
        viewCommands.beforeApply(onLoadDraftLocalCommand);

        if (hasNotView()) {
            return;
        }

        for (QCarNumberPhotoView view : views) {
            view.onLoadDraftLocal();
        }

        viewCommands.afterApply(onLoadDraftLocalCommand);
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<QCarNumberPhotoView> {
        OnLoadDraftLocalCommand() {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QCarNumberPhotoView mvpView) {
            mvpView.onLoadDraftLocal();
        }
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        // Both photoParams and image are held by the command, so while it waits in the queue these
        // objects stay referenced until replay delivers them.
        OnLoadPhotoCommand onLoadPhotoCommand = new OnLoadPhotoCommand(photoParams, image);
        viewCommands.beforeApply(onLoadPhotoCommand);

        if (hasNotView()) {
            return;
        }

        for (QCarNumberPhotoView view : views) {
            view.onLoadPhoto(photoParams, image);
        }

        viewCommands.afterApply(onLoadPhotoCommand);
    }

    public class OnLoadPhotoCommand extends ViewCommand<QCarNumberPhotoView> {

        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            // OneExecutionStateStrategy queues each photo load separately, so loads made while
            // detached are replayed in call order, and each is removed once delivered.
            super("onLoadPhoto", OneExecutionStateStrategy.class);

            this.photoParams = photoParams;
            this.image = image;
        }

        /**
         * Replays the stored pair unchanged, in the same argument order the live call used.
         */
        @Override
        public void apply(QCarNumberPhotoView mvpView) {
            mvpView.onLoadPhoto(photoParams, image);
        }
    }
}
