/*
 * Tells Moxy which view state to create for the address presenter: each getViewState call returns
 * a new DaDataAddressView$$State, through which presenter commands reach the view.
 */
package ru.alsano.app.presentation.presenter.dadata;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.dadata.DaDataAddressView$$State;

public class DaDataAddressPresenter$$ViewStateProvider extends ViewStateProvider {
    public DaDataAddressPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DaDataAddressView$$State();
    }
}
