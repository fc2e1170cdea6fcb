/*
 * Queues and forwards view calls for the policy screen, in the same way as the witness screen's
 * state class. Each method first records a command in the shared viewCommands queue. If views are
 * attached, it invokes the method on each of them and then lets the queue's strategy act after
 * execution. onSavePolicyInfo adds a three-argument, one-shot command on top of the base view's
 * progress, result and photo calls. A view that attaches later receives whatever the strategies
 * left queued, replayed through each command's apply.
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

/**
 * Stands in for JPolicyView on the presenter side; attached views and the command queue live in
 * the Moxy base class.
 */
public class JPolicyView$$State extends MvpViewState<JPolicyView> implements JPolicyView {

    @Override
    public void onSavePolicyInfo(ParticipantType participantType, boolean isQRcode, ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
        // The participant type, the QR flag and the SDK result are all copied into the command, so
        // a replay delivers the exact arguments of this call.
        JPolicyView$$State.OnSavePolicyInfoCommand command = new JPolicyView$$State.OnSavePolicyInfoCommand(participantType, isQRcode, resultSDK);
        // Recording happens before the view check, so a save reported while the screen is detached
        // is not dropped.
        viewCommands.beforeApply(command);

        // Returning early skips afterApply, and that is what keeps a one-shot command queued until
        // a view attaches.
        if (hasNotView()) {
            return;
        }

        // Delivered to every attached view, not just the most recent one.
        for(JPolicyView view : views) {
            view.onSavePolicyInfo(participantType, isQRcode, resultSDK);
        }

        // For OneExecutionStateStrategy, afterApply removes the command, so onSavePolicyInfo is
        // not replayed again when the screen is recreated.
        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        JPolicyView$$State.ShowProgressCommand command = new JPolicyView$$State.ShowProgressCommand();
        // Repeated showProgress calls keep a single queued entry, because AddToEndSingleStrategy
        // removes the older one of the same class before appending.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(JPolicyView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        JPolicyView$$State.HideProgressCommand command = new JPolicyView$$State.HideProgressCommand();
        // SingleStateStrategy empties the queue first. After showProgress, showWarning(r) and
        // hideProgress while detached, a reattaching view replays only hideProgress.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(JPolicyView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
        // The result object is kept by reference in the command; a replay hands the view this same
        // instance.
        JPolicyView$$State.ShowErrorCommand command = new JPolicyView$$State.ShowErrorCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(JPolicyView view : views) {
            view.showError(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showWarning(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
        JPolicyView$$State.ShowWarningCommand command = new JPolicyView$$State.ShowWarningCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(JPolicyView view : views) {
            view.showWarning(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showIgnore(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
        JPolicyView$$State.ShowIgnoreCommand command = new JPolicyView$$State.ShowIgnoreCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(JPolicyView view : views) {
            view.showIgnore(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onCriticalError(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
        // Follows the same queue path as showError; the two differ only in which view method is
        // called.
        JPolicyView$$State.OnCriticalErrorCommand command = new JPolicyView$$State.OnCriticalErrorCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(JPolicyView view : views) {
            view.onCriticalError(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSuccess(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
        JPolicyView$$State.ShowSuccessCommand command = new JPolicyView$$State.ShowSuccessCommand(resultSDK);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(JPolicyView view : views) {
            view.showSuccess(resultSDK);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onLoadDraftLocal() {
        // No arguments are stored, so every replayed draft-load signal is identical; it is removed
        // once it runs.
        JPolicyView$$State.OnLoadDraftLocalCommand command = new JPolicyView$$State.OnLoadDraftLocalCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(JPolicyView view : views) {
            view.onLoadDraftLocal();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        // photoParams and image travel together in one command, so a view never receives one
        // without the other.
        JPolicyView$$State.OnLoadPhotoCommand command = new JPolicyView$$State.OnLoadPhotoCommand(photoParams, image);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(JPolicyView view : views) {
            view.onLoadPhoto(photoParams, image);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The field is named type while the method parameter is participantType; apply passes it back
     * in the same first position.
     */
    public class OnSavePolicyInfoCommand extends ViewCommand<JPolicyView> {
        public final ParticipantType type;
        public final boolean isQRcode;
        public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

        OnSavePolicyInfoCommand(ParticipantType type, boolean isQRcode, ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
            // One-shot: two saves while detached leave two queued commands, replayed in call
            // order, and each is removed after its run.
            super("onSavePolicyInfo", OneExecutionStateStrategy.class);
            this.type = type;
            this.isQRcode = isQRcode;
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(JPolicyView mvpView) {
            mvpView.onSavePolicyInfo(type, isQRcode, resultSDK);
        }
    }

    public class ShowProgressCommand extends ViewCommand<JPolicyView> {
        ShowProgressCommand() {
            // The first argument is the command's tag, the method name; the strategy class
            // controls deduplication in the queue.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(JPolicyView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<JPolicyView> {
        HideProgressCommand() {
            // Clearing the queue here means any still-queued one-shot commands, such as an unsent
            // onSavePolicyInfo, are discarded too.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(JPolicyView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<JPolicyView> {
        public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

        ShowErrorCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
            // These result-carrying commands share OneExecutionAddToEndSingleStrategy from
            // moxy.strategy, which defines how they are queued and removed.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(JPolicyView mvpView) {
            mvpView.showError(resultSDK);
        }
    }

    public class ShowWarningCommand extends ViewCommand<JPolicyView> {
        public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

        ShowWarningCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(JPolicyView mvpView) {
            mvpView.showWarning(resultSDK);
        }
    }

    public class ShowIgnoreCommand extends ViewCommand<JPolicyView> {
        public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

        ShowIgnoreCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(JPolicyView mvpView) {
            mvpView.showIgnore(resultSDK);
        }
    }

    public class OnCriticalErrorCommand extends ViewCommand<JPolicyView> {
        public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

        OnCriticalErrorCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(JPolicyView mvpView) {
            mvpView.onCriticalError(resultSDK);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<JPolicyView> {
        public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

        ShowSuccessCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        @Override
        public void apply(JPolicyView mvpView) {
            mvpView.showSuccess(resultSDK);
        }
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<JPolicyView> {
        OnLoadDraftLocalCommand() {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(JPolicyView mvpView) {
            mvpView.onLoadDraftLocal();
        }
    }

    public class OnLoadPhotoCommand extends ViewCommand<JPolicyView> {
        public final PhotoParams photoParams;
        public final Image image;

        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            // Photo results are one-shot here, so each queued photo is applied once and not
            // restored again on later reattaches.
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        @Override
        public void apply(JPolicyView mvpView) {
            mvpView.onLoadPhoto(photoParams, image);
        }
    }
}
