/*
 * Buffers progress and error calls from a presenter and forwards them to every attached
 * TelemedicineView. Each interface method wraps its call in a command object and hands it to the
 * Moxy command queue, where the command's strategy either records it or discards it. If views are
 * attached, the same method is then invoked on each view, followed by the post-apply hook.
 * Commands that stay in the queue are replayed through their apply methods when a view attaches
 * later, so a recreated screen regains its progress state.
 */
package ru.alsano.app.presentation.view.telemedicine;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.model.AppError;

public class TelemedicineView$$State extends MvpViewState<TelemedicineView> implements TelemedicineView {
    @Override
    public void showProgress() {
        TelemedicineView$$State.ShowProgressCommand command = new TelemedicineView$$State.ShowProgressCommand();
        // The queue is updated before the no-view check, so a recorded command survives even when
        // no view is attached to receive it now.
        this.viewCommands.beforeApply(command);
        // With no attached view the method returns early and afterApply does not run; a showError
        // call reaching this point is lost, because SkipStrategy keeps nothing to replay.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TelemedicineView view = (TelemedicineView) iterator.next();
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        TelemedicineView$$State.HideProgressCommand command = new TelemedicineView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TelemedicineView view = (TelemedicineView) iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(AppError e) {
        TelemedicineView$$State.ShowErrorCommand command = new TelemedicineView$$State.ShowErrorCommand(e);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TelemedicineView view = (TelemedicineView) iterator.next();
            view.showError(e);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * SingleStateStrategy empties the queue before storing this command, so after showProgress,
     * showProgress, hideProgress the queue holds only hideProgress and a newly attached view shows
     * no spinner.
     */
    public class HideProgressCommand extends ViewCommand<TelemedicineView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        public void apply(TelemedicineView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<TelemedicineView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(TelemedicineView mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowProgressCommand extends ViewCommand<TelemedicineView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        public void apply(TelemedicineView mvpView) {
            mvpView.showProgress();
        }
    }
}
