/*
 * Stands between a presenter and its GuaranteeLetterAddFileView instances: each interface call is
 * wrapped in a ViewCommand, given to the inherited command queue, then forwarded to every attached
 * view. The queue keeps or drops each command according to the strategy named in its constructor,
 * so a view that attaches later is brought up to date by replaying the kept commands through their
 * apply methods. Every forwarding method follows the same order: build the command, call
 * beforeApply, return early when no view is attached, call the views, then call afterApply.
 */
package ru.alsano.app.presentation.view.guaranteeletter;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.dto.med.GetGLetterFileResult;
import ru.alsano.app.data.model.AppError;

public class GuaranteeLetterAddFileView$$State extends MvpViewState<GuaranteeLetterAddFileView> implements GuaranteeLetterAddFileView {
    @Override
    public void addFiles(List<GetGLetterFileResult> files) {
        AddFilesCommand addFilesCommand = new AddFilesCommand(files);
        // beforeApply runs before the no-view check so the command is recorded even while
        // detached; with AddToEndSingleStrategy any earlier command with the addFiles tag is
        // removed and this one appended, so a reattached view gets only the latest list.
        viewCommands.beforeApply(addFilesCommand);

        // With no attached view the call stops after queuing, afterApply is skipped, and the
        // queued command is replayed when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterAddFileView guaranteeLetterAddFileView : views) {
            guaranteeLetterAddFileView.addFiles(files);
        }

        // afterApply hands the command back to its strategy once every attached view has run it.
        viewCommands.afterApply(addFilesCommand);
    }

    @Override
    public void updateFileList() {
        UpdateFileListCommand updateFileListCommand = new UpdateFileListCommand();
        viewCommands.beforeApply(updateFileListCommand);

        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterAddFileView guaranteeLetterAddFileView : views) {
            guaranteeLetterAddFileView.updateFileList();
        }

        viewCommands.afterApply(updateFileListCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterAddFileView guaranteeLetterAddFileView : views) {
            guaranteeLetterAddFileView.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // SingleStateStrategy clears the whole queue before adding this command: a queue of
        // [addFiles, showProgress] becomes [hideProgress], so a view attaching later sees neither
        // the file list nor the progress call replayed.
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterAddFileView guaranteeLetterAddFileView : views) {
            guaranteeLetterAddFileView.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showInfo(String message) {
        ShowInfoCommand showInfoCommand = new ShowInfoCommand(message);
        // SkipStrategy leaves the queue untouched, so a message sent while no view is attached is
        // dropped rather than replayed.
        viewCommands.beforeApply(showInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterAddFileView guaranteeLetterAddFileView : views) {
            guaranteeLetterAddFileView.showInfo(message);
        }

        viewCommands.afterApply(showInfoCommand);
    }

    @Override
    public void showError(AppError appError) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(appError);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterAddFileView guaranteeLetterAddFileView : views) {
            guaranteeLetterAddFileView.showError(appError);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void openDoc(byte[] binary, String fileName, String mimeType) {
        // Same skip behaviour as showInfo: the document bytes, name and type reach only the views
        // attached at this moment.
        OpenDocCommand openDocCommand = new OpenDocCommand(binary, fileName, mimeType);
        viewCommands.beforeApply(openDocCommand);

        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterAddFileView guaranteeLetterAddFileView : views) {
            guaranteeLetterAddFileView.openDoc(binary, fileName, mimeType);
        }

        viewCommands.afterApply(openDocCommand);
    }

    /**
     * Queued form of addFiles; apply replays the stored list on a view that attaches later.
     */
    public class AddFilesCommand extends ViewCommand<GuaranteeLetterAddFileView> {
        /**
         * Holds the caller's list reference, not a copy, so changes made to that list after the
         * call show up in any replay.
         */
        public final List<GetGLetterFileResult> files;

        AddFilesCommand(List<GetGLetterFileResult> files) {
            // The tag string together with the strategy decides which earlier queued commands this
            // one replaces.
            super("addFiles", AddToEndSingleStrategy.class);
            this.files = files;
        }

        @Override
        public void apply(GuaranteeLetterAddFileView mvpView) {
            mvpView.addFiles(files);
        }
    }

    public class UpdateFileListCommand extends ViewCommand<GuaranteeLetterAddFileView> {
        UpdateFileListCommand() {
            // Carries no data; under AddToEndSingleStrategy at most one updateFileList stays
            // queued, always at the end.
            super("updateFileList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GuaranteeLetterAddFileView mvpView) {
            mvpView.updateFileList();
        }
    }

    /**
     * Stays queued until a hideProgress call clears the queue, so a view attaching mid-load is
     * shown progress again.
     */
    public class ShowProgressCommand extends ViewCommand<GuaranteeLetterAddFileView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GuaranteeLetterAddFileView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<GuaranteeLetterAddFileView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(GuaranteeLetterAddFileView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Never kept in the queue because of SkipStrategy; the command object only gives beforeApply
     * and afterApply something to act on.
     */
    public class ShowInfoCommand extends ViewCommand<GuaranteeLetterAddFileView> {
        public final String info;

        ShowInfoCommand(String info) {
            super("showInfo", SkipStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(GuaranteeLetterAddFileView mvpView) {
            mvpView.showInfo(info);
        }
    }

    public class ShowErrorCommand extends ViewCommand<GuaranteeLetterAddFileView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GuaranteeLetterAddFileView mvpView) {
            mvpView.showError(error);
        }
    }

    public class OpenDocCommand extends ViewCommand<GuaranteeLetterAddFileView> {
        public final byte[] bytes;
        public final String fileName;
        public final String mimeType;

        OpenDocCommand(byte[] bytes, String fileName, String mimeType) {
            super("openDoc", SkipStrategy.class);
            this.bytes = bytes;
            this.fileName = fileName;
            this.mimeType = mimeType;
        }

        @Override
        public void apply(GuaranteeLetterAddFileView mvpView) {
            mvpView.openDoc(bytes, fileName, mimeType);
        }
    }
}
