/*
 * Records the commands a presenter sends to a MedSwissAppointmentParamsView and forwards each one
 * to every attached view. Each method creates a command and lets its strategy adjust the shared
 * viewCommands queue via beforeApply. It returns early if no view is attached; otherwise it calls
 * the same method on every view and finishes with afterApply. The base MvpViewState replays the
 * remaining queue to views that attach later.
 */
package ru.alsano.app.presentation.view.medswiss;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.model.AppError;

public class MedSwissAppointmentParamsView$$State extends MvpViewState<MedSwissAppointmentParamsView> implements MedSwissAppointmentParamsView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (MedSwissAppointmentParamsView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Because hideProgress replaces the whole queue, a workTimesLoaded still waiting for a
        // view is lost when hideProgress is called after it; calling hideProgress first keeps it.
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (MedSwissAppointmentParamsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(AppError error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        // The early return leaves the command queued only if its strategy stored it; for showError
        // nothing was stored, so the error is dropped.
        if (hasNotView()) {
            return;
        }

        for (MedSwissAppointmentParamsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void workTimesLoaded() {
        WorkTimesLoadedCommand workTimesLoadedCommand = new WorkTimesLoadedCommand();
        viewCommands.beforeApply(workTimesLoadedCommand);

        if (hasNotView()) {
            return;
        }

        for (MedSwissAppointmentParamsView view : views) {
            view.workTimesLoaded();
        }

        viewCommands.afterApply(workTimesLoadedCommand);
    }

    public class ShowProgressCommand extends ViewCommand<MedSwissAppointmentParamsView> {
        ShowProgressCommand() {
            // AddToEndSingleStrategy removes an earlier queued showProgress before appending this
            // one, so repeated calls leave a single entry for replay.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MedSwissAppointmentParamsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<MedSwissAppointmentParamsView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(MedSwissAppointmentParamsView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<MedSwissAppointmentParamsView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            // SkipStrategy means the error is delivered only to views attached right now and is
            // never stored for replay.
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MedSwissAppointmentParamsView mvpView) {
            mvpView.showError(error);
        }
    }

    public class WorkTimesLoadedCommand extends ViewCommand<MedSwissAppointmentParamsView> {
        WorkTimesLoadedCommand() {
            super("workTimesLoaded", OneExecutionAddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MedSwissAppointmentParamsView mvpView) {
            mvpView.workTimesLoaded();
        }
    }
}
