/*
 * Mirrors TravelInsuranceInsurantView so a presenter can call it without knowing whether a screen
 * is attached. Every call becomes a command that the Moxy queue records or ignores according to
 * its strategy. The call then goes to each attached view in turn, followed by afterApply. When a
 * view attaches, the recorded commands are replayed by calling their apply methods, so progress
 * state carries over while errors do not.
 */
package ru.alsano.app.presentation.view.travel;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.model.AppError;

public class TravelInsuranceInsurantView$$State extends MvpViewState<TravelInsuranceInsurantView> implements TravelInsuranceInsurantView {
    @Override
    public void showProgress() {
        TravelInsuranceInsurantView$$State.ShowProgressCommand command = new TravelInsuranceInsurantView$$State.ShowProgressCommand();
        // beforeApply runs first so that showProgress is recorded even when the early return below
        // skips delivery.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceInsurantView view = (TravelInsuranceInsurantView) iterator.next();
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        TravelInsuranceInsurantView$$State.HideProgressCommand command = new TravelInsuranceInsurantView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        // When no view is attached, hideProgress has already replaced the queue contents, so a
        // view attaching later receives only this hide call.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceInsurantView view = (TravelInsuranceInsurantView) iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(AppError e) {
        TravelInsuranceInsurantView$$State.ShowErrorCommand command = new TravelInsuranceInsurantView$$State.ShowErrorCommand(e);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceInsurantView view = (TravelInsuranceInsurantView) iterator.next();
            view.showError(e);
        }

        this.viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<TravelInsuranceInsurantView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        public void apply(TravelInsuranceInsurantView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<TravelInsuranceInsurantView> {
        /**
         * Holds the error passed to showError so that apply hands the same instance to a view.
         */
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(TravelInsuranceInsurantView mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowProgressCommand extends ViewCommand<TravelInsuranceInsurantView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        public void apply(TravelInsuranceInsurantView mvpView) {
            mvpView.showProgress();
        }
    }
}
