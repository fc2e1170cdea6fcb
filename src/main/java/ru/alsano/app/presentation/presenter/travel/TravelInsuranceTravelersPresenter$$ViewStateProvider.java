package ru.alsano.app.presentation.presenter.travel;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.travel.TravelInsuranceTravelersView$$State;

/**
 * Provides the view state that records commands for TravelInsuranceTravelersView so they can be
 * replayed to views that attach later.
 */
public class TravelInsuranceTravelersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TravelInsuranceTravelersView$$State();
    }
}
