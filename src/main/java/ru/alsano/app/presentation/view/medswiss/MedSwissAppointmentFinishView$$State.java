/*
 * Records the commands a presenter sends to a MedSwissAppointmentFinishView and forwards each one
 * to every attached view. Every method wraps its arguments in a command and passes it to the
 * shared viewCommands queue through beforeApply, so its strategy can add, replace or leave out
 * entries. It then calls the matching method on each attached view and calls afterApply. Commands
 * left in the queue are replayed by the base MvpViewState when a view attaches, which is how
 * queued state reaches a view that was detached when the call was made.
 */
package ru.alsano.app.presentation.view.medswiss;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;

public class MedSwissAppointmentFinishView$$State extends MvpViewState<MedSwissAppointmentFinishView> implements MedSwissAppointmentFinishView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        // No attached view: the command keeps whatever place beforeApply gave it and afterApply is
        // not run, so the queue alone carries the call to the next view that attaches.
        if (hasNotView()) {
            return;
        }

        for (MedSwissAppointmentFinishView view : views) {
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

        for (MedSwissAppointmentFinishView view : views) {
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

        for (MedSwissAppointmentFinishView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void appointmentSaved(MedResult result) {
        AppointmentSavedCommand appointmentSavedCommand = new AppointmentSavedCommand(result);
        viewCommands.beforeApply(appointmentSavedCommand);

        if (hasNotView()) {
            return;
        }

        for (MedSwissAppointmentFinishView view : views) {
            view.appointmentSaved(result);
        }

        viewCommands.afterApply(appointmentSavedCommand);
    }

    @Override
    public void receptionTypeLoaded() {
        ReceptionTypeLoadedCommand receptionTypeLoadedCommand = new ReceptionTypeLoadedCommand();
        viewCommands.beforeApply(receptionTypeLoadedCommand);

        if (hasNotView()) {
            return;
        }

        for (MedSwissAppointmentFinishView view : views) {
            view.receptionTypeLoaded();
        }

        viewCommands.afterApply(receptionTypeLoadedCommand);
    }

    public class ShowProgressCommand extends ViewCommand<MedSwissAppointmentFinishView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MedSwissAppointmentFinishView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<MedSwissAppointmentFinishView> {
        HideProgressCommand() {
            // SingleStateStrategy empties the queue and keeps only this command, so a
            // showProgress, appointmentSaved or receptionTypeLoaded still waiting for a view is
            // discarded; a reattached view then only receives hideProgress.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(MedSwissAppointmentFinishView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<MedSwissAppointmentFinishView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            // SkipStrategy leaves the queue untouched, so an error raised while no view is
            // attached is never shown, and an error already shown is not replayed to a view that
            // attaches later.
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MedSwissAppointmentFinishView mvpView) {
            mvpView.showError(error);
        }
    }

    public class AppointmentSavedCommand extends ViewCommand<MedSwissAppointmentFinishView> {
        /**
         * Holds the result passed to appointmentSaved so the same object can be handed to a view
         * on replay; the command keeps the reference it was given.
         */
        public final MedResult result;

        AppointmentSavedCommand(MedResult result) {
            super("appointmentSaved", OneExecutionAddToEndSingleStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(MedSwissAppointmentFinishView mvpView) {
            mvpView.appointmentSaved(result);
        }
    }

    public class ReceptionTypeLoadedCommand extends ViewCommand<MedSwissAppointmentFinishView> {
        ReceptionTypeLoadedCommand() {
            super("receptionTypeLoaded", OneExecutionAddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MedSwissAppointmentFinishView mvpView) {
            mvpView.receptionTypeLoaded();
        }
    }
}
