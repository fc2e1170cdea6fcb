/*
 * Relays progress, error and policy-saved calls from a presenter to every attached
 * TravelInsuranceFinalView, while a Moxy command queue decides which calls to keep for views that
 * attach later. Each method builds a command carrying its arguments and lets the queue's strategy
 * act on it. It returns if no view is attached; otherwise it calls the method on each view in
 * iteration order and then runs afterApply. The strategies given in the command constructors
 * repeat those declared on the interface and need to stay in step with them.
 */
package ru.alsano.app.presentation.view.travel;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.model.AppError;

public class TravelInsuranceFinalView$$State extends MvpViewState<TravelInsuranceFinalView> implements TravelInsuranceFinalView {
    @Override
    public void showProgress() {
        TravelInsuranceFinalView$$State.ShowProgressCommand command = new TravelInsuranceFinalView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceFinalView view = (TravelInsuranceFinalView) iterator.next();
            view.showProgress();
        }

        // Runs only when at least one view received the call, giving the strategy a chance to
        // adjust the queue after delivery.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        TravelInsuranceFinalView$$State.HideProgressCommand command = new TravelInsuranceFinalView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceFinalView view = (TravelInsuranceFinalView) iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(AppError e) {
        TravelInsuranceFinalView$$State.ShowErrorCommand command = new TravelInsuranceFinalView$$State.ShowErrorCommand(e);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceFinalView view = (TravelInsuranceFinalView) iterator.next();
            view.showError(e);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void policySaved() {
        TravelInsuranceFinalView$$State.PolicySavedCommand command = new TravelInsuranceFinalView$$State.PolicySavedCommand();
        this.viewCommands.beforeApply(command);
        // policySaved uses SkipStrategy, so when no screen is attached at this moment the
        // notification is dropped here and is not delivered when a view attaches again.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceFinalView view = (TravelInsuranceFinalView) iterator.next();
            view.policySaved();
        }

        this.viewCommands.afterApply(command);
    }

    public class PolicySavedCommand extends ViewCommand<TravelInsuranceFinalView> {
        PolicySavedCommand() {
            super("policySaved", SkipStrategy.class);
        }

        public void apply(TravelInsuranceFinalView mvpView) {
            mvpView.policySaved();
        }
    }

    /**
     * SingleStateStrategy clears the whole queue and stores only this command, which also discards
     * a pending showProgress.
     */
    public class HideProgressCommand extends ViewCommand<TravelInsuranceFinalView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        public void apply(TravelInsuranceFinalView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<TravelInsuranceFinalView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(TravelInsuranceFinalView mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier showProgress command from the queue and appends
     * this one, so repeated calls leave a single progress show at the end of the queue.
     */
    public class ShowProgressCommand extends ViewCommand<TravelInsuranceFinalView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        public void apply(TravelInsuranceFinalView mvpView) {
            mvpView.showProgress();
        }
    }
}
