/*
 * Mirrors MedSpecialistsView calls into a command queue. Each method builds a command, runs
 * beforeApply so its strategy updates the queue, and returns if no view is attached; otherwise it
 * calls the view method on each attached view and then runs afterApply. Errors and the loaded
 * signal are one-shot: each is kept until one view has received it and is then dropped. Progress
 * commands stay stored for later attaches.
 */
package ru.alsano.app.presentation.view.med;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.data.model.AppError;

/**
 * Stands between the presenter and any specialists screen, so calls made while no screen is
 * attached are queued according to their strategies.
 */
public class MedSpecialistsView$$State extends MvpViewState<ru.alsano.app.presentation.view.med.MedSpecialistsView> implements ru.alsano.app.presentation.view.med.MedSpecialistsView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        // A detached call leaves its command queued, and a one-shot command is removed only after
        // a view later receives it on attach.
        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedSpecialistsView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedSpecialistsView> {
        ShowProgressCommand() {
            // Any earlier stored showProgress is replaced, so the queue holds at most one.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedSpecialistsView mvpView) {
            mvpView.showProgress();
        }
    }
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedSpecialistsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedSpecialistsView> {
        HideProgressCommand() {
            // Clears the queue before storing itself, which also drops an undelivered error or
            // specialistsLoaded that was queued earlier.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedSpecialistsView mvpView) {
            mvpView.hideProgress();
        }
    }
    @Override
    public void showError(AppError error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedSpecialistsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedSpecialistsView> {
        public final AppError error;
        ShowErrorCommand(AppError error) {
            // The error is held until one view shows it and is then removed, so it is not repeated
            // on a later attach.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedSpecialistsView mvpView) {
            mvpView.showError(error);
        }
    }
    @Override
    public void specialistsLoaded() {
        // The command carries no data; it only records that loading finished.
        SpecialistsLoadedCommand specialistsLoadedCommand = new SpecialistsLoadedCommand();
        viewCommands.beforeApply(specialistsLoadedCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedSpecialistsView view : views) {
            view.specialistsLoaded();
        }

        // This removes the delivered specialistsLoaded command, so the signal fires once per call.
        viewCommands.afterApply(specialistsLoadedCommand);
    }

    public class SpecialistsLoadedCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedSpecialistsView> {
        SpecialistsLoadedCommand() {
            // A second signal made while detached replaces the first, so a view that attaches
            // later receives one signal.
            super("specialistsLoaded", OneExecutionAddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedSpecialistsView mvpView) {
            mvpView.specialistsLoaded();
        }
    }
}
