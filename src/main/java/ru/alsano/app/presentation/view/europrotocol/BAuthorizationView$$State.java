/*
 * Moxy view state for BAuthorizationView. Each method wraps its arguments in a ViewCommand and
 * hands it to the inherited viewCommands queue through beforeApply. It then calls the same method
 * directly on every attached view and calls afterApply. Each command's strategy decides what the
 * queue keeps: one-execution commands stay only until delivered, add-to-end-single commands
 * replace an earlier one with the same tag, the single-state command clears the queue, and the
 * skip command is never stored. Queued commands are replayed on a view that attaches later, so
 * events raised while the screen is detached still reach it.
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
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.dto.europrotocol.EsiaLoginUrl;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK;

/**
 * The tag strings passed to each command constructor match the method names; the add-to-end-single
 * strategies compare tags, so commands sharing a tag compete for one slot in the queue.
 */
public class BAuthorizationView$$State extends MvpViewState<BAuthorizationView> implements BAuthorizationView {
    public class EsiaLoginUrlLoadedCommand extends ViewCommand<BAuthorizationView> {
        /**
         * Kept on the command so the same url object is passed again if the command is replayed to
         * a later view.
         */
        public final EsiaLoginUrl esiaLoginUrl;

        EsiaLoginUrlLoadedCommand(EsiaLoginUrl esiaLoginUrl) {
            super("esiaLoginUrlLoaded", OneExecutionStateStrategy.class);
            this.esiaLoginUrl = esiaLoginUrl;
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.esiaLoginUrlLoaded(this.esiaLoginUrl);
        }
    }

    public class EsiaMarkerLoadedCommand extends ViewCommand<BAuthorizationView> {
        EsiaMarkerLoadedCommand() {
            super("esiaMarkerLoaded", OneExecutionStateStrategy.class);
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.esiaMarkerLoaded();
        }
    }

    public class HideProgressCommand extends ViewCommand<BAuthorizationView> {
        HideProgressCommand() {
            // SingleStateStrategy clears every queued command before adding this one, so hiding
            // progress also discards pending one-shot events that no view has received yet.
            super("hideProgress", SingleStateStrategy.class);
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.hideProgress();
        }
    }

    public class OnCriticalErrorCommand extends ViewCommand<BAuthorizationView> {
        public final ResultSDK resultSDK;

        OnCriticalErrorCommand(ResultSDK resultSDK) {
            // Removes any earlier queued command tagged onCriticalError, keeps this one at the
            // end, and drops it after it has been applied once, so only the latest critical error
            // waits for a detached view.
            super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.onCriticalError(this.resultSDK);
        }
    }

    public class OnInitSDKCommand extends ViewCommand<BAuthorizationView> {
        OnInitSDKCommand() {
            super("onInitSDK", OneExecutionStateStrategy.class);
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.onInitSDK();
        }
    }

    public class OnLoadDraftLocalCommand extends ViewCommand<BAuthorizationView> {
        OnLoadDraftLocalCommand() {
            super("onLoadDraftLocal", OneExecutionStateStrategy.class);
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.onLoadDraftLocal();
        }
    }

    public class OnLoadPhotoCommand extends ViewCommand<BAuthorizationView> {
        public final Image image;
        public final PhotoParams photoParams;

