/*
 * Records each call made on SDraftCurrentView as a command, queues it under the strategy set in
 * that command's constructor, and passes it straight on to every attached view. Each method
 * follows one order: build the command, let viewCommands.beforeApply update the queue, stop if no
 * view is attached, otherwise call each view and finish with afterApply. That order lets calls
 * made while no view is attached survive in the queue and reach a view once it attaches. Apart
 * from the extra onCreateDraft command, the structure matches the other view state in this
 * package.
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

public class SDraftCurrentView$$State
extends MvpViewState<SDraftCurrentView>
implements SDraftCurrentView {
    @Override
    public void showInfo() {
        // beforeApply comes first so that showInfo is queued even when no view is attached at this
        // moment.
        ShowInfoCommand showInfoCommand = new ShowInfoCommand();
        this.viewCommands.beforeApply(showInfoCommand);
        // An early return leaves the one-time command in the queue, because afterApply, which
        // would remove it, is never reached.
        if (this.hasNotView()) return;
        for (SDraftCurrentView sDraftCurrentView : this.views) {
            sDraftCurrentView.showInfo();
        }
        this.viewCommands.afterApply(showInfoCommand);
    }

    @Override
    public void onCreateDraft() {
        // onCreateDraft carries no arguments; the command alone records that the call happened, so
        // an attaching view can still receive it once.
        OnCreateDraftCommand onCreateDraftCommand = new OnCreateDraftCommand();
        this.viewCommands.beforeApply(onCreateDraftCommand);
        if (this.hasNotView()) return;
        for (SDraftCurrentView sDraftCurrentView : this.views) {
            sDraftCurrentView.onCreateDraft();
        }
        // Once every attached view has run onCreateDraft, afterApply lets its one-time strategy
        // remove the command, so the call is not made again on reattach.
        this.viewCommands.afterApply(onCreateDraftCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // The progress command replaces any earlier one in the queue rather than stacking, so many
        // showProgress calls replay as one.
        this.viewCommands.beforeApply(showProgressCommand);
        if (this.hasNotView()) return;
        for (SDraftCurrentView sDraftCurrentView : this.views) {
            sDraftCurrentView.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Queueing hideProgress empties the queue first, so any result command still waiting for a
        // view is lost; the call order between hideProgress and the result methods therefore
        // decides what a reattaching view sees.
        this.viewCommands.beforeApply(hideProgressCommand);
        if (this.hasNotView()) return;
        for (SDraftCurrentView sDraftCurrentView : this.views) {
            sDraftCurrentView.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        // The same resultSDK instance is stored in the command and given to the views, so a later
        // replay sees whatever state that object has by then.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(resultSDK);
        this.viewCommands.beforeApply(showErrorCommand);
        if (this.hasNotView()) return;
        for (SDraftCurrentView sDraftCurrentView : this.views) {
            sDraftCurrentView.showError(resultSDK);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showWarning(SDKExecuter.ResultSDK resultSDK) {
        ShowWarningCommand showWarningCommand = new ShowWarningCommand(resultSDK);
        this.viewCommands.beforeApply(showWarningCommand);
        if (this.hasNotView()) return;
        for (SDraftCurrentView sDraftCurrentView : this.views) {
            sDraftCurrentView.showWarning(resultSDK);
        }
        this.viewCommands.afterApply(showWarningCommand);
    }

    @Override
    public void showIgnore(SDKExecuter.ResultSDK resultSDK) {
        ShowIgnoreCommand showIgnoreCommand = new ShowIgnoreCommand(resultSDK);
        this.viewCommands.beforeApply(showIgnoreCommand);
        if (this.hasNotView()) return;
        for (SDraftCurrentView sDraftCurrentView : this.views) {
            sDraftCurrentView.showIgnore(resultSDK);
        }
        this.viewCommands.afterApply(showIgnoreCommand);
    }

    @Override
    public void onCriticalError(SDKExecuter.ResultSDK resultSDK) {
        // A critical error stays queued for a view that is not attached yet, unless hideProgress
        // clears the queue first.
        OnCriticalErrorCommand onCriticalErrorCommand = new OnCriticalErrorCommand(resultSDK);
        this.viewCommands.beforeApply(onCriticalErrorCommand);
        if (this.hasNotView()) return;
        for (SDraftCurrentView sDraftCurrentView : this.views) {
            sDraftCurrentView.onCriticalError(resultSDK);
        }
        this.viewCommands.afterApply(onCriticalErrorCommand);
    }

    @Override
    public void showSuccess(SDKExecuter.ResultSDK resultSDK) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(resultSDK);
        this.viewCommands.beforeApply(showSuccessCommand);
        if (this.hasNotView()) return;
        for (SDraftCurrentView sDraftCurrentView : this.views) {
            sDraftCurrentView.showSuccess(resultSDK);
        }
        this.viewCommands.afterApply(showSuccessCommand);
    }

    @Override
    public void onLoadDraftLocal() {
        OnLoadDraftLocalCommand onLoadDraftLocalCommand = new OnLoadDraftLocalCommand();
        this.viewCommands.beforeApply(onLoadDraftLocalCommand);
        if (this.hasNotView()) return;
        for (SDraftCurrentView sDraftCurrentView : this.views) {
            sDraftCurrentView.onLoadDraftLocal();
        }
        this.viewCommands.afterApply(onLoadDraftLocalCommand);
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        // The photo parameters and image are kept together in one command so they always reach the
        // view as a matched pair.
        OnLoadPhotoCommand onLoadPhotoCommand = new OnLoadPhotoCommand(photoParams, image);
        this.viewCommands.beforeApply(onLoadPhotoCommand);
        if (this.hasNotView()) return;
        for (SDraftCurrentView sDraftCurrentView : this.views) {
            sDraftCurrentView.onLoadPhoto(photoParams, image);
        }
        this.viewCommands.afterApply(onLoadPhotoCommand);
    }

    /**
     * Removed from the queue after one successful delivery, so a photo load is not shown twice to
     * the same screen.
     */
    public class OnLoadPhotoCommand
    extends ViewCommand<SDraftCurrentView> {
        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        @Override
        public void apply(SDraftCurrentView sDraftCurrentView) {
            sDraftCurrentView.onLoadPhoto(this.photoParams, this.image);
        }
    }

    /**
     * Delivered once under OneExecutionStateStrategy; its tag is the method name, as with every
     * other command here.
     */
    public class OnLoadDraftLocalCommand
    extends ViewCommand<SDraftCurrentView> {
        OnLoadDraftLocalCommand() {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SDraftCurrentView sDraftCurrentView) {
            sDraftCurrentView.onLoadDraftLocal();
        }
    }

    /**
     * Success, critical error, ignore, warning and error commands all use one strategy class, so
     * the five result kinds follow the same queue rule.
     */
    public class ShowSuccessCommand
    extends ViewCommand<SDraftCurrentView> {
        /**
         * Held in a final field, so the result cannot be swapped between queueing and replay.
         */
        public final SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(SDraftCurrentView sDraftCurrentView) {
            sDraftCurrentView.showSuccess(this.resultSDK);
        }
    }

    public class OnCriticalErrorCommand
    extends ViewCommand<SDraftCurrentView> {
        public final SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(SDraftCurrentView sDraftCurrentView) {
            sDraftCurrentView.onCriticalError(this.resultSDK);
        }
    }

    public class ShowIgnoreCommand
    extends ViewCommand<SDraftCurrentView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(SDraftCurrentView sDraftCurrentView) {
            sDraftCurrentView.showIgnore(this.resultSDK);
        }
    }

    public class ShowWarningCommand
    extends ViewCommand<SDraftCurrentView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(SDraftCurrentView sDraftCurrentView) {
            sDraftCurrentView.showWarning(this.resultSDK);
        }
    }

    public class ShowErrorCommand
    extends ViewCommand<SDraftCurrentView> {
        public final SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(SDKExecuter.ResultSDK resultSDK) {
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(SDraftCurrentView sDraftCurrentView) {
            sDraftCurrentView.showError(this.resultSDK);
        }
    }

    /**
     * Its SingleStateStrategy makes this the one command here that wipes every queued entry before
     * it is added.
     */
    public class HideProgressCommand
    extends ViewCommand<SDraftCurrentView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(SDraftCurrentView sDraftCurrentView) {
            sDraftCurrentView.hideProgress();
        }
    }

    /**
     * Kept in the queue as a single entry, so a view that attaches later is shown progress once,
     * not once per call.
     */
    public class ShowProgressCommand
    extends ViewCommand<SDraftCurrentView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SDraftCurrentView sDraftCurrentView) {
            sDraftCurrentView.showProgress();
        }
    }

    /**
     * Matches the OneExecutionStateStrategy annotation on onCreateDraft in SDraftCurrentView, so
     * draft creation is signalled to a view exactly once.
     */
    public class OnCreateDraftCommand
    extends ViewCommand<SDraftCurrentView> {
        OnCreateDraftCommand() {
            super("onCreateDraft", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SDraftCurrentView sDraftCurrentView) {
            sDraftCurrentView.onCreateDraft();
        }
    }

    /**
     * Carries the one-time showInfo call, declared with the same strategy in SDraftCurrentView.
     */
    public class ShowInfoCommand
    extends ViewCommand<SDraftCurrentView> {
        ShowInfoCommand() {
            super("showInfo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SDraftCurrentView sDraftCurrentView) {
            sDraftCurrentView.showInfo();
        }
    }

}
