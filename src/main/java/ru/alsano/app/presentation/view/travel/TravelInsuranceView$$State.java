/*
 * Sits between a presenter and every attached TravelInsuranceView, turning progress, error and
 * four loaded-data notifications into Moxy commands. Each method hands its command to the queue's
 * strategy and returns early if no view is attached. Otherwise it calls the method on each view
 * and then runs afterApply. The four loaded notifications carry no data and use SkipStrategy, so
 * they reach only views attached at the moment of the call; only showProgress and hideProgress are
 * kept for replay to a view attaching later.
 */
package ru.alsano.app.presentation.view.travel;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.model.AppError;

public class TravelInsuranceView$$State extends MvpViewState<TravelInsuranceView> implements TravelInsuranceView {
    @Override
    public void showProgress() {
        TravelInsuranceView$$State.ShowProgressCommand command = new TravelInsuranceView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceView view = (TravelInsuranceView) iterator.next();
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        TravelInsuranceView$$State.HideProgressCommand command = new TravelInsuranceView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceView view = (TravelInsuranceView) iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(AppError e) {
        TravelInsuranceView$$State.ShowErrorCommand command = new TravelInsuranceView$$State.ShowErrorCommand(e);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceView view = (TravelInsuranceView) iterator.next();
            view.showError(e);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void countriesLoaded() {
        TravelInsuranceView$$State.CountriesLoadedCommand command = new TravelInsuranceView$$State.CountriesLoadedCommand();
        // For SkipStrategy this step stores nothing, so countriesLoaded is never replayed.
        this.viewCommands.beforeApply(command);
        // Returning here means the countries notification is gone; a view that attaches afterwards
        // gets only the stored progress commands from the queue.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceView view = (TravelInsuranceView) iterator.next();
            view.countriesLoaded();
        }

        // Reached only after every attached view was notified.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void currenciesLoaded() {
        TravelInsuranceView$$State.CurrenciesLoadedCommand command = new TravelInsuranceView$$State.CurrenciesLoadedCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceView view = (TravelInsuranceView) iterator.next();
            view.currenciesLoaded();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The countries, currencies, amounts and year-day-count notifications share this shape; each
     * needs a view attached at call time to have any effect.
     */
    @Override
    public void amountsLoaded() {
        TravelInsuranceView$$State.AmountsLoadedCommand command = new TravelInsuranceView$$State.AmountsLoadedCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceView view = (TravelInsuranceView) iterator.next();
            view.amountsLoaded();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void yearDayCountsLoaded() {
        TravelInsuranceView$$State.YearDayCountsLoadedCommand command = new TravelInsuranceView$$State.YearDayCountsLoadedCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceView view = (TravelInsuranceView) iterator.next();
            view.yearDayCountsLoaded();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Carries no arguments, so it holds no data for the view; SkipStrategy keeps it out of the
     * queue.
     */
    public class AmountsLoadedCommand extends ViewCommand<TravelInsuranceView> {
        AmountsLoadedCommand() {
            super("amountsLoaded", SkipStrategy.class);
        }

        public void apply(TravelInsuranceView mvpView) {
            mvpView.amountsLoaded();
        }
    }

    public class CountriesLoadedCommand extends ViewCommand<TravelInsuranceView> {
        CountriesLoadedCommand() {
            super("countriesLoaded", SkipStrategy.class);
        }

        public void apply(TravelInsuranceView mvpView) {
            mvpView.countriesLoaded();
        }
    }

    public class CurrenciesLoadedCommand extends ViewCommand<TravelInsuranceView> {
        CurrenciesLoadedCommand() {
            super("currenciesLoaded", SkipStrategy.class);
        }

        public void apply(TravelInsuranceView mvpView) {
            mvpView.currenciesLoaded();
        }
    }

    /**
     * SingleStateStrategy wipes the queue before storing this command: after showProgress then
     * hideProgress the queue is [hideProgress], and after a further showProgress it is
     * [hideProgress, showProgress], so a view attaching then ends up showing progress.
     */
    public class HideProgressCommand extends ViewCommand<TravelInsuranceView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        public void apply(TravelInsuranceView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Wraps the error so apply can pass the same instance to a view, though SkipStrategy keeps it
     * out of the replay queue.
     */
    public class ShowErrorCommand extends ViewCommand<TravelInsuranceView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(TravelInsuranceView mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * Repeated showProgress calls replace each other in the queue rather than piling up, because
     * AddToEndSingleStrategy drops the earlier showProgress command before appending.
     */
    public class ShowProgressCommand extends ViewCommand<TravelInsuranceView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        public void apply(TravelInsuranceView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Built fresh on each yearDayCountsLoaded call; SkipStrategy means the queue does not store
     * it.
     */
    public class YearDayCountsLoadedCommand extends ViewCommand<TravelInsuranceView> {
        YearDayCountsLoadedCommand() {
            super("yearDayCountsLoaded", SkipStrategy.class);
        }

        public void apply(TravelInsuranceView mvpView) {
            mvpView.yearDayCountsLoaded();
        }
    }
}
