/*
 * Stands in for TravelInsuranceTravelersView between a presenter and any attached screens. Each
 * progress or error call is wrapped in a command and offered to the Moxy queue, which keeps or
 * drops it according to its strategy. The call is then forwarded to every attached view, and
 * afterApply follows. Queued commands are replayed on later attachment, so progress state persists
 * across view recreation but errors are shown only to views present when they occur.
 */
package ru.alsano.app.presentation.view.travel;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.model.AppError;

public class TravelInsuranceTravelersView$$State extends MvpViewState<TravelInsuranceTravelersView> implements TravelInsuranceTravelersView {
    @Override
    public void showProgress() {
        TravelInsuranceTravelersView$$State.ShowProgressCommand command = new TravelInsuranceTravelersView$$State.ShowProgressCommand();
        // Queuing happens before the attachment check, so showProgress is remembered for replay
        // even if nothing is shown now.
        this.viewCommands.beforeApply(command);
        // Early return skips both delivery and afterApply; a skipped showError therefore leaves no
        // trace.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceTravelersView view = (TravelInsuranceTravelersView) iterator.next();
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        TravelInsuranceTravelersView$$State.HideProgressCommand command = new TravelInsuranceTravelersView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceTravelersView view = (TravelInsuranceTravelersView) iterator.next();
            view.hideProgress();
        }

        // Reached only once all attached views were notified.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(AppError e) {
        TravelInsuranceTravelersView$$State.ShowErrorCommand command = new TravelInsuranceTravelersView$$State.ShowErrorCommand(e);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceTravelersView view = (TravelInsuranceTravelersView) iterator.next();
            view.showError(e);
        }

        this.viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<TravelInsuranceTravelersView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        public void apply(TravelInsuranceTravelersView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<TravelInsuranceTravelersView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(TravelInsuranceTravelersView mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * AddToEndSingleStrategy replaces any earlier showProgress command, so two calls in a row
     * replay as one.
     */
    public class ShowProgressCommand extends ViewCommand<TravelInsuranceTravelersView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        public void apply(TravelInsuranceTravelersView mvpView) {
            mvpView.showProgress();
        }
    }
}
