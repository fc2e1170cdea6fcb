/*
 * Mirrors every MedEntriesView call into a command queue. Each method creates a command, lets its
 * strategy update the stored queue through beforeApply, and returns if no view is attached;
 * otherwise it forwards the call to each attached view and then runs afterApply. Apart from
 * showProgress and hideProgress, every command here uses OneExecutionAddToEndSingle. As a result
 * the cancel, file-open, error, loaded and refreshed events are each delivered to a view once,
 * either at once or on the next attach, and are then removed.
 */
package ru.alsano.app.presentation.view.med;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.data.model.AppError;

/**
 * Implements the two methods MedEntriesView declares and the progress, error and entries methods
 * it takes from EntriesView, so the presenter can call any of them whether or not a screen is
 * attached.
 */
public class MedEntriesView$$State extends MvpViewState<ru.alsano.app.presentation.view.med.MedEntriesView> implements ru.alsano.app.presentation.view.med.MedEntriesView {
    @Override
    public void onCancelled() {
        OnCancelledCommand onCancelledCommand = new OnCancelledCommand();
        // The queue is updated first so that the cancellation is recorded even when no screen is
        // present to show it.
        viewCommands.beforeApply(onCancelledCommand);

        // A detached call ends here with the command still queued, and it is replayed and then
        // removed when a view attaches.
        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedEntriesView view : views) {
            view.onCancelled();
        }

        // This step is reached only after a live delivery; for this one-shot strategy it removes
        // the command, so a view attaching later does not see the cancellation again.
        viewCommands.afterApply(onCancelledCommand);
    }

    public class OnCancelledCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedEntriesView> {
        OnCancelledCommand() {
            // A newer onCancelled replaces an undelivered earlier one, so at most one cancellation
            // is pending.
            super("onCancelled", OneExecutionAddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedEntriesView mvpView) {
            mvpView.onCancelled();
        }
    }
    @Override
    public void onOpenFile(byte[] bytes, String filename, String mimeType) {
        OnOpenFileCommand onOpenFileCommand = new OnOpenFileCommand(bytes, filename, mimeType);
        viewCommands.beforeApply(onOpenFileCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedEntriesView view : views) {
            view.onOpenFile(bytes, filename, mimeType);
        }

        viewCommands.afterApply(onOpenFileCommand);
    }

    public class OnOpenFileCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedEntriesView> {
        /**
         * The array is stored as the same reference that was passed in, without a copy, so a
         * replay to a later view reads whatever the array holds at that time.
         */
        public final byte[] bytes;
        public final String fileName;
        public final String mimeType;
        OnOpenFileCommand(byte[] bytes, String fileName, String mimeType) {
            // If several files are opened while no view is attached, only the last one stays
            // queued, because this strategy removes the earlier command that has the same tag.
            super("onOpenFile", OneExecutionAddToEndSingleStrategy.class);
            this.bytes = bytes;
            this.fileName = fileName;
            this.mimeType = mimeType;
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedEntriesView mvpView) {
            mvpView.onOpenFile(bytes, fileName, mimeType);
        }
    }
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedEntriesView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedEntriesView> {
        ShowProgressCommand() {
            // Only the most recent showProgress stays stored, and it sits at the end of the queue.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedEntriesView mvpView) {
            mvpView.showProgress();
        }
    }
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedEntriesView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedEntriesView> {
        HideProgressCommand() {
            // Clears the queue before storing itself, which also drops undelivered one-shot events
            // such as entriesLoaded or onOpenFile. A view attaching later sees only hideProgress
            // and whatever was queued after it.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedEntriesView mvpView) {
            mvpView.hideProgress();
        }
    }
    @Override
    public void showError(AppError error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedEntriesView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedEntriesView> {
        public final AppError error;
        ShowErrorCommand(AppError error) {
            // Unlike the SkipStrategy errors of the home doctor and entry screens, an error here
            // is kept until one view receives it, so an error raised while detached is shown once
            // on the next attach.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedEntriesView mvpView) {
            mvpView.showError(error);
        }
    }
    @Override
    public void entriesLoaded() {
        EntriesLoadedCommand entriesLoadedCommand = new EntriesLoadedCommand();
        viewCommands.beforeApply(entriesLoadedCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedEntriesView view : views) {
            view.entriesLoaded();
        }

        viewCommands.afterApply(entriesLoadedCommand);
    }

    public class EntriesLoadedCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedEntriesView> {
        EntriesLoadedCommand() {
            // entriesLoaded and entriesRefreshed carry different tags, so each keeps its own
            // pending slot, and both are replayed in the order of their latest calls.
            super("entriesLoaded", OneExecutionAddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedEntriesView mvpView) {
            mvpView.entriesLoaded();
        }
    }
    @Override
    public void entriesRefreshed() {
        EntriesRefreshedCommand entriesRefreshedCommand = new EntriesRefreshedCommand();
        viewCommands.beforeApply(entriesRefreshedCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedEntriesView view : views) {
            view.entriesRefreshed();
        }

        viewCommands.afterApply(entriesRefreshedCommand);
    }

    public class EntriesRefreshedCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedEntriesView> {
        EntriesRefreshedCommand() {
            // A second refresh while detached replaces the first, which leaves a single pending
            // refresh.
            super("entriesRefreshed", OneExecutionAddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedEntriesView mvpView) {
            mvpView.entriesRefreshed();
        }
    }
}
