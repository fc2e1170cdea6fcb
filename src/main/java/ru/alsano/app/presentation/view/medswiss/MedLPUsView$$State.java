/*
 * Keeps a replayable record of the commands a presenter sends to a MedLPUsView and forwards each
 * call to every attached view. Each interface method builds a command and lets the command's
 * strategy update the shared viewCommands queue through beforeApply. Only if views are attached
 * does it then call the same method on each of them and finish with afterApply. When a view
 * attaches later, the base MvpViewState replays whatever the strategies left in the queue, so the
 * strategy chosen for each command decides what a returning view sees.
 */
package ru.alsano.app.presentation.view.medswiss;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.data.model.AppError;

public class MedLPUsView$$State extends MvpViewState<MedLPUsView> implements MedLPUsView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        // With no attached view the method stops after queuing, so afterApply is skipped and the
        // command stays wherever beforeApply put it until a view attaches and the queue is
        // replayed.
        if (hasNotView()) {
            return;
        }

        for (MedLPUsView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (MedLPUsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(AppError error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (MedLPUsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void lpusLoaded() {
        LpusLoadedCommand lpusLoadedCommand = new LpusLoadedCommand();
        viewCommands.beforeApply(lpusLoadedCommand);

        if (hasNotView()) {
            return;
        }

        for (MedLPUsView view : views) {
            view.lpusLoaded();
        }

        viewCommands.afterApply(lpusLoadedCommand);
    }

    public class ShowProgressCommand extends ViewCommand<MedLPUsView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MedLPUsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<MedLPUsView> {
        HideProgressCommand() {
            // SingleStateStrategy clears the whole queue before adding this command, so a
            // lpusLoaded or showError still waiting for a view is dropped if hideProgress follows
            // it.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(MedLPUsView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<MedLPUsView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MedLPUsView mvpView) {
            mvpView.showError(error);
        }
    }

    public class LpusLoadedCommand extends ViewCommand<MedLPUsView> {
        LpusLoadedCommand() {
            super("lpusLoaded", OneExecutionAddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MedLPUsView mvpView) {
            mvpView.lpusLoaded();
        }
    }
}
