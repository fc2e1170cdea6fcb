/*
 * Supplies the travel insurance tariffs presenter with its view state: getViewState builds a fresh
 * TravelInsuranceTariffsView$$State that buffers commands for that view.
 */
package ru.alsano.app.presentation.presenter.travel;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.travel.TravelInsuranceTariffsView$$State;

public class TravelInsuranceTariffsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TravelInsuranceTariffsView$$State();
    }
}
