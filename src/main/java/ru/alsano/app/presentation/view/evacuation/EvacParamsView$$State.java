/*
 * Records calls from a presenter to EvacParamsView screens as commands and forwards them to every
 * attached view. Each method builds a command, lets viewCommands.beforeApply apply its strategy to
 * the stored queue, and returns early when no view is attached. Otherwise it calls each view and
 * then afterApply. Commands left in the queue are replayed to views that attach later, so the
 * strategies decide what a reattached screen shows.
 */
package ru.alsano.app.presentation.view.evacuation;

import java.util.List;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.data.dto.evacuation.EvacType;
import ru.alsano.app.data.model.AppError;

public class EvacParamsView$$State extends MvpViewState<EvacParamsView> implements EvacParamsView {

    /**
     * With AddToEndSingleStrategy, calling this twice leaves one progress command in the queue,
     * not two.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (EvacParamsView mvpView : this.views) {
            mvpView.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * hideProgress, showError and showResult use SingleStateStrategy, so each clears the queue
     * first. After showProgress then showError, a reattached view gets only showError, with no
     * leftover spinner.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (EvacParamsView mvpView : this.views) {
            mvpView.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(AppError error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (EvacParamsView mvpView : this.views) {
            mvpView.showError(error);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showResult(String result) {
        ShowResultCommand showResultCommand = new ShowResultCommand(result);
        this.viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) {
            return;
        }

        for (EvacParamsView mvpView : this.views) {
            mvpView.showResult(result);
        }

        this.viewCommands.afterApply(showResultCommand);
    }

    /**
     * The command is queued before the view check, so a list loaded while detached reaches the
     * next attached view. A second load replaces the first, and once the list is delivered the
     * command is removed.
     */
    @Override
    public void evacTypeLoaded(List<EvacType> result) {
        EvacTypeLoadedCommand evacTypeLoadedCommand = new EvacTypeLoadedCommand(result);
        this.viewCommands.beforeApply(evacTypeLoadedCommand);

        if (hasNotView()) {
            return;
        }

        for (EvacParamsView mvpView : this.views) {
            mvpView.evacTypeLoaded(result);
        }

        this.viewCommands.afterApply(evacTypeLoadedCommand);
    }


    /**
     * The command holds the list reference as passed, so any change made to that list before
     * replay is what the view receives.
     */
    public class EvacTypeLoadedCommand extends ViewCommand<EvacParamsView> {
        public final List<EvacType> result;

        EvacTypeLoadedCommand(List<EvacType> result) {
            super("evacTypeLoaded", OneExecutionAddToEndSingleStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(EvacParamsView mvpView) {
            mvpView.evacTypeLoaded(result);
        }
    }

    /**
     * Under SingleStateStrategy the latest result stays queued and is replayed to each view that
     * attaches, until another SingleStateStrategy command clears the queue.
     */
    public class ShowResultCommand extends ViewCommand<EvacParamsView> {
        public final String result;

        ShowResultCommand(String result) {
            super("showResult", SingleStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(EvacParamsView mvpView) {
            mvpView.showResult(result);
        }
    }

    /**
     * An error is kept the same way as a result, so it replaces a stored result, and a later
     * showResult replaces the error.
     */
    public class ShowErrorCommand extends ViewCommand<EvacParamsView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", SingleStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(EvacParamsView mvpView) {
            mvpView.showError(error);
        }
    }

    public class HideProgressCommand extends ViewCommand<EvacParamsView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(EvacParamsView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<EvacParamsView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(EvacParamsView mvpView) {
            mvpView.showProgress();
        }
    }

}
