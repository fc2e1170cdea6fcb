/*
 * Stands between a presenter and its MedSwissLpuView instances, recording each call as a command
 * and forwarding it. Every method builds its command and passes it to viewCommands.beforeApply so
 * the command's strategy can edit the shared queue. It then calls the same method on each attached
 * view and calls afterApply. Whatever stays in the queue is replayed by MvpViewState when a view
 * attaches, so a view recreated after lpuLoaded can still receive the loaded MedSwissLpu if its
 * command was queued.
 */
package ru.alsano.app.presentation.view.medswiss;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.data.model.AppError;

public class MedSwissLpuView$$State extends MvpViewState<MedSwissLpuView> implements MedSwissLpuView {

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        // Returning here skips both the view loop and afterApply; the call then reaches a view
        // only through the queue.
        if (hasNotView()) {
            return;
        }

        for (MedSwissLpuView view : views) {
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

        for (MedSwissLpuView view : views) {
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

        for (MedSwissLpuView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void lpuLoaded(MedSwissLpu lpu) {
        LpuLoadedCommand lpuLoadedCommand = new LpuLoadedCommand(lpu);
        viewCommands.beforeApply(lpuLoadedCommand);

        if (hasNotView()) {
            return;
        }

        for (MedSwissLpuView view : views) {
            view.lpuLoaded(lpu);
        }

        viewCommands.afterApply(lpuLoadedCommand);
    }

    public class ShowProgressCommand extends ViewCommand<MedSwissLpuView> {
        ShowProgressCommand() {
            // Replaces an earlier queued showProgress instead of stacking another one.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MedSwissLpuView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<MedSwissLpuView> {
        HideProgressCommand() {
            // SingleStateStrategy replaces the whole queue with this command, dropping any pending
            // lpuLoaded or showError, so hideProgress has to come before those calls rather than
            // after them for them to survive.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(MedSwissLpuView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<MedSwissLpuView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MedSwissLpuView mvpView) {
            mvpView.showError(error);
        }
    }

    public class LpuLoadedCommand extends ViewCommand<MedSwissLpuView> {
        /**
         * The MedSwissLpu given to lpuLoaded, kept as the same reference so each apply during
         * replay passes that object to the view.
         */
        public final MedSwissLpu lpu;

        LpuLoadedCommand(MedSwissLpu lpu) {
            super("lpuLoaded", OneExecutionAddToEndSingleStrategy.class);
            this.lpu = lpu;
        }

        @Override
        public void apply(MedSwissLpuView mvpView) {
            mvpView.lpuLoaded(lpu);
        }
    }
}
