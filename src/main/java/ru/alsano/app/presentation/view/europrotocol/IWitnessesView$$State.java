/*
 * Queues and forwards view calls for the witness screen, so a presenter can call the view whether
 * or not one is attached. Each interface method wraps its arguments in a command, hands the
 * command to the inherited viewCommands queue, and then calls the same method on every attached
 * view if there is one. Last, it reports completion back to the queue. The strategy class each
 * command carries decides what stays queued for replay when a view attaches later. That queue is
 * the only state the methods share, and the strategies set the order and the deduplication of what
 * gets replayed.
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

/**
 * The presenter talks to this object instead of the real view; the Moxy base class supplies the
 * views set, the viewCommands queue and hasNotView.
 */
public class IWitnessesView$$State extends MvpViewState<IWitnessesView> implements IWitnessesView {

    @Override
    public void showInfo() {
        // The command is built before the attachment check, so the call is recorded even while no
        // view is present.
        IWitnessesView$$State.ShowInfoCommand command = new IWitnessesView$$State.ShowInfoCommand();
        // beforeApply lets the command's strategy, OneExecutionStateStrategy here, place it in the
        // queue; this strategy simply appends it to the end.
        viewCommands.beforeApply(command);

        // With no view attached, the method returns before afterApply, so a one-shot command stays
        // queued and reaches the next view that attaches instead of being lost.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call with the same arguments, in the iteration order of the
        // base class's views collection.
        for(IWitnessesView view : views) {
            view.showInfo();
        }

        // afterApply lets the strategy drop the command once it has run; for
        // OneExecutionStateStrategy this removes it, so a later reattach does not repeat showInfo.
        viewCommands.afterApply(command);
    }

    @Override
    public void onSaveWitness() {
        IWitnessesView$$State.OnSaveWitnessCommand command = new IWitnessesView$$State.OnSaveWitnessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(IWitnessesView view : views) {
            view.onSaveWitness();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        IWitnessesView$$State.ShowProgressCommand command = new IWitnessesView$$State.ShowProgressCommand();
        // AddToEndSingleStrategy first removes any queued command of the same class and then
        // appends this one; calling showProgress three times while detached leaves exactly one
        // ShowProgressCommand to replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(IWitnessesView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        IWitnessesView$$State.HideProgressCommand command = new IWitnessesView$$State.HideProgressCommand();
        // SingleStateStrategy clears the whole queue before adding this command. If showProgress,
        // showError(r) and hideProgress all run while detached, only HideProgressCommand survives,
        // and a reattaching view never sees the earlier progress or error.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(IWitnessesView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
        // resultSDK is stored in the command, so a replay later passes the same reference the
        // presenter supplied here rather than any newer result.
        IWitnessesView$$State.ShowErrorCommand command = new IWitnessesView$$State.ShowErrorCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(IWitnessesView view : views) {
            view.showError(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showWarning(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
        IWitnessesView$$State.ShowWarningCommand command = new IWitnessesView$$State.ShowWarningCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(IWitnessesView view : views) {
            view.showWarning(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showIgnore(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
        IWitnessesView$$State.ShowIgnoreCommand command = new IWitnessesView$$State.ShowIgnoreCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(IWitnessesView view : views) {
            view.showIgnore(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onCriticalError(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
        IWitnessesView$$State.OnCriticalErrorCommand command = new IWitnessesView$$State.OnCriticalErrorCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(IWitnessesView view : views) {
            view.onCriticalError(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSuccess(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
        IWitnessesView$$State.ShowSuccessCommand command = new IWitnessesView$$State.ShowSuccessCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(IWitnessesView view : views) {
            view.showSuccess(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onLoadDraftLocal() {
        IWitnessesView$$State.OnLoadDraftLocalCommand command = new IWitnessesView$$State.OnLoadDraftLocalCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(IWitnessesView view : views) {
            view.onLoadDraftLocal();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        // Both photoParams and image are captured together, so a photo result queued while
        // detached reaches the next view with both values.
        IWitnessesView$$State.OnLoadPhotoCommand command = new IWitnessesView$$State.OnLoadPhotoCommand(photoParams, image);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(IWitnessesView view : views) {
            view.onLoadPhoto(photoParams, image);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each nested command passes its tag, the method's name, and a strategy class to ViewCommand;
     * apply repeats the original call on whatever view the queue replays it to.
     */
    public class ShowInfoCommand extends ViewCommand<IWitnessesView> {
        ShowInfoCommand() {
            super("showInfo", OneExecutionStateStrategy.class);
        }

        /**
         * apply is the replay path used when a view attaches; it mirrors the direct call made in
         * showInfo above.
         */
        @Override
        public void apply(IWitnessesView mvpView) {
            mvpView.showInfo();
        }
    }

    public class OnSaveWitnessCommand extends ViewCommand<IWitnessesView> {
        OnSaveWitnessCommand() {
            super("onSaveWitness", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IWitnessesView mvpView) {
            mvpView.onSaveWitness();
        }
    }

    public class ShowProgressCommand extends ViewCommand<IWitnessesView> {
        ShowProgressCommand() {
            // Pairs with HideProgressCommand below: repeated shows collapse to one, and a hide
            // wipes the queue.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IWitnessesView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<IWitnessesView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(IWitnessesView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<IWitnessesView> {
        /**
         * Final, so the result is fixed at construction and each replay of this command shows the
         * value from the original call.
         */
        public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
            // This strategy comes from moxy.strategy rather than moxy.viewstate.strategy like the
            // others, so its queuing rules are defined by that class.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(IWitnessesView mvpView) {
            mvpView.showError(resultSDK);
        }
    }

    public class ShowWarningCommand extends ViewCommand<IWitnessesView> {
        public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(IWitnessesView mvpView) {
            mvpView.showWarning(resultSDK);
        }
    }

    public class ShowIgnoreCommand extends ViewCommand<IWitnessesView> {
        public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(IWitnessesView mvpView) {
            mvpView.showIgnore(resultSDK);
        }
    }

    public class OnCriticalErrorCommand extends ViewCommand<IWitnessesView> {
        public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
            // Uses the same strategy as showError, so a critical error raised while detached is
            // queued the same way as an ordinary error.
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(IWitnessesView mvpView) {
            mvpView.onCriticalError(resultSDK);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<IWitnessesView> {
        public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(IWitnessesView mvpView) {
            mvpView.showSuccess(resultSDK);
        }
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<IWitnessesView> {
        OnLoadDraftLocalCommand() {
            // One-shot, like showInfo: a draft-load signal queued while detached is delivered once
            // and then removed by afterApply.
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IWitnessesView mvpView) {
            mvpView.onLoadDraftLocal();
        }
    }

    public class OnLoadPhotoCommand extends ViewCommand<IWitnessesView> {
        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            // Queued photos are not merged. Two onLoadPhoto calls while detached leave two
            // commands, which are replayed in call order, and each is removed after it runs.
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        @Override
        public void apply(IWitnessesView mvpView) {
            mvpView.onLoadPhoto(photoParams, image);
        }
    }
}
