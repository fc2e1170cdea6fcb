/*
 * Mirrors MedEntryView calls into a command queue. Each method builds a command, lets its strategy
 * update the queue in beforeApply, and stops if no view is attached; otherwise it calls the method
 * on every attached view and then runs afterApply. Only the progress commands are stored here.
 * showError and appointmentCanceled use SkipStrategy, so a view that attaches later never learns
 * of an error or a cancellation that happened while it was detached.
 */
package ru.alsano.app.presentation.view.med;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;

public class MedEntryView$$State extends MvpViewState<ru.alsano.app.presentation.view.med.MedEntryView> implements ru.alsano.app.presentation.view.med.MedEntryView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // The strategy sees the command before delivery, so the stored progress state is correct
        // even when no view is attached.
        viewCommands.beforeApply(showProgressCommand);

        // A detached call stops here, and only the stored progress commands can still reach a
        // view, when one attaches later.
        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedEntryView view : views) {
            view.showProgress();
        }

        // For the strategies used in this class afterApply leaves the queue as it is; only
        // one-shot strategies remove entries at this step.
        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedEntryView> {
        ShowProgressCommand() {
            // A repeated showProgress replaces the stored one instead of piling up.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedEntryView mvpView) {
            mvpView.showProgress();
        }
    }
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedEntryView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedEntryView> {
        HideProgressCommand() {
            // Clears the queue and then stores itself, so after hideProgress a newly attached view
            // gets only this command and no stale showProgress.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedEntryView mvpView) {
            mvpView.hideProgress();
        }
    }
    @Override
    public void showError(AppError error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedEntryView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedEntryView> {
        public final AppError error;
        ShowErrorCommand(AppError error) {
            // Errors are never queued, so one raised with no view attached is not shown later.
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedEntryView mvpView) {
            mvpView.showError(error);
        }
    }
    @Override
    public void appointmentCanceled(MedResult entry) {
        AppointmentCanceledCommand appointmentCanceledCommand = new AppointmentCanceledCommand(entry);
        viewCommands.beforeApply(appointmentCanceledCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedEntryView view : views) {
            view.appointmentCanceled(entry);
        }

        viewCommands.afterApply(appointmentCanceledCommand);
    }

    public class AppointmentCanceledCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedEntryView> {
        /**
         * The cancelled entry passed in, which apply hands to the view.
         */
        public final MedResult result;
        AppointmentCanceledCommand(MedResult result) {
            // Skipped commands are never stored, so the cancellation reaches only the views
            // attached at the moment of the call.
            super("appointmentCanceled", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedEntryView mvpView) {
            mvpView.appointmentCanceled(result);
        }
    }
}
