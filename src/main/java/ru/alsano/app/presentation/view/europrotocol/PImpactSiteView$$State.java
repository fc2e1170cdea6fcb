/*
 * Stands in for PImpactSiteView, storing each presenter call as a ViewCommand and replaying the
 * stored queue to views that attach later. Each method wraps its arguments in a command and lets
 * viewCommands.beforeApply place it in the queue according to the command's strategy. It then
 * forwards the call directly to every attached view, and viewCommands.afterApply prunes the queue.
 * Without an attached view the method stops after queueing, so the command waits for the next
 * view. The command set matches OCarDamagesView$$State, except that onSaveAccidentFirstHit
 * replaces showInfo and onSaveAccidentDamagedParts.
 */
package ru.alsano.app.presentation.view.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.util.europrotocol.SDKExecuter;

@SuppressWarnings("ParameterCanBeLocal")
public class PImpactSiteView$$State extends MvpViewState<PImpactSiteView> implements PImpactSiteView {

    /**
     * Carries the participant type for a replayed onSaveAccidentFirstHit call; the field is named
     * type, while the interface parameter is executerType.
     */
    public class OnSaveAccidentFirstHitCommand extends ViewCommand<PImpactSiteView> {

        public final ParticipantType type;

        OnSaveAccidentFirstHitCommand(ParticipantType type) {
            // OneExecutionStateStrategy follows the method-level annotation in PImpactSiteView,
            // which takes precedence over that interface's AddToEndSingleStrategy annotation.
            super("onSaveAccidentFirstHit", OneExecutionStateStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(PImpactSiteView mvpView) {
            mvpView.onSaveAccidentFirstHit(type);
        }
    }

    @Override
    public void onSaveAccidentFirstHit(ParticipantType executerType) {
        OnSaveAccidentFirstHitCommand onSaveAccidentFirstHitCommand
                = new OnSaveAccidentFirstHitCommand(executerType);
        // Queued before the view check, so a first-hit result reported while detached is delivered
        // once a view attaches.
        viewCommands.beforeApply(onSaveAccidentFirstHitCommand);

        // The early return skips afterApply; for this one-execution command, that keeps it queued
        // instead of removing it before any view has seen it.
        if (hasNotView()) {
            return;
        }

        for (PImpactSiteView view : views) {
            view.onSaveAccidentFirstHit(executerType);
        }

        // Once the views have handled the call, the strategy removes it, so a second attach does
        // not run the handler again.
        viewCommands.afterApply(onSaveAccidentFirstHitCommand);
    }

    public class ShowProgressCommand extends ViewCommand<PImpactSiteView> {

        ShowProgressCommand() {
            // Only the newest ShowProgressCommand survives in the queue; older ones are removed
            // when this one is appended at the end.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PImpactSiteView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (PImpactSiteView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<PImpactSiteView> {

        HideProgressCommand() {
            // A clearing strategy: the queue is reduced to this single command, so after
            // showProgress then hideProgress while detached, an attaching view receives only
            // hideProgress.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(PImpactSiteView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (PImpactSiteView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class ShowErrorCommand extends ViewCommand<PImpactSiteView> {

        /**
         * Kept in a final field so the queued command replays the exact result object it was
         * created with.
         */
        public final SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            // Like the other result-display commands below, this uses
            // OneExecutionAddToEndSingleStrategy from moxy.strategy, so its queue handling comes
            // from that class and not from the progress strategies.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(PImpactSiteView mvpView) {
            mvpView.showError(resultSDK);
        }
    }

    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        ShowErrorCommand showErrorCommand
                = new ShowErrorCommand(resultSDK);
        // Queueing happens whether or not a view exists; the loop below runs only when one does.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PImpactSiteView view : views) {
            view.showError(resultSDK);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowWarningCommand extends ViewCommand<PImpactSiteView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(PImpactSiteView mvpView) {
            mvpView.showWarning(resultSDK);
        }
    }

    @Override
    public void showWarning(SDKExecuter.ResultSDK resultSDK) {
        ShowWarningCommand showWarningCommand
                = new ShowWarningCommand(resultSDK);
        viewCommands.beforeApply(showWarningCommand);

        if (hasNotView()) {
            return;
        }

        for (PImpactSiteView view : views) {
            view.showWarning(resultSDK);
        }

        viewCommands.afterApply(showWarningCommand);
    }

    public class ShowIgnoreCommand extends ViewCommand<PImpactSiteView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(PImpactSiteView mvpView) {
            mvpView.showIgnore(resultSDK);
        }
    }

    @Override
    public void showIgnore(SDKExecuter.ResultSDK resultSDK) {
        ShowIgnoreCommand showIgnoreCommand
                = new ShowIgnoreCommand(resultSDK);
        viewCommands.beforeApply(showIgnoreCommand);

        if (hasNotView()) {
            return;
        }

        for (PImpactSiteView view : views) {
            view.showIgnore(resultSDK);
        }

        viewCommands.afterApply(showIgnoreCommand);
    }

    public class OnCriticalErrorCommand extends ViewCommand<PImpactSiteView> {

        public final SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(PImpactSiteView mvpView) {
            mvpView.onCriticalError(resultSDK);
        }
    }

    /**
     * A critical error follows the same queue-then-forward path as the other results; nothing here
     * handles it differently.
     */
    @Override
    public void onCriticalError(SDKExecuter.ResultSDK resultSDK) {
        OnCriticalErrorCommand onCriticalErrorCommand
                = new OnCriticalErrorCommand(resultSDK);
        viewCommands.beforeApply(onCriticalErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PImpactSiteView view : views) {
            view.onCriticalError(resultSDK);
        }

        viewCommands.afterApply(onCriticalErrorCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<PImpactSiteView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(PImpactSiteView mvpView) {
            mvpView.showSuccess(resultSDK);
        }
    }

    @Override
    public void showSuccess(SDKExecuter.ResultSDK resultSDK) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(resultSDK);

        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (PImpactSiteView view : views) {
            view.showSuccess(resultSDK);
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<PImpactSiteView> {

        OnLoadDraftLocalCommand() {
            // One-execution strategy: once delivered, a draft-load notice is removed, so a view
            // attaching afterwards does not receive it again.
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PImpactSiteView mvpView) {
            mvpView.onLoadDraftLocal();
        }
    }

    @Override
    public void onLoadDraftLocal() {
        OnLoadDraftLocalCommand onLoadDraftLocalCommand = new OnLoadDraftLocalCommand();

        viewCommands.beforeApply(onLoadDraftLocalCommand);

        if (hasNotView()) {
            return;
        }

        for (PImpactSiteView view : views) {
            view.onLoadDraftLocal();
        }

        viewCommands.afterApply(onLoadDraftLocalCommand);
    }

    public class OnLoadPhotoCommand extends ViewCommand<PImpactSiteView> {

        /**
         * PhotoParams and Image travel together; apply passes them back in the original argument
         * order.
         */
        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        @Override
        public void apply(PImpactSiteView mvpView) {
            mvpView.onLoadPhoto(photoParams, image);
        }
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        OnLoadPhotoCommand onLoadPhotoCommand = new OnLoadPhotoCommand(photoParams, image);

        viewCommands.beforeApply(onLoadPhotoCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same two references; nothing here checks them for null,
        // so a null argument reaches the views unchanged.
        for (PImpactSiteView view : views) {
            view.onLoadPhoto(photoParams, image);
        }

        // The final bookkeeping step, reached only when at least one view is attached.
        viewCommands.afterApply(onLoadPhotoCommand);
    }
}
