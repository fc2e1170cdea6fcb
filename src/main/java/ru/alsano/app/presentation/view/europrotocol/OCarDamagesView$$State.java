/*
 * Records every call made on an OCarDamagesView as a ViewCommand, so the presenter can call the
 * view whether or not one is attached. Each interface method follows the same steps. It wraps its
 * arguments in a command object and passes it to viewCommands.beforeApply, so the command's
 * strategy can update the stored queue. It then forwards the call directly to each view in views
 * and finally calls viewCommands.afterApply. With no view attached, the method returns before the
 * forwarding and before afterApply, so the command stays queued and is replayed through its apply
 * method once a view attaches.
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
public class OCarDamagesView$$State extends MvpViewState<OCarDamagesView> implements OCarDamagesView {

    /**
     * Replays showInfo; it carries no arguments, so every instance is equivalent and only its
     * strategy decides how long it stays in the queue.
     */
    public class ShowInfoCommand extends ViewCommand<OCarDamagesView> {

        ShowInfoCommand() {
            // The command name matches the interface method, and OneExecutionStateStrategy matches
            // the annotation on OCarDamagesView.showInfo, so a queued info call is delivered once
            // and then dropped.
            super("showInfo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OCarDamagesView mvpView) {
            mvpView.showInfo();
        }
    }

    @Override
    public void showInfo() {
        ShowInfoCommand showInfoCommand = new ShowInfoCommand();
        // beforeApply runs first and unconditionally, so the command enters the stored queue even
        // when nothing can display it yet.
        viewCommands.beforeApply(showInfoCommand);

        // Returning here skips afterApply, which is what keeps a one-execution command queued:
        // with no view attached, showInfo stays stored and is applied when the next view attaches
        // instead of being lost.
        if (hasNotView()) {
            return;
        }

        // Calls go straight to each attached view rather than through apply; the command object is
        // only used for the queue bookkeeping around this loop.
        for (OCarDamagesView view : views) {
            view.showInfo();
        }

        // afterApply lets the strategy trim the queue now that the call has reached the views; for
        // OneExecutionStateStrategy this removes the command, so a later attach does not repeat
        // it.
        viewCommands.afterApply(showInfoCommand);
    }

    public class OnSaveAccidentDamagedPartsCommand extends ViewCommand<OCarDamagesView> {

        /**
         * Holds the participant argument for replay; the interface calls the same value
         * executerType.
         */
        public final ParticipantType type;

        OnSaveAccidentDamagedPartsCommand(ParticipantType type) {
            super("onSaveAccidentDamagedParts", OneExecutionStateStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(OCarDamagesView mvpView) {
            mvpView.onSaveAccidentDamagedParts(type);
        }
    }

    /**
     * Same queue-then-forward sequence as showInfo; the participant type given here is stored in
     * the command, so a delayed replay delivers the value from call time.
     */
    @Override
    public void onSaveAccidentDamagedParts(ParticipantType executerType) {
        OnSaveAccidentDamagedPartsCommand onSaveAccidentDamagedPartsCommand
                = new OnSaveAccidentDamagedPartsCommand(executerType);
        viewCommands.beforeApply(onSaveAccidentDamagedPartsCommand);

        if (hasNotView()) {
            return;
        }

        for (OCarDamagesView view : views) {
            view.onSaveAccidentDamagedParts(executerType);
        }

        viewCommands.afterApply(onSaveAccidentDamagedPartsCommand);
    }

    public class ShowProgressCommand extends ViewCommand<OCarDamagesView> {

        ShowProgressCommand() {
            // AddToEndSingleStrategy keeps at most one ShowProgressCommand: an earlier one is
            // removed and this one is appended. For example, a queue of showProgress then
            // showError becomes showError then showProgress after a second showProgress.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OCarDamagesView mvpView) {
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

        for (OCarDamagesView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<OCarDamagesView> {

        HideProgressCommand() {
            // SingleStateStrategy empties the whole queue before adding this command, so hiding
            // progress while detached turns a queue of showProgress then showError into just
            // hideProgress, discarding the pending message.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(OCarDamagesView mvpView) {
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

        for (OCarDamagesView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class ShowErrorCommand extends ViewCommand<OCarDamagesView> {

        /**
         * The result passed to showError, kept so that a view attaching later receives the same
         * object.
         */
        public final SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            // OneExecutionAddToEndSingleStrategy comes from moxy.strategy, not
            // moxy.viewstate.strategy; the warning, ignore, critical-error and success commands
            // below share it, so their queueing follows that class rather than the progress
            // strategies above.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(OCarDamagesView mvpView) {
            mvpView.showError(resultSDK);
        }
    }

    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        ShowErrorCommand showErrorCommand
                = new ShowErrorCommand(resultSDK);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (OCarDamagesView view : views) {
            view.showError(resultSDK);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowWarningCommand extends ViewCommand<OCarDamagesView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(OCarDamagesView mvpView) {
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

        for (OCarDamagesView view : views) {
            view.showWarning(resultSDK);
        }

        viewCommands.afterApply(showWarningCommand);
    }

    public class ShowIgnoreCommand extends ViewCommand<OCarDamagesView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(OCarDamagesView mvpView) {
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

        for (OCarDamagesView view : views) {
            view.showIgnore(resultSDK);
        }

        viewCommands.afterApply(showIgnoreCommand);
    }

    public class OnCriticalErrorCommand extends ViewCommand<OCarDamagesView> {

        public final SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(OCarDamagesView mvpView) {
            mvpView.onCriticalError(resultSDK);
        }
    }

    /**
     * A critical error travels through the same queue as ordinary errors; only its command class
     * and target method differ from showError.
     */
    @Override
    public void onCriticalError(SDKExecuter.ResultSDK resultSDK) {
        OnCriticalErrorCommand onCriticalErrorCommand
                = new OnCriticalErrorCommand(resultSDK);
        viewCommands.beforeApply(onCriticalErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (OCarDamagesView view : views) {
            view.onCriticalError(resultSDK);
        }

        viewCommands.afterApply(onCriticalErrorCommand);
    }

    public class ShowSuccessCommand extends ViewCommand<OCarDamagesView> {

        public final SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(OCarDamagesView mvpView) {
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

        for (OCarDamagesView view : views) {
            view.showSuccess(resultSDK);
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<OCarDamagesView> {

        OnLoadDraftLocalCommand() {
            // With OneExecutionStateStrategy, a draft-load notice queued while detached is
            // delivered once to the next view and then removed.
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OCarDamagesView mvpView) {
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

        for (OCarDamagesView view : views) {
            view.onLoadDraftLocal();
        }

        viewCommands.afterApply(onLoadDraftLocalCommand);
    }

    public class OnLoadPhotoCommand extends ViewCommand<OCarDamagesView> {

        /**
         * Both photo arguments are held together so a replay passes the pair back in the original
         * call's order.
         */
        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        @Override
        public void apply(OCarDamagesView mvpView) {
            mvpView.onLoadPhoto(photoParams, image);
        }
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        // Every attached view receives the same PhotoParams and Image references, in the iteration
        // order of views.
        OnLoadPhotoCommand onLoadPhotoCommand = new OnLoadPhotoCommand(photoParams, image);

        viewCommands.beforeApply(onLoadPhotoCommand);

        if (hasNotView()) {
            return;
        }

        for (OCarDamagesView view : views) {
            view.onLoadPhoto(photoParams, image);
        }

        // This step is skipped on the early return above, which keeps the photo result queued
        // until a view attaches.
        viewCommands.afterApply(onLoadPhotoCommand);
    }
}
