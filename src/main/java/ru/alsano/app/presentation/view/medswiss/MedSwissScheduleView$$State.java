/*
 * Records and forwards the commands a presenter sends to MedSwissScheduleView instances. Each
 * method turns its call into a command and runs the command's strategy against the shared
 * viewCommands queue with beforeApply. It then calls the matching view method on every attached
 * view and runs afterApply. The base MvpViewState replays the queue to any view that attaches
 * later, so the strategies decide which progress, error and schedule-row calls a returning view
 * sees.
 */
package ru.alsano.app.presentation.view.medswiss;

import java.util.List;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;
import ru.alsano.app.data.model.AppError;

public class MedSwissScheduleView$$State extends MvpViewState<MedSwissScheduleView> implements MedSwissScheduleView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        // No view attached: afterApply is skipped and the command stays as beforeApply left it, so
        // the queue is the only route to the next view.
        if (hasNotView()) {
            return;
        }

        for (MedSwissScheduleView view : views) {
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

        for (MedSwissScheduleView view : views) {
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

        for (MedSwissScheduleView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void scheduleLoaded(List<MedSwissSchedule.ScheduleRow> rows) {
        ScheduleLoadedCommand scheduleLoadedCommand = new ScheduleLoadedCommand(rows);
        viewCommands.beforeApply(scheduleLoadedCommand);

        if (hasNotView()) {
            return;
        }

        for (MedSwissScheduleView view : views) {
            view.scheduleLoaded(rows);
        }

        viewCommands.afterApply(scheduleLoadedCommand);
    }

    public class ShowProgressCommand extends ViewCommand<MedSwissScheduleView> {
        ShowProgressCommand() {
            // AddToEndSingleStrategy drops an earlier queued showProgress and appends this one, so
            // a replay shows progress once.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MedSwissScheduleView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<MedSwissScheduleView> {
        HideProgressCommand() {
            // SingleStateStrategy clears the queue first, so a scheduleLoaded still waiting for a
            // view is lost if hideProgress is called after it; a replay then only hides progress.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(MedSwissScheduleView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<MedSwissScheduleView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MedSwissScheduleView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ScheduleLoadedCommand extends ViewCommand<MedSwissScheduleView> {
        /**
         * The list passed to scheduleLoaded, stored by reference, so changes made to that list
         * after the call are what a replayed view receives.
         */
        public final List<MedSwissSchedule.ScheduleRow> rows;

        ScheduleLoadedCommand(List<MedSwissSchedule.ScheduleRow> rows) {
            super("scheduleLoaded", OneExecutionAddToEndSingleStrategy.class);
            this.rows = rows;
        }

        @Override
        public void apply(MedSwissScheduleView mvpView) {
            mvpView.scheduleLoaded(rows);
        }
    }
}
