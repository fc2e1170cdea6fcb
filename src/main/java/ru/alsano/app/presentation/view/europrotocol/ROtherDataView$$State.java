/*
 * Stands between a presenter and the ROtherDataView instances attached to it. Each call is wrapped
 * in a command holding its arguments, recorded in the inherited viewCommands queue, and then
 * passed to every attached view. The strategy named in each command's constructor decides whether
 * it is kept, replaced or cleared, which controls what a view attaching later is replayed. Each
 * method runs in the same order: beforeApply, return early if no view is attached, deliver to each
 * view, then afterApply.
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
 * Views are attached and detached through the inherited views collection; none of the methods
 * assume any particular number of them.
 */
public class ROtherDataView$$State extends MvpViewState<ROtherDataView> implements ROtherDataView {

    @Override
    public void onSaveOtherData() {
        OnSaveOtherDataCommand onSaveOtherDataCommand = new OnSaveOtherDataCommand();
        // Queued before the attachment check, so saving requested while no view is attached is
        // still delivered once a view attaches.
        viewCommands.beforeApply(onSaveOtherDataCommand);

        // Returning here skips afterApply; for a one-execution command that leaves it queued, so
        // it runs on the next attach instead of being lost.
        if (hasNotView()) {
            return;
        }

        // Each attached view is called directly with no command object involved; the command only
        // serves the queue.
        for (ROtherDataView view : views) {
            view.onSaveOtherData();
        }

        // After a live delivery, OneExecutionStateStrategy drops the command here, so a view
        // recreated later does not save a second time.
        viewCommands.afterApply(onSaveOtherDataCommand);
    }

    public class OnSaveOtherDataCommand extends ViewCommand<ROtherDataView> {
        OnSaveOtherDataCommand() {
            // OneExecutionStateStrategy does not merge repeats: three onSaveOtherData calls while
            // detached queue three commands, and the attaching view receives three calls, each
            // removed after it runs.
            super("onSaveOtherData", OneExecutionStateStrategy.class);
        }

        /**
         * Invoked by the queue during replay; the live path above bypasses it.
         */
        @Override
        public void apply(ROtherDataView mvpView) {
            mvpView.onSaveOtherData();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (ROtherDataView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<ROtherDataView> {
        ShowProgressCommand() {
            // AddToEndSingleStrategy drops any earlier showProgress before appending, so only the
            // latest is retained, and it remains queued after delivery for later attaches.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ROtherDataView mvpView) {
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

        for (ROtherDataView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<ROtherDataView> {
        HideProgressCommand() {
            // SingleStateStrategy empties the whole queue before storing this command, so pending
            // saves, results, errors and the showProgress are all discarded; only hideProgress
            // reaches a view attaching afterwards.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(ROtherDataView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        // The result object goes into the command so that replay later passes the very same object
        // to the view.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(resultSDK);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ROtherDataView view : views) {
            view.showError(resultSDK);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ROtherDataView> {

        /**
         * Fixed at construction so the queued command reproduces the call exactly as made.
         */
        public final SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            // showError, showWarning, showIgnore, onCriticalError and showSuccess each use this
            // strategy, each under a command name of its own.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(ROtherDataView mvpView) {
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

        for (ROtherDataView view : views) {
            view.showWarning(resultSDK);
        }

        viewCommands.afterApply(showWarningCommand);
    }

    public class ShowWarningCommand extends ViewCommand<ROtherDataView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(ROtherDataView mvpView) {
            mvpView.showWarning(resultSDK);
        }
    }

    @Override
    public void showIgnore(SDKExecuter.ResultSDK resultSDK) {
        // Like the other result calls, it is recorded before the attachment check, so an ignore
        // result reported while detached survives until replay or until a hideProgress clears the
        // queue.
        ShowIgnoreCommand showIgnoreCommand = new ShowIgnoreCommand(resultSDK);
        viewCommands.beforeApply(showIgnoreCommand);

        if (hasNotView()) {
            return;
        }

        for (ROtherDataView view : views) {
            view.showIgnore(resultSDK);
        }

        viewCommands.afterApply(showIgnoreCommand);
    }

    public class ShowIgnoreCommand extends ViewCommand<ROtherDataView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(ROtherDataView mvpView) {
            mvpView.showIgnore(resultSDK);
        }
    }

    @Override
    public void onCriticalError(SDKExecuter.ResultSDK resultSDK) {
        // Treated by the queue like any other result, so a critical error still waiting to be
        // delivered is lost if hideProgress runs first.
        OnCriticalErrorCommand onCriticalErrorCommand = new OnCriticalErrorCommand(resultSDK);
        viewCommands.beforeApply(onCriticalErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ROtherDataView view : views) {
            view.onCriticalError(resultSDK);
        }

        viewCommands.afterApply(onCriticalErrorCommand);
    }

    public class OnCriticalErrorCommand extends ViewCommand<ROtherDataView> {

        public final SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(ROtherDataView mvpView) {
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

        for (ROtherDataView view : views) {
            view.showSuccess(resultSDK);
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<ROtherDataView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(ROtherDataView mvpView) {
            mvpView.showSuccess(resultSDK);
        }
    }

    @Override
    public void onLoadDraftLocal() {
        // Argument-free, so queued copies are indistinguishable, and the strategy alone controls
        // how many build up.
        OnLoadDraftLocalCommand onLoadDraftLocalCommand = new OnLoadDraftLocalCommand();
        viewCommands.beforeApply(onLoadDraftLocalCommand);

        if (hasNotView()) {
            return;
        }

        for (ROtherDataView view : views) {
            view.onLoadDraftLocal();
        }

        viewCommands.afterApply(onLoadDraftLocalCommand);
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<ROtherDataView> {
        OnLoadDraftLocalCommand() {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ROtherDataView mvpView) {
            mvpView.onLoadDraftLocal();
        }
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        // The photo parameters and image are both kept by the command and stay referenced while it
        // waits in the queue.
        OnLoadPhotoCommand onLoadPhotoCommand = new OnLoadPhotoCommand(photoParams, image);
        viewCommands.beforeApply(onLoadPhotoCommand);

        if (hasNotView()) {
            return;
        }

        for (ROtherDataView view : views) {
            view.onLoadPhoto(photoParams, image);
        }

        viewCommands.afterApply(onLoadPhotoCommand);
    }

    public class OnLoadPhotoCommand extends ViewCommand<ROtherDataView> {

        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            // Each photo load is queued on its own, so several loads made while detached replay in
            // order, and each is removed after delivery.
            super("onLoadPhoto", OneExecutionStateStrategy.class);

            this.photoParams = photoParams;
            this.image = image;
        }

        /**
         * Replays the stored pair in the same argument order as the live call.
         */
        @Override
        public void apply(ROtherDataView mvpView) {
            mvpView.onLoadPhoto(photoParams, image);
        }
    }
}