        /**
         * The constructor takes photoParams before image, matching the order in onLoadPhoto, while
         * the fields are declared the other way round.
         */
        OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
            super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams;
            this.image = image;
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.onLoadPhoto(this.photoParams, this.image);
        }
    }

    public class SecurityGuidLoadedCommand extends ViewCommand<BAuthorizationView> {
        SecurityGuidLoadedCommand() {
            super("securityGuidLoaded", OneExecutionStateStrategy.class);
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.securityGuidLoaded();
        }
    }

    public class ShowErrorCommand extends ViewCommand<BAuthorizationView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            // SkipStrategy never stores this command, so an AppError raised while no view is
            // attached is lost rather than replayed.
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.showError(this.error);
        }
    }

    /**
     * Command for the ResultSDK overload of showError. It reuses the tag showError, so it replaces
     * an earlier queued ShowError1Command; ShowErrorCommand instances are never in the queue to be
     * replaced.
     */
    public class ShowError1Command extends ViewCommand<BAuthorizationView> {
        public final ResultSDK resultSDK;

        ShowError1Command(ResultSDK resultSDK) {
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.showError(this.resultSDK);
        }
    }

    public class ShowIgnoreCommand extends ViewCommand<BAuthorizationView> {
        public final ResultSDK resultSDK;

        ShowIgnoreCommand(ResultSDK resultSDK) {
            // ShowIgnore, ShowSuccess and ShowWarning share this strategy, each with its own tag,
            // so one pending result of each kind can wait at the same time.
            super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.showIgnore(this.resultSDK);
        }
    }

    public class ShowInfoCommand extends ViewCommand<BAuthorizationView> {
        ShowInfoCommand() {
            super("showInfo", OneExecutionStateStrategy.class);
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.showInfo();
        }
    }

    public class ShowProgressCommand extends ViewCommand<BAuthorizationView> {
        ShowProgressCommand() {
            // AddToEndSingleStrategy keeps this command in the queue after it runs, so a view
            // attached later sees progress again until hideProgress clears the queue.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.showProgress();
        }
    }

    public class ShowSuccessCommand extends ViewCommand<BAuthorizationView> {
        public final ResultSDK resultSDK;

        ShowSuccessCommand(ResultSDK resultSDK) {
            super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.showSuccess(this.resultSDK);
        }
    }

    public class ShowWarningCommand extends ViewCommand<BAuthorizationView> {
        public final ResultSDK resultSDK;

        ShowWarningCommand(ResultSDK resultSDK) {
            super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK;
        }

        public void apply(BAuthorizationView viewInterface) {
            viewInterface.showWarning(this.resultSDK);
        }
    }

    /**
     * Runs in the order beforeApply, direct calls to every view, then afterApply; the direct calls
     * use the method arguments, not the command fields.
     */
    public void esiaLoginUrlLoaded(EsiaLoginUrl esiaLoginUrl) {
        ViewCommand<BAuthorizationView> command = new EsiaLoginUrlLoadedCommand(esiaLoginUrl);
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached; then only the queue holds the command and
        // afterApply is skipped.
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.esiaLoginUrlLoaded(esiaLoginUrl);
            }
            // afterApply lets the one-execution strategy remove the command now that every
            // attached view has handled it; skipping this would replay the event on the next
            // attach.
            this.viewCommands.afterApply(command);
        }
    }

    public void esiaMarkerLoaded() {
        ViewCommand<BAuthorizationView> command = new EsiaMarkerLoadedCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.esiaMarkerLoaded();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Whether or not a view is attached, the queue afterwards holds only this command, so a view
     * attaching later receives hideProgress and nothing queued before it.
     */
    public void hideProgress() {
        ViewCommand<BAuthorizationView> command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.hideProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * If several critical errors arrive while the screen is detached, a returning view receives
     * only the last resultSDK.
     */
    public void onCriticalError(ResultSDK resultSDK) {
        ViewCommand<BAuthorizationView> command = new OnCriticalErrorCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.onCriticalError(resultSDK);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void onInitSDK() {
        ViewCommand<BAuthorizationView> command = new OnInitSDKCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.onInitSDK();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void onLoadDraftLocal() {
        ViewCommand<BAuthorizationView> command = new OnLoadDraftLocalCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.onLoadDraftLocal();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Both arguments travel together in one command; a replay passes the same photoParams and
     * image objects the presenter gave here.
     */
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        ViewCommand<BAuthorizationView> command = new OnLoadPhotoCommand(photoParams, image);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.onLoadPhoto(photoParams, image);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Queued like the other one-shot events, so a detached screen is told the guid loaded when it
     * attaches.
     */
    public void securityGuidLoaded() {
        ViewCommand<BAuthorizationView> command = new SecurityGuidLoadedCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.securityGuidLoaded();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Every attached view is called, but nothing is kept for views that attach afterwards.
     */
    public void showError(AppError error) {
        ViewCommand<BAuthorizationView> command = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.showError(error);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Overload resolution picks this method for a ResultSDK argument. Its command shares the
     * showError tag with the AppError variant but follows a different strategy.
     */
    public void showError(ResultSDK resultSDK) {
        ViewCommand<BAuthorizationView> command = new ShowError1Command(resultSDK);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.showError(resultSDK);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void showIgnore(ResultSDK resultSDK) {
        ViewCommand<BAuthorizationView> command = new ShowIgnoreCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.showIgnore(resultSDK);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same one-shot behaviour as ATermsOfRegistrationView$$State.showInfo: queued while detached,
     * removed once delivered.
     */
    public void showInfo() {
        ViewCommand<BAuthorizationView> command = new ShowInfoCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.showInfo();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Repeated calls leave at most one queued showProgress command, placed at the end of the
     * queue.
     */
    public void showProgress() {
        ViewCommand<BAuthorizationView> command = new ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.showProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void showSuccess(ResultSDK resultSDK) {
        ViewCommand<BAuthorizationView> command = new ShowSuccessCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.showSuccess(resultSDK);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Only the newest pending warning survives for a detached view; after delivery the queue holds
     * none.
     */
    public void showWarning(ResultSDK resultSDK) {
        ViewCommand<BAuthorizationView> command = new ShowWarningCommand(resultSDK);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (BAuthorizationView viewInterface : this.views) {
                viewInterface.showWarning(resultSDK);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
