/*
 * Stands between a presenter and any attached WSendNoticeView screens, recording each view call as
 * a command object before forwarding it. Every public method builds a command and passes it to
 * viewCommands.beforeApply, so that the command's strategy can edit the stored queue. It then
 * returns early if no view is attached; otherwise it calls the same method on each view in views
 * and finally calls afterApply. Views that attach later receive the queued commands again through
 * each command's apply method, so the strategy class each command names decides which calls
 * survive.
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

public class WSendNoticeView$$State extends MvpViewState<WSendNoticeView> implements WSendNoticeView
{
    /**
     * beforeApply runs before the view check so that a call made with no view attached is still
     * queued. The early return skips afterApply, so a one-execution command such as this one stays
     * queued until a view attaches and receives it.
     */
    @Override
    public void showInfo(){
        ShowInfoCommand showInfoCommand = new ShowInfoCommand();
        viewCommands.beforeApply(showInfoCommand);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.showInfo();
        }

        viewCommands.afterApply(showInfoCommand);
    }

    /**
     * The success flag and message are captured in the command, so a replay delivers exactly the
     * pair the presenter sent. For example, a call with false and a message made while detached
     * reaches the next attached view with those same two values.
     */
    @Override
    public void onSendNotice(boolean success, String message){
        OnSendNoticeCommand onSendNoticeCommand = new OnSendNoticeCommand(success, message);
        viewCommands.beforeApply(onSendNoticeCommand);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.onSendNotice(success, message);
        }

        viewCommands.afterApply(onSendNoticeCommand);
    }

    /**
     * The command holds the ResultSDK reference itself, so a replayed call passes that same object
     * to the view rather than a new one.
     */
    @Override
    public void onGetPdf(SDKExecuter.ResultSDK resultSDK){
        OnGetPdfCommand onGetPdfCommand = new OnGetPdfCommand(resultSDK);
        viewCommands.beforeApply(onGetPdfCommand);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.onGetPdf(resultSDK);
        }

        viewCommands.afterApply(onGetPdfCommand);
    }

    /**
     * ShowProgressCommand uses AddToEndSingleStrategy, so repeated calls leave a single progress
     * command at the end of the queue instead of stacking one per call.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    /**
     * HideProgressCommand uses SingleStateStrategy, which empties the queue before storing itself.
     * After showProgress then hideProgress, a newly attached view gets only hideProgress, and any
     * error or warning commands still queued before it are dropped as well.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * The error, warning, ignore, critical-error and success calls all use
     * OneExecutionAddToEndSingleStrategy. An earlier queued command of the same type is replaced,
     * and once delivered to the attached views afterApply removes it, so it is shown once rather
     * than on every reattach.
     */
    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(resultSDK);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.showError(resultSDK);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * The local is named show rather than after its command, but the flow is the same. The one
     * instance must go to both beforeApply and afterApply so that afterApply acts on the command
     * beforeApply stored.
     */
    @Override
    public void showWarning(SDKExecuter.ResultSDK resultSDK){
        ShowWarningCommand show = new ShowWarningCommand(resultSDK);
        viewCommands.beforeApply(show);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.showWarning(resultSDK);
        }

        viewCommands.afterApply(show);
    }

    /**
     * While detached, calling this twice with different results keeps only the second, because the
     * strategy replaces the earlier queued ShowIgnoreCommand.
     */
    @Override
    public void showIgnore(SDKExecuter.ResultSDK resultSDK){
        ShowIgnoreCommand showIgnoreCommand = new ShowIgnoreCommand(resultSDK);
        viewCommands.beforeApply(showIgnoreCommand);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.showIgnore(resultSDK);
        }

        viewCommands.afterApply(showIgnoreCommand);
    }

    /**
     * A critical error follows the same replace-then-remove rule. If it is raised with no view
     * attached, the next attaching view still receives it once.
     */
    @Override
    public void onCriticalError(SDKExecuter.ResultSDK resultSDK) {
        OnCriticalErrorCommand onCriticalErrorCommand = new OnCriticalErrorCommand(resultSDK);
        viewCommands.beforeApply(onCriticalErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.onCriticalError(resultSDK);
        }

        viewCommands.afterApply(onCriticalErrorCommand);
    }

    @Override
    public void showSuccess(SDKExecuter.ResultSDK resultSDK) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(resultSDK);
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.showSuccess(resultSDK);
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    /**
     * This call takes no arguments, so the queued command carries no data.
     * OneExecutionStateStrategy lets repeated calls queue separately while detached, and each one
     * is delivered once.
     */
    @Override
    public void onLoadDraftLocal() {
        OnLoadDraftLocalCommand onLoadDraftLocalCommand = new OnLoadDraftLocalCommand();
        viewCommands.beforeApply(onLoadDraftLocalCommand);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.onLoadDraftLocal();
        }

        viewCommands.afterApply(onLoadDraftLocalCommand);
    }

    /**
     * Both photoParams and image are stored. While no view is attached, each call queues its own
     * command, so an attaching view receives every photo in call order, and then each one is
     * dropped.
     */
    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image){
        OnLoadPhotoCommand onLoadPhotoCommand = new OnLoadPhotoCommand(photoParams, image);
        viewCommands.beforeApply(onLoadPhotoCommand);

        if (hasNotView()) {
            return;
        }

        for(WSendNoticeView view : views) {
            view.onLoadPhoto(photoParams, image);
        }

        viewCommands.afterApply(onLoadPhotoCommand);
    }

    /**
     * The string passed to super is the command's tag, naming the view method. apply repeats the
     * call on the given view with the stored pair.
     */
    public class OnLoadPhotoCommand extends ViewCommand<WSendNoticeView> {
        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image)
        {
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.onLoadPhoto(photoParams, image); }
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<WSendNoticeView> {

        OnLoadDraftLocalCommand()
        {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.onLoadDraftLocal(); }
    }

    /**
     * The resultSDK field is final, so the value queued by showSuccess is the one replayed, even
     * if the presenter later reports another result through a different method.
     */
    public class ShowSuccessCommand extends ViewCommand<WSendNoticeView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK)
        {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.showSuccess(resultSDK); }
    }

    public class OnCriticalErrorCommand extends ViewCommand<WSendNoticeView> {
        public final SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK)
        {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.onCriticalError(resultSDK); }
    }

    public class ShowIgnoreCommand extends ViewCommand<WSendNoticeView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK)
        {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.showIgnore(resultSDK); }
    }

    public class ShowWarningCommand extends ViewCommand<WSendNoticeView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(SDKExecuter.ResultSDK resultSDK)
        {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.showWarning(resultSDK); }
    }

    public class ShowErrorCommand extends ViewCommand<WSendNoticeView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK)
        {
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.showError(resultSDK); }
    }

    /**
     * SingleStateStrategy is what makes this command clear everything queued before it, unlike the
     * progress command below, which only replaces its own earlier copy.
     */
    public class HideProgressCommand extends ViewCommand<WSendNoticeView> {

        HideProgressCommand()
        {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.hideProgress(); }
    }

    public class ShowProgressCommand extends ViewCommand<WSendNoticeView> {

        ShowProgressCommand()
        {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.showProgress(); }
    }

    /**
     * Uses plain OneExecutionStateStrategy, so two PDF results obtained while detached are both
     * delivered in order, unlike the status commands above, which keep only the latest.
     */
    public class OnGetPdfCommand extends ViewCommand<WSendNoticeView> {
        public final SDKExecuter.ResultSDK resultSDK;

        OnGetPdfCommand(SDKExecuter.ResultSDK resultSDK)
        {
            super("onGetPdf", OneExecutionStateStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.onGetPdf(resultSDK); }
    }

    /**
     * Both fields are public and final, so the values queued by onSendNotice cannot change between
     * queuing and replay.
     */
    public class OnSendNoticeCommand extends ViewCommand<WSendNoticeView> {
        public final boolean success;
        public final String message;

        OnSendNoticeCommand(boolean success, String message)
        {
            super("onSendNotice", OneExecutionStateStrategy.class);
            this.success = success;
            this.message = message;
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.onSendNotice(success, message); }
    }

    /**
     * Carries no state; apply simply repeats showInfo on the view it is given.
     */
    public class ShowInfoCommand extends ViewCommand<WSendNoticeView> {

        ShowInfoCommand()
        {
            super("showInfo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WSendNoticeView WSendNoticeView) { WSendNoticeView.showInfo(); }
    }
}
