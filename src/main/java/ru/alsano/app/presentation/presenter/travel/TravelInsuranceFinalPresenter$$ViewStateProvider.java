/*
 * Gives Moxy a new TravelInsuranceFinalView$$State for the final travel presenter, which records
 * view commands and replays them to attached views.
 */
package ru.alsano.app.presentation.presenter.travel;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.travel.TravelInsuranceFinalView$$State;

public class TravelInsuranceFinalPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TravelInsuranceFinalView$$State();
    }
}
