/*
 * Relays each VAcceptDraftView call from a presenter to the attached views while recording it as a
 * Moxy ViewCommand, so that a view attaching later can be brought up to date by replaying the
 * stored commands. Each public method builds the matching command and hands it to
 * viewCommands.beforeApply, which stores it according to the command's strategy. If no view is
 * attached the method stops there; otherwise it calls the same method on every view in views and
 * then calls afterApply. The views collection and the viewCommands queue come from MvpViewState
 * and are shared by all methods. The command classes only hold the arguments and forward them in
 * apply, which the base state uses when replaying.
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

public class VAcceptDraftView$$State extends MvpViewState<VAcceptDraftView> implements VAcceptDraftView {
    /**
     * Uses OneExecutionStateStrategy, the same strategy VAcceptDraftView puts on showInfo, so the
     * command reaches a view once rather than being restored on every reattach.
     */
    public class ShowInfoCommand extends ViewCommand<VAcceptDraftView> {
        ShowInfoCommand() {
            super("showInfo", OneExecutionStateStrategy.class);
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.showInfo();
        }
    }

    public class OnAcceptDraftCommand extends ViewCommand<VAcceptDraftView> {
        OnAcceptDraftCommand() {
            super("onAcceptDraft", OneExecutionStateStrategy.class);
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.onAcceptDraft();
        }
    }

    public class OnRejectedDraftCommand extends ViewCommand<VAcceptDraftView> {
        OnRejectedDraftCommand() {
            super("onRejectedDraft", OneExecutionStateStrategy.class);
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.onRejectedDraft();
        }
    }

    /**
     * Holds the draft status pair. Under AddToEndSingleStrategy only the latest command tagged
     * onDraftStatus stays queued: after two status calls, a view that attaches replays only the
     * second pair.
     */
    public class OnDraftStatusCommand extends ViewCommand<VAcceptDraftView> {
        public final SDKExecuter.ResultSDK resultSDK;
        public final StatusResult statusResult;

        OnDraftStatusCommand(SDKExecuter.ResultSDK resultSDK, StatusResult statusResult) {
            // The tag passed first to super is what the strategies match on to find earlier
            // commands of the same kind, so two command types given the same tag would replace
            // each other in the queue.
            super("onDraftStatus", AddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
            this.statusResult = statusResult;
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.onDraftStatus(this.resultSDK, this.statusResult);
        }
    }

    /**
     * showProgress also uses AddToEndSingleStrategy, so repeated calls leave a single queued
     * showProgress rather than a growing list.
     */
    public class ShowProgressCommand extends ViewCommand<VAcceptDraftView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<VAcceptDraftView> {
        HideProgressCommand() {
            // SingleStateStrategy clears the whole queue and keeps only this command. After
            // showProgress followed by hideProgress, a newly attached view replays just
            // hideProgress, and any earlier status or progress command is gone.
            super("hideProgress", SingleStateStrategy.class);
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * ShowError, ShowWarning, ShowIgnore, OnCriticalError and ShowSuccess all use
     * OneExecutionAddToEndSingleStrategy. Each keeps its ResultSDK in a final field, so a replay
     * passes the same object that the original call received.
     */
    public class ShowErrorCommand extends ViewCommand<VAcceptDraftView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.showError(this.resultSDK);
        }
    }

    public class ShowWarningCommand extends ViewCommand<VAcceptDraftView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.showWarning(this.resultSDK);
        }
    }

    public class ShowIgnoreCommand extends ViewCommand<VAcceptDraftView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.showIgnore(this.resultSDK);
        }
    }

    public class OnCriticalErrorCommand extends ViewCommand<VAcceptDraftView> {
        public final SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.onCriticalError(this.resultSDK);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<VAcceptDraftView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.showSuccess(this.resultSDK);
        }
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<VAcceptDraftView> {
        OnLoadDraftLocalCommand() {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.onLoadDraftLocal();
        }
    }

    /**
     * Keeps references to photoParams and image; both stay reachable from the queue for as long as
     * the command is held there.
     */
    public class OnLoadPhotoCommand extends ViewCommand<VAcceptDraftView> {
        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            // OneExecutionStateStrategy means the photo is delivered once and is not shown again
            // when the view reattaches.
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        public void apply(VAcceptDraftView mvpView) {
            mvpView.onLoadPhoto(this.photoParams, this.image);
        }
    }

    public void showInfo() {
        VAcceptDraftView$$State.ShowInfoCommand command = new VAcceptDraftView$$State.ShowInfoCommand();
        // Recording comes before the view check, so a call made while no view is attached is still
        // queued instead of lost.
        this.viewCommands.beforeApply(command);
        // This early return skips afterApply, which leaves the command in the queue until a view
        // attaches and the state replays it.
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.showInfo();
        }

        // afterApply runs only after every view has received the call; for one-execution
        // strategies this is the point where the command leaves the queue.
        this.viewCommands.afterApply(command);
    }

    public void onAcceptDraft() {
        VAcceptDraftView$$State.OnAcceptDraftCommand command = new VAcceptDraftView$$State.OnAcceptDraftCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.onAcceptDraft();
        }

        this.viewCommands.afterApply(command);
    }

    public void onRejectedDraft() {
        VAcceptDraftView$$State.OnRejectedDraftCommand command = new VAcceptDraftView$$State.OnRejectedDraftCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.onRejectedDraft();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Live views get the arguments directly rather than through command.apply. Both paths call
     * onDraftStatus with the same two values, so a live view and a view replaying later see
     * identical input.
     */
    public void onDraftStatus(SDKExecuter.ResultSDK resultSDK, StatusResult statusResult) {
        VAcceptDraftView$$State.OnDraftStatusCommand command = new VAcceptDraftView$$State.OnDraftStatusCommand(resultSDK, statusResult);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.onDraftStatus(resultSDK, statusResult);
        }

        this.viewCommands.afterApply(command);
    }

    public void showProgress() {
        VAcceptDraftView$$State.ShowProgressCommand command = new VAcceptDraftView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Delivered like the other methods, but its strategy already emptied the queue in beforeApply,
     * before any view is called.
     */
    public void hideProgress() {
        VAcceptDraftView$$State.HideProgressCommand command = new VAcceptDraftView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    public void showError(SDKExecuter.ResultSDK resultSDK) {
        VAcceptDraftView$$State.ShowErrorCommand command = new VAcceptDraftView$$State.ShowErrorCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.showError(resultSDK);
        }

        this.viewCommands.afterApply(command);
    }

    public void showWarning(SDKExecuter.ResultSDK resultSDK) {
        VAcceptDraftView$$State.ShowWarningCommand command = new VAcceptDraftView$$State.ShowWarningCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.showWarning(resultSDK);
        }

        this.viewCommands.afterApply(command);
    }

    public void showIgnore(SDKExecuter.ResultSDK resultSDK) {
        VAcceptDraftView$$State.ShowIgnoreCommand command = new VAcceptDraftView$$State.ShowIgnoreCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.showIgnore(resultSDK);
        }

        this.viewCommands.afterApply(command);
    }

    public void onCriticalError(SDKExecuter.ResultSDK resultSDK) {
        VAcceptDraftView$$State.OnCriticalErrorCommand command = new VAcceptDraftView$$State.OnCriticalErrorCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.onCriticalError(resultSDK);
        }

        this.viewCommands.afterApply(command);
    }

    public void showSuccess(SDKExecuter.ResultSDK resultSDK) {
        VAcceptDraftView$$State.ShowSuccessCommand command = new VAcceptDraftView$$State.ShowSuccessCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.showSuccess(resultSDK);
        }

        this.viewCommands.afterApply(command);
    }

    public void onLoadDraftLocal() {
        VAcceptDraftView$$State.OnLoadDraftLocalCommand command = new VAcceptDraftView$$State.OnLoadDraftLocalCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.onLoadDraftLocal();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Neither this method nor its command checks photoParams or image; a null passes unchanged to
     * each view and into the queue.
     */
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        VAcceptDraftView$$State.OnLoadPhotoCommand command = new VAcceptDraftView$$State.OnLoadPhotoCommand(photoParams, image);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (VAcceptDraftView view : this.views) {
            view.onLoadPhoto(photoParams, image);
        }

        this.viewCommands.afterApply(command);
    }
}
