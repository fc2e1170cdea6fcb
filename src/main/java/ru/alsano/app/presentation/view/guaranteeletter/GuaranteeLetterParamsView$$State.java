/*
 * Relays presenter calls to attached GuaranteeLetterParamsView instances through a command queue,
 * using the same order in every method: build, beforeApply, early return, forward, afterApply.
 * Progress calls are kept for replay and errors are never queued. The visit-date and appointment
 * callbacks use a one-execution strategy, so each is delivered once and then removed. The two
 * onAppointmentCreated overloads map to separate command classes that share one tag, so each
 * replaces a pending call of the other in the queue.
 */
package ru.alsano.app.presentation.view.guaranteeletter;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.model.AppError;

public class GuaranteeLetterParamsView$$State extends MvpViewState<GuaranteeLetterParamsView> implements GuaranteeLetterParamsView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Queued with AddToEndSingleStrategy: a repeated showProgress replaces the earlier one
        // instead of stacking.
        viewCommands.beforeApply(showProgressCommand);

        // A detached presenter still records the command above; it is replayed when a view
        // attaches, and this afterApply call is skipped.
        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterParamsView guaranteeLetterParamsView : views) {
            guaranteeLetterParamsView.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // SingleStateStrategy empties the queue first, which also drops any onVisitDateListLoaded
        // or onAppointmentCreated command not yet delivered: queue [showProgress,
        // onVisitDateListLoaded] becomes [hideProgress].
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterParamsView guaranteeLetterParamsView : views) {
            guaranteeLetterParamsView.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(AppError appError) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(appError);
        // SkipStrategy: an error raised with no view attached is lost, not replayed.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterParamsView guaranteeLetterParamsView : views) {
            guaranteeLetterParamsView.showError(appError);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void onVisitDateListLoaded() {
        OnVisitDateListLoadedCommand onVisitDateListLoadedCommand = new OnVisitDateListLoadedCommand();
        viewCommands.beforeApply(onVisitDateListLoadedCommand);

        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterParamsView guaranteeLetterParamsView : views) {
            guaranteeLetterParamsView.onVisitDateListLoaded();
        }

        // For the one-execution strategy, afterApply removes the command from the queue once the
        // live views have run it, so a later reattach does not fire it again.
        viewCommands.afterApply(onVisitDateListLoadedCommand);
    }

    @Override
    public void onAppointmentCreated(long visitId, long idDocPhoto, int numPhoto) {
        // visitId, idDocPhoto and numPhoto are captured in the command so a view attaching later
        // receives the same values.
        OnAppointmentCreatedCommand onAppointmentCreatedCommand = new OnAppointmentCreatedCommand(visitId, idDocPhoto, numPhoto);
        viewCommands.beforeApply(onAppointmentCreatedCommand);

        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterParamsView guaranteeLetterParamsView : views) {
            guaranteeLetterParamsView.onAppointmentCreated(visitId, idDocPhoto, numPhoto);
        }

        viewCommands.afterApply(onAppointmentCreatedCommand);
    }

    @Override
    public void onAppointmentCreated() {
        // The no-argument overload has its own command class, yet its tag is the same
        // onAppointmentCreated as the three-argument one.
        OnAppointmentCreated1Command onAppointmentCreated1Command = new OnAppointmentCreated1Command();
        viewCommands.beforeApply(onAppointmentCreated1Command);

        if (hasNotView()) {
            return;
        }

        for (GuaranteeLetterParamsView guaranteeLetterParamsView : views) {
            guaranteeLetterParamsView.onAppointmentCreated();
        }

        viewCommands.afterApply(onAppointmentCreated1Command);
    }

    public class ShowProgressCommand extends ViewCommand<GuaranteeLetterParamsView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GuaranteeLetterParamsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<GuaranteeLetterParamsView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(GuaranteeLetterParamsView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<GuaranteeLetterParamsView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GuaranteeLetterParamsView mvpView) {
            mvpView.showError(error);
        }
    }

    public class OnVisitDateListLoadedCommand extends ViewCommand<GuaranteeLetterParamsView> {
        OnVisitDateListLoadedCommand() {
            // Held until delivered once: it is queued while detached, replayed on attach, then
            // removed by afterApply.
            super("onVisitDateListLoaded", OneExecutionAddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GuaranteeLetterParamsView mvpView) {
            mvpView.onVisitDateListLoaded();
        }
    }

    public class OnAppointmentCreatedCommand extends ViewCommand<GuaranteeLetterParamsView> {
        public final long visitId;
        public final long idDocPhoto;
        public final int numPhoto;

        OnAppointmentCreatedCommand(long visitId, long idDocPhoto, int numPhoto) {
            super("onAppointmentCreated", OneExecutionAddToEndSingleStrategy.class);
            this.visitId = visitId;
            this.idDocPhoto = idDocPhoto;
            this.numPhoto = numPhoto;
        }

        @Override
        public void apply(GuaranteeLetterParamsView mvpView) {
            mvpView.onAppointmentCreated(visitId, idDocPhoto, numPhoto);
        }
    }

    public class OnAppointmentCreated1Command extends ViewCommand<GuaranteeLetterParamsView> {
        OnAppointmentCreated1Command() {
            // Same tag as OnAppointmentCreatedCommand, so queuing this removes a still-pending
            // three-argument call: queue [showProgress, onAppointmentCreated(7, 3, 2)] becomes
            // [showProgress, onAppointmentCreated()].
            super("onAppointmentCreated", OneExecutionAddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GuaranteeLetterParamsView mvpView) {
            mvpView.onAppointmentCreated();
        }
    }
}
