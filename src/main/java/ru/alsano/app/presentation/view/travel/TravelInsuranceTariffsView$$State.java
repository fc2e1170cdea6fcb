/*
 * Forwards progress, error and tariff results from a presenter to every attached
 * TravelInsuranceTariffsView, with a Moxy command queue deciding which calls survive for views
 * that attach later. Each method creates a command holding its arguments and passes it to
 * beforeApply. It returns if no view is attached; otherwise it invokes the view method on each
 * view and finishes with afterApply. Only the two progress commands are kept by their strategies;
 * the error and tariff commands use SkipStrategy.
 */
package ru.alsano.app.presentation.view.travel;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceData;

public class TravelInsuranceTariffsView$$State extends MvpViewState<TravelInsuranceTariffsView> implements TravelInsuranceTariffsView {
    @Override
    public void showProgress() {
        TravelInsuranceTariffsView$$State.ShowProgressCommand command = new TravelInsuranceTariffsView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceTariffsView view = (TravelInsuranceTariffsView) iterator.next();
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        TravelInsuranceTariffsView$$State.HideProgressCommand command = new TravelInsuranceTariffsView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceTariffsView view = (TravelInsuranceTariffsView) iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(AppError e, boolean finishActivity) {
        TravelInsuranceTariffsView$$State.ShowErrorCommand command = new TravelInsuranceTariffsView$$State.ShowErrorCommand(e, finishActivity);
        // Updates the queue before delivery; for SkipStrategy this records nothing, so the error
        // and its flag exist only in this call.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceTariffsView view = (TravelInsuranceTariffsView) iterator.next();
            // Both the error and the finishActivity flag are delivered unchanged to each view.
            view.showError(e, finishActivity);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void tariffsLoaded(TravelInsuranceData.TourTariffs tariffs) {
        TravelInsuranceTariffsView$$State.TariffsLoadedCommand command = new TravelInsuranceTariffsView$$State.TariffsLoadedCommand(tariffs);
        this.viewCommands.beforeApply(command);
        // tariffsLoaded is not queued, so if no view is attached the tariffs passed here are lost,
        // and a view attaching later does not receive them through this state.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TravelInsuranceTariffsView view = (TravelInsuranceTariffsView) iterator.next();
            view.tariffsLoaded(tariffs);
        }

        this.viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<TravelInsuranceTariffsView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        public void apply(TravelInsuranceTariffsView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<TravelInsuranceTariffsView> {
        public final AppError error;
        /**
         * Stores the finishActivity argument under a different name; apply passes it back in the
         * same position, so the view gets the original flag.
         */
        public final boolean close;

        ShowErrorCommand(AppError error, boolean close) {
            super("showError", SkipStrategy.class);
            this.error = error;
            this.close = close;
        }

        public void apply(TravelInsuranceTariffsView mvpView) {
            mvpView.showError(this.error, this.close);
        }
    }

    public class ShowProgressCommand extends ViewCommand<TravelInsuranceTariffsView> {
        ShowProgressCommand() {
            // Drops any earlier showProgress command from the queue before appending this one, so
            // replay shows progress at most once.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        public void apply(TravelInsuranceTariffsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class TariffsLoadedCommand extends ViewCommand<TravelInsuranceTariffsView> {
        /**
         * Keeps the reference passed to tariffsLoaded; apply hands this same object to the view,
         * so changes made to it after the call are visible on delivery.
         */
        public final TravelInsuranceData.TourTariffs tourTariffs;

        TariffsLoadedCommand(TravelInsuranceData.TourTariffs tourTariffs) {
            super("tariffsLoaded", SkipStrategy.class);
            this.tourTariffs = tourTariffs;
        }

        public void apply(TravelInsuranceTariffsView mvpView) {
            mvpView.tariffsLoaded(this.tourTariffs);
        }
    }
}
